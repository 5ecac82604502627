package unnamed;

import android.icu.text.Transliterator;

/**
 * Simplified and traditional Chinese, one into the other, by the platform's ICU transforms
 * "Hans-Hant" and "Hant-Hans" (Android 10 and later). Characters with no counterpart stay as they
 * are; null stays null.
 */
public class ChineseConverter {

    public static String toTraditional(String text) {
        return text == null ? null : Transliterator.getInstance("Hans-Hant").transliterate(text);
    }

    public static String toSimplified(String text) {
        return text == null ? null : Transliterator.getInstance("Hant-Hans").transliterate(text);
    }
}
