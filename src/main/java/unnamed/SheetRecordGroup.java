/*
 * Assembles a group of window, sheet and style records and deep-copies it on clone. The default
 * constructor fills every single slot with a new record and sets every array to length zero. The
 * short constructor then sizes the bound sheets, element blocks and both index arrays to the
 * count.
 */
package unnamed;

public final class SheetRecordGroup extends SheetRecordGroupBase implements Cloneable
{
    public SheetRecordGroup()
    {
        this.setWindowInfo(new WindowInfo());
        this.setPrimarySheet(new SheetRecord());
        this.setFirstStyle(new StyleRecord());
        this.setSecondStyle(new StyleRecord());
        this.setThirdStyle(new StyleRecord());
        this.setFourthStyle(new StyleRecord());
        this.setFifthStyle(new StyleRecord());
        this.setSixthStyle(new StyleRecord());
        this.setSeventhStyle(new StyleRecord());
        this.setEighthStyle(new StyleRecord());
        this.setRowIndexes(new short[0]);
        this.setColIndexes(new short[0]);
        this.setBoundSheets(new SheetRecord[0]);
        this.setElementBlocks(new ElementBlock[0]);
    }

    public SheetRecordGroup(short n)
    {
        this();
        // A negative n makes the array allocations below throw after setCount has already run,
        // while zero leaves the same empty arrays as the default constructor.
        setCount(n);

        setBoundSheets(new SheetRecord[n]);
        for (int i = 0; i < n; ++i)
        {
            this.getBoundSheets()[i] = new SheetRecord();
        }

        ElementBlock[] blocks = new ElementBlock[n];
        for (int i = 0; i < n; ++i)
        {
            blocks[i] = new ElementBlock();
        }
        this.setElementBlocks(blocks);

        // The index arrays start as zeros, one entry per sheet; for example, n = 3 gives three
        // sheets, three blocks and row indexes {0, 0, 0}.
        setRowIndexes(new short[n]);
        setColIndexes(new short[n]);
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Each record and array set below gets its own clone or a new array, rather than this
        // group's instance.
        SheetRecordGroupBase o = (SheetRecordGroup) super.clone();

        o.setWindowInfo(this.getWindowInfo().clone());

        o.setBoundSheets(new SheetRecord[this.getBoundSheets().length]);
        for (int i = 0; i < this.getBoundSheets().length; ++i)
        {
            o.getBoundSheets()[i] = (SheetRecord) this.getBoundSheets()[i]
                    .clone();
        }

        o.setFirstStyle((StyleRecord) this.getFirstStyle().clone());
        o.setSecondStyle((StyleRecord) this.getSecondStyle().clone());
        o.setThirdStyle((StyleRecord) this.getThirdStyle().clone());
        o.setFourthStyle((StyleRecord) this.getFourthStyle().clone());

        o.setFifthStyle((StyleRecord) this.getFifthStyle().clone());
        o.setSixthStyle((StyleRecord) this.getSixthStyle().clone());
        o.setPrimarySheet((SheetRecord) this
                .getPrimarySheet().clone());
        o.setSeventhStyle((StyleRecord) this.getSeventhStyle().clone());
        o.setEighthStyle((StyleRecord) this.getEighthStyle().clone());

        // An array clone copies the short values, which is enough because shorts hold no
        // references.
        o.setRowIndexes((short[]) this.getRowIndexes().clone());
        o.setColIndexes((short[]) this.getColIndexes().clone());

        o.setElementBlocks(new ElementBlock[this.getElementBlocks().length]);
        for (int i = 0; i < this.getElementBlocks().length; ++i)
        {
            o.getElementBlocks()[i] = (ElementBlock) this.getElementBlocks()[i]
                    .clone();
        }

        return o;
    }
}
