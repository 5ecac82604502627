/*
 * Binds the activity_main layout, which holds a FrameLayout container and a BottomNavigationBar,
 * to typed fields. inflate produces the root view and bind looks up the two children by id, in
 * order. bind throws if either child is missing, so a returned binding always has both.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.view.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final BottomNavigationBar navView;

    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull BottomNavigationBar navView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.navView = navView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself when attachToParent is true; in that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, so the throw below reports the id that was
        // just assigned.
        missingId: {
            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationBar navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new ActivityMainBinding((FrameLayout) rootView, frameContainer, navView);
        }
        // Example: if frame_container exists but nav_view does not, id is R.id.nav_view and the
        // message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
