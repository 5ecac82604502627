/*
 * Abstract base for records that begin with a six-byte cell range: writeTo emits the range and
 * then the subclass body, and getRecordSize adds six to the subclass's data size. The range is
 * required at construction and is exposed through row and column getters and two cell tests.
 */
package unnamed;

public abstract class RangeRecord extends BiffRecord
{
    public SixByteRecord range;

    public RangeRecord(SixByteRecord range )
    {
        // Rejecting null here lets the getters and cell tests dereference range without checks.
        if(null == range)
            throw new IllegalArgumentException("range must be supplied.");

        this.range = range;
    }

    @Override
    public void writeTo(RecordOutput out) 
    {
        range.writeTo(out);
        writeRecordBody(out);
    }

    public abstract int getDataSize();
    public abstract void writeRecordBody(RecordOutput out);

    @Override
    public int getRecordSize()
    {
    	return getDataSize() + 6;
    }

    public final int getLastRow()
    {
        return range.getLastRow();
    }

    /**     
     * @return first column of range
     */
    public final int getFirstColumn()
    {
        return (short) range.getFirstColumn();
    }

    /**     
     * @return last column of range
     */
    public final int getLastColumn()
    {
        return (short) range.getLastColumn();
    }

    /**     
     * @return first row of range
     */
    public final int getFirstRow()
    {
        return range.getFirstRow();
    }

    /**
     * @return whether the given cell lies within the range
     */
    public final boolean containsCell(int rowNum, int cellNum)
    {
        SixByteRecord cr = getRange();
        // Inclusive on all four bounds: rows 2 to 4 and columns 1 to 3 contain (4, 3) but not (5,
        // 3).
        return cr.getFirstRow() <= rowNum 
                && cr.getLastRow() >= rowNum
                && cr.getFirstColumn() <= cellNum
                && cr.getLastColumn() >= cellNum;
    }

    public final boolean isSingleCell(int rowNum, int cellNum)
    {
        SixByteRecord cr = getRange();
        // Compares only the range's top-left corner and ignores its last row and column.
        return cr.getFirstRow() == rowNum && cr.getFirstColumn() == cellNum;
    }



    /**     
     * @return the range
     */
    public final SixByteRecord getRange()
    {
        return range;
    }
}
