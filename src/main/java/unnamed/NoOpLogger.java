/*
 * A logger that discards everything: every output method has an empty body and isLoggable always
 * reports false.
 */
package unnamed;

public class NoOpLogger extends AbstractLogger {

    @Override
    public void print(int logLevel, Object message) {
        // NOP
    }

    @Override
    public boolean isLoggable(int logLevel) {
        // Callers that check isLoggable first can skip building messages at every level.
        return false;
    }

    @Override
    public void setTag(String tag) {
        // NOP
    }

    @Override
    public void logFour(int logType, Object object1, Object object2, Object object3, Object object4) {
        // NOP
    }

    @Override
    public void logPair(int logType, Object object1, Object object2) {
        // NOP
    }

    @Override
    public void printWithThrowable(int logType, Object object, Throwable throwable) {
        // NOP
    }

    @Override
    public void logFourWithThrowable(int logType, Object object1, Object object2, Object object3, Object object4, Throwable throwable) {
        // NOP
    }
}
