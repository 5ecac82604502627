/*
 * Shows Google Play services availability errors to the user, either as an alert dialog or as a
 * status-bar notification that carries a resolution intent. The dialog path runs
 * showErrorDialogIfNeeded, getErrorDialog, createErrorDialog and then showDialog, which picks a
 * support or platform dialog holder by activity type. The notification path runs promptResolution
 * or tryResolveConnectionResult into postNotification, which sets up the channel on Android O and
 * later. While the service is updating, postNotification instead posts a delayed message to
 * AvailabilityHandler, which rechecks availability and may prompt again. State is shared through
 * the INSTANCE singleton and the channel id read under LOCK.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.base.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

public class PlayServicesAvailabilityHelper extends ApiAvailability{

    /**
     * Guards reads of notificationChannelId in getChannelId.
     */
    public static final Object LOCK = new Object();

    @VisibleForTesting
    public PlayServicesAvailabilityHelper() {}
    public static final PlayServicesAvailabilityHelper INSTANCE = new PlayServicesAvailabilityHelper();

    public static final int gmsVersion = ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static PlayServicesAvailabilityHelper getInstance() {
        return INSTANCE;
    }


    /**
     * Channel id for notifications on Android O and later; when it is null, postNotification uses
     * the availability channel it creates itself.
     */
    @GuardedBy("mLock")
    public String notificationChannelId;

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public final String getChannelId() {
        synchronized (LOCK) {
            return notificationChannelId;
        }
    }


    /**
     * Returns null for error code 0, which ConnectionResult defines as success. Otherwise the
     * message always comes from ErrorStrings, while the cancel listener, positive button and title
     * are added only when present. The positive button runs actionTask.
     */
    public static Dialog createErrorDialog(
            Context activity, int errorCode, ActionTask actionTask, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = null;
        if (errorCode == 0) {
            return null;
        }

        // Resolves the theme's alertDialogTheme attribute, following references, to learn which
        // dialog theme the context uses.
        TypedValue outValue = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);

        // The dialog theme is recognised by the name of its resource entry.
        if ("Theme.Dialog.Alert"
                .equals(activity.getResources().getResourceEntryName(outValue.resourceId))) {
            builder = new AlertDialog.Builder(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }

        // Any other theme entry name falls back to a builder using the context's own theme.
        if (builder == null) {
            builder = new AlertDialog.Builder(activity);
        }

        builder.setMessage(ErrorStrings.getErrorMessage(activity, errorCode));

        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }

        String positiveButtonText = ErrorStrings.getPositiveButtonText(activity, errorCode);

        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, actionTask);
        }

        String title = ErrorStrings.getErrorTitle(activity, errorCode);

        if (title != null) {
            builder.setTitle(title);
        }

        return builder.create();
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag,
                                   DialogInterface.OnCancelListener cancelListener) {
        // A FragmentActivity gets a support DialogHolderFragment and any other activity a platform
        // NativeDialogHolderFragment; both receive the dialog and cancel listener and are shown
        // under the given tag.
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            DialogHolderFragment dialogHolderFragment = DialogHolderFragment.newInstance(dialog, cancelListener);
            dialogHolderFragment.show(manager, tag);
        } else {
            android.app.FragmentManager manager = activity.getFragmentManager();
            NativeDialogHolderFragment dialogFragment = NativeDialogHolderFragment.newInstance(dialog, cancelListener);
            dialogFragment.show(manager, tag);
        }
    }

    public final void scheduleUpdateCheck(final Context appContext) {
        // Posts message 1, the only code the handler acts on, to run 120000 ms (two minutes)
        // later.
        new AvailabilityHandler(appContext).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * Returns false when no dialog was built, as for code 0, and true once the dialog has been
     * handed to a holder fragment.
     */
    public boolean showErrorDialogIfNeeded(Activity activity, int code, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        Dialog errorDialog = getErrorDialog(activity, code, requestCode, cancelListener);
        if (errorDialog == null) {
            return false;
        }

        showDialog(activity, errorDialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                  DialogInterface.OnCancelListener cancelListener) {
        // The resolution intent for the code, requested with extra data "d", is wrapped in an
        // ActionTask with the caller's request code so the positive button can start it.
        return createErrorDialog(activity,
                errorCode,
                ActionTask.create(
                        activity, getErrorResolutionIntent(activity, errorCode, "d"), requestCode),
                cancelListener);
    }

    /**
     * Uses extra data "n" and request code 0 for the pending intent; postNotification returns
     * without posting if that intent is null.
     */
    public void promptResolution(Context context, int errorCode) {
        postNotification(context, errorCode,
                null, getErrorResolutionPendingIntent(context, errorCode, 0 /* requestCode */, "n"));
    }

    /**
     * Returns true whenever a resolution intent exists, even if postNotification then only
     * schedules a recheck; false means nothing was posted or scheduled.
     */
    public final boolean tryResolveConnectionResult(Context context, ConnectionResult result, int requestCode) {
        PendingIntent resolution = getErrorResolutionIntent(context, result);
        if (resolution != null) {
            postNotification(context, result.getErrorCode(), null,
                    GoogleApiActivity.IL1Iii(context, resolution, requestCode));
            return true;
        }
        return false;
    }

    @TargetApi(20)
    public final void postNotification(
            Context context, int errorCode, String extraJsonData,
            PendingIntent notificationIntent) {
        // A service that is still updating gets no notification here. A recheck is scheduled instead. If that
        // recheck prompts with the same code, it comes back here and schedules another one.
        if (errorCode == ConnectionResult.SERVICE_UPDATING) {
            scheduleUpdateCheck(context);
            return;
        }

        // Without an intent there is nothing for the user to tap, so nothing is posted; only
        // RESOLUTION_REQUIRED also logs a warning naming the overload that takes a
        // ConnectionResult.
        if (notificationIntent == null) {
            if (errorCode == ConnectionResult.RESOLUTION_REQUIRED) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
            }

            return;
        }

        final String notificationTitle = ErrorStrings.getNotificationTitle(context, errorCode);
        final String notificationText = ErrorStrings.getNotificationContent(context, errorCode);

        final Resources resources = context.getResources();
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Local-only and auto-cancel apply on every device; the title is always set and the text
        // goes into a big-text style.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setContentTitle(notificationTitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));
        // On a watch the app icon and maximum priority are used; a watch-compatible device gets an
        // open-on-phone action carrying the intent, while other watches make the whole
        // notification open it.
        if (DeviceFeatures.isWatch(context)) {
            Preconditions3.checkState(SdkChecks.isAtLeastLollipop());
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            if (DeviceFeatures.isWatchCompatible(context)) {
                builder.addAction(R.drawable.common_full_open_on_phone,
                        resources.getString(R.string.common_open_on_phone), notificationIntent);
            } else {
                builder.setContentIntent(notificationIntent);
            }
        } else {
            // Other devices get the system warning icon, the ticker text, the current time, the
            // content intent and the short text.
            builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(resources.getString(R.string.common_google_play_services_notification_ticker))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(notificationIntent)
                    .setContentText(notificationText);
        }

        if (SdkChecks.isAtLeastOreo()) {
            Preconditions3.checkState(SdkChecks.isAtLeastOreo());
            // Without a stored channel id, create or rename the availability channel.
            String channelId = getChannelId();
            if (channelId == null) {
                channelId = "com.google.android.gms.availability";
                NotificationChannel existingChannel =
                        notificationManager.getNotificationChannel(channelId);
                String channelName = ErrorStrings.getChannelName(context);
                // Creates the channel at high importance if it is absent, or registers it again
                // when its name differs from the current ErrorStrings name.
                if (existingChannel == null) {
                    NotificationChannel notificationChannel =
                            new NotificationChannel("com.google.android.gms.availability", channelName,
                                    NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else if (!channelName.contentEquals(existingChannel.getName())) {
                    existingChannel.setName(channelName);
                    notificationManager.createNotificationChannel(existingChannel);
                }
            }
            // On O and later the builder always gets a channel id, either the stored one or the
            // availability channel.
            builder.setChannelId(channelId);
        }

        final Notification notification = builder.build();

        final int notificationId;
        // Missing, update-required and disabled codes share one fixed id and every other code a
        // second one; notify with an id already shown replaces that notification, so each group
        // shows at most one.
        if (errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED) {
            notificationId = 10436;

            // Resets the shared NotificationState.posted flag to false, for this group of codes
            // only.
            NotificationState.posted.set(false);
        } else {
            notificationId = 39789;
        }

        notificationManager.notify(notificationId, notification);
    }

    @Nullable @Override public Intent getErrorResolutionIntent(Context context, int errorCode, @Nullable String extraJsonData)  {
        return super.getErrorResolutionIntent(context, errorCode, extraJsonData);
    }

    @Nullable @Override public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode,
             int requestCode)  {
        return super.getErrorResolutionPendingIntent(context, errorCode, requestCode);
    }

    /**
     * Prefers the PendingIntent the ConnectionResult carries; otherwise looks one up for its error
     * code with request code 0, which may be null.
     */
    @Nullable public PendingIntent getErrorResolutionIntent(Context context, ConnectionResult result) {
         if (result.hasResolution()) {
             return result.getResolution();
         }

         return getErrorResolutionPendingIntent(context, result.getErrorCode(), 0);
     }

    /**
     * These overrides only delegate to the base class and leave its results unchanged.
     */
    @Override public int getAvailability(Context context) {
        return super.getAvailability(context);
    }

    @Override
    public final boolean isUserResolvableError(int code) {
        return super.isUserResolvableError(code);
    }

    @Override public int getAvailability(Context context, int versionCode) {
        return super.getAvailability(context, versionCode);
    }

    @Override public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    /** Handler that checks availability and prompts for a resolution when it can be resolved by the user. */
    @SuppressLint("HandlerLeak")
    public final class AvailabilityHandler extends ManagerHandler {
        /** Application context. */
        public final Context appContext;

        public AvailabilityHandler(Context context) {
            // Uses the calling thread's looper, or the main looper when the caller has none, so
            // scheduling works from threads without a looper.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            // Keeping the application context means a delayed message holds no reference to an
            // activity.
            appContext = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Holds the status code from getAvailability; a code that is not
                    // user-resolvable ends the check without a notification.
                    int playServicesOnDeviceVersion = getAvailability(appContext);
                    if (isUserResolvableError(playServicesOnDeviceVersion)) {
                        promptResolution(appContext, playServicesOnDeviceVersion);
                    }
                    break;
                // Any other message code is only logged; the 50 passed to StringBuilder is an
                // initial capacity, not a limit.
                default:
                    Log.w("GoogleApiAvailability", new StringBuilder(50)
                            .append("Don't know how to handle this message: ")
                            .append(msg.what)
                            .toString());
            }
        }
    }

}
