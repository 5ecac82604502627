/*
 * Periodically clears cancelled tasks out of registered scheduled thread pools. The static
 * initializer reads the rx2.purge-enabled and rx2.purge-period-seconds system properties once
 * through PurgeConfig. When purging is enabled, it installs a single-thread executor that runs
 * PurgeTask at that period. createScheduler builds one-thread pools and registers them in
 * purgeableExecutors; PurgeTask calls purge() on each live one and drops those that are shut down.
 * The shared state is that map and the purgeExecutor reference, both held in concurrent types.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PurgeScheduler
{
    public static final class PurgeConfig
    {

        public int purgePeriodSeconds;
        public boolean purgeEnabled;

        /**
         * A missing rx2.purge-enabled means enabled; any other value goes through
         * Boolean.parseBoolean, so only "true" in any letter case enables it. The period is parsed
         * only when purging is enabled and falls back to 1 when it is missing, disabled or not a
         * number, so "abc" gives 1 and "5" gives 5.
         */
        public void load(Properties properties)
        {
            if (properties.containsKey("rx2.purge-enabled"))
            {
                purgeEnabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else
            {
                purgeEnabled = true;
            }
            if (purgeEnabled && properties.containsKey("rx2.purge-period-seconds"))
            {
                try
                {
                    purgePeriodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                }
                catch (NumberFormatException numberformatexception)
                {
                    purgePeriodSeconds = 1;
                }
                return;
            } else
            {
                purgePeriodSeconds = 1;
                return;
            }
        }

        public PurgeConfig()
        {
        }
    }

    public static final class PurgeTask
        implements Runnable
    {

        @Override
        public void run()
        {
            // Iterates a snapshot of the keys, so removing entries below does not disturb the
            // pass, and executors registered meanwhile wait for the next run.
            Iterator<ScheduledThreadPoolExecutor> iterator = new ArrayList<>(purgeableExecutors.keySet()).iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                ScheduledThreadPoolExecutor scheduledthreadpoolexecutor = iterator.next();
                // Shut-down executors are dropped so the map stops holding them; live ones get
                // purge(), which removes cancelled tasks from their work queue.
                if (scheduledthreadpoolexecutor.isShutdown())
                {
                    purgeableExecutors.remove(scheduledthreadpoolexecutor);
                } else
                {
                    scheduledthreadpoolexecutor.purge();
                }
            } while (true);
        }

        public PurgeTask()
        {
        }
    }

    public PurgeScheduler()
    {
    }

    /**
     * Registers only when flag is set and the service is a ScheduledThreadPoolExecutor, since
     * purge() belongs to that class; the map serves as a concurrent set, and registering again
     * just replaces the same entry.
     */
    public static void registerPurgeable(boolean flag, ScheduledExecutorService scheduledexecutorservice)
    {
        if (flag && (scheduledexecutorservice instanceof ScheduledThreadPoolExecutor))
        {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)scheduledexecutorservice;
            purgeableExecutors.put(executor, scheduledexecutorservice);
        }
    }

    public static void schedulePurge(boolean flag)
    {
        if (!flag)
        {
            return;
        }
        // Retries until a purge executor is installed, by this call or another thread
        while (true)
        {
            ScheduledExecutorService scheduledexecutorservice = purgeExecutor.get();
            if (scheduledexecutorservice != null)
            {
                return;
            }
            ScheduledExecutorService created = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
            // The compare-and-set from null lets exactly one executor be installed; a thread that
            // loses shuts its own pool down, loops, sees the winner and returns.
            if (purgeExecutor.compareAndSet(scheduledexecutorservice, created))
            {
                // The initial delay and the period are both purgePeriodSeconds, so with the
                // default of 1 the first purge runs after one second and then every second.
                created.scheduleAtFixedRate(new PurgeTask(), purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                return;
            }
            created.shutdownNow();
        }
    }

    public static void start()
    {
        schedulePurge(purgeEnabled);
    }

    /**
     * Each pool made here has one thread and is registered for purging only when purging is
     * enabled.
     */
    public static ScheduledExecutorService createScheduler(ThreadFactory threadfactory)
    {
        ScheduledExecutorService scheduledexecutorservice = Executors.newScheduledThreadPool(1, threadfactory);
        registerPurgeable(purgeEnabled, scheduledexecutorservice);
        return scheduledexecutorservice;
    }

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeableExecutors = new ConcurrentHashMap<>();

    /**
     * Runs after the field initializers above in textual order, so purgeExecutor and
     * purgeableExecutors already exist when start() uses them; this block must stay below those
     * declarations.
     */
    static 
    {
        Properties properties = System.getProperties();
        PurgeConfig purgeconfig = new PurgeConfig();
        purgeconfig.load(properties);
        purgeEnabled = purgeconfig.purgeEnabled;
        purgePeriodSeconds = purgeconfig.purgePeriodSeconds;
        start();
    }
}
