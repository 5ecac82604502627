/*
 * Creates the default push notification channel once per install, on a background thread. A stored
 * preference flag records whether creation succeeded. createDefaultChannel picks the channel name,
 * and createNotificationChannel registers the channel with the system NotificationManager.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

/**
 * 文件描述：推送通道工具类
 */
public class NotificationChannelHelper {

    /**
     * 默认推送渠道
     */
    private static final String SYSTEM_CHANNEL_ID = "Heytap PUSH";

    /**
     * Static forwarder used by the background Runnable to reach the instance method.
     */
    public static boolean createChannel(NotificationChannelHelper helper, Context context, String channelId, String channelName, int type) {
        return helper.createNotificationChannel(context, channelId, channelName, type);
    }

    public void createDefaultChannel(final Context context) {
        // NotificationChannel exists only from API 26, so older systems return before any work is
        // scheduled.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        ThreadHelper.executeOnBackground(new Runnable() {
            @Override
            public void run() {
                // The flag is stored as the result of creation, so if creation returned false the
                // flag stays false and the next call tries again.
                boolean isCreate = ChannelPreferences.getInstance().isChannelCreated();
                if (isCreate) {
                    return;
                }
                final String channelName;
                String channelNameTemp = context.getString(R.string.system_default_channel);
                // An empty resource string falls back to the literal "System Default Channel".
                if (TextUtils.isEmpty(channelNameTemp)) {
                    channelName = "System Default Channel";
                } else {
                    channelName = channelNameTemp;
                }
                isCreate = createChannel(NotificationChannelHelper.this, context, SYSTEM_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                ChannelPreferences.getInstance().setChannelCreated(isCreate);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createNotificationChannel(Context context, String channelId, String channelName, int type) {
        // A null context or a missing notification service returns false without creating
        // anything, which leaves the created flag false.
        if (context == null) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == manager) {
            return false;
        }
        NotificationChannel notificationChannel = new NotificationChannel(
                channelId, channelName, type);
        manager.createNotificationChannel(notificationChannel);
        return true;
    }

}
