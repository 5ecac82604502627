/*
 * Turns a long into a String via StringCipher.decryptString, passing a shared one-slot array.
 */
package unnamed;

public class LongTextDecoder {

    public static final String[] textCache = new String[1];

    static {
        textCache[0] = "";
    }

    public static String decode(long encoded) {
        return StringCipher.decryptString(encoded, LongTextDecoder.textCache);
    }
}
