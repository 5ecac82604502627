package unnamed;

import android.content.ComponentName;

import com.google.android.gms.gcm.Task;

/**
 * Schedules tasks and starts services.
 */
public interface ServiceTaskDispatcher
{
    /**
     * Schedules the given task.
     *
     * @param task The task to be scheduled.
     */
    boolean scheduleTask(Task task);

    /**
     * Starts the given service.
     *
     * @param componentName Identifies the service that should be started.
     * @param action        The action to be passed to the service.
     */
    boolean startService(ComponentName componentName, String action);
}
