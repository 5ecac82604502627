/*
 * Builds a CancellationException with both a message and a cause, which its constructors cannot
 * take together.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationUtils {
    public static CancellationException newCancellationException(String message, Throwable cause) {
        CancellationException ce = new CancellationException(message);
        ce.initCause(cause);
        return ce;
    }
}
