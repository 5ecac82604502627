/*
 * Runs on each edit of the input and returns the inserted range with the dropped chars taken out.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps single-line plain text: line breaks and emoji (surrogate pairs, symbols) are dropped.
 */
public class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Checked char by char, so both halves of a surrogate pair are dropped.
            if (c == '\n' || c == '\r' || type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                continue;
            }
            kept.append(c);
        }
        // Null tells the framework to keep the source unchanged; "a\nb" instead returns "ab".
        return kept.length() == end - start ? null : kept;
    }
}
