/*
 * Returns a new empty FrameLayout for the tab's slot, so the page exists but draws nothing. It
 * holds no arguments and no state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Blank page of the home-page tabs that have no content.
 */
public class EmptyFragment extends BasePermissionFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
