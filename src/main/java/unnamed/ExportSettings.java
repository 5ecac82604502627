/*
 * Holds mutable text-export options as public fields with defaults: double-quote quoting, UTF-8,
 * newline separators, whitespace trimming on, every other boolean flag off, startRow 0 and
 * nullText null. Getters return the fields as stored.
 */
package unnamed;

public class ExportSettings implements Cloneable {
    public char quoteChar = '"';
    public String nullText = null;
    public boolean quoteAll = false;
    public boolean includeBom = false;
    public String encoding = "UTF-8";
    public boolean header = false;
    public String lineSeparator = "\n";
    public boolean trimWhitespace = true;
    public boolean trimValues = false;
    public boolean ignoreEmptyLines = false;
    public boolean escapeFormulas = false;
    public int startRow = 0;

    public boolean strictMode = false;

    public String getNullText() {
        return nullText;
    }

    public char getQuoteChar() {
        return quoteChar;
    }

    public boolean isQuoteAll() {
        return quoteAll;
    }

    public String getEncoding() {
        return encoding;
    }

    public boolean isHeader() {
        return header;
    }

    public String getLineSeparator() {
        return lineSeparator;
    }

    public boolean isTrimValues() {
        return trimValues;
    }

    public void setEncoding(String encoding) {
        // A null argument is ignored and the current encoding kept, so this setter never clears
        // it; assigning the field directly bypasses the check.
        if (encoding != null) {
            this.encoding = encoding;
        }
    }

    public boolean isIgnoreEmptyLines() {
        return ignoreEmptyLines;
    }

    public boolean isEscapeFormulas() {
        return escapeFormulas;
    }

    public boolean isTrimWhitespace() {
        return trimWhitespace;
    }

    public boolean isIncludeBom() {
        return includeBom;
    }
}
