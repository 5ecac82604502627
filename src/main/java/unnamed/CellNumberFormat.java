/*
 * Parses a spreadsheet number format into a list of position-tagged tokens and works out from it
 * how to print numbers. The parser hands each format part to FormatTokenHandler, which records
 * digit placeholders and marker tokens for a decimal point, a fraction slash and an exponent, and
 * collects percent scaling. The constructor then removes grouping commas and splits the tokens
 * into integer, fraction, exponent and numerator/denominator views. It builds a printf pattern, or
 * a DecimalFormat when there is an exponent. The lookup helpers share the scratch fields lastDigit
 * and endPlaceholder, so the order in which they are called matters.
 */
package unnamed;

import com.office.viewer.poi.ss.format.CellFormatType;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public class CellNumberFormat extends FormatterBase {

    /** Pattern samples: */
    public static final FormatterBase GENERAL = new FormatterBase("General") {};

    /**
     * Built during class initialization, and each one runs the full parse in the constructor.
     */
    public static final FormatterBase HASH = new CellNumberFormat("#");
    public static final FormatterBase HASH_DOT_HASH = new CellNumberFormat("#.#");
    public String printfFormat;
    public DecimalFormat decimalFormat;

    /**
     * integerDigits, fractionDigits and the exponent and fraction lists are subList views of
     * tokens, so tokens must not be changed structurally once they are taken.
     */
    public List<Token> integerDigits;

    public List<Token> fractionDigits;

    public List<Token> exponentDigits;
    public List<Token> exponentSign;
    public List<Token> numeratorDigits;
    public List<Token> denominatorDigits;

    public Token slashMarker;

    public Token numeratorEnd;
    /**
     * Largest value the denominator placeholders can hold, from digitCapacity.
     */
    public int denominatorWidth;
    public String numeratorFormat;
    public String denominatorFormat;

    public boolean groupingEnabled;
    /**
     * Set when a comma is found to the left of a non-comma token in the integer part; see
     * stripGroupingCommas.
     */
    public boolean hasThousands;
    /**
     * Multiplied by 100 for each percent sign and divided by 1000 for each scaling comma; reset to
     * 1 for exponent formats.
     */
    public double scale = 1;
    /**
     * A LinkedList, so commas can be removed in place through its iterator; indexOf and subList
     * walk the list.
     */
    public final List<Token> tokens = new LinkedList<>();
    public Token decimalPoint;
    public Token dotMarker;
    public final String formatText;

    /** Collects the digit, decimal point, fraction and exponent tokens of a format; ignores the rest. */
    public class FormatTokenHandler implements FormatPartParser.PartHandler {
        /**
         * Character held back from an exponent token until the next digit run, which emits it
         * first; 0 means nothing is pending.
         */
        public char pendingChar;

        @Override
        public String handlePart(
                Matcher matcher, String token, CellFormatType type, StringBuffer desc) {
            // Each token's position is the length of the description at the moment its part
            // arrives.
            int pos = desc.length();
            char ch = token.charAt(0);
            switch (ch) {
                case '.':
                    // Only the first dot counts, and only after some token exists, so a leading
                    // dot is never a decimal point.
                    if (dotMarker == null && tokens.size() > 0) {
                        tokens.add(dotMarker = new Token('.', pos));
                    }
                    break;
                case '/':
                    if (slashMarker == null && tokens.size() > 0) {
                        // Walks back from the end to the last digit placeholder, then extends over
                        // earlier placeholders whose positions are adjacent. Example: tokens
                        // '0'@0, '#'@2, '#'@3 give numeratorEnd '#'@2, because the gap from 2 to 0
                        // stops the run.
                        int pt = tokens.size();
                        ListIterator<Token> it = tokens.listIterator(pt);
                        Token last = null;
                        while (it.hasPrevious()) {
                            Token t = it.previous();
                            if (isDigitPlaceholder(t)) {
                                last = t;
                                // Consume digit-placeholders of the numerator.
                                while (it.hasPrevious()) {
                                    t = it.previous();
                                    if (last.position - t.position > 1 || !isDigitPlaceholder(t)) {
                                        break;
                                    }
                                    last = t;
                                }
                                break;
                            }
                        }
                        numeratorEnd = last;
                        // Grouping is enabled when the numerator starts at the first digit placeholder.
                        Token firstDigit = null;
                        for (Token tk : tokens) {
                            if (isDigitPlaceholder(tk)) {
                                firstDigit = tk;
                                break;
                            }
                        }
                        // In that example firstDigit is '0'@0, so grouping stays off. With tokens
                        // '#'@0, '#'@1 the numerator starts at the first placeholder, and grouping
                        // is turned on.
                        if (numeratorEnd == firstDigit) {
                            setGroupingEnabled(CellNumberFormat.this, true);
                        }
                        tokens.add(slashMarker = new Token('.', pos));
                    }
                    break;
                case '%':
                    // Each percent sign multiplies again, so two of them give a scale of 10000.
                    scale *= 100;
                    break;
                case '0': // fall-through
                case '?': // fall-through
                case '#':
                    // A sign held over from an exponent token becomes its own token and is
                    // appended to desc. pos then moves by one so the digits are placed after it.
                    if (pendingChar != 0) {
                        tokens.add(new Token(pendingChar, pos));
                        desc.append(pendingChar);
                        pendingChar = 0;
                        pos++;
                    }
                    // Each character of the run becomes a token, at consecutive positions.
                    for (int i = 0; i < token.length(); i++) {
                        char ich = token.charAt(i);
                        tokens.add(new Token(ich, pos + i));
                    }
                    break;
                    // Record presence of scientific notation.
                case 'E': // fall-through
                case 'e':
                    // Only the first exponent that follows some token is recorded. Its token must
                    // be at least two characters long, because the second character is read.
                    if (decimalPoint == null && tokens.size() > 0) {
                        decimalPoint = new Token('.', pos);
                        tokens.add(decimalPoint);
                        pendingChar = token.charAt(1);
                        // Only the exponent letter is returned; the second character waits for the
                        // next digit run.
                        return token.substring(0, 1);
                    }
                    break;
                // Any other character adds no token, and null is returned.
                default:
                    return null;
            }
            return token;
        }
    }

    public CellNumberFormat(String formatText) {
        super(formatText);
        // Parsing fills tokens and the marker fields through the handler before anything below
        // reads them.
        FormatTokenHandler handler = new FormatTokenHandler();
        StringBuffer descBuf = FormatPartParser.parseFormat(formatText, CellFormatType.NUMBER, handler);
        // A decimal point or an exponent rules out a fraction.
        if ((dotMarker != null || decimalPoint != null) && slashMarker != null) {
            // A fraction cannot coexist with a decimal point or an exponent, so the slash is
            // dropped.
            slashMarker = null;
            numeratorEnd = null;
        }
        // Commas are removed before the subList views below are taken, because removing from
        // tokens would invalidate them.
        stripGroupingCommas(descBuf);
        int digitsAfterDecPt = 0;
        int digitCount = 0;
        if (dotMarker != null) {
            digitsAfterDecPt = countDigitsAfterDecimal();
            // The width counts the fraction digits plus the point itself: two fraction digits give
            // 3.
            digitCount += digitsAfterDecPt + 1;
            if (digitsAfterDecPt == 0) {
                // A dot with no placeholder after it is dropped, so tokens '0' then '.' leave no
                // fraction part.
                tokens.remove(dotMarker);
                dotMarker = null;
            }
        }
        fractionDigits =
                (digitsAfterDecPt == 0)
                        ? Collections.<Token>emptyList()
                        : tokens.subList(tokens.indexOf(dotMarker) + 1, findDecimalIndex());
        if (decimalPoint == null) {
            exponentDigits = Collections.emptyList();
        } else {
            int expPos = tokens.indexOf(decimalPoint);
            // exponentDigits runs from the exponent marker through the digit run that follows the
            // token two places after it; exponentSign starts two places after the marker.
            exponentDigits = getDigitRun(expPos, 2);
            exponentSign = getDigitsFrom(expPos + 2);
        }
        if (slashMarker == null) {
            numeratorDigits = denominatorDigits = Collections.emptyList();
        } else {
            numeratorDigits =
                    (numeratorEnd == null)
                            ? Collections.<Token>emptyList()
                            : getDigitsFrom(tokens.indexOf(numeratorEnd));
            denominatorDigits = getDigitsFrom(tokens.indexOf(slashMarker) + 1);
            if (denominatorDigits.isEmpty()) {
                // Without denominator digits there is no numerator either.
                numeratorDigits = Collections.emptyList();
            } else {
                // Example: two denominator placeholders give denominatorWidth 99 and
                // denominatorFormat "%02d".
                denominatorWidth = digitCapacity(denominatorDigits);
                numeratorFormat = zeroPaddedPattern(numeratorDigits);
                denominatorFormat = zeroPaddedPattern(denominatorDigits);
            }
        }
        // This call also sets lastDigit, which countLeadingDigits reads just below.
        integerDigits = tokens.subList(0, findEndIndex());
        // Without an exponent a printf format is used; with one, a DecimalFormat.
        if (decimalPoint == null) {
            // Example: tokens '#', '.', '0', '0' give 1 leading digit and 2 after the point, so
            // the pattern is "%04.2f".
            printfFormat =
                    new StringBuffer("%")
                            .append('0')
                            .append(digitCount + countLeadingDigits())
                            .append('.')
                            .append(digitsAfterDecPt)
                            .append("f")
                            .toString();
        } else {
            StringBuffer cb = new StringBuffer();
            boolean first = true;
            // A single integer token becomes "0". Otherwise the first placeholder becomes '#' and
            // each later one '0', so '#', '#', '0' give "#00".
            if (integerDigits.size() == 1) {
                cb.append("0");
                first = false;
            } else {
                for (Token d : integerDigits) {
                    if (isDigitPlaceholder(d)) {
                        cb.append(first ? '#' : '0');
                        first = false;
                    }
                }
            }
            if (fractionDigits.size() > 0) {
                cb.append('.');
                for (Token d : fractionDigits) {
                    if (isDigitPlaceholder(d)) {
                        // A fraction placeholder adds '0' only once some placeholder has been
                        // emitted, so with no integer placeholder the first fraction one adds
                        // nothing.
                        if (!first) {
                            cb.append('0');
                        }
                        first = false;
                    }
                }
            }
            cb.append('E');
            // The first two exponent tokens are skipped, and each remaining placeholder adds '0'.
            // Example: an integer '0', two fraction placeholders and the exponent tokens marker,
            // '+', '0', '0' give "0.00E00".
            appendPlaceholderZeros(cb, exponentDigits.subList(2, exponentDigits.size()));
            decimalFormat = new DecimalFormat(cb.toString());
        }
        if (decimalPoint != null) {
            // Scientific formats ignore percent and comma scaling.
            scale = 1;
        }
        // The stored description text has the removed commas taken out.
        this.formatText = descBuf.toString();
    }

    public static void appendPlaceholderZeros(StringBuffer cb, List<Token> digits) {
        for (Token t : digits) {
            if (isDigitPlaceholder(t)) {
                cb.append('0');
            }
        }
    }

    public static boolean isDigitPlaceholder(Token t) {
        return t.ch == '0' || t.ch == '?' || t.ch == '#';
    }

    /**
     * The width is the size of the list, not the number of placeholders in it.
     */
    public static String zeroPaddedPattern(List<Token> digits) {
        int d = digits.size();
        return "%0" + d + "d";
    }

    /** Returns the largest integer that fits in the given number of digit tokens. */
    public static int digitCapacity(List<Token> digits) {
        // Example: 3 tokens give 10^3 - 1 = 999; the result is rounded because Math.pow returns a
        // double.
        return (int) Math.round(Math.pow(10, digits.size()) - 1);
    }

    /**
     * The run starts right at pos; see getDigitRun.
     */
    public final List<Token> getDigitsFrom(int pos) {
        return getDigitRun(pos, 0);
    }

    /**
     * Counts the placeholders before lastDigit, so findEndIndex must run first to set it; when
     * lastDigit is null the whole list is counted.
     */
    public final int countLeadingDigits() {
        int nDigits = 0;
        for (ListIterator<Token> it = tokens.listIterator(); it.hasNext(); ) {
            Token tk = it.next();
            if (tk == lastDigit) {
                break;
            }
            if (isDigitPlaceholder(tk)) {
                nDigits++;
            }
        }
        return nDigits;
    }

    /**
     * The integer part ends at the first marker that exists, checked in the order dot, exponent,
     * numerator end. The result is an exclusive end index, or the list size when there is no
     * marker.
     */
    public final int findEndIndex() {
        lastDigit =
                (dotMarker != null)
                        ? dotMarker
                        : (decimalPoint != null)
                                ? decimalPoint
                                : (numeratorEnd != null) ? numeratorEnd : null;
        return (lastDigit == null) ? tokens.size() : tokens.indexOf(lastDigit);
    }

    /**
     * With an exponent, returns the index of its marker, so fraction digits stop there; with no
     * exponent and no numerator end, returns the list size.
     */
    public final int findDecimalIndex() {
        if (decimalPoint == null) {
            if (numeratorEnd != null) {
                lastDigit = numeratorEnd;
            } else {
                endPlaceholder = null;
            }
        } else {
            endPlaceholder = decimalPoint;
        }
        return (endPlaceholder == null) ? tokens.size() : tokens.indexOf(endPlaceholder);
    }

    /**
     * Returns the value it assigns.
     */
    public static boolean setGroupingEnabled(CellNumberFormat fmt, boolean b) {
        return fmt.groupingEnabled = b;
    }

    /**
     * Scratch results of findEndIndex and findDecimalIndex, which countLeadingDigits reads.
     */
    public Token lastDigit;
    public Token endPlaceholder;

    public final int countDigitsAfterDecimal() {
        // -1 tells a missing dot apart from a dot followed by no digits, which gives 0.
        if (dotMarker == null) {
            return -1;
        }
        int nDigitsAfterDec = 0;
        ListIterator<Token> it = tokens.listIterator(tokens.indexOf(dotMarker));
        if (it.hasNext()) {
            it.next(); // skip over the decimal
        }
        // Counts only the unbroken run of placeholders right after the dot.
        while (it.hasNext() && isDigitPlaceholder(it.next())) {
            nDigitsAfterDec++;
        }
        return nDigitsAfterDec;
    }

    public final void stripGroupingCommas(StringBuffer descBuf) {
        // Scans backward from the end of the integer part. Example: if the tokens before that end
        // are '0', ',', ',', the two trailing commas each divide scale by 1000, giving 0.000001,
        // while a comma before the '0' would set hasThousands.
        ListIterator<Token> it = tokens.listIterator(findEndIndex());
        hasThousands = false;
        // Trailing commas of the integer part scale by 1000 each; any other comma marks grouping.
        boolean first = true;
        while (it.hasPrevious()) {
            char ch = it.previous().ch;
            if (ch == ',') {
                if (first) {
                    scale /= 1000;
                } else {
                    hasThousands = true;
                }
            } else {
                first = false;
            }
        }
        // Commas right before the end of the fractional part also scale.
        if (dotMarker != null) {
            // findDecimalIndex serves here as the end of the fraction part.
            it = tokens.listIterator(findDecimalIndex());
            while (it.hasPrevious()) {
                if (it.previous().ch == ',') {
                    scale /= 1000;
                } else {
                    break;
                }
            }
        }
        // Remove the commas, shifting the positions of the tokens after them.
        int miss = 0;
        for (it = tokens.listIterator(); it.hasNext(); ) {
            Token tk = it.next();
            // Each token moves left by the number of commas already removed, so its position
            // matches desc after the earlier deletions and the right character is deleted.
            tk.position -= miss;
            if (tk.ch == ',') {
                miss++;
                it.remove();
                descBuf.deleteCharAt(tk.position);
            }
        }
    }
    /**
     * Returns the tokens from {@code pos} through the end of the run of adjacent digit
     * placeholders that follows the token at {@code pos + offset}.
     *
     * @param pos The first token of the returned list.
     * @param offset The offset from {@code pos} of the token the run starts after.
     */
    public final List<Token> getDigitRun(int pos, int offset) {
        // A start past the end yields an empty list; otherwise pos + offset must be a valid index,
        // because the first next() needs an element.
        if (pos >= tokens.size()) {
            return Collections.emptyList();
        }
        int end = pos + offset;
        ListIterator<Token> it = tokens.listIterator(end);
        Token last = it.next();
        while (it.hasNext()) {
            Token t = it.next();
            // A run stops at a non-placeholder or at a gap of more than one position.
            if (!isDigitPlaceholder(t) || t.position - last.position > 1) {
                break;
            }
            end++;
            last = t;
        }
        // end is inclusive, so the view runs through the last token of the run.
        return tokens.subList(pos, end + 1);
    }

    /** A format character and its position in the description buffer. */
    public static class Token {
        public final char ch;
        /**
         * Not final because stripGroupingCommas shifts it after removing commas.
         */
        public int position;

        public Token(char token, int groupPosition) {
            this.ch = token;
            this.position = groupPosition;
        }

        @Override
        public String toString() {
            return "'" + ch + "' @ " + position;
        }
    }
}
