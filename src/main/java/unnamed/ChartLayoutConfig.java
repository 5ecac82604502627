/*
 * Holds chart layout settings in public mutable fields with no logic of its own; each entry of
 * colors is a packed color int.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ChartLayoutConfig {
    public boolean enabled;
    public boolean visible;
    public int textSize;
    public int paddingLeft;
    public int paddingRight;
    public int gravity;
    @ColorInt
    public int[] colors;
    public int startIndex;
    public int endIndex;
    public int maxCount;
    public int radius;
}
