/*
 * Static file helpers: two split a File's path string at its last platform separator, and one
 * copies a file's whole contents through NIO channels.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileOps {
    // Returns the part of the path after the last separator, or "" if there is none.
    public static String getFileName(File data) {
        if (data != null) {
            String pathname = data.getPath();
            final int end = pathname.length();
            int last = end;
            int index;
            // Scans backward from the end of the path; for "a/b.txt" with separator '/', the '/'
            // at index 1 yields "b.txt", and a path ending in a separator yields an empty name.
            while ((index = last - 1) >= 0) {
                final char currentCharacter = pathname.charAt(index);
                if (currentCharacter == File.separatorChar) {
                    return pathname.substring(index + 1, end);
                }

                last = index;
            }
        }

        return "";
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (FileChannel inC = new FileInputStream(src).getChannel();
             FileChannel outC = new FileOutputStream(dst).getChannel()) {
            // Transfers from position 0 for inC.size() bytes; both channels are closed by
            // try-with-resources even when the transfer throws.
            inC.transferTo(0, inC.size(), outC);
        }
    }

    public static File getParentFile(File pathname) {
        if (pathname != null) {
            String path = pathname.getPath();
            int last = path.length();
            int index;
            // Same backward scan, keeping the text before the last separator: "a/b/c" gives a File
            // for "a/b"; a null input or a path with no separator gives null.
            while ((index = last - 1) >= 0) {
                if (path.charAt(index) == File.separatorChar) {
                    return new File(path.substring(0, index));
                }

                last = index;
            }
        }

        return null;
    }
}
