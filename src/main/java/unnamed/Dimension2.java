package unnamed;

/**
 * Holds a width and a height.
 */
public class Dimension2 {
    public float width, height;
    
    /**
     * Creates a dimension initialized to 1x1.
     */
    public Dimension2() {
        this(1.0f, 1.0f);
    }

    public Dimension2(float w, float h) {
        width = w;
        height = h;
    }

    /**
     * Uses exact float equality, so values that differ only by rounding, or NaN, never match.
     */
    public boolean hasSize(float otherWidth, float otherHeight) {
        return (width == otherWidth && height == otherHeight);
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public void setSize(float w, float h) {
        width = w;
        height = h;
    }

    /**
     * @return a string that represents the size/dimension in widthxheight.
     */
    @Override
    public String toString() {
        // For a default instance this gives "1.0x1.0".
        return getWidth() + "x" + getHeight();
    }
}
