/*
 * Captures a service and two intents so that, on whatever thread runs it, the service first
 * handles one intent and a static call then receives the service together with the other.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.iid.zze;

public final class IntentHandlerRunnable implements Runnable {

    public final zze service;

    public final Intent intent;

    public final Intent startIntent;

    public IntentHandlerRunnable(zze service, Intent intent, Intent startIntent) {
        this.service = service;
        this.intent = intent;
        this.startIntent = startIntent;
    }

    @Override
    public final void run() {
        service.handleIntent(intent);
        zze.IL1Iii(service, startIntent);
    }
}
