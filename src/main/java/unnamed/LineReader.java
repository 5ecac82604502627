/*
 * Reads lines of bytes from an InputStream through a fixed buffer, splitting on '\n' and dropping
 * a '\r' right before it. readLine first scans the buffered bytes between pos and end. If no '\n'
 * is there, it copies the rest into a growing byte stream and refills until one appears. fillBuf
 * is the only refill and resets pos and end. readLine and close both lock on the stream, and close
 * nulls buf, which later readLine calls report as closed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

  public final Charset charset;

  public final InputStream stream;

  public byte[] buf;

  public int pos;

  public int end;

  public LineReader(InputStream in, Charset charset) {
    this(in, 8192, charset);
  }

  public LineReader(InputStream in, int capacity, Charset charset) {
    if (in == null || charset == null) {
      throw new NullPointerException();
    }
    if (capacity <= 0) {
      throw new IllegalArgumentException("capacity <= 0");
    }

    // Only a charset equal to lIL11u4e28I.IL1Iii is accepted, and any other one throws here.
    if (!(charset.equals(lIL11u4e28I.IL1Iii))) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.stream = in;
    this.charset = charset;
    this.buf = new byte[capacity];
  }

  public String readLine() throws IOException {
    synchronized (stream) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }

      // pos and end both start at 0, so the first call always refills.
      if (pos >= end) {
        fillBuf();
      }

      for (int i = pos; i != end; ++i) {
        if (buf[i] == '\n') {
          // A '\r' is dropped only when it lies inside the current line: for the bytes "ab\r\n",
          // lineEnd is 2 and the result is "ab".
          int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
          String res = new String(buf, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // The line spans buffer refills; collect it and drop a trailing '\r'.
      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override
        public String toString() {
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
          }
        }
      };

      while (true) {
        out.write(buf, pos, end - pos);

        // fillBuf either sets end to the number of bytes read or throws EOFException, so end of
        // stream inside this loop surfaces as that exception.
        end = -1;
        fillBuf();

        for (int i = pos; i != end; ++i) {
          if (buf[i] == '\n') {
            // A '\r' split from its '\n' by a refill was already written to out, and the
            // overridden toString strips it.
            if (i != pos) {
              out.write(buf, pos, i - pos);
            }
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  public final void fillBuf() throws IOException {
    // read may return fewer bytes than buf.length, so end marks how many of them are valid.
    int result = stream.read(buf, 0, buf.length);
    if (result == -1) {
      throw new EOFException();
    }
    pos = 0;
    end = result;
  }

  @Override
  public void close() throws IOException {
    synchronized (stream) {
      // Closing twice does nothing, because buf is already null.
      if (buf != null) {
        buf = null;
        stream.close();
      }
    }
  }
}
