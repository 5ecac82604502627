/*
 * Blurs a bitmap for Glide in two passes of blur. The first pass runs along rows, from the source
 * pixels into a second buffer; the second runs along columns back into the first buffer, which
 * becomes the result. Each output pixel averages each ARGB channel over the pixels within radius
 * of it on its line, so a radius of 0 leaves the picture as it is. The radius also feeds the disk
 * cache key, equals and hashCode, so instances with the same radius are treated as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture with a box blur of the given radius in pixels.
 */
public class BlurTransform extends BitmapTransformation {
    public final int radius;

    public BlurTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        int[] src = new int[w * h], dst = new int[w * h];
        toTransform.getPixels(src, 0, w, 0, 0, w, h);
        blur(src, dst, w, h, true);
        blur(dst, src, w, h, false);
        // outWidth and outHeight are not read here, so the result keeps the source size.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(src, 0, w, 0, 0, w, h);
        return result;
    }

    /** One pass of a box blur, along rows or along columns. */
    public final void blur(int[] in, int[] out, int w, int h, boolean rows) {
        int lines = rows ? h : w, len = rows ? w : h;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends of the line, and n counts only the pixels
                // inside it. For example, with radius 2 at i = 0 the window covers k = 0..2 and n
                // is 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = rows ? in[l * w + k] : in[k * w + l];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                // Integer division truncates each channel's average before the channels are packed
                // back together.
                out[rows ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("unnamed.BlurTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransform && ((BlurTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("unnamed.BlurTransform" + radius).hashCode();
    }
}
