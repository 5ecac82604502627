/*
 * Sends every call to android.util.Log at the matching level, after checking enabled.
 * String.valueOf turns the message into text first. The long-named methods only delegate to the
 * short ones, so the check and the conversion happen in one place.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log facade over android.util.Log; enabled switches all output. The long names
 * (debug, info, ...) are the same calls as the short ones.
 */
public class Logger {
    /**
     * Static and read on every call, so changing it takes effect from the next log call anywhere
     * in the app.
     */
    public static boolean enabled = true;

    public static void v(String tag, Object msg) {
        // String.valueOf turns a null message into the text "null" instead of failing, and calls
        // toString on any other object.
        if (enabled) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg, Throwable tr) {
        if (enabled) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, Object msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg, Throwable tr) {
        if (enabled) Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable tr) {
        if (enabled) Log.e(tag, String.valueOf(msg), tr);
    }

    public static void verbose(String tag, Object msg) {
        v(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void debug(String tag, Object msg, Throwable tr) {
        d(tag, msg, tr);
    }

    /**
     * log has no level of its own; it logs at debug level, like d.
     */
    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    public static void info(String tag, Object msg) {
        i(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        w(tag, msg);
    }

    public static void warn(String tag, Object msg, Throwable tr) {
        w(tag, msg, tr);
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }

    public static void error(String tag, Object msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
