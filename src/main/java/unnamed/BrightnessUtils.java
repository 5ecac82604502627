/*
 * Reads the system screen brightness setting and overrides or restores the brightness of one
 * Activity's window. getBrightness checks the brightness mode first, then reads the same
 * SCREEN_BRIGHTNESS setting either as a truncated float or as an int. The readers catch lookup
 * failures and return 0 or false instead. setWindowBrightness and resetWindowBrightness change
 * only the window's layout attributes, not the system setting.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {
    /**
     * Auto mode reads the value as a float and truncates it; manual mode reads it as an int.
     */
    public static int getBrightness(Activity activity) {
        if (isAutoBrightness(activity)) {
            return getScreenBrightnessFloat(activity);
        } else {
            return getSystemBrightness(activity);
        }
    }

    public static int getScreenBrightnessFloat(Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        float fIndex = 0;
        try {
            fIndex = Settings.System.getFloat(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) fIndex;
    }

    public static int getSystemBrightness(Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        int nSystemBrightness = 0;
        try {
            nSystemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nSystemBrightness;
    }

    public static void setWindowBrightness(Activity activity, int value) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Scales a 0–255 value to 0.0–1.0; for example, 128 gives about 0.502.
            lp.screenBrightness = (float) value * (1f / 255f);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAutoBrightness(Activity activity) {
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    public static void resetWindowBrightness(Activity activity) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // A negative value clears the override, so the window follows the system brightness
            // again.
            lp.screenBrightness = -1f;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
