/*
 * Leaf record holding an 8-byte header buffer and a 4-byte little-endian length buffer; the
 * constructor stamps its type code and the length buffer's size into the header.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * 自定义记录头记录
 */
public final class BlockHeaderRecord extends AbstractLeafRecord{

    public byte[] headerBytes = new byte[8];
    public byte[] lengthBytes = new byte[4];

    /**
     * 构造函数
     */
    public BlockHeaderRecord() {
        // Only the low 16 bits of the long type code fit at offset 2, and offset 4 receives 4, the
        // size of lengthBytes.
        LittleEndian.putShort(headerBytes, 0x02, (short) getTypeCode());
        LittleEndian.putInt(headerBytes,  0x04, lengthBytes.length);
    }

    /**
     * 读取记录长度
     */
    public int readLength()
    {
        return LittleEndian.getInt(lengthBytes, 0);
    }

    /**
     * 释放缓冲区
     */
    @Override
    public void release(){
        // After release, readLength throws a NullPointerException.
        headerBytes = null;
        lengthBytes = null;
    }


    /**
     * 获取类型代码
     */
    @Override
    public long getTypeCode() {
        return RecordConstants.BLOCK_HEADER.typeId;
    }


}
