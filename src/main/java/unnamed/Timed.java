/*
 * Holder that pairs a value with a time amount and its TimeUnit in final fields; equals, hashCode
 * and toString each use all three.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit fails here with a NullPointerException whose message is unit is null; value
        // may be null and then hashes as 0.
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public T getValue() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Timed) {
            Timed<?> o = (Timed) other;
            // Time and unit are compared as given, without conversion, so 1 SECONDS and 1000
            // MILLISECONDS are unequal.
            return Objects.equals(this.value, o.value) && this.time == o.time && Objects.equals(this.unit, o.unit);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        T v = this.value;
        int result = v != null ? v.hashCode() : 0;
        result = result * 31 + (int) (time ^ (time >>> 31));
        result = result * 31 + this.unit.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Timed[time=");
        sb.append(this.time);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", value=");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
