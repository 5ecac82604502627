/*
 * Carries a crash to a separate error screen. init wraps the previous default handler, and
 * uncaughtException packs the stack trace, time, app data and config into an intent under the
 * EXTRA_ keys, then ends the process. The error screen reads them back with getConfig and
 * getErrorDetails, then calls restartApplication or closeApplication. AppSensor must already hold
 * its application when init is called.
 */
package bb.sensor.crash;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: the error screen of the config is started in a new task with the
 * stack trace, the app's own crash data and the config, and the crashed process ends. A crash
 * of the error screen itself, or with no error screen set, goes to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Keys shared by the writing side in uncaughtException and the reading side in getConfig and
     * getErrorDetails.
     */
    public static final String EXTRA_CONFIG = "bb.sensor.crash.EXTRA_CONFIG";
    public static final String EXTRA_STACK_TRACE = "bb.sensor.crash.EXTRA_STACK_TRACE";
    public static final String EXTRA_CUSTOM_DATA = "bb.sensor.crash.EXTRA_CUSTOM_DATA";
    public static final String EXTRA_TIME = "bb.sensor.crash.EXTRA_TIME";

    /**
     * Adds the app's own data to the crash details.
     */
    public interface CustomCrashDataCollector extends Serializable {
        /**
         * Called on the crashing thread; a null result adds no custom-data line to the details.
         */
        String onCrash();
    }

    public final Application application;
    public final CrashConfig config;
    /**
     * When null, crashes this handler passes on go to no other handler.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Application application, CrashConfig config, Thread.UncaughtExceptionHandler previousHandler) {
        this.application = application;
        this.config = config;
        this.previousHandler = previousHandler;
    }

    /**
     * Installs the handler for the application AppSensor was started with.
     */
    public static void init(CrashConfig config) {
        Application application = bb.sensor.AppSensor.getInstance().application;
        // Writes the default into the caller's config object itself, and only when no restart
        // screen was set.
        if (config.getRestartActivityClass() == null) {
            config.setRestartActivityClass(getLauncherActivity(application));
        }
        // Reads the current default before replacing it, so each call chains to the handler that
        // was set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application, config, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getLauncherActivity(Context context) {
        // getLaunchIntentForPackage gives null for an app without a launcher activity; that case,
        // and a class that cannot be loaded, return null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        try {
            return component == null ? null : (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Class<? extends Activity> errorActivity = config.getErrorActivityClass();
        // A crash whose stack passes through the error screen goes to the previous handler, so a
        // failing error screen is not started again in a loop.
        if (errorActivity == null || isFrom(throwable, errorActivity)) {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        Intent intent = new Intent(application, errorActivity);
        intent.putExtra(EXTRA_STACK_TRACE, stackTrace.toString());
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_TIME, System.currentTimeMillis());
        if (config.getCustomDataCollector() != null) {
            intent.putExtra(EXTRA_CUSTOM_DATA, config.getCustomDataCollector().onCrash());
        }
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the activities of the crashed task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
        // The start request has already been made when the process is killed; nothing after this
        // line runs.
        killCurrentProcess();
    }

    private static boolean isFrom(Throwable throwable, Class<?> clazz) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                // Matches the class itself and names starting with its name plus "$", so
                // com.x.ErrorActivity$1 counts while com.x.ErrorActivityHelper does not; every
                // cause in the chain is searched.
                if (element.getClassName().equals(clazz.getName()) || element.getClassName().startsWith(clazz.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static CrashConfig getConfig(Intent intent) {
        return intent == null ? null : (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    /**
     * The crash time, the app and device, the app's own data and the stack trace; without debug
     * info only the time and the stack trace.
     */
    public static String getErrorDetails(Context context, Intent intent) {
        CrashConfig config = getConfig(intent);
        StringBuilder sb = new StringBuilder();
        // Uses the crash time from the intent and falls back to the current time when the extra is
        // missing.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())));
        sb.append("Crash time: ").append(time).append('\n');
        // A missing config counts as showing debug info; with debug info off, only the time line,
        // a blank line and the stack trace remain.
        if (config == null || config.isShowDebugInfo()) {
            sb.append("Package: ").append(context.getPackageName()).append('\n');
            sb.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
            sb.append("OS version: Android ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
            String customData = intent.getStringExtra(EXTRA_CUSTOM_DATA);
            if (customData != null) {
                sb.append("Custom data: ").append(customData).append('\n');
            }
        }
        sb.append("\nStack trace:\n").append(intent.getStringExtra(EXTRA_STACK_TRACE));
        return sb.toString();
    }

    /**
     * Starts the restart screen in a fresh task, then finishes the calling screen and kills the
     * process.
     */
    public static void restartApplication(Activity activity, CrashConfig config) {
        Intent intent = new Intent(activity, config.getRestartActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CrashConfig config) {
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }
}
