/*
 * Wraps a non-null View as a tap target. Once the view has been drawn, it records the view's
 * on-screen rectangle and a one-time bitmap copy of it, then runs the caller's callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewTapTarget extends BaseTapTarget {
    public final View targetView;

    public ViewTapTarget(View view, CharSequence title, @Nullable CharSequence description) {
        super(title, description);
        if (view == null) {
            throw new IllegalArgumentException("Given null view to target");
        }

        this.targetView = view;
    }

    @Override
    public void prepareSnapshot(final Runnable callback) {
        ViewTreeUtil.runWhenDrawn(targetView, new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                targetView.getLocationOnScreen(location);
                // Built from screen coordinates plus size: a view at (100, 200) sized 50 by 40
                // gives Rect(100, 200, 150, 240).
                targetRect = new Rect(location[0], location[1],
                        location[0] + targetView.getWidth(),
                        location[1] + targetView.getHeight());

                // Skips the snapshot if one was already taken or if the view has zero size, since
                // Bitmap.createBitmap throws for zero dimensions.
                if (snapshotDrawable == null &&
                        targetView.getWidth() > 0 &&
                        targetView.getHeight() > 0) {
                    Bitmap bitmapStart = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapStart);
                    targetView.draw(canvas);
                    snapshotDrawable = new BitmapDrawable(targetView.getContext().getResources(),
                            bitmapStart);
                    Drawable drawable = snapshotDrawable;
                    // Bounds match the bitmap's intrinsic size, drawn from the origin.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            snapshotDrawable.getIntrinsicHeight());
                }

                // Runs whether or not a snapshot was made, after targetRect has been refreshed.
                callback.run();
            }
        });
    }
}
