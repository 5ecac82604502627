/*
 * Contract for a pool that hands out bitmaps of a requested width, height and config, takes
 * bitmaps back, and sheds memory when asked.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
