/*
 * Reads the app id and version from the application's manifest meta-data, once per process, under
 * a shared lock. getGmsVersion calls initialize first and then returns the cached value. That
 * value is zero if the key or the meta-data is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import javax.annotation.concurrent.GuardedBy;

// 工具类，用于读取 meta 的 property
public final class MetadataValueReader {
    //用于线程同步的锁
    public static Object lock = new Object();
    //是否初始化
    @GuardedBy("sLock")
    public static boolean initialized;
    //appid
    public static String appId;

    //gms 版本号
    public static int gmsVersion;

    public static int getGmsVersion(Context context) {
        initialize(context);
        return gmsVersion;
    }
    
    public static void initialize(Context context) {
        synchronized(lock) {
            if (initialized) {
                return;
            }

            // The flag is set before the lookup, so a failed or empty lookup is never retried;
            // later calls keep the defaults of null and zero.
            initialized = true;
            String packageName = context.getPackageName();
            PackageHelper packageHelper = SharedStore.getCache(context);

            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in.
                BaseBundle metaData = packageHelper.getApplicationInfo(packageName, 128).metaData;
                if (metaData == null) {
                    return;
                }

                appId = metaData.getString("com.google.app.id");
                gmsVersion = metaData.getInt("com.google.android.gms.version");
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                Log.wtf("MetadataValueReader", "This should never happen.", nameNotFoundException);
            }

        }

    }
}
