/*
 * Computes MD5 digests as hex strings for files and input streams. The file variant opens a
 * stream, delegates to md5ForStream and closes that stream in a finally block. Both methods log
 * and return null on errors instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {

    public static String md5ForFile(File file) {
        // A null or missing file returns null without logging anything.
        if (file == null || !file.exists()) {
            return null;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(file);
            return md5ForStream(is);
        } catch (Throwable e) {
            AppLog.error("MD5Utils", "md5 file error", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    //ignore
                }
            }
        }

        return null;
    }

    /**
     * md5 stream to hex str.
     *
     * @param is stream to compute
     * @return md5 hex string; Null when exception occurs.
     */
    @SuppressWarnings("WeakerAccess")
    public static String md5ForStream(InputStream is) {
        if (is == null) {
            AppLog.errorNoThrowable("MD5Utils", "md5 stream is null");
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The stream is read in 8 KB chunks, so memory use stays bounded for large inputs.
            // Reading stops at the first read that returns 0 or -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) > 0) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            return HexUtils.toHexString(bytes);
        } catch (Throwable e) {
            AppLog.error("MD5Utils", "md5 exception", e);
        }

        // Reached only after an exception, because the normal path returns inside the try. This
        // method does not close the stream passed to it.
        AppLog.errorNoThrowable("MD5Utils", "md5 return null");
        return null;
    }
}
