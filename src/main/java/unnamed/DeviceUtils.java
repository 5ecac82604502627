/*
 * Static helpers that read device, app and display facts on Android and keep some of them in the
 * MMKV store with ID "init_tb". getPackageInfo2 writes package info into that store, and
 * getCachedPackageInfo serves it from there inside a time window. The package name, version and
 * signature helpers all read through that cache, and clearAppPrefs resets the shared keys so the
 * next call fetches again. Device identity comes from the Android ID, falling back to a SHA-1 of
 * the serial plus a build-derived UUID, or else a random UUID. Other helpers check build
 * properties and probe files to detect emulators and root, and change the status and navigation
 * bars by rewriting the decor view's system UI flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.android.SystemUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

public class DeviceUtils {
    /**
     * These path and name lists feed the emulator checks: the path arrays go through anyPathExists
     * in isRunningOnEmulator, and qemuHardwareNames is searched for in the /proc text read by
     * isQemuDetected.
     */
    public static final String[] andyFiles = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] noxFiles = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    public static final String[] qemuHardwareNames = {"goldfish"};
    public static final String[] qemuDevicePaths = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] genymotionDevicePaths = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};


    @SuppressLint({"PackageManagerGetSignatures"})
    public static PackageInfo getPackageInfo2(Context aContext) {
        PackageInfo info = null;
        try {
            // The flag differs by API level so that the returned info carries the signer data that
            // getSignatureHash reads: signingInfo on API 28 and later, signatures before that.
            if (Build.VERSION.SDK_INT >= 28) {
                info = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 134217728);
            } else {
                info = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 64);
            }
            // The fetched info is also stored under "app_pi_pg" for getCachedPackageInfo. When the
            // lookup fails the method returns null and the store is left unchanged.
            MMKV.mmkvWithID("init_tb").encode("app_pi_pg", info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns null when no package info can be obtained, either from the cache or from the
     * PackageManager.
     */
    public static synchronized String getPackageName(final Context aContext) {

        PackageInfo packageInfo = getCachedPackageInfo(aContext);
        if (packageInfo == null) {
            return null;
        }

        return packageInfo.packageName;
    }

    public static PackageInfo getCachedPackageInfo(Context context) {
        MMKV kv = MMKV.mmkvWithID("init_tb");
        // A missing timestamp decodes as 0, so the elapsed time is huge and the first call always
        // fetches fresh info.
        long apkCachedTime = kv.decodeLong("app_pi_pg_c_t", 0L);
        PackageInfo packageInfo = null;

        // the cached package info is refreshed from the PackageManager after three minutes
        if ((System.currentTimeMillis() - apkCachedTime) > 120 * 1500) {
            // The timestamp is written before the fetch, so a failed fetch still starts a new
            // window. Within that window, calls read the stored parcelable.
            kv.encode("app_pi_pg_c_t", System.currentTimeMillis());
            packageInfo = getPackageInfo2(context);
        } else {
            packageInfo = kv.decodeParcelable("app_pi_pg", PackageInfo.class);
            // An empty or unreadable cache entry falls back to a fresh fetch but does not reset
            // the timestamp.
            if (packageInfo == null) {
                packageInfo = getPackageInfo2(context);
            }
        }

        return packageInfo;
    }

    public static byte[] sha1Bytes(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.reset();
            // The digest is taken over the UTF-8 bytes of the input. Any failure, including a null
            // input, is caught and gives an empty array rather than null.
            digest.update(input.getBytes("UTF-8"));
            return digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return "".getBytes();
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        try {
            // Any exception from the settings lookup becomes the empty string.
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCachedAndroidId(Context context, int method) {
        String androidId = "";
        // Only method 1 reads the cache; every other value returns "". An empty cached value
        // triggers getDeviceId and stores its result, so an empty id is queried again on the next
        // call.
        if (method == 1) {
            // use cached one
            MMKV kv = MMKV.mmkvWithID("init_tb");
            androidId = kv.decodeString("APP_P_android_id_", "");
            if (TextUtils.isEmpty(androidId)) {
                androidId = getDeviceId(context);
                kv.encode("APP_P_android_id_", androidId);
            }
        }

        return androidId;
    }

    public static void clearAppPrefs() {
        MMKV kv = MMKV.mmkvWithID("init_tb");
        // Writing a 0 timestamp makes the next getCachedPackageInfo call see an expired window and
        // fetch again.
        kv.encode("APP_P_android_id_", "");
        kv.encode("app_pi_pg_c_t", 0L);
        kv.encode("app_pi_pg", (PackageInfo) null);
        kv.encode("cur_app_version", 0L);
    }

    public static boolean isHuaweiDevice() {
        String brand = getBrand();
        // Matching is case sensitive, so only the exact spellings listed here match.
        return brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor");
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        String uniqueId = "";
        try {
            uniqueId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback id is used only when the settings lookup throws.
            uniqueId = getFallbackDeviceId();
        }
        return uniqueId;
    }

    public static String getFallbackDeviceId() {
        StringBuilder sbInner = new StringBuilder();
        String serial = getSerialIfAvailable();
        // Dashes are stripped so that only hex digits enter the hash input.
        String idUid = getDeviceSerialUuid().replace("-", "");

        if (serial != null && serial.length() > 0) {
            // The serial, when present, is followed by "|", so the hash input looks like
            // "SERIAL|uuidhex", or just the UUID hex when there is no serial.
            sbInner.append(serial).append("|");
        }

        if (idUid.length() > 0) {
            sbInner.append(idUid);
        }

        if (sbInner.length() > 0) {
            try {
                String shaBased = StringUtils.toHexString(sha1Bytes(sbInner.toString()));
                if (shaBased.length() > 0) {
                    return shaBased;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This random value changes on every call, so it is stable only if the caller stores it.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            // A null cached info throws inside the try, and the method then returns "".
            appVersionName = getCachedPackageInfo(context).versionName;
            return appVersionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    public static long getAppVersionCode(Context context) {
        long versionCode = 0L;
        try {
            PackageInfo packageInfo = getCachedPackageInfo(context);
            // API 28 and later use the long version code. Each successful read is also stored as
            // "cur_app_version", the key that clearAppPrefs resets to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            MMKV.mmkvWithID("init_tb").encode("cur_app_version", versionCode);
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String getSignatureHash(Context context) {
        String signHash = "";
        PackageInfo packageInfo = getCachedPackageInfo(context);

        android.content.pm.Signature[] signatures = null;

        if (Build.VERSION.SDK_INT >= 28) {
            // Only the first signer is hashed. The MD5 text is trimmed and lower-cased, so callers
            // can compare it against a lowercase constant.
            signatures = packageInfo.signingInfo.getApkContentsSigners();
        } else {
            signatures = packageInfo.signatures;
        }

        signHash = CryptoUtils.md5OfBytes(signatures[0].toByteArray()).trim().toLowerCase();

        return signHash;
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The label comes from the application info, not from the cached package info.
        return context.getApplicationInfo().loadLabel(packageManager).toString();
    }

    public static long randomInt(int min, int max) {
        // nextInt returns a value in [0, max - min), so the result lies in [min, max). For
        // example, min 5 and max 10 gives 5 to 9. max must be greater than min, because nextInt
        // rejects a bound that is not positive.
        return ((long) new Random().nextInt(max - min)) + min;
    }

    @NonNull
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The match is case sensitive. For example, manufacturer "samsung" with model "SM-G991B"
        // gives "Samsung SM-G991B", while a model already starting with the manufacturer is
        // returned alone, with only its first letter raised.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    @NonNull
    public static String capitalize(@Nullable String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Only the first character is changed; the rest of the text is kept as it is.
        char first = text.charAt(0);
        if (Character.isUpperCase(first)) {
            return text;
        }
        return Character.toUpperCase(first) + text.substring(1);
    }

    public static boolean isTablet(Context context) {
        // Takes the low four bits of screenLayout and treats a value of 3 or more as a large
        // screen.
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Pixels divided by dots per inch gives inches on each axis, and Pythagoras gives the
        // diagonal. For example, 1080 by 1920 pixels at 400 dpi gives sqrt(2.7² + 4.8²), about
        // 5.5, which is below 7. That screen counts as a tablet only if the layout check passed.
        double dpScreen = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2.0d) + Math.pow(metrics.heightPixels / metrics.ydpi, 2.0d));
        return largeScreen || dpScreen >= 7.0d;
    }

    public static boolean isQemuDetected() {
        File[] qemuFiles = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File f : qemuFiles) {
            if (f.exists() && f.canRead()) {
                // Only the first 1024 bytes of each file are searched. If the read fails, the
                // buffer stays zeroed and cannot match.
                byte[] buf = new byte[1024];
                try {
                    InputStream is = new FileInputStream(f);
                    is.read(buf);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bytes are decoded with the platform default charset. A match in either file
                // ends the search at once.
                String output = new String(buf);
                for (String driver : qemuHardwareNames) {
                    if (output.contains(driver)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Boolean hasNoLightSensor(Context context) {
        // Returns a boxed Boolean, so the result can be combined with || in isRunningOnEmulator
        // through unboxing.
        if (((SensorManager) context.getSystemService("sensor")).getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public static boolean anyPathExists(String[] paths, String type) {
        // Returns true on the first path that exists, and false for an empty array.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator() {
        // Any single build-property hint is enough. The "nox" checks lower-case the values first,
        // while the other checks are case sensitive.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("google_sdk") || Build.MODEL.toLowerCase().contains("droid4x") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("vbox86") || Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk") || Build.PRODUCT.equals("sdk_x86") || Build.PRODUCT.equals("vbox86p") || Build.BOARD.toLowerCase().contains("nox") || Build.BOOTLOADER.toLowerCase().contains("nox") || Build.HARDWARE.toLowerCase().contains("nox") || Build.PRODUCT.toLowerCase().contains("nox") || Build.SERIAL.toLowerCase().contains("nox") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    public static boolean isRunningOnEmulator(Context context) {
        // The checks short-circuit in this order: build properties first, then file existence
        // probes, then reads of /proc files, and finally the sensor lookup. A true from any of
        // them stops the rest.
        return isEmulator() || anyPathExists(genymotionDevicePaths, "Geny") || anyPathExists(andyFiles, "Andy") || anyPathExists(noxFiles, "Nox") || anyPathExists(qemuDevicePaths, "Pipes") || isQemuDetected() || hasNoLightSensor(context);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getAvailableHeight(Context context) {
        // The result is the full display height minus the status bar height from the framework
        // dimension.
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int dpToPx(Context context, float value) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, density 2.75 times 16 gives 44.0, plus 0.5 is 44.5, which truncates to 44.
        return (int) ((context.getResources().getDisplayMetrics().density * value) + 0.5f);
    }

    public static boolean hasNavigationBar() {
        // Uses the AppContext singleton's resources rather than a passed Context, so AppContext
        // must be set up before this is called.
        Resources res = AppContext.getInstance().getContext().getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Starts from the framework boolean resource, or false when that resource is absent.
        boolean hasNav = resourceId > 0 ? res.getBoolean(resourceId) : false;
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            // Reads the system property through reflection. A value of "1" forces no bar and "0"
            // forces a bar; any other value, or a reflection failure, keeps the resource value.
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNav;
    }

    public static int getNavigationBarHeight() {
        Resources res = AppContext.getInstance().getContext().getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the dimension is missing or when hasNavigationBar reports no bar.
        if (resourceId > 0) {
            boolean hasNav = hasNavigationBar();
            if (hasNav) {
                return res.getDimensionPixelSize(resourceId);
            }
            return 0;
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        final Resources resources = context.getResources();
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void setLightStatusBar(final Activity activity, final boolean dark) {
        final Window window = activity.getWindow();
        final View decorView = window.getDecorView();
        // Does nothing if the window has no decor view.
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                // The light status bar flag asks for dark status-bar icons; false clears only that
                // bit.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void clearSystemUiFlags(Activity activity, int flags) {
        final View decorView = activity.getWindow().getDecorView();
        // This is read-modify-write, so only the given bits are cleared and every other visibility
        // bit is kept.
        int newVis = decorView.getSystemUiVisibility();
        newVis &= ~flags;
        decorView.setSystemUiVisibility(newVis);
    }

    public static void addSystemUiFlags(Activity activity, int flags) {
        final View decorView = activity.getWindow().getDecorView();
        int newVis = decorView.getSystemUiVisibility();
        // OR-ing keeps the existing bits. For example, a current mask of 256 with flags 1024 added
        // becomes 1280.
        newVis |= flags;
        decorView.setSystemUiVisibility(newVis);
    }

    public static void setStatusBarTransparent(Activity activity) {
        // The layout flags are added before the color is set to the platform transparent color.
        setFullscreenLayout(activity);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
    }

    public static void setFullscreenLayout(Activity activity) {
        addSystemUiFlags(activity, 1280);
    }

    public static void clearStatusBarColor(Activity activity) {
        // Color 0 is ARGB with zero alpha, which means fully transparent.
        setStatusBarColor(activity, 0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        final Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS must be cleared for setStatusBarColor to take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Unlike addSystemUiFlags, this replaces the whole visibility mask with 1280, so bits set
        // earlier, such as the one from setLightStatusBar, are dropped. Apply those after this
        // call.
        window.getDecorView().setSystemUiVisibility(1280);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the color is
        // ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void exitFullscreen(Activity activity) {
        // Clears only bit 4 and leaves the other visibility bits in place.
        clearSystemUiFlags(activity, 4);
    }

    public static void hideNavigationBar(Activity activity) {
        // 4866 is 4096 + 512 + 256 + 2, and all four bits are added to the current mask.
        addSystemUiFlags(activity, 4866);
    }

    public static void showNavigationBar(Activity activity) {
        // Clears only bit 2, so the 4096, 512 and 256 bits added by hideNavigationBar stay set.
        clearSystemUiFlags(activity, 2);
    }

    public static void enterFullscreenImmersive(Activity activity) {
        // 5380 is 4096 + 1024 + 256 + 4, OR-ed into the existing mask.
        addSystemUiFlags(activity, 5380);
    }

    public static String getCpuAbi() {
        // Reads the property through the imported SystemUtils helper, with "" as the default.
        return SystemUtils.getSystemProperties("ro.product.cpu.abi", "");
    }

    public static boolean isProxySet(Context ctx) {
        String host = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port becomes "-1", which counts as no proxy. The result is true only when the
        // host is non-empty and the port is not -1.
        int port = Integer.parseInt(portStr != null ? portStr : "-1");
        return (TextUtils.isEmpty(host) || port == -1) ? false : true;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSerialIfAvailable() {
        String s = "";
        try {
            // The serial is read only below Android Q; from Q on, the method returns "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                s = Build.SERIAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String getDeviceSerialUuid() {
        try {
            // Each build field contributes the last digit of its length. For example, a
            // 12-character BOARD gives 2. The fixed prefix plus these eight digits is hashed to
            // form the high bits of the UUID, and the serial's hash forms the low bits.
            int m10 = Build.BOARD.length() % 10;
            int m11 = Build.BRAND.length() % 10;
            int m12 = Build.DEVICE.length() % 10;
            int m13 = Build.HARDWARE.length() % 10;
            int m14 = Build.ID.length() % 10;
            int m15 = Build.MODEL.length() % 10;
            int m16 = Build.PRODUCT.length() % 10;
            int m17 = Build.SERIAL.length() % 10;
            return new UUID(("37" + m10 + m11 + m12 + m13 + m14 + m15 + m16 + m17).hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getNightMode(Context context) {
        // Android Q and later ask UiModeManager. Older versions read the global "night_mode"
        // setting and return -1 when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ((UiModeManager) context.getSystemService("uimode")).getNightMode();
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), "night_mode");
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Root shows as a test-keys build or an su binary in the usual places.
     */
    public static boolean isRooted(Context context) {
        // Either signal is enough. A null TAGS skips the test-keys check, and the su paths are
        // checked with anyPathExists.
        return (Build.TAGS != null && Build.TAGS.contains("test-keys"))
                || anyPathExists(new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}, "Root");
    }

    /**
     * The distribution channel, the one the app gives Umeng.
     */
    public static String getChannel(Context context) {
        // The context is ignored, and the same literal is returned on every call.
        return "poem";
    }

}
