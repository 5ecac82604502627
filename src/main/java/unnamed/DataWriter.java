package unnamed;

/**
 * Writes bytes and primitive values
 */
public interface DataWriter {

    // Write a single byte
    public void        writeByte(int value) ;

    // Write a part of a byte array
    public void        write(byte[] b, int off, int len)  ;

    // Write a whole byte array
    public void        write(byte[] b) ;
    
    /**
     * Takes an int parameter. The number of bytes written and their order are left to each
     * implementation.
     */
    public void        writeShort(int value) ;
    
    public void        writeInt(int value) ;
    
    public void        writeLong(long value) ;

    public void        writeDouble(double value) ;     

}
