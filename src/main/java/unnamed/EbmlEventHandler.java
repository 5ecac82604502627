package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Every callback is keyed on the EBML ID. The value callbacks may throw ParserException, while
 * readBinaryElement throws IOException because it reads the content itself from the given input.
 */
public interface EbmlEventHandler {

  /**
   * Called when the start of a master element is encountered.
   *
   * @param id EBML ID.
   * @param contentsStartOffset Content start offset within the input.
   * @param contentsEndOffset Content end offset within the input.
   */
  void startMasterElement(int id, long contentsStartOffset, long contentsEndOffset)
      throws ParserException;

  /**
   * Called when the end of a master element is encountered.
   *
   * @param id EBML ID.
   */
  void endMasterElement(int id) throws ParserException;

  /**
   * Called when an integer element is encountered.
   *
   * @param id EBML ID.
   * @param value Integer value of the element.
   */
  void readIntegerElement(int id, long value) throws ParserException;

  /**
   * Called when a float element is encountered.
   *
   * @param id EBML ID.
   * @param value Float value of the element.
   */
  void readFloatElement(int id, double value) throws ParserException;

  /**
   * Called when a string element is encountered.
   *
   * @param id EBML ID.
   * @param value String value of the element.
   */
  void readStringElement(int id, String value) throws ParserException;

  /**
   * Checks whether the element is a level 1 element.
   *
   * @param id EBML ID.
   * @return True if the element is a level 1 element.
   */
  boolean isLevel1Element(int id);

  /**
   * Gets the type of the element.
   *
   * @param id EBML ID.
   * @return The type of the element.
   */
  int getElementType(int id);

  /**
   * Binary element callback.
   *
   * @param id Element ID.
   * @param contentSize Element content size.
   * @param input Element content data.
   */
  void readBinaryElement(int id, int contentSize, BinaryStream input) throws IOException;
}
