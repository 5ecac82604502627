package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that obtains its data from a {@link DataSource}.
 */
public final class DataSourceInputStream extends InputStream {

  public final DataSource dataSource;
  public final DataSpec dataSpec;

  /**
   * These flags make open and close run at most once each.
   */
  public boolean opened;
  public boolean closed;
  public long bytesRead;

  public final byte[] singleByteBuffer;

  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.opened = false;
    this.closed = false;
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    this.singleByteBuffer = new byte[1];
  }

  /**
   * Opens the stream.
   *
   * @throws IOException If an error occurs opening the stream.
   */
  public final void open() throws IOException {
    // If dataSource.open throws, opened stays false and the next read tries again.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }
  }

  @Override
  public void close() throws IOException {
    // If dataSource.close throws, closed stays false so close can be retried.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  @Override
  public int read() throws IOException {
    // Masking keeps results in 0..255, leaving -1 for end of stream; byte -1 becomes 255.
    return read(singleByteBuffer) != -1 ? singleByteBuffer[0] & 0xFF : -1;
  }
			
  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Reading after close fails the state check; the first read opens the source lazily.
    Checks.checkState(!closed);
    open();
    int read = dataSource.read(buffer, offset, length);
    if (read == -1) {
      return -1;
    }
    // Only bytes actually delivered are counted; end of stream adds nothing.
    bytesRead += read;
    return read;
  }

  /**
   * Ensures the stream has been opened.
   *
   * @throws IOException If an error occurs opening the stream.
   */
  public void ensureOpened() throws IOException {
    open();
  }

}
