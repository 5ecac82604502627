/*
 * Stream helpers: a close that accepts null and prints an IOException instead of throwing it, and
 * a buffered copy that reports how many bytes moved.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    public static void closeQuietly(Closeable value) {
        try {
            if (value != null) {
                value.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] temp = new byte[8192];
        long size = 0;
        int read = 0;

        // Reads 8192-byte chunks until read returns -1. Neither stream is closed or flushed here,
        // so the caller owns both.
        while ((read = inputStream.read(temp)) != -1) {
            outputStream.write(temp, 0, read);
            size += read;
        }
        return size;
    }
}
