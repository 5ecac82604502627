/*
 * Builds single-thread scheduled executors whose remove-on-cancel policy follows purgeEnabled.
 * purgeEnabled is resolved once, at class load, from the "rx3.purge-enabled" system property.
 * getBooleanProperty performs the lookup only when its first argument is true and otherwise
 * returns the disabled default directly.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class RxSchedulers {

    /**
     * With these arguments, a missing property yields true. Only the exact lowercase "true" yields
     * true, so "TRUE" or "yes" give false.
     */
    public static final boolean purgeEnabled = getBooleanProperty(true, "rx3.purge-enabled", true, true, new SystemPropertyLookup());

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        // The core pool size is 1, so scheduled tasks share a single thread.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // When true, a cancelled task is removed from the work queue immediately instead of
        // waiting until its scheduled time.
        executor.setRemoveOnCancelPolicy(purgeEnabled);
        return executor;
    }

    public static boolean getBooleanProperty(boolean schedulerPurge, String purgeProperty, boolean defaultValue, boolean defaultValueIfDisabled, PropertyLookup<String, String> propertyLookup) {
        if (schedulerPurge) {
            try {
                String s = propertyLookup.apply(purgeProperty);
                if (s == null) {
                    return defaultValue;
                }
                return "true".equals(s);
            } catch (Throwable ignore) {
                ErrorReporter.report(ignore);
            }
            return defaultValue;
        }
        return defaultValueIfDisabled;
    }

    public static final class SystemPropertyLookup implements PropertyLookup<String, String> {
        @Override
        public String apply(String key) {
            return System.getProperty(key);
        }
    }
}
