/*
 * An error handler tied to a Job whose canHandle rejects every error.
 */
package unnamed;

public final class NonHandlingErrorHandler extends BaseErrorHandler {
    public NonHandlingErrorHandler(Job job) {
        super(job);
    }

    @Override
    public boolean canHandle(Throwable error) {
        return false;
    }

}
