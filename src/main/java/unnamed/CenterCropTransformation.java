/*
 * Bitmap transformation that hands the crop to a center-crop helper and identifies itself to
 * caches by a fixed byte key, by type-only equality and by a constant hash.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BaseTransformation {

    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance feeds the same constant bytes, so all instances give the same disk-cache
        // key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // All instances are interchangeable, so equality checks only the type and hashCode returns
        // a constant that stays consistent with it.
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }
}
