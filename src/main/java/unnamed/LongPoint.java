/*
 * Mutable point with two long coordinates, compared and hashed by value.
 */
package unnamed;

/**
 * A point with long coordinates.
 */
public class LongPoint {


    public long x;


    public long y;

    /**
     * 比较两个坐标是否一致
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof LongPoint)) return false;

        LongPoint other = (LongPoint) obj;
        if (x != other.x ||
                y != other.y) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds each coordinate's high 32 bits into its low bits by XOR, then combines the two
        // with 31, so equal points hash equally.
        int result = (int) (x ^ (x >>> 32));
        return 31 * result + (int) (y ^ (y >>> 32));
    }

    @Override
    public String toString()
    {
        return "PointL(" + x + ", " + y + ")";
    }
}
