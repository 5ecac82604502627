/*
 * Wraps a non-null Drawable as a resource whose get returns a fresh copy made from the drawable's
 * ConstantState when one exists, and the wrapped instance itself otherwise, so callers can change
 * copies without touching the original. initialize asks bitmap-backed drawables to prepare their
 * bitmap for drawing ahead of time.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = NullChecks.checkNotNull(drawable);
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof BitmapResource) {
            ((BitmapResource) drawable).getBitmap().prepareToDraw();
        }
    }
}
