package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility methods for working with streams.
 */
public final class StreamUtils2 {
  public static final Logger LOGGER = LoggerFactory.getLogger(StreamUtils2.class);

  /**
   * Reads up to {@code data.length} bytes from {@code in} into {@code data}.
   *
   * @param in The {@link InputStream} from which to read.
   * @param data The buffer into which the read data should be placed.
   * @return The number of bytes which were read, or -1 if the end of the input was reached
   *     before any byte was read.
   * @see #readFullyAt(InputStream, byte[], int, int)
   */
  public static int readFully(InputStream in, byte[] data) throws IOException {
    return readFullyAt(in,data,0,data.length);
  }

  public static int readFullyAt(InputStream in, byte[] data, int offset, int length) throws IOException {
    int total = 0;
    do {
      int read = in.read(data, offset + total, length - total);
      if (read < 0) {
        // We've reached the end of the input. Report the number of bytes read, or -1 if nothing was
        // read at all.
        return total == 0 ? -1 : total;
      }
      total += read;
    } while (total != length);
    // We've read all of the bytes.
    return total;
  }

}
