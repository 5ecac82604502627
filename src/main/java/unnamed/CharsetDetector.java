/*
 * Guesses whether a file is UTF-8 or GBK from its bytes, with GBK as the fallback: a UTF-8 byte
 * order mark settles it, otherwise bytes are scanned until the first non-ASCII pattern decides.
 * The stream is opened and closed within the one call, and any exception is printed and the guess
 * so far returned.
 */
package unnamed;

import com.galdevex.poem.study.weight.txt.utils.Charset;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public class CharsetDetector {

    public static Charset detectCharset(String path) {
        Charset charset = Charset.GBK;
        byte[] first3Bytes = new byte[3];
        BufferedInputStream bis = null;
        try {
            boolean checked = false;
            bis = new BufferedInputStream(new FileInputStream(path));
            // Marking 3 bytes lets reset rewind to the start after the BOM check.
            bis.mark(3);
            int read = bis.read(first3Bytes, 0, 3);
            // An empty file returns GBK.
            if (read == -1) {
                return charset;
            }
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
                checked = true;
            }
            bis.reset();
            if (!checked) {
                // Bytes below 0x80 are skipped, so an all-ASCII file stays GBK; the first
                // non-ASCII lead byte decides.
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF) // 单独出现BF以下的，也算是GBK
                        break;
                    // A lead byte in C0–DF followed by one continuation byte in 80–BF keeps
                    // scanning; a truncated sequence reads -1, which falls outside the range and
                    // stops with GBK.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) // 双字节 (0xC0 - 0xDF)
                            // (0x80 - 0xBF),也可以判断为GBK
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                        // Only a lead byte in E0–EF followed by two continuation bytes in 80–BF
                        // switches the result to UTF-8; any other follower stops with GBK.
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bis);
        }
        return charset;
    }
}
