/*
 * Wraps either a value or a throwable, each set by its own constructor with the other field null.
 * Equality and hashing compare values with equals and errors by their toString text.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Represents either a successful result or an error.
 *
 * @param <V> The type of the success result.
 */
public final class Result3<V> {
    @Nullable
    public final V value;
    @Nullable public final Throwable error;

    public Result3(V value) {
        this.value = value;
        this.error = null;
    }

    public Result3(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Result3)) return false;

        Result3<?> other = (Result3<?>) o;

        // Equal non-null values return true at once; a null value skips this check.
        if (getValue() != null && getValue().equals(other.getValue())) return true;

        // Errors with matching toString text, such as two exceptions of the same class with the
        // same message, count as equal.
        if (getError() != null && other.getError() != null) {
            return getError().toString().equals(other.getError().toString());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
