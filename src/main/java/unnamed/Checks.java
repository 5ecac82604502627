package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;

/**
 * Precondition helpers. Each one either returns normally or throws the exception named in its
 * body.
 */
public final class Checks {
  @Pure
  public static int checkElementIndex(int index, int start, int end) {
    if(index < start ||index >= end) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }

  @Pure
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  @Pure
  public static void checkArgumentWithMessage(
          boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  @SuppressWarnings("contracts.postcondition.not.satisfied")
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkNotNull(@Nullable T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  @Pure
  public static void checkStateWithMessage(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /** Ensures that an object reference passed as a parameter to the calling method is not null. */
  @SuppressWarnings("contracts.postcondition.not.satisfied")
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkStateNotNull(@Nullable T reference) {
    if (reference == null) {
      throw new IllegalStateException();
    }
    return reference;
  }

  /** Throws an {@link IllegalStateException} without a message if {@code expression} is false. */
  @Pure
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /** Ensures that an object reference passed as a parameter to the calling method is not null. */
  @SuppressWarnings("contracts.postcondition.not.satisfied")
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkNotNullWithMessage(@Nullable T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /** Ensures that an object reference passed as a parameter to the calling method is not null. */
  @SuppressWarnings("contracts.postcondition.not.satisfied")
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkStateNotNullWithMessage(
          @Nullable T reference, Object errorMessage) {
    if (reference == null) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
    return reference;
  }

  @SuppressWarnings({"contracts.postcondition.not.satisfied"})
  @EnsuresNonNull("#1")
  @Pure
  public static String checkNotEmpty(@Nullable String string) {
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    }
    return string;
  }
}
