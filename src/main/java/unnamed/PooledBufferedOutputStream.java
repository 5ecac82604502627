package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
  @NonNull public final OutputStream out;
  public ByteArrayPool pool;
  public byte[] buffer;
  public int count;

  public PooledBufferedOutputStream(
    @NonNull OutputStream out, @NonNull ByteArrayPool byteArrayPool) {
    // The default buffer is 65536 bytes, taken from the pool.
    this(out, byteArrayPool, 65536);
  }

  @VisibleForTesting
  public PooledBufferedOutputStream(
    @NonNull OutputStream out, ByteArrayPool pool, int size) {
    this.out = out;
    this.pool = pool;
    this.buffer = pool.get(size, byte[].class);
  }

  @Override public void write(@NonNull byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override public void write(@NonNull byte[] b, int off, int len) throws IOException {
    // Flush and try again if necessary (bytes remaining > 0 and not enough room in the buffer).
    int bytesWritten = 0;
    do {
      int bytesRemaining = len - bytesWritten;

      // Write-through happens only when the buffer is empty, so buffered bytes always reach out
      // before newer ones.
      if (count == 0 && bytesRemaining >= buffer.length) {
        // If we're empty and there are more bytes than our buffer can hold, we should write
        // through and skip our buffer altogether.
        out.write(b, off + bytesWritten, bytesRemaining);
        return;
      }

      // Copy as much data as possible into the buffer and try to buffer the rest.
      int bytesToWriteToBuffer = Math.min(bytesRemaining, (buffer.length - count));
      System.arraycopy(b, off + bytesWritten, buffer, count, bytesToWriteToBuffer);
      count += bytesToWriteToBuffer;
      bytesWritten += bytesToWriteToBuffer;

      // Flush out the buffer if it's full.
      flushIfFull();
    } while (bytesWritten < len);
  }

  @Override public void write(int oneByte) throws IOException {
    // The buffer is never full on entry, because every write flushes as soon as it fills.
    buffer[count++] = (byte) oneByte;
    flushIfFull();
  }

  @Override public void flush() throws IOException {
    flushBuffer();
    out.flush();
  }

  @Override public void close() throws IOException {
    // out is closed even if flush throws. The buffer goes back to the pool only if both calls
    // succeed.
    try {
      flush();
    } finally {
      out.close();
    }
    releaseBuffer();
  }

  public final void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  public final void flushBuffer() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      // Reset only after out.write returns, so a failed write keeps the bytes in the buffer.
      count = 0;
    }
  }

  public final void releaseBuffer() {
    if (buffer != null) {
      // Nulling the buffer makes a second release a no-op. Any write after release fails on the
      // null buffer.
      pool.put(buffer);
      buffer = null;
    }
  }
}
