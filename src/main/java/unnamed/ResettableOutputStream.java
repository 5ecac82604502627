/*
 * A buffered output stream whose buffer can be reused for a new target after close. close flushes
 * and then closes the underlying stream, tries both even if the flush fails, and rethrows the
 * first failure.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ResettableOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ResettableOutputStream(OutputStream out) {
        super(out);
    }

    public ResettableOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    @Override
    public void close() throws IOException {
        // Marked closed before flushing, so reset is still allowed when close throws.
        this.closed = true;
        Throwable th = null;
        try {
            flush();
        } catch (Throwable t) {
            th = t;
        }
        try {
            this.out.close();
        } catch (Throwable t2) {
            if (th == null) {
                th = t2;
            }
        }
        if (th != null) {
            ThrowableUtils.rethrow(th);
        }
    }

    // Reuses the buffer for a new target stream; only allowed once this stream is closed.
    public void reset(OutputStream out) {
        Checks.checkState(this.closed);
        this.out = out;
        // Zeroing count discards any bytes left over from a failed flush.
        this.count = 0;
        this.closed = false;
    }
}
