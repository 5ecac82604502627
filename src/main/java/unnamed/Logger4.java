package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.net.UnknownHostException;

/** Internal logger used at runtime. */
public final class Logger4 {

  /**
   * Every read or write of logLevel, showStackTrace and printer must hold this lock.
   */
  public static final Object lock = new Object();

  // 0 logs everything, 1 info and above, 2 warnings and above, 3 errors only.
  @GuardedBy("lock")
  public static int logLevel;

  @GuardedBy("lock")
  public static boolean showStackTrace = true;

  public interface LogPrinter {
    /**
     * The default printer forwards warnings to Log.w and discards debug, info and error output.
     */
    LogPrinter DEFAULT_PRINTER =
        new LogPrinter() {
          @Override
          public void d(String tag, String message) {}

          @Override
          public void i(String tag, String message) {}

          @Override
          public void w(String tag, String message) {
            Log.w(tag, message);
          }

          @Override
          public void e(String tag, String message) {}
        };

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
  }

  @GuardedBy("lock")
  public static LogPrinter printer = LogPrinter.DEFAULT_PRINTER;

  /** Logs a debug message. */
  public static void debug(@Size(max = 23) String tag, String message) {
    synchronized (lock) {
      // Debug output appears only at level 0.
      if (logLevel == 0) {
        printer.d(tag, message);
      }
    }
  }

  /** Logs an info message. */
  public static void info(@Size(max = 23) String tag, String message) {
    synchronized (lock) {
      if (logLevel <= 1) {
        printer.i(tag, message);
      }
    }
  }

  /** Logs a message when a warning occurs. */
  public static void warn(@Size(max = 23) String tag, String message) {
    synchronized (lock) {
      if (logLevel <= 2) {
        printer.w(tag, message);
      }
    }
  }

  /** Logs a message for an error. */
  public static void error(@Size(max = 23) String tag, String message) {
    synchronized (lock) {
      // Errors pass at levels 0 to 3, so any level above 3 silences all output.
      if (logLevel <= 3) {
        printer.e(tag, message);
      }
    }
  }

  /** Logs an info message with a corresponding {@link Throwable}. */
  public static void info(@Size(max = 23) String tag, String message, @Nullable Throwable tr) {
    info(tag, getLogMessage(message, tr));
  }

  /** Logs a message for a warning that occurs with a corresponding {@link Throwable}. */
  public static void warn(@Size(max = 23) String tag, String message, @Nullable Throwable tr) {
    warn(tag, getLogMessage(message, tr));
  }

  /** Logs a message for an error that occurs with a corresponding {@link Throwable}. */
  public static void error(@Size(max = 23) String tag, String message, @Nullable Throwable tr) {
    error(tag, getLogMessage(message, tr));
  }

  public static String getLogMessage(String message, @Nullable Throwable tr) {
    String errorText = getErrorText(tr);
    // A message "Failed" with error text "a\nb" gives "Failed\n  a\n  b\n". A null or empty error
    // text returns the message unchanged.
    return !TextUtils.isEmpty(errorText)
        ? message + "\n" + "  " + errorText.replace("\n", "\n  ") + "\n"
        : message;
  }

  /**
   * Parse the error message of a throwable.
   *
   * <p>For {@link UnknownHostException} errors, there is no stacktrace, only {@code
   * "UnknownHostException (no network)"} will be returned.
   *
   * @param throwable The throwable to obtain the message for.
   * @return a multi-line error message with the stack trace, or only the message when stack
   *     traces are turned off.
   */
  @Nullable
  public static String getErrorText(@Nullable Throwable throwable) {
    synchronized (lock) {
      if (throwable == null) {
        return null;
      }

      // A network error gives a fixed line without a stack trace, even when showStackTrace is
      // true.
      return isNetworkError(throwable)
          ? "UnknownHostException (no network)"
          : showStackTrace
              // Replace tab indentation with spaces.
              ? Log.getStackTraceString(throwable).trim().replace("\t", "    ")
              : throwable.getMessage();
    }
  }

  /**
   * Returns whether the throwable or one of its causes is an {@link UnknownHostException}.
   *
   * @param throwable The throwable to check.
   */
  public static boolean isNetworkError(@Nullable Throwable throwable) {
    Throwable t = throwable;
    // The cause chain is checked, so a wrapped UnknownHostException also counts.
    while (t != null) {
      if (t instanceof UnknownHostException) {
        return true;
      }
      t = t.getCause();
    }
    return false;
  }
}
