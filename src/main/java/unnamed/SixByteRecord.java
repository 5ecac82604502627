/*
 * Cell range written in six bytes: two shorts for the first and last row, then one byte each for
 * the first and last column. sizeFor(count) gives count times six.
 */
package unnamed;

public final class SixByteRecord extends CellRangeBase {

    public SixByteRecord(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        super(firstRow, lastRow, firstColumn, lastColumn);
    }

    public static int sizeFor(int count) {
        return count * 6;
    }

    public void writeTo(RecordWriter out) {
        out.writeShort(getFirstRow());
        out.writeShort(getLastRow());
        out.writeByte(getFirstCol());
        out.writeByte(getLastCol());
    }

}
