package unnamed;

public class TextLine {
    public final float bottom;
    public final String text;
    public final float top;

    public TextLine(String str, float f, float f2) {
        this.text = str;
        this.bottom = f2;
        this.top = f;
    }

    public boolean matchesLine(String str) {
        boolean equalsIgnoreCase = this.text.equalsIgnoreCase(str);
        boolean z = true;
        if (equalsIgnoreCase) {
            return true;
        }
        if (!this.text.endsWith("\r")) {
            return false;
        }
        String str2 = this.text;
        if (!str2.substring(0, str2.length() - 1).equalsIgnoreCase(str)) {
            z = false;
        }
        return z;
    }
}
