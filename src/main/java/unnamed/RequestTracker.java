package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks requests and keeps the ones held back while paused.
 */
public class RequestTracker {
    /**
     * Weakly keyed, so a request that is no longer referenced elsewhere drops out of this set.
     */
    public final Set<RequestHandle> allRequests = Collections.newSetFromMap(new WeakHashMap<RequestHandle, Boolean>());
    /**
     * Strong set that keeps paused or held-back requests reachable until they resume or are
     * cleared.
     */
    public final Set<RequestHandle> pendingRequests = new HashSet<>();
    public boolean paused;

    /**
     * Starts tracking the given request.
     */
    public void addRequest(@NonNull RequestHandle request) {
        allRequests.add(request);
        if (!paused) {
            request.begin();
        } else {
            // Held back until resumeRequests() is called.
            request.clear();
            Log.isLoggable("RequestTracker", Log.VERBOSE);
            pendingRequests.add(request);
        }
    }

    /**
     * Removes and clears all tracked requests.
     */
    public void clearRequests() {
        // Iterates over a copy because removeRequest changes allRequests.
        for (RequestHandle request : CommonUtils.copyNonNull(allRequests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Stops any in progress requests and moves all requests to a paused state.
     */
    public void pauseAllRequests() {
        paused = true;
        for (RequestHandle request : CommonUtils.copyNonNull(allRequests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Stops tracking the given request and clears it.
     *
     * @return {@code true} if the request was null or tracked, and {@code false} otherwise.
     */
    public boolean removeRequest(@Nullable RequestHandle request) {
        boolean isRecyclable = true;
        if (request == null) {
            return isRecyclable;
        }

        // Both removals must run so the request leaves both sets; it is cleared if either set held
        // it.
        isRecyclable = allRequests.remove(request);
        // Avoid short circuiting.
        isRecyclable = pendingRequests.remove(request) || isRecyclable;
        if (isRecyclable) {
            request.clear();
        }
        return isRecyclable;
    }

    /**
     * Pauses running requests and puts the tracker in a paused state until
     * {@link #resumeRequests()} is called.
     */
    public void pause() {
        paused = true;
        for (RequestHandle request : CommonUtils.copyNonNull(allRequests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Clears and restarts requests that are not complete, including failed ones.
     */
    public void retryFailedRequests() {
        for (RequestHandle request : CommonUtils.copyNonNull(allRequests)) {
            if (!request.isComplete()) {
                request.clear();
                if (!paused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Starts all requests that are neither complete nor running.
     */
    public void resumeRequests() {
        // The flag is reset before the loop so requests added during it start right away.
        paused = false;
        for (RequestHandle request : CommonUtils.copyNonNull(allRequests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        // Pending requests are dropped after the loop, whether or not they were restarted.
        pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + allRequests.size() + ", isPaused=" + paused + "}";
    }
}
