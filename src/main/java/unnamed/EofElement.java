/*
 * A stateless record that writes no bytes, reports a size of zero and a fixed sid; clone hands
 * back the shared INSTANCE, so every clone is that same object and carries no state.
 */
package unnamed;

public final class EofElement
        extends ContinuableRecord {
    public static final EofElement INSTANCE = new EofElement();

    @Override
    public void write(final RecordOutput out)
    {
        //Singleton, no data to write
    }

    @Override
    public int size()
    {
        //Singleton, no data
        return 0;
    }

    @Override
    public Object clone()
    {
        return INSTANCE;
    }

    @Override
    public short getSid()
    {
        return sid;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[EOF]\n");

        buffer.append("[/EOF]\n");

        return buffer.toString();
    }

    private final static short sid = 0xa;
}
