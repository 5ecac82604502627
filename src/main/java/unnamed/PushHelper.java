/*
 * Wraps Umeng's PushAgent for app start, aliases and turning push off. Each method gets the agent
 * through PushAgent.getInstance with the given context. Asynchronous results are only logged, so
 * callers get no success flag back. The alias methods read the user id and phone from the MMKV
 * store on each call, so they use whatever is stored at that moment.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

/**
 * The app's push wrapper around Umeng's PushAgent. The user's aliases are the user id
 * ("uid_alias") and the phone number ("phone_alias") from user_tb.
 */
public class PushHelper {

    public static void init(Context context) {
        PushAgent.getInstance(context);
        Logger.i("PushHelper", "push agent ready");
    }

    public static void handlePushMessage(UMessage msg, boolean fromClick) {
        Logger.i("PushHelper", "push message, click=" + fromClick + ", type=" + msg.display_type + ", custom=" + msg.getCustom());
    }

    public static void bindContext(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void setAlias(Context context) {
        MMKV userTb = MMKV.mmkvWithID("user_tb");
        PushAgent agent = PushAgent.getInstance(context);
        // An absent id or phone is sent as an empty string rather than skipped.
        agent.setAlias(userTb.decodeString("USER_I", ""), "uid_alias", (success, s) -> Logger.d("PushHelper", "setAlias uid:" + success + ",s=" + s));
        agent.setAlias(userTb.decodeString("user_phone", ""), "phone_alias", (success, s) -> Logger.d("PushHelper", "setAlias phone:" + success + ",s=" + s));
    }

    public static void unbindAlias(Context context) {
        MMKV userTb = MMKV.mmkvWithID("user_tb");
        PushAgent agent = PushAgent.getInstance(context);
        // Deletes with the same keys and alias types as setAlias, so it must run while user_tb
        // still holds the values that were bound.
        agent.deleteAlias(userTb.decodeString("USER_I", ""), "uid_alias", (success, s) -> Logger.d("PushHelper", "deleteAlias uid:" + success + ",s=" + s));
        agent.deleteAlias(userTb.decodeString("user_phone", ""), "phone_alias", (success, s) -> Logger.d("PushHelper", "deleteAlias phone:" + success + ",s=" + s));
    }

    public static void stopPush(Context context) {
        PushAgent.getInstance(context).disable((success, s) -> Logger.d("PushHelper", "stopPush:" + success + ",s=" + s));
    }

    public static void clearTags(Context context) {
        PushAgent.getInstance(context).clearTags((success, s) -> Logger.d("PushHelper", "clearTags:" + success + ",s=" + s));
    }
}
