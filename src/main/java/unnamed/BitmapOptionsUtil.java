/*
 * Stores a ColorSpace as the preferred decode color space on BitmapFactory.Options, a field
 * available from API 26.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsUtil {

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
