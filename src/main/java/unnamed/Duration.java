/*
 * Encodes a span of time in a single long: the lowest bit selects the storage unit (1 for
 * milliseconds, 0 for nanoseconds), and the remaining bits, read with an arithmetic shift, hold
 * the signed amount. All arithmetic is done by static methods on that raw long. A Duration
 * instance only wraps one and routes compareTo, equals, hashCode and toString to them. INFINITE
 * and NEG_INFINITE are matched by exact raw value and bypass unit conversion and part extraction.
 * The part getters for days, hours, minutes, seconds and nanoseconds feed formatDuration, which
 * renders text such as 1d 2h 0m 30s.
 */
package unnamed;

import kotlin.text.StringsKt__StringsKt;
import kotlin.time.DurationUnit;

/**
 * Represents an amount of time.
 */
public final class Duration implements Comparable {

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public final long getZero() {
            return Duration.zero();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Raw 0 is the nanosecond-encoded zero; checkInRange returns it unchanged, and formatDuration
     * prints it as 0s.
     */
    public static final long ZERO = checkInRange(0L);

    public static final long INFINITE = DurationCodec.ofMillis(0x3FFFFFFFFFFFFFFFL);

    public static final long NEG_INFINITE = DurationCodec.ofMillis(-0x3FFFFFFFFFFFFFFFL);

    public long rawValue;

    public final long getRawValue() {
        return this.rawValue;
    }



    public static final DurationUnit getStorageUnit(long rawValue) {
        return isInNanos(rawValue) ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
    }

    /**
     * Infinities map to Long.MAX_VALUE and Long.MIN_VALUE before any conversion. A finite amount
     * is converted by DurationUnits.convert from the storage unit chosen by the low bit into the
     * requested unit.
     */
    public static final long getValueInUnit(long rawValue, DurationUnit unit) {
        if (rawValue == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (rawValue == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        return DurationUnits.convert(getValue(rawValue), getStorageUnit(rawValue), unit);
    }



    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when other is not a Duration.
        return compareToValue(((Duration) other).getRawValue());
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Duration with the identical raw encoding, unit bit included.
        return Duration.equalsRaw(rawValue, other);
    }

    @Override
    public int hashCode() {
        return Duration.hashLong(rawValue);
    }

    @Override
    public String toString() {
        return Duration.formatDuration(rawValue);
    }

    public int compareToValue(long other) {
        return compareLongs(rawValue, other);
    }

    /**
     * Orders two raw encodings by the amounts they denote. When the sign bits differ, or both use
     * the same unit, Long.compare on the raw values already agrees with the amounts, because the
     * shift keeps order and the unit bits are equal. Only same-sign pairs with mixed units need
     * the special case.
     */
    public static int compareLongs(long x, long y) {
        final long xy = x ^ y;
        // Same sign but different storage units: the value stored in milliseconds has the larger magnitude.
        if (xy >= 0 && ((int) xy & 1) != 0) {
            // With x in milliseconds and y in nanoseconds this is 1, so x is larger when both are
            // positive. The reverse gives -1. For negative pairs the sign flips, because the
            // larger magnitude is then the smaller value.
            int shortTail = ((int) x & 1) - ((int) y & 1);
            return isNegative(x) ? -shortTail : shortTail;
        }
        return Long.compare(x, y);
    }

    public static boolean equalsRaw(long x, Object obj) {
        if (obj instanceof Duration) {
            if (x == ((Duration) obj).getRawValue())
                return true;
        }
        return false;
    }

    public static int hashLong(long x) {
        return Long.hashCode(x);
    }

    /**
     * Works on the absolute value and prints the sign once, in front. A part is shown when it is
     * nonzero; hours and minutes are also shown as zero when a larger part precedes them and a
     * smaller one follows. So 1 day and 30 seconds yields 1d 0h 0m 30s. A negative value with more
     * than one part is wrapped after the sign as -(1d 0h 0m 30s), while -30s stays bare.
     */
    public static String formatDuration(long rawValue) {
        if (rawValue == 0)
            return "0s";
        if (rawValue == INFINITE)
            return "Infinity";
        if (rawValue == NEG_INFINITE)
            return "-Infinity";

        boolean isNegative = isNegative(rawValue);
        StringBuilder sb = new StringBuilder();
        if (isNegative) sb.append('-');

        long absValue = absoluteValue(rawValue);
        long totalDays = getTotalDays(absValue);
        int locationHours = getHoursPart(absValue);
        int minutesComponent = getMinutesPart(absValue);
        int secondsComponent = getSecondsPart(absValue);
        int nanosComponent = getNanosecondsPart(absValue);

        int binaryEntryCount = 0;

        if (totalDays != 0L) {
            sb.append(totalDays);
            sb.append('d');
            binaryEntryCount += 1;
        }
        if (locationHours != 0 || (totalDays != 0L && (minutesComponent != 0 || secondsComponent != 0 || nanosComponent != 0))) {
            if (++binaryEntryCount > 1) sb.append(' ');
            sb.append(locationHours);
            sb.append('h');
        }
        if (minutesComponent != 0 || (secondsComponent != 0 || nanosComponent != 0) && (locationHours != 0 || totalDays != 0L)) {
            if (++binaryEntryCount > 1) sb.append(' ');
            sb.append(minutesComponent);
            sb.append('m');
        }
        if (secondsComponent != 0 || nanosComponent != 0) {
            if (++binaryEntryCount > 1) sb.append(' ');
            // Seconds, with nanoseconds as their fraction, are used whenever seconds or any larger
            // part is nonzero. Otherwise the size of the sub-second remainder picks ms, us or ns,
            // so 1,500,000 ns prints as 1.5ms and 999 ns as 999ns.
            if (secondsComponent != 0 || (totalDays != 0L || locationHours != 0 || minutesComponent != 0)) {
                appendFractional(rawValue, sb, secondsComponent, nanosComponent, 9, "s", false);
            } else {
                if (nanosComponent >= 1_000_000) {
                    appendFractional(rawValue, sb, nanosComponent / 1_000_000, nanosComponent % 1_000_000, 6, "ms", false);
                } else if (nanosComponent >= 1_000) {
                    appendFractional(rawValue, sb, nanosComponent / 1_000, nanosComponent % 1_000, 3, "us", false);
                } else {
                    sb.append(nanosComponent).append("ns");
                }
            }
        }

        if (isNegative && binaryEntryCount > 1) {
            // Index 1 is just after the leading minus sign.
            sb.insert(1, '(').append(')');
        }

        return sb.toString();
    }

    /**
     * Appends whole, then the fraction padded on the left with zeros to fractionalSize digits.
     * Fractional 123400000 with size 9 has its last nonzero digit at index 3, so its four
     * significant digits round up to six and .123400 is printed. Fractional 500000 with size 6
     * keeps one digit, giving .5.
     */
    public static final void appendFractional(long rawValue, StringBuilder sb, int whole, int fractional, int fractionalSize, String unit, boolean isoZeroes) {
        sb.append(whole);
        if (fractional != 0) {
            sb.append('.');
            CharSequence fracString = StringsKt__StringsKt.padStart(String.valueOf(fractional), fractionalSize, '0');
            int lastNonZeroDigit = -1;
            for (int index = fracString.length() - 1; index >= 0; index--) {
                if (fracString.charAt(index) != '0') {
                    lastNonZeroDigit = index;
                    break;
                }
            }
            int zeroSuppressedDigitCount = lastNonZeroDigit + 1;
            // Trailing zeros are dropped; the digits are padded to groups of three unless fewer than three remain
            if (!isoZeroes && zeroSuppressedDigitCount < 3) {
                sb.append(fracString, 0, zeroSuppressedDigitCount);
            } else {
                sb.append(fracString, 0, (zeroSuppressedDigitCount + 2) / 3 * 3);
            }

        }
        sb.append(unit);
    }

    /**
     * Validation runs only when DebugFlags.isDebug() is true and reports through AssertionError.
     * Nanosecond and millisecond encodings have separate bounds, checked on the decoded amount.
     * Any call that does not throw returns raw unchanged.
     */
    public static long checkInRange(long raw) {
        if (DebugFlags.isDebug()) {
            if (isInNanos(raw)) {
                if (!(-4611686018426999999L <= getValue(raw) && getValue(raw) < 4611686018427000000L)) {
                    throw new AssertionError(getValue(raw) + " ns is out of nanoseconds range");
                }
            } else {
                if (!(-4611686018427387903L <= getValue(raw) && getValue(raw) < 4611686018427387904L)) {
                    throw new AssertionError(getValue(raw) + " ms is out of milliseconds range");
                }
                // Millisecond values this small have to be stored in nanoseconds
                if (-4611686018426L <= getValue(raw) && getValue(raw) < 4611686018427L) {
                    throw new AssertionError(getValue(raw) + " ms is denormalized");
                }
            }
        }
        return raw;
    }

    public static final long getTotalDays(long rawValue) {
        return getValueInUnit(rawValue, DurationUnit.DAYS);
    }

    public static final long getTotalHours(long rawValue) {
        return getValueInUnit(rawValue, DurationUnit.HOURS);
    }

    public static final long getTotalMinutes(long rawValue) {
        return getValueInUnit(rawValue, DurationUnit.MINUTES);
    }

    public static final long getTotalSeconds(long rawValue) {
        return getValueInUnit(rawValue, DurationUnit.SECONDS);
    }

    /**
     * A finite millisecond encoding already holds the answer; everything else, infinities
     * included, goes through getValueInUnit.
     */
    public static final long getInMilliseconds(long rawValue) {
        if (isInMillis(rawValue) && isFinite(rawValue)) {
            return getValue(rawValue);
        } else {
            return getValueInUnit(rawValue, DurationUnit.MILLISECONDS);
        }
    }

    public static final long getInNanoseconds(long rawValue) {
        long value = getValue(rawValue);
        if (!isInNanos(rawValue)) {
            // Millisecond amounts beyond plus or minus 9223372036854 saturate to Long.MAX_VALUE or
            // Long.MIN_VALUE, because a larger amount multiplied by 1,000,000 exceeds a long. A
            // nanosecond encoding is returned as stored.
            if (value > 9223372036854L) {
                value = Long.MAX_VALUE;
            } else if (value < -9223372036854L) {
                value = Long.MIN_VALUE;
            } else {
                value = DurationCodec.millisToNanos(value);
            }
        }
        return value;
    }



    /**
     * Each part getter returns 0 for an infinity and otherwise takes the total in its own unit
     * modulo the next unit up. A negative input gives a negative remainder, and formatDuration
     * passes only the absolute value.
     */
    public static final int getHoursPart(long rawValue) {
        return isInfinite(rawValue) ? 0 : (((int) (getTotalHours(rawValue) % (long) 24)));
    }

    public static final int getMinutesPart(long rawValue) {
        return isInfinite(rawValue) ? 0 : (((int) (getTotalMinutes(rawValue) % (long) 60)));
    }

    public static final int getSecondsPart(long rawValue) {
        return isInfinite(rawValue) ? 0 : (((int) (getTotalSeconds(rawValue) % (long) 60)));
    }

    public static final int getNanosecondsPart(long rawValue) {
        // A millisecond encoding keeps only the milliseconds below one second, so 1500 ms gives
        // the nanosecond form of 500 ms. A nanosecond encoding keeps the remainder below
        // 1,000,000,000.
        return isInfinite(rawValue) ? 0 :
                (int) (isInMillis(rawValue) ? DurationCodec.millisToNanos(getValue(rawValue) % 1000) :
                        getValue(rawValue) % 1000000000);
    }

    public static final boolean isNegative(long rawValue) {
        return rawValue < 0;
    }

    public static final boolean isInfinite(long rawValue) {
        return rawValue == INFINITE || rawValue == NEG_INFINITE;
    }

    public static final boolean isInMillis(long rawValue) {
        // The int cast keeps the low 32 bits, which is enough to read bit 0.
        return (((int) (rawValue) & 1) == 1);
    }

    public static final boolean isInNanos(long rawValue) {
        return (((int) (rawValue) & 1) == 0);
    }

    public static final boolean isFinite(long rawValue) {
        return !isInfinite(rawValue);
    }
    public static final long absoluteValue(long rawValue) {
        return isNegative(rawValue) ? negate(rawValue) : rawValue;
    }
    public static final long negate(long rawValue) {
        // Negates the decoded amount and re-encodes it with the same unit bit, so a millisecond
        // value stays in milliseconds.
        return DurationCodec.of(-getValue(rawValue), (((int) (rawValue) & 1)));
    }

    // The lowest bit holds the storage unit, the remaining bits the value
    public static final long getValue(long rawValue) {
        // The arithmetic shift keeps the sign: raw -3 has unit bit 1 and decodes to -2
        // milliseconds.
        return rawValue >> 1;
    }

    public static final long zero() {
        return ZERO;
    }
}
