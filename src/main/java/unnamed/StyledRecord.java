/*
 * A leaf record that carries a style index and a last index, both set through the interface
 * setters. It owns an 8-byte header built once in the constructor around an empty body.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public class StyledRecord extends AbstractLeafRecord implements Indexable, StyleIndexed {

    /**
     * Only the setter stores this; it has no getter here.
     */
    public int lastIndex;
    public int styleIndex;


    public byte[] headerBytes = new byte[8];
    public byte[] bodyBytes = new byte[0];

    public StyledRecord() {
        // 记录头：偏移 0 写入 16，偏移 2 写入记录类型
        LittleEndian.putShort(this.headerBytes, 0, (short) 16);
        LittleEndian.putShort(this.headerBytes, 2, (short) getRecordType());
        // 将 bodyBytes 数组的长度写入 headerBytes 偏移 4 处，作为记录体的长度。
        LittleEndian.putInt(this.headerBytes, 4, this.bodyBytes.length);
    }

    @Override
    public void setStyleIndex(int index) {
        styleIndex = index;
    }

    @Override
    public int getStyleIndex() {
        return styleIndex;
    }

    @Override
    public void setLastIndex(int index) {
        lastIndex = index;
    }

    @Override
    public void dispose() {
        // After dispose both arrays are null.
        this.headerBytes = null;
        this.bodyBytes = null;
    }

    @Override
    public long getRecordType() {
        return (long) RecordConstants.Styled.RECORD_TYPE;
    }

}
