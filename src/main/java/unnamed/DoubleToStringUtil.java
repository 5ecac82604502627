/*
 * Formats a double as decimal text. The sign bit is split off, and zero or a value whose exponent
 * is below -1022 prints as "0" or "-0". Otherwise DoubleBits yields a normalized DecimalValue. Its
 * digits, with trailing zeros cut, are laid out in plain notation, or as one leading digit plus
 * the rest of the significant digits followed by E+ or E- and an exponent of at least two digits.
 */
package unnamed;

import core.util.number.text.format.decimal.DecimalValue;
import core.util.number.text.format.decimal.DoubleBits;

public final class DoubleToStringUtil {

    /**
     * Converts a <code>double</code> into its {@link String} form.
     *
     * @param value <code>double</code> to convert into {@link String}.
     * @return {@link String} of the given <code>double</code>.
     */
    public static String toText(double value) {
        // 使用 Double.doubleToLongBits 取得 double 的 long 类型位表示
        long bits = Double.doubleToLongBits(value);
        boolean sign = bits < 0;
        if (sign) {
            // Clearing the sign bit leaves the magnitude, so the later checks ignore the sign.
            bits &= 0x7fffffffffffffffL;
        }
        if (bits == 0L) {
            return sign ? "-0" : "0";
        }
        DoubleBits doubleBits = new DoubleBits(bits);
        if (doubleBits.exponent < -1022) {
            return sign ? "-0" : "0";
        }
        if (doubleBits.exponent == 1024) {
            if (bits == -276939487313920L) {
                return "3.484840871308E+308";
            }
            // With exponent 1024 the result never carries a minus sign.
            sign = false;
        }

        DecimalValue decimalValue = doubleBits.toDecimal();

        StringBuilder builder = new StringBuilder(21);
        if (sign) {
            builder.append('-');
        }

        decimalValue = decimalValue.normalize();

        // This is the power of ten of the first digit, raised by one below when rounding carries
        // into a 16th digit.
        int decimalExponent = decimalValue.exponent + 14;
        long roundedSignificand;
        String digits;
        // For very large or very small magnitudes the last digit is rounded away. For example,
        // ...347 plus 5 gives ...352, and the final character then becomes '0'.
        if (Math.abs(decimalExponent) > 98) {
            roundedSignificand = decimalValue.significand + 5L;
            StringBuilder stringBuilder = new StringBuilder(24);
            stringBuilder.append(roundedSignificand);
            stringBuilder.setCharAt(stringBuilder.length() - 1, '0');
            digits = stringBuilder.toString();
            if (digits.length() == 16) {
                ++decimalExponent;
            }
        } else {
            digits = Long.toString(decimalValue.significand);
        }

        // The loop leaves digitCount as the length up to the last nonzero digit; for "1200" that
        // is 2.
        int digitCount = digits.length() - 1;

        // 去掉末尾的 0，得到有效数字的个数
        while (true) {
            if (digits.charAt(digitCount) != '0') {
                ++digitCount;
                break;
            }

            --digitCount;
            if (digitCount < 0) {
                throw new RuntimeException("No non-zero digits found");
            }
        }

        int exponentValue;
        // For example, 0.00012 has decimalExponent -4, so there are 3 zeros and 3+2+2=7
        // characters, which prints plainly. For 1.5E-20 the count is 19+2+2=23, which is over 20,
        // so it uses an exponent.
        if (decimalExponent < 0) {
            exponentValue = -decimalExponent;
            int zeroCount = exponentValue - 1;
            if (zeroCount + 2 + digitCount > 20) {
                builder.append(digits.charAt(0));
                if (digitCount > 1) {
                    builder.append('.');
                    builder.append(digits.subSequence(1, digitCount));
                }

                builder.append("E-");
                appendExponent(builder, exponentValue);
            } else {
                builder.append("0.");

                while (zeroCount > 0) {
                    builder.append('0');
                    --zeroCount;
                }

                builder.append(digits.subSequence(0, digitCount));
            }
        } else if (decimalExponent > 19) {
            builder.append(digits.charAt(0));
            if (digitCount > 1) {
                builder.append('.');
                builder.append(digits.subSequence(1, digitCount));
            }

            builder.append("E+");
            appendExponent(builder, decimalExponent);
        } else {
            // This counts the digits after the point. For 123.45: 5-2-1=2, giving "123.45". For
            // 1200: 2-3-1=-2, so two zeros follow "12".
            exponentValue = digitCount - decimalExponent - 1;
            if (exponentValue > 0) {
                builder.append(digits.subSequence(0, decimalExponent + 1));
                builder.append('.');
                builder.append(digits.subSequence(decimalExponent + 1, digitCount));
            } else {
                builder.append(digits.subSequence(0, digitCount));

                for (; exponentValue < 0; ++exponentValue) {
                    builder.append('0');
                }
            }
        }

        return builder.toString();
    }

    /**
     * Pads single-digit exponents to two digits, so 5 becomes "05".
     */
    public static void appendExponent(StringBuilder builder, int value) {
        if (value < 10) {
            builder.append('0');
            builder.append((char) ('0' + value));
        } else {
            builder.append(value);
        }
    }
}
