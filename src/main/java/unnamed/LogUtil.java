/*
 * Groups static entry points by level with aliases: debug and d, info and i, warning, w and warn,
 * error and e; only error takes a Throwable.
 */
package unnamed;

/**
 * Logging entry points; all of them do nothing.
 */
public class LogUtil {
    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable tr) {
    }

    public static void warning(final String tag, final String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
