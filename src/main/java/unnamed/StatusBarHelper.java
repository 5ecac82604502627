/*
 * Adjusts an activity's system bars. One method sets or clears the light-status-bar flag from the
 * current theme mode. The other reads the theme's status-bar and navigation-bar color attributes
 * and applies their resolved colors to the window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

public class StatusBarHelper {

    public static final int[] STATUS_BAR_ATTRS = new int[] {
            android.R.attr.statusBarColor,
            android.R.attr.navigationBarColor
    };

    /**
     * 根据主题模式设置状态栏字体颜色
     */
    public static void applyDarkIcons(Activity activity) {
        int mode = ResourceHelper.getInstance().getThemeMode();
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // Mode 1 clears the light-status-bar flag so the icons draw light, and any other mode sets
        // it for dark icons. The bitwise edit keeps every other flag in the mask.
        if (mode == 1) {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * Returns resource ids in the same order as attrs, with 0 for any attribute that is not a
     * resource reference. The array is recycled only after all reads, because it must not be used
     * after recycle.
     */
    public static int[] resolveAttrIds(Context context, int[] attrs) {
        int[] resId = new int[attrs.length];
        TypedArray array = context.obtainStyledAttributes(attrs);
        for (int i = 0; i < attrs.length; i++) {
            resId[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return resId;
    }

    public static void applyBarColors(Activity activity) {
        int[] attrIds = resolveAttrIds(activity, STATUS_BAR_ATTRS);
        int colorStatusBar = attrIds[0];
        int colorNavigationBar = attrIds[1];
        // Index 0 and 1 follow the order of STATUS_BAR_ATTRS. A zero id means the theme gave no
        // color resource, so that bar is left unchanged.
        if (colorStatusBar != 0) {
            int color = ResourceHelper.getInstance().getColor(colorStatusBar);
            activity.getWindow().setStatusBarColor(color);
        }
        if (colorNavigationBar != 0) {
            int color = ResourceHelper.getInstance().getColor(colorNavigationBar);
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}
