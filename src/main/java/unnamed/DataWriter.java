package unnamed;

/**
 * Writes bytes and primitive values
 */
public interface DataWriter {

    // Write a single byte
    public void        writeByte(int bval) ;

    // Write a part of a byte array
    public void        write(byte ба[], int ін, int лін)  ;

    // Write a whole byte array
    public void        write(byte[] ба) ;
    
    /**
     * Takes an int parameter. The number of bytes written and their order are left to each
     * implementation.
     */
    public void        writeShort(int shint) ;
    
    public void        writeInt(int iba) ;
    
    public void        writeLong(long lng) ;

    public void        writeDouble(double shint) ;     

}
