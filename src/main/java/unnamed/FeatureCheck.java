/*
 * Delegates a uid and package-name check to the process-wide PackageHelper from SharedStore.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

public final class FeatureCheck {
    @TargetApi(19)
    public static boolean isSupported(Context context, int i, String str) {
        return SharedStore.getCache(context).isPackageOfUid(i, str);
    }
}
