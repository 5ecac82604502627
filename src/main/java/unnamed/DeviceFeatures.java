/*
 * Answers device-type questions from PackageManager system features. Each answer is cached in a
 * static Boolean after the first call, so later calls ignore their Context. isWatchCompatible
 * combines the watch check and the "cn.google" check with the SDK level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

public final class DeviceFeatures {
   public static Boolean iotCache;
   public static Boolean watchCache;
   public static Boolean googleCache;

   @TargetApi(26)
   public static boolean isWatchCompatible(Context context) {
      boolean result = false;
      if (isWatch(context)) {
         // True only on a watch whose SDK is below the isAtLeastNougat level, or that has the
         // "cn.google" feature and an SDK below the isAtLeastOreo level.
         if (SdkVersion.isAtLeastNougat() && (!hasGoogleFeature(context) || SdkVersion.isAtLeastOreo())) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @TargetApi(21)
   public static boolean hasGoogleFeature(Context context) {
      if (googleCache == null) {
         boolean result;
         // When the Lollipop check fails, the feature is never queried and false is cached.
         if (SdkVersion.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature("cn.google")) {
            result = true;
         } else {
            result = false;
         }

         googleCache = result;
      }

      return googleCache;
   }

   @TargetApi(20)
   public static boolean isWatch(Context context) {
      if (watchCache == null) {
         boolean result;
         if (SdkVersion.isAtLeastKitKat() && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            result = true;
         } else {
            result = false;
         }

         watchCache = result;
      }

      return watchCache;
   }

   public static boolean isIotDevice(Context context) {
      if (iotCache == null) {
         boolean result;
         // Either the iot feature or the embedded feature marks the device as IoT.
         if (!context.getPackageManager().hasSystemFeature("android.hardware.type.iot") && !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            result = false;
         } else {
            result = true;
         }

         iotCache = result;
      }

      return iotCache;
   }
}
