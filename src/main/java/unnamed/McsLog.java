/*
 * Static logging switches: a master enabled flag plus per-level flags for debug, info, warn and
 * trace, each method building a tag, separator and message string only when both its level flag
 * and the master flag are set.
 */
package unnamed;

/**
 * Log helper; messages are formatted but not written anywhere.
 */
public class McsLog
{
    public static boolean debugEnabled;

    public static boolean enabled;
    public static boolean infoEnabled;
    public static boolean logToFile;
    public static boolean traceEnabled;
    public static boolean warnEnabled;

    public static String separator;
    public static String tag;

    public McsLog()
    {

    }

    /**
     * Defaults are tag MCS and separator -->, with trace and file logging off and every other flag
     * on.
     */
    static
    {
        tag = "MCS";
        separator = "-->";

        traceEnabled = false;

        warnEnabled = true;
        infoEnabled = true;
        logToFile = false;
        enabled = true;

        debugEnabled = true;
    }

    public static void debug(String message)
    {
        if (debugEnabled && enabled)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append(separator);
            sb.append(message);
        }
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void info(String message)
    {
        if (infoEnabled && enabled)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append(separator);
            sb.append(message);
        }
    }

    /**
     * The tagOverride argument is not read; the static tag is used instead.
     */
    public static void warn(String tagOverride, String message)
    {
        if (warnEnabled && enabled)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append(separator);
            sb.append(message);
        }
    }

    /**
     * Sets the master flag and every level flag to the same value, so setEnabled(true) also turns
     * on trace and file logging, which are off by default.
     */
    public static void setEnabled(boolean enable)
    {
        enabled = enable;
        traceEnabled = enable;
        infoEnabled = enable;
        logToFile = enable;
        warnEnabled = enable;
        debugEnabled = enable;
    }

    public static void trace(String tagOverride, String message)
    {
        if (traceEnabled && enabled)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append(separator);
            sb.append(message);
        }
    }
}
