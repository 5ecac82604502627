/*
 * Maps touch coordinates in a TextView to character offsets through its Layout, and converts
 * density-independent units to pixels. getOffsetForPosition gives a first estimate;
 * getAdjustedOffset refines an offset near line wraps and line borders, using isLineBreakAt to
 * spot the first offset of a wrapped line. Both return -1 when the view has no layout yet.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

public class TextLayoutUtils {

    public static int getOffsetForPosition(TextView textView, int x, int y) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // If the chosen offset's edge lies right of the touch point, the offset steps to the
            // one on its left, so the result is the character under or before x.
            if (((int) layout.getPrimaryHorizontal(offset)) > x) {
                offset = layout.getOffsetToLeftOf(offset);
            }
            return offset;
        }
        return -1;
    }

    /**
     * 根据触摸位置修正TextView中的文本偏移量
     *
     * @param offset   初略计算的偏移量
     */
    public static int getAdjustedOffset(TextView textView, int x, int y, int offset) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y);
        // At the start of a wrapped line, x is compared with the midpoint between the previous
        // character's position and the touched line's right edge; past it, the offset steps back
        // by one.
        if (isLineBreakAt(layout, offset)) {
            int left = (int) layout.getPrimaryHorizontal(offset - 1);
            int right = (int) layout.getLineRight(line);
            if (x > right - ((right - left) / 2)) {
                offset--;
            }
        }

        int offsetLine = layout.getLineForOffset(offset);
        int offsetLineTop = layout.getLineTop(offsetLine);
        int offsetLineBottom = layout.getLineBottom(offsetLine);
        int halfLineHeight = (offsetLineBottom - offsetLineTop) / 2;
        // A touch less than half a line below or above the offset's line snaps back to that line,
        // e.g. with line height 40, a y 15 px below its bottom stays on it.
        if ((line == offsetLine + 1 && (y - offsetLineBottom < halfLineHeight))
                || (line == offsetLine - 1 && (offsetLineTop - y < halfLineHeight))) {
            line = offsetLine;
        }
        offset = layout.getOffsetForHorizontal(line, x);
        // Mirror case: if the next offset starts a wrapped line and x lies right of the midpoint,
        // the offset moves forward by one.
        if (offset < textView.getText().length() - 1
                && isLineBreakAt(layout, offset + 1)) {
            int left = (int) layout.getPrimaryHorizontal(offset);
            int right = (int) layout.getLineRight(line);
            if (x > right - ((right - left) / 2)) {
                offset++;
            }
        }
        return offset;
    }

    /**
     * 判断是否处于截断行
     */
    public static boolean isLineBreakAt(Layout layout, int offset) {
        // Offset 0 cannot follow a wrap; otherwise a wrap is where the previous offset sits on the
        // line just above.
        if (offset > 0) {
            int line = layout.getLineForOffset(offset);
            int previousLine = layout.getLineForOffset(offset - 1);
            return line == previousLine + 1;
        }
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values, e.g. 10 dp at
        // density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
