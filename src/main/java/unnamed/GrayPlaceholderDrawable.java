/*
 * Abstract Android drawable that keeps one fill paint for subclasses to draw with, starting as
 * opaque gray and anti-aliased. setAlpha and setColorFilter change that paint, and setColor also
 * replaces the alpha because the color is ARGB.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class GrayPlaceholderDrawable extends Drawable {
    public Paint paint;

    public GrayPlaceholderDrawable() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(0xffaaaaaa);
    }

    public void setColor(int Color) {
        this.paint.setColor(Color);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
