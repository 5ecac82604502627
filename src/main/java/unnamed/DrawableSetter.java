/*
 * Turns either a bitmap or a resource id into a Drawable and hands it to the subclass through
 * applyDrawable. The last argument tells the subclass which path the drawable came from.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableSetter {
    public int drawableResId;

    public final void setBitmap(Context context, Bitmap bitmap, boolean flag) {
        BitmapUtils.checkBitmap(bitmap);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        this.applyDrawable(drawable, flag, false, true);
    }

    public final void setResource(Context context, ImageRequest request, boolean flag) {
        Drawable drawable;
        // A zero resource id means no drawable, so applyDrawable receives null; the request
        // argument is not used.
        if (drawableResId != 0) {
            drawable = context.getResources().getDrawable(drawableResId);
        } else {
            drawable = null;
        }
        this.applyDrawable(drawable, flag, false, false);
    }

    public abstract void applyDrawable(Drawable drawable, boolean flag, boolean extraFlag, boolean fromBitmap);
}
