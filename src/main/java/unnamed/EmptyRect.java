package unnamed;

// Inverted bounds on an axis count as empty on that axis.
public final class EmptyRect extends LayerContext {
    public EmptyRect() {
    }

    public EmptyRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /**
     * Equal edges count as non-empty; only left greater than right is empty.
     */
    @Override
    public boolean isHorizontallyEmpty() {
        return this.left > this.right;
    }

    @Override
    public boolean isVerticallyEmpty() {
        return this.top > this.bottom;
    }
}
