/*
 * Holds a single state view inside a FrameLayout that serves as the RecyclerView item view.
 * Construction builds that frame to match the parent's size and places the initial view in it.
 * setStateView later swaps the child through the shared LayoutHelper. The helper detaches the view
 * from any old parent and gives it centered wrap-content params if it has none. It can also copy
 * the child's size onto the frame.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class StateViewHolder extends RecyclerView.ViewHolder implements StateContainer {

    /**
     * Stateless shared instance, used both while the frame is built and by setStateView.
     */
    public static final LayoutHelper helper = new LayoutHelper();

    public static final class LayoutHelper {

        public LayoutHelper() {
        }

        public final void setChildView(ViewGroup parent, View childView, boolean isChildViewConstraint) {
            // A null view empties the frame.
            if (childView == null) {
                parent.removeAllViews();
                return;
            }
            // The view is already the only child, so it returns early instead of removing the view
            // and adding it again.
            if (parent.getChildCount() == 1 && Objects.equals(parent.getChildAt(0), childView)) {
                return;
            }
            // A view can have only one parent, and addView throws if the child is still attached
            // elsewhere, so it is detached first.
            ViewParent viewParent = childView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(childView);
            }
            // A view with no params gets wrap-content size, centered in the frame. Existing params
            // are kept as they are.
            if (childView.getLayoutParams() == null) {
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                p.gravity = Gravity.CENTER;
                childView.setLayoutParams(p);
            }
            // Constraint mode resizes the frame to the child's width and height. This reads the
            // frame's layout params, which createStateLayout sets before this call.
            if (isChildViewConstraint) {
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                lp.height = childView.getLayoutParams().height;
                lp.width = childView.getLayoutParams().width;
                parent.setLayoutParams(lp);
            }
            parent.removeAllViews();
            parent.addView(childView);
        }
    }

    public final FrameLayout stateLayout;

    public StateViewHolder(@NonNull ViewGroup parent,
                           @Nullable View initialStateView,
                           boolean isStateViewConstraint) {
        // The frame must exist before super runs, because a ViewHolder takes its item view at
        // construction. The four-argument form uses only stateLayout.
        this(parent, initialStateView, isStateViewConstraint, createStateLayout(parent, initialStateView, isStateViewConstraint));
    }

    public StateViewHolder(@NonNull ViewGroup parent,
                           @Nullable View initialStateView,
                           boolean isStateViewConstraint,
                           @NonNull FrameLayout stateLayout) {
        super(stateLayout);
        this.stateLayout = stateLayout;
    }

    private static FrameLayout createStateLayout(@NonNull final ViewGroup parent,
                                                 @Nullable final View initialStateView,
                                                 final boolean isStateViewConstraint) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // These match-parent params are what constraint mode overwrites with the child's size.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        helper.setChildView(frameLayout, initialStateView, isStateViewConstraint);
        return frameLayout;
    }

    @Override
    public final void setStateView(@Nullable View stateView, boolean isStateViewConstraint) {
        helper.setChildView(stateLayout, stateView, isStateViewConstraint);
    }
}
