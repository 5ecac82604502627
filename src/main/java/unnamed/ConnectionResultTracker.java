/*
 * Collects per-client connection results until a preset pending count reaches zero, then completes
 * a shared async holder. If any result failed, the holder gets an AvailabilityException carrying
 * all results; otherwise it gets the map of messages keyed by client. The caller must set up the
 * maps, holder and count before calling recordResult.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultTracker {
    public ArrayMap<ClientKey<?>, ConnectionResult> results;
    public ArrayMap<ClientKey<?>, String> errorMessages;
    public AsyncResultHolder<Map<ClientKey<?>, String>> resultCallback;
    public int pendingCount;
    public boolean hasErrors;

    public final void recordResult(ClientKey<?> key, ConnectionResult result, @Nullable String message) {
        this.results.put(key, result);
        this.errorMessages.put(key, message);
        this.pendingCount--;
        // A single failure marks the whole batch as failed, even if later results succeed.
        if (!result.isSuccess()) {
            this.hasErrors = true;
        }

        if (this.pendingCount == 0) {
            if (this.hasErrors) {
                AvailabilityException exception = new AvailabilityException(this.results);
                this.resultCallback.setException(exception);
            } else {
                this.resultCallback.setResult(this.errorMessages);
            }
        }

    }

    public final Set<ClientKey<?>> getKeySet() {
        return this.results.keySet();
    }
}
