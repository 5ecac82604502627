package unnamed;

import java.io.IOException;

/**
 * An endpoint that data can be written to.
 *
 * <p>The written data is not guaranteed to be passed to the downstream endpoint upon {@link
 * #write} returning. Call {@link #close()} to indicate that the endpoint should ensure that all
 * written data is delivered.
 */
public interface DataSink {

  /** Factory for {@link DataSink} instances. */
  interface Factory {

    /**
     * Creates a new {@link DataSink} instance to which data can be written.
     */
    DataSink create();
  }

  /**
   * Opens the sink to write the specified data.
   *
   * @throws IOException If an error occurs opening the sink.
   */
  void open(com.google.android.exoplayer2.upstream.ILil dataSpec) throws IOException;

  /**
   * Writes {@code length} bytes from {@code buffer} starting at {@code offset}.
   *
   * @throws IOException If an error occurs writing to the sink.
   */
  void write(byte[] buffer, int offset, int length) throws IOException;

  /**
   * Closes the sink.
   *
   * @throws IOException If an error occurs closing the sink.
   */
  void close() throws IOException;
}
