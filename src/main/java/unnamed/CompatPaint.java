/*
 * A Paint subclass whose extra constructors can install a Porter-Duff transfer mode at creation.
 * It ignores text-locale settings and clamps any alpha passed to setAlpha to 0–255 before applying
 * it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locales are intentionally ignored.
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }

    @Override
    public void setAlpha(int a) {
        // Before Android R the alpha is written straight into the top byte of the current color.
        // For example, a=300 clamps to 255, and color 0x00112233 becomes 0xFF112233 with the RGB
        // bits kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();

            a = MiscUtils.clamp(a, 0, 255);
            color = (a << 24) | (color & 0xffffff);
            setColor(color);
        } else {
            super.setAlpha(MiscUtils.clamp(a, 0, 255));
        }
    }

}
