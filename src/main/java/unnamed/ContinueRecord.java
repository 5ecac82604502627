/*
 * Holds a raw byte payload as a BiffRecord. serialize writes the array unchanged, getDataSize
 * reports its length, and clearData drops it so the size becomes zero.
 */
package unnamed;

public  final class ContinueRecord extends BiffRecord {
  
  public byte[] data;
  
  public ContinueRecord(byte[] data) {
    this.data = data;
  }
  
  @Override
  public void serialize(RecordOutput out) {
    out.write(data);
  }
  
  @Override
  public int getDataSize() {
    return data != null ? data.length:0;
  }
  
  public void clearData() {
    data = null;
  }
  
  public byte[] getData() {
    return data;
  }
  
  @Override
  public Object clone() {
    // The copy shares the same array reference, so changes to one record's bytes show in the
    // other.
    ContinueRecord logicInt = new ContinueRecord(data);
    return logicInt;
  }
  
  @Override
  public short getSid() {
    return 0x003c;
  }
  
  @Override
  public String toString() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append("[CONTINUE RECORD]\n");
    stringBuffer.append("    .data = "
      ).append(ByteStringUtil.toHexString(data)
      ).append("\n");
    stringBuffer.append("[/CONTINUE RECORD]\n");
    return stringBuffer.toString();
  }
}
