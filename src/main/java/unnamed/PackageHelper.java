/*
 * Wraps a Context to query the package manager for labels, package and application info. It also
 * checks whether a package name belongs to a uid. Lookups of unknown packages pass
 * NameNotFoundException on to the caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public CharSequence getAppLabel(String pkgName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel( context.getPackageManager().getApplicationInfo(pkgName, 0));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, String pkgName) {
        // On KitKat and later, AppOpsManager.checkPackage throws SecurityException when the
        // package does not belong to the uid. The check therefore succeeds whenever no exception
        // is thrown.
        if (SdkChecks.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                        .checkPackage(uid, pkgName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Older platforms scan every package sharing the uid. A null name or a null package
            // array yields false.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (pkgName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (pkgName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public PackageInfo getPackageInfo4(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo2(String pAppName, int pFlag) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pAppName, pFlag);
    }
}
