/*
 * ServiceTaskDispatcher that does nothing: startService and scheduleTask ignore their arguments
 * and always return false.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.gcm.Task;

/**
 * No op ServiceTaskDispatcher that returns {@code false}.
 */
public final class NoOpServiceCallbacks implements ServiceTaskDispatcher {
    @Override
    public boolean startService(ComponentName component, String action) {
        return false;
    }

    @Override
    public boolean scheduleTask(Task task) {
        return false;
    }
}
