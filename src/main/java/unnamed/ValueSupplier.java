/*
 * Generic supplier contract whose callers may ignore the value returned by get.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public interface ValueSupplier<T> {
    @CanIgnoreReturnValue
    T get();
}
