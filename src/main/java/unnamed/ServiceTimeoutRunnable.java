/*
 * When run, logs a warning under the EnhancedIntentService tag naming the intent's action, then
 * calls finish on the held BroadcastTimeout.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

/**
 * Runnable to handle the timeout when running a service intent.
 */
public final class ServiceTimeoutRunnable implements Runnable {

    public final BroadcastTimeout service;
    public final Intent intent;

    public ServiceTimeoutRunnable(BroadcastTimeout service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        String action = intent.getAction();
        // The capacity covers the fixed text plus the action. String.valueOf turns a null action
        // into "null" instead of throwing.
        StringBuilder sb = new StringBuilder(
                61 + String.valueOf(action).length());
        sb.append("Service took too long to process intent: ");
        sb.append(action);
        sb.append(" App may get closed.");
        Log.w("EnhancedIntentService", sb.toString());
        service.finish();
    }
}
