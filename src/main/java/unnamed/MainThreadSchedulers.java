/*
 * Builds a Scheduler on the main Looper with async set to true, created through
 * createHandlerScheduler. The scheduler passes through the MainThreadPlugins hooks at static
 * initialisation and again on each initMainThreadScheduler call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadSchedulers {
    public static final Scheduler MAIN_THREAD_SCHEDULER = MainThreadPlugins.initMainThread(MainThreadSchedulers::mainThreadCallable);

    public static Scheduler initMainThreadScheduler() {
        return MainThreadPlugins.onMainThread(MAIN_THREAD_SCHEDULER);
    }

    public static Scheduler mainThreadCallable() throws Exception {
        return MainThreadHolder.INSTANCE;
    }

    /**
     * The JVM initialises INSTANCE on first access to this holder, so the main-thread Handler is
     * built then and not when MainThreadSchedulers loads.
     */
    public static final class MainThreadHolder {
        public static final Scheduler INSTANCE = createScheduler(Looper.getMainLooper(), true);
    }

    public static Scheduler createScheduler(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    @SuppressLint("NewApi")
    public static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }
}
