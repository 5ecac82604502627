package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** {@link DataSource} 包装类. */
public final class TrackingDataSource implements DataSource {
  public final DataSource upstream;

  public Uri lastOpenedUri;
  public Map<String, List<String>> lastResponseHeaders;
  /**
   * Accumulates across every open and close; only resetBytesRead sets it back to zero.
   */
  public long bytesRead;

  /**
   * Creates an instance which wraps the given upstream {@link DataSource}.
   *
   * @param upstream The upstream data source to which calls are forwarded.
   */
  public TrackingDataSource(DataSource upstream) {
    this.upstream = Checks.checkNotNull(upstream);
    // Non-null defaults, so the getters return usable values before the first open.
    lastOpenedUri = Uri.EMPTY;
    lastResponseHeaders = Collections.emptyMap();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Checks.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    // Set before the upstream open so that if open throws, the requested uri stays recorded and
    // the headers stay empty.
    lastOpenedUri = dataSpec.uri;
    lastResponseHeaders = Collections.emptyMap();
    long result = upstream.open(dataSpec);
    // After a successful open, replaced by the uri the upstream reports, which must be non-null.
    // Headers are taken only once open has returned.
    lastOpenedUri = Checks.checkNotNull(getUri());
    lastResponseHeaders = getResponseHeaders();
    return result;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int result = upstream.read(buffer, offset, readLength);
    // A result of -1 marks end of input and is not counted. For example, reads of 100, 50 and -1
    // leave the count at 150.
    if (result != -1) {
      bytesRead += result;
    }
    return result;
  }

  /** Returns the uri recorded by the last call to {@link #open(DataSpec)}. */
  public Uri getLastOpenedUri() {
    return lastOpenedUri;
  }

  /**
   * Returns the response headers from the last call to {@link #open(DataSpec)}.
   *
   * <p>An empty map will be returned if {@link #open(DataSpec)} has not been called, or if there was
   * an error opening the data.
   */
  public Map<String, List<String>> getLastResponseHeaders() {
    return lastResponseHeaders;
  }

  /** Clears the number of bytes read from this data source. */
  public void resetBytesRead() {
    bytesRead = 0;
  }

  /** Returns number of bytes read from this data source. */
  public long getBytesRead() {
    return bytesRead;
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }

}
