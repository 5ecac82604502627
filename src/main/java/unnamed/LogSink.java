/*
 * Takes events, breadcrumbs and exceptions, each with a level, a message and an int timestamp.
 */
package unnamed;

public interface LogSink {
    void logEvent(String level, String message, int timestamp);
    void logBreadcrumb(String level, String message, int timestamp);
    void logException(String level, String message, int timestamp);
}
