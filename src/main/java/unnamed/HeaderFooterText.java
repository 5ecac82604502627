package unnamed;

/**
 * Common functionality for Header and Footer records
 */
public abstract class HeaderFooterText extends BiffRecord
{
  /**
   * Derived from the text by setText, so the two fields must always be changed together.
   */
  public boolean unicodeEncoded;
  public String text;

  @Override
  public final void writeTo(final RecordOutput out)
  {
    // Empty text writes nothing, which agrees with getSize returning 0.
    if (this.text.length() > 0) {
      // Length is a count of characters, not bytes.
      out.writeShort(this.text.length());
      out.writeByte(this.unicodeEncoded ? 1 : 0);
      if(this.unicodeEncoded)
        ByteStrings.writeUnicode(this.text, out);
      else
        ByteStrings.writeCompressed(this.text, out);
    }
  }

  @Override
  public final int getSize()
  {
    if (this.text.length() < 1) {
      return 0;
    }
    // Two bytes of length plus one flag byte, then one or two bytes per character: "Page" takes 7
    // bytes compressed and 11 as unicode.
    return 3 + this.text.length() * (this.unicodeEncoded ? 2 : 1);
  }

  /**
   * Create new Header or Footer record with the specified text
   *
   * @param text header/footer string
   *
   * @throws IllegalArgumentException if text is null or its record size exceeds 8224 bytes
   */
  public HeaderFooterText(String text)
  {
    setText(text);
  }

  public final void setText(String text)
  {
    if (text == null) {
      throw new IllegalArgumentException("text must not be null");
    }
    // getSize reads both fields, so they must be assigned before the limit check below.
    this.unicodeEncoded = ByteStrings.isUnicode(text);
    this.text = text;

    if (getSize() > 8224) {  // 8224 == 0x2020
      throw new IllegalArgumentException("Header/Footer string too long (limit is "
              + "8224" + " bytes)");
    }
  }

  /**
   * @return  the actual header/footer text
   */
  public final String getText()
  {
    return this.text;
  }
}
