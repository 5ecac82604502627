/*
 * Immutable width and height pair in which -1 in either dimension marks an unspecified value. It
 * uses value-based equality and a "WxH" string form.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 尺寸信息
 */
public final class Size2 {
    // 未指定大小
    public static final Size2 UNSPECIFIED = new Size2(-1, -1);
    // 零大小
    public static final Size2 ZERO = new Size2(0, 0);
    // 宽,高
    public final int width, height;

    public Size2(int width, int height) {
        // Rejects negative values other than -1, so (-1, 5) and (0, 0) pass but (-2, 3) fails.
        Checks.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(@Nullable Object rhs) {
        if (rhs == null) {
            return false;
        }
        if (this == rhs) {
            return true;
        }
        if (rhs instanceof Size2) {
            Size2 size = (Size2)rhs;
            return this.width == size.width && this.height == size.height;
        }
        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Width is rotated by 16 bits before the XOR with height, so swapped sizes hash apart: 1x2
        // gives 0x00010002 while 2x1 gives 0x00020001.
        return this.height ^ (this.width << (Integer.SIZE / 2) | this.width >>> (Integer.SIZE / 2));
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
