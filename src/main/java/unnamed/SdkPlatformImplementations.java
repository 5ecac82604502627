/*
 * Chooses the platform default Random by Android API level. At level 34 or above, or when the
 * level is unknown, it returns ThreadLocalRandomImpl; otherwise it uses the base implementation.
 * The level is read once, by reflection, in the nested holder's static initializer.
 */
package unnamed;

import kotlin.random.Random;

public class SdkPlatformImplementations extends BasePlatformImplementations {

    private final boolean isSdkAtLeast(int sdk) {
        Integer sdkInt = SdkPlatformImplementations.SdkVersionHolder.sdkInt;
        // A null level counts as new enough, so when the Build class is absent the check passes.
        return sdkInt == null || sdkInt >= sdk;
    }

    @Override
    public Random defaultPlatformRandom() {
        return this.isSdkAtLeast(34) ? new ThreadLocalRandomImpl() : super.defaultPlatformRandom();
    }

    public static final class SdkVersionHolder {

        public static final SdkPlatformImplementations.SdkVersionHolder INSTANCE = new SdkVersionHolder();

        // Null when the version cannot be read or is not positive.
        public static final Integer sdkInt;

        static {
            Integer version;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            sdkInt = version != null && version > 0 ? version : null;
        }
    }
}
