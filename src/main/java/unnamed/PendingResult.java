/*
 * Abstract type bounded by ApiResult that declares only a callback receiving a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends ApiResult> {

    public interface StatusCallback {
        void onResult(Status status);
    }

}
