/*
 * Base for loggers that filter before they emit. log checks the enabled flag, then asks
 * LevelFilter whether the message level passes the logger's threshold, and only then calls the
 * subclass's write. The level and the enabled flag are volatile, so a change made on one thread is
 * seen by threads that are logging.
 */
package unnamed;

public abstract class AbstractPoiLogger {
    public volatile int level;
    public volatile boolean enabled;
    public LogFormatter poiLogger;

    public abstract void write(int level, Thread thread, long timestamp, String tag, String message, Throwable error);

    public AbstractPoiLogger() {
        this(LogLevel.DEFAULT, true, LogFormatter.instance);
    }

    public AbstractPoiLogger(int level2, boolean enabled2, LogFormatter logFormatter) {
        // Defaults are stored before the setters run, so a subclass that overrides a setter finds
        // valid base values already in place.
        this.level = LogLevel.DEFAULT;
        this.enabled = true;
        this.poiLogger = LogFormatter.instance;
        setLevel(level2);
        setEnabled(enabled2);
        setPoiLogger(logFormatter);
    }

    public LogFormatter getPoiLogger() {
        return this.poiLogger;
    }

    public void setPoiLogger(LogFormatter logFormatter) {
        this.poiLogger = logFormatter;
    }

    public void setLevel(int level2) {
        this.level = level2;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    public void log(int level2, Thread thread, long timestamp, String tag, String message, Throwable error) {
        // While the logger is disabled, write is never called, whatever the level.
        if (isEnabled() && LevelFilter.INSTANCE.isLoggable(this.level, level2)) {
            write(level2, thread, timestamp, tag, message, error);
        }
    }
}
