/*
 * A RelativeLayout that decides on each measure pass whether a soft keyboard is showing, then
 * measures as usual. It compares the display height with the window's visible frame and the
 * proposed height, and reports the outcome to the registered listener. Its context must be an
 * Activity, because onMeasure casts to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

public class KeyboardAwareLayout extends RelativeLayout {

    public Rect visibleFrameRect = null;
    public boolean keyboardOpen = false;

    public interface KeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden();
    }

    public KeyboardAwareLayout(Context context) {
        super(context);
        visibleFrameRect = new Rect();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public KeyboardListener listener = null;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
        final Activity activity = (Activity)getContext();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrameRect);

        // Screen height left below the visible frame top and this layout; more than 100 px counts as a shown keyboard.
        final int heightDiff = activity.getWindowManager().getDefaultDisplay().getHeight() - visibleFrameRect.top - proposedheight;

        // A pass with zero proposed height makes no callback at all.
        if (listener != null && proposedheight != 0) {
            // Example: display 1920, visible top 60 and proposed 1000 give a difference of 860,
            // which counts as shown. A proposed height of 1860 gives 0, which counts as hidden.
            if (heightDiff > 100) {
                // The reported height is the visible frame's height minus this layout's top and
                // bottom padding, not a measured keyboard height.
                listener.onKeyboardShown(Math.abs(visibleFrameRect.height()) - getPaddingBottom() - getPaddingTop());
            } else {
                listener.onKeyboardHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
