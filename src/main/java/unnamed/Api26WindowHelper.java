package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;

/**
 * A {@link WindowHelper} wrapping Android Oreo-specific window methods.
 */
@TargetApi(Build.VERSION_CODES.O)
public class Api26WindowHelper implements WindowHelper {
    /**
     * The method is looked up by reflection on every call. Any exception, including one thrown by
     * the invoked method, is dropped.
     */
    @Override
    public void applyExtraFlags(Activity activity) {
        try {
            Window.class.getMethod("addExtraFlags", int.class).invoke(activity.getWindow(), 1792);
        } catch (Exception e) {
            // The hidden method may be missing; ignore.
        }
    }
}
