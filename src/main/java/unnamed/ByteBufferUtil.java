/*
 * Helpers that move bytes between ByteBuffers, files, streams and arrays: files are read by
 * read-only memory mapping or written through a FileChannel, streams are drained into a direct
 * buffer with a scratch array shared through spareBuffer, and buffers leave as byte arrays or as
 * an InputStream that consumes their position.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtil {

    /**
     * Holds one reusable 16 KiB scratch array between calls; it is null while a call is using it.
     */
    public static final AtomicReference<byte[]> spareBuffer = new AtomicReference<>();

    @Nullable
    public static ArrayView toArrayView(@NonNull ByteBuffer buffer) {
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            return new ArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit());
        }
        return null;
    }

    @NonNull
    public static ByteBuffer mapFile(@NonNull File file) throws IOException {
        RandomAccessFile raf = null;
        FileChannel fc = null;
        ByteBuffer bb;
        try {
            long longSize = file.length();
            if (longSize > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }
            if (longSize == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            int intSize = (int) longSize;

            raf = new RandomAccessFile(file, "r");
            fc = raf.getChannel();
            // load() asks the OS to bring the mapped pages into memory; the mapping stays valid
            // after the channel and file are closed below.
            bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, intSize).load();
        } finally {
            try {
                if (fc != null) fc.close();
            } catch (IOException e) {
                // no-op
            }
            try {
                if (raf != null) raf.close();
            } catch (IOException e) {
                // no-op
            }
        }
        return bb;
    }

    @NonNull
    public static ByteBuffer readToDirectBuffer(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        // Taking the array with getAndSet(null) gives this call sole use of it; a concurrent
        // caller finds null and allocates its own 16 KiB array.
        byte[] buffer = spareBuffer.getAndSet(null);
        if (buffer == null)
            buffer = new byte[16384];
        int nRead;
        while ((nRead = inputStream.read(buffer)) >= 0) {
            outputStream.write(buffer, 0, nRead);
        }
        // The array goes back only after a normal end of stream; if read throws, it is dropped and
        // a later call allocates a new one.
        spareBuffer.set(buffer);
        byte[] data = outputStream.toByteArray();
        // put leaves the position at the end, so rewind is needed for readers to see the data;
        // 20000 bytes read give capacity and limit 20000, position 0.
        return rewind(ByteBuffer.allocateDirect(data.length).put(data));
    }

    @NonNull
    public static byte[] toByteArray(@NonNull ByteBuffer buffer) {
        byte[] bytes;
        ArrayView arrayView = toArrayView(buffer);
        if (arrayView != null) {
            // When the view covers the whole backing array from offset 0, that array itself is
            // returned without copying, so later writes to either show in both.
            if (arrayView.offset == 0 && arrayView.limit == arrayView.array.length) {
                bytes = buffer.array();
            } else {
                bytes = new byte[buffer.limit()];
                // Copying through a read-only duplicate leaves the caller's position unchanged;
                // bytes 0 to limit are copied, e.g. 10 of a 16-byte array.
                buffer = buffer.asReadOnlyBuffer();
                rewind(buffer);
                buffer.get(bytes);
            }
        } else {
            buffer = buffer.asReadOnlyBuffer();
            bytes = new byte[buffer.limit()];
            rewind(buffer);
            buffer.get(bytes);
        }
        return bytes;
    }

    public static void writeToFile(@NonNull ByteBuffer buffer, @NonNull File file)
            throws IOException {
        rewind(buffer);

        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            fc = raf.getChannel();
            fc.write(buffer);
            // force(false) flushes file content but not metadata; the explicit closes let a close
            // failure propagate, while the finally block repeats them quietly when an earlier step
            // threw.
            fc.force(false);
            fc.close();
            raf.close();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }

            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return (ByteBuffer) buffer.position(0);
    }

    @NonNull
    public static InputStream asInputStream(@NonNull ByteBuffer byteBuffer) {
        return new ByteBufferInputStream(byteBuffer);
    }

    public static final class ArrayView {
        public final byte[] array;
        public final int offset;
        public final int limit;

        public ArrayView(@NonNull byte[] array,
                  int offset,
                  int limit) {
            this.array = array;
            this.offset = offset;
            this.limit = limit;
        }
    }

    public static class ByteBufferInputStream extends InputStream {
        @NonNull
        public final ByteBuffer buffer;
        /**
         * -1 means no mark is set; the read limit passed to mark is ignored.
         */
        public int markPosition = -1;

        public ByteBufferInputStream(@NonNull ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public synchronized void mark(int readLimit) {
            markPosition = buffer.position();
        }

        @Override
        public int read() {
            final int result;
            if (!buffer.hasRemaining()) {
                result = -1;
            } else {
                // Masking turns the signed byte into 0 to 255, so a byte 0xFF returns 255 and is
                // not mistaken for end of stream.
                result = ((int) buffer.get()) & 0xFF;
            }
            return result;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (markPosition == -1) {
                throw new IOException("Cannot reset to unset mark position");
            }
            buffer.position(markPosition);
        }

        @Override
        public long skip(long amount) {
            final long result;
            if (!buffer.hasRemaining()) {
                result = -1;
            } else {
                // At most available() bytes are skipped: skip(100) with 40 left moves 40 and
                // returns 40; with none left it returns -1.
                result = Math.min(amount, available());
                buffer.position((int) (buffer.position() + result));
            }
            return result;
        }

        @Override
        public int read(@NonNull byte[] buffer, int offset, int length) {
            final int result;
            if (!this.buffer.hasRemaining()) {
                result = -1;
            } else {
                // Copies fewer than length when fewer remain: length 8 with 5 remaining copies 5
                // and returns 5.
                result = Math.min(length, available());
                this.buffer.get(buffer, offset, result);
            }
            return result;
        }

        @Override
        public int available() {
            return buffer.remaining();
        }

        @Override
        public boolean markSupported() {
            return true;
        }
    }
}
