package unnamed;

public class StringConstants {

    public static final String[] texts = new String[1];

    static {
        texts[0] = "";
    }

    // Looks up the text for the given key in the table above
    public static String textFor(long skValue) {
        return StringCipher.decryptString(skValue, texts);
    }
}
