package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.Level;
import org.slf4j.helpers.NOPLogger;

public class DelegatingLogger implements LogConfig {
    public final String name;
    public final Queue<LoggingEvent> eventQueue;
    public final boolean useNopWhenAbsent;

    /**
     * Created lazily on first use and then reused, so every recorded event goes through this one
     * logger into eventQueue.
     */
    public EventRecordingLogger eventLogger;
    public volatile LogConfig delegate;
    
    /**
     * Cached result of the reflective lookup; logMethodFound is null until the lookup has run.
     */
    public Method logMethod;
    public Boolean logMethodFound;
    
    public DelegatingLogger(String name, Queue<LoggingEvent> eventQueue, boolean useNopWhenAbsent) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNopWhenAbsent = useNopWhenAbsent;
    }

    /**
     * Looks up log(Job) on the delegate's runtime class only once, so a later delegate swap does
     * not redo it; a delegate must be set before the first call.
     */
    public boolean hasLogMethod() {
        if (logMethodFound != null) {
            return logMethodFound.booleanValue();
        }
        try {
            logMethod = delegate.getClass().getMethod("log", Job.class);
            logMethodFound = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            logMethodFound = Boolean.FALSE;
        }
        return logMethodFound.booleanValue();
    }
    
    /**
     * Resolution order: the current delegate, else the shared no-op logger when useNopWhenAbsent
     * is true, else the recording logger that feeds eventQueue.
     */
    public LogConfig getLogger() {
        if (delegate != null) {
            return delegate;
        }
        if (useNopWhenAbsent) {
            return NOPLogger.NOP_LOGGER;
        }
        return getEventRecordingLogger();
    }

    public final LogConfig getEventRecordingLogger() {
        if (eventLogger == null) {
            eventLogger = new EventRecordingLogger(this, eventQueue);
        }
        return eventLogger;
    }
    
    public void setDelegate(LogConfig delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Does nothing when the delegate has no public log(Job) method.
     */
    public void logEvent(Job event) {
        if (hasLogMethod()) {
            try {
                logMethod.invoke(delegate, event);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // the event is dropped when the delegate cannot take it
            }
        }
    }
    
    /**
     * True only when the delegate is a NOPLogger instance; false while no delegate is set.
     */
    public boolean isNopDelegate() {
        return delegate instanceof NOPLogger;
    }

    public boolean hasNoDelegate() {
        return delegate == null;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public boolean isTraceEnabled() {
        return getLogger().isTraceEnabled();
    }

    @Override
    public void trace(String msg) {
        getLogger().trace(msg);
    }

    @Override
    public void trace(String format, Object arg) {
        getLogger().trace(format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        getLogger().trace(format, arg1, arg2);
    }

    @Override
    public void trace(String msg, Throwable t) {
        getLogger().trace(msg, t);
    }

    @Override
    public boolean isDebugEnabled() {
        return getLogger().isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return getLogger().isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return getLogger().isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return getLogger().isWarnEnabled();
    }

    @Override
    public void error(String msg) {
        getLogger().error(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        getLogger().error(msg, t);
    }
    
    @Override
    public boolean isEnabledForLevel(Level level) {
        return getLogger().isEnabledForLevel(level);
    }
    
    /**
     * Uses only the name, so two wrappers with the same name compare equal whatever their
     * delegates.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DelegatingLogger other = (DelegatingLogger) obj;
        if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public LogEventBuilder makeLoggingEventBuilder(Level level) {
        return getLogger().makeLoggingEventBuilder(level);
    }
}
