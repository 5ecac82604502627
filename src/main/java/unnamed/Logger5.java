/*
 * Minimal logging contract using java.util.logging levels. Its factory returns the platform's
 * primary logger when PlatformSupport reports it is available, and otherwise a logger that prints
 * to standard output.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger5 {

    void logWithThrowable(Level level, String message, Throwable throwable);

    void log(Level level, String message);

    /**
     * Simple factory.
     *
     * 简单工厂.
     */
    class LoggerFactory {

        public static Logger5 create() {
            Logger5 instance;
            // Availability is checked on every call, and the console fallback is a new instance
            // each time.
            if (PlatformSupport.isAvailable()) {
                instance = PlatformSupport.getInstance().primary;
            } else {
                instance = new ConsoleLogger();
            }

            return instance;
        }

    }


    class ConsoleLogger implements Logger5 {
        @Override
        public void logWithThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            // The stack trace is printed to System.out after the message. A null throwable throws
            // NullPointerException here.
            throwable.printStackTrace(System.out);
        }

        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }
    }

}
