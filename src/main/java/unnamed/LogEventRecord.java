/*
 * Mutable SLF4J-style log event. A producer fills the timestamp, level, names, message, arguments,
 * throwable and markers through setters or the public fields. Consumers read it through LogEvent,
 * and this class overrides only the level and logger-context getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Marker;

public class LogEventRecord implements LogEvent {

    public long timeStamp;
    public org.slf4j.event.Level level;
    public String loggerName;
    public String message;
    public String threadName;
    public DelegatingLogger loggerContext;
    /**
     * Stays null until the first non-null marker is added, so readers must treat null as having no
     * markers.
     */
    public List<Marker> markers;
    public Throwable throwable;
    /**
     * Stored by reference with no copy, so later changes to the caller's array show through here.
     */
    public Object[] argumentArray;

    public void addMarker(Marker marker) {
        // Null markers are ignored rather than stored.
        if (marker == null) {
            return;
        }
        if (markers == null) {
            // The list is created lazily with capacity 2, so events without markers allocate no
            // list.
            markers = new ArrayList<>(2);
        }
        markers.add(marker);
    }

    @Override
    public DelegatingLogger getLoggerContext() {
        return loggerContext;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public org.slf4j.event.Level getLevel() {
        return level;
    }

    public void setLevel(org.slf4j.event.Level level) {
        this.level = level;
    }

    public void setArgumentArray(Object[] array) {
        this.argumentArray = array;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setLoggerContext(DelegatingLogger loggerContext) {
        this.loggerContext = loggerContext;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

}
