/*
 * Base logger in which subclasses decide which levels pass and how output is written. The
 * multi-part helpers check isLoggable first, so no text is built for a filtered level, then join
 * their arguments and hand the result to print or printWithThrowable. logThrowable skips that
 * check and forwards with a null message, so filtering is left to printWithThrowable. Levels rise
 * from verbose 1 to error 7.
 */
package unnamed;

public abstract class AbstractLogger {
    public static int LEVEL_WARN = 5;
    public static int LEVEL_VERBOSE = 1;
    public static int LEVEL_DEBUG = 3;
    public static int LEVEL_ERROR = 7;

    public abstract boolean isLoggable(int logLevel);

    public abstract void print(int logLevel, Object message);

    public void logFour(int logLevel, Object tag, Object message1, Object message2, Object message3) {
        if (isLoggable(logLevel)) {
            // Each part is appended in its string form, and a null part appears as the text null;
            // 64 is only a starting capacity that grows as needed.
            StringBuffer info = new StringBuffer(64);
            info.append(tag)
                    .append(message1)
                    .append(message2)
                    .append(message3);
            print(logLevel, info);
        }
    }

    public void logPair(int logLevel, Object tag, Object message) {
        if (isLoggable(logLevel)) {
            StringBuffer info = new StringBuffer(32);
            info.append(tag)
                    .append(message);
            print(logLevel, info);
        }
    }

    public void logThrowable(int logLevel, Throwable e) {
        printWithThrowable(logLevel, null, e);
    }

    public abstract void printWithThrowable(int logLevel, Object message, Throwable e);

    public void logFourWithThrowable(int logLevel, Object tag, Object message1, Object message2, Object message3, Throwable e) {
        if (isLoggable(logLevel)) {
            StringBuffer info = new StringBuffer(64);
            info.append(tag)
                    .append(message1)
                    .append(message2)
                    .append(message3);
            printWithThrowable(logLevel, info, e);
        }
    }

    public abstract void setTag(String tag);
}
