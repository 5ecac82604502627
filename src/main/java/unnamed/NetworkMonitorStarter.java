/*
 * Guards a single call into an external library so that repeated init calls add nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitorStarter {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    // Only the first call reaches the monitor.
    public synchronized static void init() {

        // compareAndSet succeeds only while the flag is still false, and it flips the flag in the
        // same step.
        if (initialized.compareAndSet(false, true)) {
            anet.channel.monitor.b.a().d();
        }

    }
}
