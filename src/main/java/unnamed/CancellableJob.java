/*
 * A BaseJob that can also report a CancellationException as its cancellation cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends BaseJob {

  CancellationException cancellationCause();
}
