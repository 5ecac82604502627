/*
 * Grows the bounds of one Format by a fixed padding on every side and writes the result into a
 * reused or new Format.
 */
package unnamed;

public class BorderPadder implements FormatMerger {
    public final int padding;

    public BorderPadder(int i) {
        this.padding = i;
    }

    @Override
    public Format merge(Format m, Format m2) {
        Format format;
        if (m2 == null) {
            format = new Format();
        } else {
            format = m2;
        }
        if (m.size() == 0) {
            format.clear();
            return format;
        }
        int top = m.getTop() - this.padding;
        int i = this.padding;
        int left = m.getLeft() - i;
        // rowCount already includes top, so it is the bottom edge plus one. For example, top 5, 2
        // rows and padding 1 give top 4 and bottom 7.
        int rowCount = m.getRowCount() + (i * 2) + top;
        format.setBounds(m.getName(), top, left, rowCount - 1, m.getColumnCount() + left + (i * 2) - 1);
        return format;
    }
}
