package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Holds a view together with an index and an optional label.
 */
public final class ViewTarget {
    public final int index;
    /**
     * May be null; the two-argument constructor always leaves it null.
     */
    @Nullable
    public final String label;
    public final View view;

    @Deprecated
    public ViewTarget(View view, int index) {
        this(view, index, null);
    }

    @Deprecated
    public ViewTarget(View view, int index, @Nullable String label) {
        this.view = view;
        this.index = index;
        this.label = label;
    }
}
