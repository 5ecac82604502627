package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * Function-style interface that converts an F into a T; callers may ignore apply's result, and
 * equals is redeclared with a nullable parameter.
 */
public interface ValueTransformer<F, T> {
    @CanIgnoreReturnValue
    T apply(F from);

    @Override
    boolean equals(@CheckForNull Object object);
}
