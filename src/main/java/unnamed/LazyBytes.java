/*
 * Produces bytes on demand from the subclass's loadBytes and keeps them only through a weak
 * reference, reloading them once it is cleared.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class LazyBytes extends ByteContainer {

    /**
     * Shared reference to null, so the first getBytes finds no bytes and loads them.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cache;

    public LazyBytes(byte[] bytes) {
        super(bytes);
        cache = EMPTY_REF;
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cache.get();

            if (null == bytes) {
                bytes = loadBytes();
                cache = new WeakReference<>(bytes);
            }

            return bytes;
        }
    }

    public abstract byte[] loadBytes();
}
