/*
 * Static helpers shared across the app: thread checks and main-thread posting through one lazily
 * created Handler, bitmap memory sizing, dimension checks, null-tolerant equality, hash combining,
 * hex encoding and small collection builders. The only shared state is the cached main-thread
 * Handler, which is created on first use from any thread. The hashing helpers chain through
 * combineHash, so callers fold fields one at a time by passing the previous result as the
 * descriptor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class CommonUtils {

    /**
     * Volatile so that the double-checked creation in getMainHandler publishes a fully built
     * Handler to other threads.
     */
    public static volatile @Nullable Handler mainHandler;
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Thrown as IllegalArgumentException rather than IllegalStateException; callers catching a
     * specific type must match this.
     */
    public static void assertOnBackgroundThread() {
        if (!isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    public static void assertOnMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * Compares the current thread's Looper with the main Looper, so a worker thread without a
     * Looper (null) counts as background.
     */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static void postToMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void cancelMainThreadCallback(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * Double-checked locking: the unsynchronized read covers the common case, and the second check
     * inside the lock keeps two racing threads from each creating a Handler.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (CommonUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    @TargetApi(19)
    public static int getBitmapSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fallback size is rows times bytes per row, e.g. 100 rows of 400 bytes gives 40000.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /**
     * A null config is treated as ARGB_8888, giving 4.
     */
    public static int getBytesPerPixel(@Nullable Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case ARGB_8888:
            // Any config without its own case, including ones added to the platform later, also
            // gets 4 bytes per pixel.
            default:
                bytesPerPixel = 4;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
        }

        return bytesPerPixel;
    }

    /**
     * Computes raw pixel memory from the requested config, e.g. 100 x 50 with RGB_565 gives 100 *
     * 50 * 2 = 10000.
     */
    public static int getBitmapByteSize(int width, int height, @Nullable Bitmap.Config config) {
        return width * height * getBytesPerPixel(config);
    }

    public static boolean isValidDimension(int dimen) {
        // Besides any positive size, Integer.MIN_VALUE is also accepted; zero and other negatives
        // are rejected.
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }

    public static boolean areValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean equalsRequest(
            @Nullable BaseRequest<?> a, @Nullable BaseRequest<?> b) {
        // Two nulls are equal; otherwise equality is left to a's isEquivalentTo, so the check need
        // not be symmetric.
        return a == null ? b == null : a.isEquivalentTo(b);
    }

    public static boolean equalsNullable(@Nullable Object a, @Nullable Object b) {
        // Objects implementing Equatable are compared with isEqualTo instead of equals.
        return a == null ? b == null : (a instanceof Equatable ? ((Equatable) a).isEqualTo(b) : a.equals(b));
    }

    /**
     * true hashes as 1 and false as 0; e.g. hashBoolean(true, 17) = 17 * 31 + 1 = 528.
     */
    public static int hashBoolean(boolean hash, int descriptor) {
        return combineHash(hash ? 1 : 0, descriptor);
    }

    /**
     * Starts a chain from seed 17, e.g. hashInt(5) = 17 * 31 + 5 = 532.
     */
    public static int hashInt(int value) {
        return combineHash(value, 17);
    }

    public static int hashObject(@Nullable Object value, int descriptor) {
        return combineHash(value == null ? 0 : value.hashCode(), descriptor);
    }

    public static int hashFloat(float value) {
        return hashFloatBits(value, 17);
    }

    /**
     * Uses the float's bit pattern, so 0.0f and -0.0f hash differently while all NaNs hash alike.
     */
    public static int hashFloatBits(float value, int descriptor) {
        return combineHash(Float.floatToIntBits(value), descriptor);
    }

    /**
     * Folds one value into a running hash; the order of calls changes the result.
     */
    public static int combineHash(int newHash, int descriptor) {
        return descriptor * 31 + newHash;
    }

    public static @NonNull String bytesToHex(@NonNull byte[] bytes) {
        // Each call encodes into a fresh buffer sized to its input.
        return encodeHex(bytes, new char[bytes.length * 2]);
    }

    /**
     * The caller's buffer must hold at least twice as many chars as there are bytes, and every
     * char in it ends up in the String. Each byte is masked to 0..255 so negative bytes index
     * correctly, e.g. (byte) -1 becomes 255 and writes "ff".
     */
    public static @NonNull String encodeHex(@NonNull byte[] bytes, @NonNull char[] hex) {
        for(int i = 0; i < bytes.length; ++i) {
            int bByte = bytes[i] & 255;
            hex[i * 2] = HEX_DIGITS[bByte >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[bByte & 15];
        }
        return new String(hex);
    }

    public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
        return a != null ? a.equals(b) : b == null;
    }

    @NonNull
    public static <T> List<T> copyNonNull(@NonNull Collection<T> data) {
        List<T> result = new ArrayList<>(data.size());
        for (T current : data) {
            if (current != null) result.add(current);
        }
        return result;
    }


    @NonNull
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
