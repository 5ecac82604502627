/*
 * isAtLeastOreo is true when the running SDK_INT is API 26 (O) or higher, while the eight numbered
 * isSupported methods return true on every device without reading the version.
 */
package unnamed;

import android.os.Build;

/**
 * Checks the running SDK version against the supported versions.
 */
public final class SdkChecks {

    public static boolean isAtLeastOreo() {
        int version = Build.VERSION.SDK_INT;
        return version >= Build.VERSION_CODES.O;
    }

    public static boolean isSupported1() {
        return true;
    }

    public static boolean isSupported2() {
        return true;
    }

    public static boolean isSupported3() {
        return true;
    }

    public static boolean isSupported4() {
        return true;
    }

    public static boolean isSupported5() {
        return true;
    }

    public static boolean isSupported6() {
        return true;
    }

    public static boolean isSupported7() {
        return true;
    }

    public static boolean isSupported8() {
        return true;
    }
}
