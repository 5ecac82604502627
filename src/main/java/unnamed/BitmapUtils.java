package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for share thumbnails (WeChat takes at most 32 KB of thumbnail data).
 */
public class BitmapUtils {
    public static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * The bitmap as JPEG, the quality lowered in steps until it fits MAX_THUMB_BYTES; recycle
     * frees the bitmap afterwards.
     */
    public static byte[] toThumbBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_THUMB_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
