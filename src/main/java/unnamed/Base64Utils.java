/*
 * Encodes bytes to Base64 text via Android's Base64; null input returns null.
 */
package unnamed;

import android.util.Base64;

public final class Base64Utils {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String encodeUrlSafe(byte[] data) {
        if (data == null) {
            return null;
        }
        // URL_SAFE swaps + and / for - and _; NO_WRAP drops line breaks.
        return Base64.encodeToString(data, Base64.DEFAULT | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
