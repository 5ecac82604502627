package unnamed;

/**
 * Static hooks that do nothing.
 */
public class NoOpHandlers {

    /**
     * All three hooks ignore their argument.
     */
    public static void traceEnabled(int id) {
    }

    public static void setTraceLevel(int level) {
    }

    public static void updateTraceMode(int mode) {
    }
}
