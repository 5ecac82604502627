/*
 * Keeps one VersionCache per package name in a shared concurrent map and builds it on the first
 * request. getCache looks up the context's package name. On a miss it calls createCache, which
 * reads the PackageInfo and turns it into a string through versionOf. If the info lookup fails,
 * the version string is a random UUID, so each cache built after such a failure gets a different
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * APP版本的缓存
 */
public final class AppVersionCache {
    public static final ConcurrentMap<String, VersionCache> packageCaches = new ConcurrentHashMap<>();

    @NonNull
    public static VersionCache getCache(@NonNull Context context) {
        // 获取每个app的缓存是根据包名来的
        String packageName = context.getPackageName();
        VersionCache version = packageCaches.get(packageName);

        if (version == null) {
            // 如果不存在版本缓存，则创建一个
            version = createCache(context);

            // 把创建好的缓存放到map中，如果之前已有缓存则使用之前的缓存
            VersionCache previous = packageCaches.putIfAbsent(packageName, version);
            // Two threads can both miss and build a cache. putIfAbsent stores only the first one,
            // and the other thread returns that stored instance, so all callers share one cache.
            if (previous != null) {
                version = previous;
            }
        }

        return version;
    }

    // 用Nullable注解标注这里类型以提醒可能为空，不需要处理的，因为versionOf方法里处理了
    @Nullable
    public static PackageInfo getPackageInfo3(@NonNull Context context) {
        try {
            // Flags 0 asks for the basic package info without extra sections.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            new StringBuilder().append("Cannot resolve info for").append(context.getPackageName());
            return null;
        }
    }

    /**
     * Get the version for the package.
     * @param packageInfo The package to get the version code of
     * @return The package's version code, or a random UUID if the info is missing
     */
    @NonNull
    public static String versionOf(@Nullable PackageInfo packageInfo) {
        // The integer versionCode becomes its decimal string, so 42 gives "42".
        return (packageInfo != null)
                ? String.valueOf(packageInfo.versionCode)
                : UUID.randomUUID().toString(); // 获取失败的使用UUID来返回
    }

    @NonNull
    public static VersionCache createCache(@NonNull Context context) {
        String version = versionOf(getPackageInfo3(context));
        return new StringVersionCache(version);
    }
}
