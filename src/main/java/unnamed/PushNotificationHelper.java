/*
 * Builds and inspects platform notifications for a push SDK. applySmallIcon copies an icon from a
 * PushNotification.Builder onto a Notification.Builder, and buildGroupSummary relies on it to
 * produce a group summary. hasActiveNotification searches the active notifications of a
 * NotificationManager obtained through getNotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.heytap.msp.push.notification.PushNotification;

public class PushNotificationHelper {
    public static boolean applySmallIcon(Notification.Builder builder, PushNotification.Builder pushBuilder) {
        int iconRes = pushBuilder.getIconRes();
        int iconLevel = pushBuilder.getIconLevel();
        Icon icon = pushBuilder.getIcon();
        // Tries an Icon object first, then a resource id with a level when both are non-zero, then
        // the resource id alone. With no Icon and resource 0, nothing is set and false is
        // returned.
        if (icon != null) {
            builder.setSmallIcon(icon);
            return true;
        } else if (iconRes != 0 && iconLevel != 0) {
            builder.setSmallIcon(iconRes, iconLevel);
            return true;
        } else if (iconRes != 0) {
            builder.setSmallIcon(iconRes);
            return true;
        } else {
            return false;
        }
    }

    public static Notification buildGroupSummary(Context context, String group, PushNotification.Builder pushBuilder) {
        android.app.Notification.Builder builder = new android.app.Notification.Builder(context);
        // Notification channels exist only from API 26, so the channel id is set only there.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("Heytap PUSH");
        }

        builder.setGroup(group);
        builder.setGroupSummary(true);
        // Yields null instead of a notification when no small icon could be applied.
        return applySmallIcon(builder, pushBuilder) ? builder.build() : null;
    }

    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager manager = null;
        if (context != null) {
            try {
                // Any throwable from getSystemService is swallowed and leaves null, as does a null
                // context.
                manager = (NotificationManager)context.getSystemService("notification");
            } catch (Throwable ignored) {
            }
        }

        return manager;
    }

    public static StatusBarNotification[] getActiveNotifications(NotificationManager manager, String channelId) {
        return manager.getActiveNotifications();
    }

    public static boolean hasActiveNotification(NotificationManager manager, String channelId, int id) {
        StatusBarNotification[] notifications = getActiveNotifications(manager, channelId);
        // Matches on notification id alone; a null or empty array gives false.
        if (notifications != null && notifications.length != 0) {
            StatusBarNotification[] list = notifications;
            int count = notifications.length;

            for(int index = 0; index < count; ++index) {
                StatusBarNotification notification = list[index];
                if (notification.getId() == id) {
                    return true;
                }
            }
        }

        return false;
    }
}
