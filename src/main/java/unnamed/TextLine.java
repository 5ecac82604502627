/*
 * Holds a line of text with its top and bottom positions. matchesLine compares it
 * case-insensitively with another string, ignoring one trailing carriage return on the stored text
 * only.
 */
package unnamed;

public class TextLine {
    public final float bottom;
    public final String text;
    public final float top;

    public TextLine(String text, float top, float bottom) {
        this.text = text;
        this.bottom = bottom;
        this.top = top;
    }

    public boolean matchesLine(String line) {
        boolean equalsIgnoreCase = this.text.equalsIgnoreCase(line);
        boolean matches = true;
        if (equalsIgnoreCase) {
            return true;
        }
        // Only one trailing \r is dropped, so "Total\r" matches "total" but "Total\r\r" does not;
        // a \r at the end of the argument is never stripped.
        if (!this.text.endsWith("\r")) {
            return false;
        }
        String textWithCr = this.text;
        if (!textWithCr.substring(0, textWithCr.length() - 1).equalsIgnoreCase(line)) {
            matches = false;
        }
        return matches;
    }
}
