package unnamed;

import androidx.annotation.NonNull;

/**
 * This class is used to represent objects capable of processing results.
 *
 * @param <R> The result type for callback.
 */
public interface ResultCallback<R extends ApiResult> {
    /** Called when the result is provided. */
    void onResult(@NonNull R result);
}
