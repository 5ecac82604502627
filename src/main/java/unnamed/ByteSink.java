package unnamed;

/**
 * A sink for bytes and other data.
 */
public interface ByteSink
{

    public abstract void flush( );

    public abstract void writeByte( int v );

    public abstract void writeShort( int v );

    public abstract void writeLong( long v );

    /**
     * Takes a long so that unsigned 32-bit values above the int range can be passed.
     */
    public abstract void writeUnsignedInt( long v );

    public abstract OutputBuffer getBuffer( );

}
