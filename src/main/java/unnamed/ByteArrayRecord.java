package unnamed;

/**
 * A record that stores a simple byte array.
 */
public class ByteArrayRecord extends BaseRecord
{
    public byte[] data;

    public ByteArrayRecord()
    {
    }

    @Override
    public void clear()
    {
        // Drops the array reference; data stays null until reassigned.
        data = null;
    }

    @Override
    public long getRecordId()
    {
        return 12011L;
    }
}
