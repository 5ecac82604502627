/*
 * Writes java.util.logging-style messages to Android's log under the tag given at construction.
 * Each Level is mapped to an Android priority, and messages at Level.OFF are dropped. The
 * throwable variant appends the stack trace after a newline.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger implements Logger5 {

    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void logWithThrowable(Level level, String msg, Throwable thrown) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg + '\n' + Log.getStackTraceString(thrown));
        }
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg);
        }
    }

    /**
     * Converts {@link Level} levels to Android's priorities.
     *
     * @param level The {@link Level} level.
     * @return The Android priority.
     */
    public final int toAndroidPriority(Level level) {
        int intLevel = level.intValue();
        // The thresholds are the standard Level values: FINEST and FINER give VERBOSE, FINE (500)
        // and CONFIG (700) give DEBUG, INFO (800) gives INFO, WARNING (900) gives WARN, and SEVERE
        // (1000) or higher gives ERROR.
        if (intLevel < 800) {
            if (intLevel < 500) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else if (intLevel < 900) {
            return Log.INFO;
        } else if (intLevel < 1000) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }
}
