/*
 * Holds the shared default schedulers and a factory for executor-backed ones. Every default except
 * trampoline is created by handing an RxPlugins init method a Callable whose call returns a
 * holder's DEFAULT. The concrete scheduler is therefore built only when its holder class is first
 * loaded, which the JVM does once and thread-safely.
 */
package unnamed;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {
    public static final AbstractScheduler singleScheduler = RxPlugins.initSingleScheduler(new SingleCallable());

    public static final AbstractScheduler computationScheduler = RxPlugins.initComputationScheduler(new ComputationCallable());

    public static final AbstractScheduler ioScheduler = RxPlugins.initIoScheduler(new IoCallable());

    /**
     * Taken directly from Trampoline rather than through an init hook.
     */
    public static final AbstractScheduler trampolineScheduler = Trampoline.instance();

    public static final AbstractScheduler newThreadScheduler = RxPlugins.initNewThreadScheduler(new NewThreadCallable());

    /**
     * @param executor the executor to wrap
     * @return the new Scheduler wrapping the executor
     */
    public static AbstractScheduler fromExecutor(Executor executor) {
        // Creates a new ExecutorScheduler on each call; nothing is cached.
        return new ExecutorScheduler(executor, false);
    }

    public static AbstractScheduler single() {
        // Passes the stored single scheduler through RxPlugins.strictModeEnabled and returns the
        // result.
        return RxPlugins.strictModeEnabled(singleScheduler);
    }

    public static final class ComputationCallable  implements Callable<AbstractScheduler> {
        @Override
        public AbstractScheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    public static final class SingleCallable  implements Callable<AbstractScheduler> {
        @Override
        public AbstractScheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    public static final class NewThreadCallable  implements Callable<AbstractScheduler> {
        @Override
        public AbstractScheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class IoCallable  implements Callable<AbstractScheduler> {
        @Override
        public AbstractScheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    /**
     * Each holder's DEFAULT is initialized when its class is first accessed, such as when the
     * matching callable's call reads it.
     */
    public static final class NewThreadHolder {
        public static final AbstractScheduler DEFAULT = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    public static final class IoHolder {
        public static final AbstractScheduler DEFAULT = new IoScheduler2();
    }

    public static final class ComputationHolder {
        public static final AbstractScheduler DEFAULT = new ComputationScheduler();
    }


    public static final class SingleHolder {
        public static final AbstractScheduler DEFAULT = new io.reactivex.internal.schedulers.ILil();
    }
}
