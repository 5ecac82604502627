/*
 * Wraps a u4e28LILu4e28L through IIi11i and forwards to l丨Li1LL: size comes from L丨1丨1丨I,
 * initialize calls prepareToDraw on what Ilil returns, and recycle calls stop, then ILL.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DrawableResource2 extends IIi11i<u4e28LILu4e28L> {
    public DrawableResource2(u4e28LILu4e28L drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<u4e28LILu4e28L> IL1Iii() {
        return u4e28LILu4e28L.class;
    }

    @Override
    public int getSize() {
        return l丨Li1LL.L丨1丨1丨I();
    }

    @Override
    public void initialize() {
        l丨Li1LL.Ilil().prepareToDraw();
    }

    @Override
    public void recycle() {
        l丨Li1LL.stop();
        l丨Li1LL.ILL();
    }
}
