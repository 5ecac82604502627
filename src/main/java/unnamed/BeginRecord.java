/*
 * A record with no body: it writes nothing, reports a size of zero, returns its fixed sid, clones
 * to a fresh instance and prints an empty BEGIN block.
 */
package unnamed;

public final class BeginRecord
    extends BiffRecord
{
    private static final short sid = 0x1033;

    public BeginRecord()
    {
    }

    @Override
    public void writeTo(RecordOutput out) 
    {
    }

    @Override
    public int getRecordSize() 
    { 
        return  0;
    }

    @Override
    public short getSid()
    {
        return sid;
    }

    @Override
    public Object clone()
    {
        return new BeginRecord();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("[BEGIN]\n");
        buf.append("[/BEGIN]\n");
        return buf.toString();
    }
}
