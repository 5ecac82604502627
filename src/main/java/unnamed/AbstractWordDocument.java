/*
 * Opens a Word binary document from a stream and rejects inputs it cannot handle.
 * openRootDirectory peeks at the first six bytes to refuse RTF text, then pushes them back and
 * parses the rest as a RootDirectory. The constructor then takes the "WordDocument" entry, wraps
 * it in a TableLocator and throws if that reports encryption. The constructor sets only
 * rootDirectory, wordDocumentStream and encryptionManager; the other table fields and their
 * getters return null until something assigns them. Subclasses must supply getText and
 * getDocumentRange.
 */
package unnamed;

import com.office.viewer.poi.EncryptedDocumentException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Abstract base class for Word documents.
 */
public abstract class AbstractWordDocument {

  public FileInformationBlock fib;
  public SectionTable sedTable;
  public StringTable stTable;
  public DataStream dataStream;
  public StyleSheet2 dop;
  public CharacterRunTable clx;
  public RootDirectory rootDirectory;
  public byte[] wordDocumentStream;
  public TableLocator encryptionManager;

  public AbstractWordDocument(InputStream is) {
    // open up the root directory
    rootDirectory = openRootDirectory(is);
    wordDocumentStream = rootDirectory.getEntry("WordDocument");
    // The encryption check runs before anything else reads the stream bytes, so an encrypted file
    // fails here with EncryptedDocumentException.
    encryptionManager = new TableLocator(this.wordDocumentStream);
    if (encryptionManager.isEncrypted()) {
      throw new EncryptedDocumentException("Cannot process encrypted office files!");
    }
  }

  public DataStream getDataStream() {
    return dataStream;
  }

  /**
   * file information block
   *
   * @return FileInformationBlock
   */
  public FileInformationBlock getFib() {
    return fib;
  }

  public TableLocator getEncryptionManager() {
    return encryptionManager;
  }

  public abstract DocumentRange getDocumentRange();

  /**
   * section table
   *
   * @return SectionTable
   */
  public SectionTable getSedTable() {
    return sedTable;
  }

  /**
   * string table
   *
   * @return StringTable
   */
  public StringTable getStTable() {
    return stTable;
  }

  /**
   * style sheet
   *
   * @return StyleSheet2
   */
  public StyleSheet2 getDop() {
    return dop;
  }

  /**
   * all characters
   *
   * @return StringBuilder
   */
  public abstract StringBuilder getText();

  /**
   * CharacterRunTable
   *
   * @return CharacterRunTable
   */
  public CharacterRunTable getClx() {
    return clx;
  }

  //
  // Internal methods
  //
  public static RootDirectory openRootDirectory(final InputStream intputStream) {
    final RootDirectory root;
    // The pushback buffer is six bytes so that all peeked bytes can be unread; a smaller buffer
    // would make unread throw an IOException.
    PushbackInputStream pis = new PushbackInputStream(intputStream, 6);
    byte[] first6 = new byte[6];
    int read;
    try {
      // A short read leaves the unfilled slots of first6 at zero. For example, three bytes "{\r"
      // cannot match the five-byte RTF prefix below.
      read = pis.read(first6);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
    // Matches the literal prefix "{\rtf" in the first five bytes.
    boolean isRTFFile =
        first6[0] == '{'
            && first6[1] == '\\'
            && first6[2] == 'r'
            && first6[3] == 't'
            && first6[4] == 'f';
    if (isRTFFile) {
      throw new IllegalArgumentException("The document is really a RTF file");
    }
    try {
      // read is -1 on an empty stream, so only a positive count is pushed back. This restores
      // exactly the consumed bytes, and RootDirectory sees the stream from its start.
      if (read > 0) {
        pis.unread(first6, 0, read);
      }
      root = new RootDirectory(pis);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
    return root;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original checked exception propagates unchanged.
    // The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
    // accepts the method's exit.
    throw (T) thrown;
  }
}
