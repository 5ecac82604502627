/*
 * Builds one log line as level letter, slash, local date-time with milliseconds, bracketed thread
 * name and tag, then the message and a newline, followed by the stack trace when a throwable is
 * given. A shared instance is exposed through the static field.
 */
package unnamed;

import android.text.format.Time;
import android.util.Log;

/**
 * Formats log messages.
 */
public final class LogFormatter
{

    public LogFormatter()
    {
    }

    public String format(int level, Thread thread, long timeStamp, String tag, String message, Throwable throwable)
    {
        // Millisecond part, padded below to three digits: 1234567 gives 567, 5 gives 005, 42 gives
        // 042.
        final long milliSeconds = timeStamp % 1000;
        Time time = new Time();
        time.set(timeStamp);

        StringBuilder ret = new StringBuilder();
        ret.append(levelName(level));
        ret.append('/');
        ret.append(time.format("%Y-%m-%d %H:%M:%S"));
        ret.append('.');

        if (milliSeconds < 10)
        {
            ret.append("00");
        }
        else if (milliSeconds < 100)
        {
            ret.append('0');
        }

        ret.append(milliSeconds);
        ret.append(' ');
        ret.append('[');

        // A null thread is printed as N/A instead of its name.
        if (thread == null)
        {
            ret.append("N/A");
        }
        else
        {
            ret.append(thread.getName());
        }

        ret.append(']');
        ret.append('[');
        ret.append(tag);
        ret.append(']');
        ret.append(' ');
        ret.append(message);
        ret.append('\n');

        if (throwable != null)
        {
            ret.append("* Exception : \n");
            ret.append(Log.getStackTraceString(throwable));
            ret.append('\n');
        }

        return ret.toString();
    }

    public final String levelName(int level)
    {
        // Levels are single bit values; any other value, including combined bits, maps to a dash.
        switch (level)
        {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
            default:
                return "-";
        }
    }

    public static final LogFormatter instance = new LogFormatter();
}
