/*
 * Reads and writes a little-endian record at a caller-given buffer offset. The record holds a
 * 16-bit flags field at byte 0, a 16-bit extra value at byte 2, and four PackedCode values at
 * bytes 4, 8, 12 and 16. fromBytes builds one through readFrom, writeTo emits the same layout, and
 * clone deep-copies the four codes.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class ElementBlock extends AbstractElementBlock implements Cloneable {
  public short extra;

  /**
   * Fills every code slot with a fresh PackedCode so that clone and writeTo, which call the
   * getters, have objects to act on.
   */
  public ElementBlock() {
    setFirstCode(new PackedCode());
    setSecondCode(new PackedCode());
    setThirdCode(new PackedCode());
    setFourthCode(new PackedCode());
  }

  public static ElementBlock fromBytes( byte[] buf, int offset )
  {
    ElementBlock cp = new ElementBlock();
    cp.readFrom( buf, offset );
    return cp;
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // super.clone copies fields shallowly, so each code is cloned and set again; without this the
    // copy would share PackedCode objects with the original.
    ElementBlock cp = (ElementBlock)super.clone();
    cp.setFirstCode((PackedCode)getFirstCode().clone());
    cp.setSecondCode((PackedCode)getSecondCode().clone());
    cp.setThirdCode((PackedCode)getThirdCode().clone());
    cp.setFourthCode((PackedCode)getFourthCode().clone());
    return cp;
  }

  public void writeTo( byte[] dataStream, int offset )
  {
    LittleEndian.Ll丨1(dataStream, offset + 0, flags );
    LittleEndian.Ll丨1(dataStream, offset + 2, extra );
    getFirstCode().writeTo( dataStream, offset + 4 );
    getSecondCode().writeTo( dataStream, offset + 8 );
    getThirdCode().writeTo( dataStream, offset + 12 );
    getFourthCode().writeTo( dataStream, offset + 16 );
  }

  public void readFrom( byte[] buf, int offset )
  {
    // Uses the same offsets as writeTo, so a change to one layout has to be made in the other as
    // well.
    flags = LittleEndian.l丨Li1LL( buf, offset + 0 );
    extra = LittleEndian.l丨Li1LL( buf, offset + 2 );
    setFirstCode(new PackedCode( buf, offset + 4 ));
    setSecondCode(new PackedCode( buf, offset + 8 ));
    setThirdCode(new PackedCode( buf, offset + 12 ));
    setFourthCode(new PackedCode( buf, offset + 16 ));

  }
}
