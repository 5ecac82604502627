package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Decodes GIF data into a series of {@link Bitmap} frames.
 */
public interface GifDecoder {

    /**
     * Provides bitmaps and arrays to the decoder and takes them back when released.
     */
    interface BufferProvider {

        /**
         * Returns a {@link Bitmap} for the given dimensions and configuration.
         *
         * @param width  The width in pixels of the desired {@link Bitmap}.
         * @param height The height in pixels of the desired {@link Bitmap}.
         * @param config The {@link Bitmap.Config} of the desired {@link Bitmap}.
         */
        @NonNull
        Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config);

        /**
         * Releases the {@link Bitmap}.
         *
         * @param bitmap The {@link Bitmap} to release.
         */
        void releaseBitmap(@NonNull Bitmap bitmap);

        /**
         * Returns a byte[] for the given size.
         *
         * @param size The requested length of the array.
         */
        @NonNull
        byte[] obtainByteArray(int size);

        /**
         * Releases the byte [].
         *
         * @param bytes The byte [] to release.
         */
        void releaseByteArray(@NonNull byte[] bytes);

        /**
         * Returns an int[] for the given size.
         *
         * @param size The requested length of the array.
         */
        @NonNull
        int[] obtainIntArray(int size);

        /**
         * Releases the int [].
         *
         * @param array The int [] to release.
         */
        void releaseIntArray(@NonNull int[] array);
    }

    /**
     * An abstract contract with no state of its own. clear and resetFrames are separate
     * operations, and this interface fixes no order between them.
     */
    void clear();

    void resetFrames();

    /**
     * Marked non-null, so callers need not check the result.
     */
    @NonNull
    ByteBuffer getData();

    /**
     * Move the animation frame counter forward.
     */
    void advance();

    /**
     * Moved forward by advance. It is meant to be read together with getFrameCount, and
     * getNextFrame may return null.
     */
    int getCurrentFrameIndex();

    int getHeight();

    int getWidth();

    /**
     * The number of frames in the GIF.
     */
    int getFrameCount();

    /**
     * get an iterative frame.
     *
     * @return frame image or null.
     */
    @Nullable
    Bitmap getNextFrame();

    /**
     * Sets the {@link android.graphics.Bitmap.Config} for the next frames to be decoded and rendered.
     */
    void setPixelConfig(@NonNull Bitmap.Config config);
}
