/*
 * Parses one font entry from a byte buffer at a given offset. First come 28 fixed bytes: size,
 * charset, family, nine panose bytes, pitch, weight, flags, two one-byte lengths and a checksum.
 * Header and body blobs of those lengths follow, then an optional count-prefixed run of 16-bit
 * name characters. The constructor then walks the header blob as sprms, letting two opcodes
 * overwrite flags and the offset field. getTotalLength recomputes the byte size from the parsed
 * lengths.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Arrays;

public final class FontEntry
{
    public int    headerLength;
    public int    altLength;
    public int    offset;
    public byte[] header;
    public byte[] body;
    public char[] altName = null;
    public  byte   family;
    public  byte   pitch;
    public  int    size;
    public  int    flags;
    public  byte   charset;
    public  short  checksum;
    public  byte[] panose;
    public  int    weight;

    /**
     * One shared instance for all entries; resolveFamily passes the raw family byte through it.
     */
    public static SharedInstance2 lookup = InstancePool.getOrCreate(1);

    public FontEntry(byte[] buf, int offset)
    {
        size = LittleEndian.I1I(buf, offset);
        offset += 4;
        charset = buf[offset];
        offset += 1;
        family = buf[offset];
        offset += 1;
        panose = new byte[9];
        System.arraycopy( buf, offset, panose, 0, 9 );
        offset += 9;
        pitch = buf[offset];
        offset += 1;
        weight = LittleEndian.I1I( buf, offset );
        offset += 4;
        flags = LittleEndian.I1I(buf, offset);
        offset += 4;
        altLength = LittleEndian.L丨1丨1丨I(buf, offset);
        offset += 1;
        headerLength = LittleEndian.L丨1丨1丨I(buf, offset);
        offset += 1;
        checksum = LittleEndian.l丨Li1LL( buf, offset );
        offset += 2;
        // Ensures both variable blobs fit before copying. For example, offset 100 after the fixed
        // fields with headerLength 10 and altLength 5 needs buf.length of at least 115, else
        // IllegalArgumentException is thrown.
        if (offset < 0 || offset + headerLength + altLength > buf.length) {
            throw new IllegalArgumentException("Font entry data exceeds buffer length");
        }
        header = new byte[headerLength];
        body = new byte[altLength];
        System.arraycopy(buf, offset, header, 0, headerLength);
        offset += headerLength;
        System.arraycopy(buf, offset, body, 0, altLength);
        offset += altLength;
        // A name count is read only when two more bytes exist; when it is absent or 0, altName
        // stays null. The loop also stops when the buffer runs out, leaving the remaining chars as
        // zero.
        int altLen = offset + 1 < buf.length ? LittleEndian.l丨Li1LL( buf, offset ) : 0;
        if (altLen > 0) {
            altName = new char[altLen];
            offset += 2;
            for ( int x = 0; x < altLen && offset + 1 < buf.length; x++ ) {
              altName[x] = (char) LittleEndian.l丨Li1LL( buf, offset );
              offset += 2;
            }
        }

        //Check some of the header for required attributes
        SprmIterator sc = new SprmIterator(header, 0);
        // Only sprms with operand type 1 are considered. Opcode 0x000F replaces the flags read
        // above, and 0x0011 sets the offset field, which otherwise stays 0.
        while(sc.hasNext()) {
            Sprm s = sc.next();
            if (s.getOperandType() == 1) {
                int op = s.getOpcode();
                switch (op) {
                    case 0x000F:
                        flags = s.getOperand();
                        break;
                    case 0x0011:
                        this.offset = s.getOperand();
                        break;
                }
            }
        }
    }

    public int getSize()
    {
        return size;
    }

    public int getCharset()
    {
        return charset;
    }

    public int resolveFamily()
    {
        return   lookup.resolve( family );
    }

    public char[] getAltName()
    {
        return altName;
    }

    public int getFlags()
    {
        return flags;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getTotalLength()
    {
        // Adds the 28 fixed bytes, both blobs, a 2-byte name count and two bytes per name char.
        // Lengths 10 and 5 with a 3-char name give 5+28+10+2+6 = 51.
        int len = altLength;
        len = len + 28;
        len = len + headerLength + 2;
        if (altName != null)
            len += altName.length * 2;
        return len;
    }

    public byte getPitch()
    {
        return pitch;
    }

    @Override
    public boolean equals( Object field )
    {
        // Array fields are compared by content through Arrays.equals; the offset field is not part
        // of the comparison.
        if (field == null)
            return false;

        FontEntry f = (FontEntry) field;
        return (altLength == f.altLength &&
                f.headerLength == headerLength && f.flags == flags &&
                f.weight == weight && Arrays.equals( f.body, body ) && Arrays.equals( f.header, header ) &&
                f.family == family && f.size == size && f.pitch == pitch &&
                f.charset == charset && Arrays.equals( f.altName, altName ) && Arrays.equals( f.panose, panose ) &&
                f.checksum == checksum);
    }
}
