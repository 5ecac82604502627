/*
 * Hashes a string with MD5 and formats the digest as 32 lowercase hex characters, with a
 * 16-character middle slice as a short form.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils2 {
    public static String md5Short(String text) {
        String md5 = md5Hex(text);
        if (md5 != null) {
            // Characters 8 to 23 of the hex string, which are the middle 8 bytes of the digest.
            return md5.substring(8, 24);
        }
        return md5;
    }

    public static String md5Hex(String text) {
        String hex = null;
        try {
            byte[] md5Bytes = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuffer hexValue = new StringBuffer();
            for (byte b : md5Bytes) {
                int val = b & 255;
                // Pads small bytes so that 0x0a gives "0a", not "a", and each byte adds exactly
                // two characters.
                if (val < 16) {
                    hexValue.append(0);
                }
                hexValue.append(Integer.toHexString(val));
            }
            hex = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }
}
