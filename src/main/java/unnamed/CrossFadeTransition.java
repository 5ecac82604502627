/*
 * Fades from the drawable the callback currently shows to a new one. Both are wrapped in a
 * TransitionDrawable, which is started with the configured duration and cross-fade flag and then
 * handed back to the callback.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition<Drawable> {
    public final boolean crossFade;
    public final int duration;

    public CrossFadeTransition(int i, boolean z) {
        this.duration = i;
        this.crossFade = z;
    }

    @Override
    public boolean transition(Drawable drawable, Callback callback) {
        Drawable currentDrawable = callback.getCurrentDrawable();
        // With nothing shown yet, a transparent ColorDrawable (color 0) serves as the first layer,
        // so the transition always has two layers.
        if (currentDrawable == null) {
            currentDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        transitionDrawable.startTransition(this.duration);
        callback.setDrawable(transitionDrawable);
        return true;
    }
}
