/*
 * Base for cell records that share a header of row, column and XF index, written ahead of a value
 * that each subclass supplies. Subclasses give the value's size, bytes, text and record name.
 * serialize, getDataSize and toString wrap these with the header, and copyBaseTo copies only the
 * three header fields into another record.
 */
package unnamed;

public abstract class CellRecord extends BiffRecord implements CellAccess {
    public int column;
    public int row;
    public int xfIndex;

    public abstract void appendValueText(StringBuilder sb);

    public abstract int getValueDataSize();

    public abstract String getRecordName();

    public abstract void serializeValue(LittleEndianOutput littleEndianOutput);

    @Override
    public final int getRow() {
        return this.row;
    }

    public final void setRow(int i) {
        this.row = i;
    }

    @Override
    public final short getColumn() {
        // The int is narrowed to short, so only columns up to 32767 come back unchanged.
        return (short) this.column;
    }

    public final void setColumn(short s) {
        this.column = s;
    }

    @Override
    public final short getXfIndex() {
        return (short) this.xfIndex;
    }

    public final void setXfIndex(short s) {
        this.xfIndex = s;
    }

    @Override
    public final void serialize(LittleEndianOutput littleEndianOutput) {
        // Writes row, column and XF index in this order before the value; getDataSize counts these
        // six header bytes, so changing the header means changing both.
        littleEndianOutput.writeShort(getRow());
        littleEndianOutput.writeShort(getColumn());
        littleEndianOutput.writeShort(getXfIndex());
        serializeValue(littleEndianOutput);
    }

    // row, column and XF index take two bytes each
    @Override
    public final int getDataSize() {
        return getValueDataSize() + 6;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String recordName = getRecordName();
        sb.append("[");
        sb.append(recordName);
        sb.append("]\n");
        sb.append("    .row    = ");
        sb.append(HexFormatter.toHex(getRow()));
        sb.append("\n");
        sb.append("    .col    = ");
        sb.append(HexFormatter.toHex(getColumn()));
        sb.append("\n");
        sb.append("    .xfindex= ");
        sb.append(HexFormatter.toHex(getXfIndex()));
        sb.append("\n");
        // The subclass adds its own lines before the closing tag; the extra newline after them
        // keeps the closing tag on its own line.
        appendValueText(sb);
        sb.append("\n");
        sb.append("[/").append(recordName).append("]\n");
        return sb.toString();
    }

    /**
     * Copies only the header; the subclass's value fields are left for the caller to copy.
     */
    public final void copyBaseTo(CellRecord cellRecord) {
        cellRecord.row = this.row;
        cellRecord.column = this.column;
        cellRecord.xfIndex = this.xfIndex;
    }
}
