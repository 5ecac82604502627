/*
 * Exposes a BlobRecord's data as its payload and reports a length of 4072 plus the record's size.
 */
package unnamed;

/**
 * 字节记录包装器
 */
public class ByteRecordWrapper
{
    public BlobRecord source;

    public ByteRecordWrapper(BlobRecord source)
    {
        this.source = source;
    }

    public byte[] getPayload()
    {
        return this.source.getData();
    }

    public int getDataLength()
    {
        return 4072 + source.getSize();
    }
}
