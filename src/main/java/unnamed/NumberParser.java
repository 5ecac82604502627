/*
 * Parses optionally signed integers in a given radix into boxed Long or Integer values. It returns
 * null instead of throwing for empty text, a lone sign, a character that is not a digit in the
 * radix, or a value outside the type's range. Both parsers accumulate digits as a negative number
 * and compare against a negative limit before each multiply and subtract, so overflow is caught
 * before it happens, and the sign is applied at the end. Null text fails in
 * Intrinsics.checkNotNullParam and a bad radix in CharsKt.checkRadix.
 */
package unnamed;

import kotlin.text.CharsKt;

public class NumberParser extends BaseAdapterHolder {
    /**
     * This is the decimal shortcut: "-42" gives -42 and "4x" gives null.
     */
    public static final Long parseLong(String text) {
        Intrinsics.checkNotNullParam(text, "<this>");
        return parseLongRadix(text, 10);
    }

    public static final Long parseLongRadix(String text, int radix) {
        boolean isNegative;
        Intrinsics.checkNotNullParam(text, "<this>");
        CharsKt.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int start = 0;
        char charAt = text.charAt(0);
        // Positive results may reach only -Long.MAX_VALUE before negation; a leading '-' widens
        // the limit to Long.MIN_VALUE.
        long limit = -9223372036854775807L;
        // A first character below '0' can only be a sign, and anything else there is a format
        // error. Letters sort above '0', so they reach the digit loop and are accepted when the
        // radix allows them.
        if (Intrinsics.compareInts(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                isNegative = true;
                limit = Long.MIN_VALUE;
            } else if (charAt != '+') {
                return null;
            } else {
                isNegative = false;
            }
            start = 1;
        } else {
            isNegative = false;
        }
        // Accumulates negatively so that Long.MIN_VALUE can be represented
        long limitForMaxRadix = -256204778801521550L;
        long result = 0;
        for (int index = start; index < length; index++) {
            int digit = CharsKt.digitOf(text.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            // The first time result drops below the initial cutoff, the cutoff is replaced by
            // limit / radix and checked again. If result is below that radix-specific cutoff, the
            // next multiply would pass the limit. The != test detects that the cutoff was already
            // replaced, and then returns null.
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -256204778801521550L) {
                    return null;
                }
                limitForMaxRadix = limit / radix;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            long shifted = result * radix;
            long digitValue = digit;
            // Comparing shifted against limit + digit keeps the subtraction itself from
            // overflowing.
            if (shifted < limit + digitValue) {
                return null;
            }
            result = shifted - digitValue;
        }
        // "-12" accumulates 0, then -1, then -12 and is returned as is; "+12" also reaches -12 and
        // is negated to 12.
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }

    public static final Integer parseInt(String text) {
        Intrinsics.checkNotNullParam(text, "<this>");
        return parseIntRadix(text, 10);
    }

    public static final Integer parseIntRadix(String text, int radix) {
        boolean isNegative;
        Intrinsics.checkNotNullParam(text, "<this>");
        CharsKt.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        // Index starts at 1 on the assumption of a sign and is reset to 0 when the first character
        // is not a sign.
        int index = 1;
        char charAt = text.charAt(0);
        int limit = -2147483647;
        if (Intrinsics.compareInts(charAt, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                isNegative = true;
                limit = Integer.MIN_VALUE;
            } else if (charAt != '+') {
                return null;
            } else {
                isNegative = false;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        // Accumulates negatively so that Integer.MIN_VALUE can be represented
        int limitForMaxRadix = -59652323;
        while (index < length) {
            int digit = CharsKt.digitOf(text.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -59652323) {
                    return null;
                }
                limitForMaxRadix = limit / radix;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            int shifted = result * radix;
            // For "2147483648" the last step has shifted = -2147483640 against limit + 8 =
            // -2147483639, so it returns null. "2147483647" passes the check with 7 and yields
            // 2147483647.
            if (shifted < limit + digit) {
                return null;
            }
            result = shifted - digit;
            index++;
        }
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
}
