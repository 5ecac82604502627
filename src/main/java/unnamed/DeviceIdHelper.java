/*
 * Reads device identifiers by reflection from a provider class, giving null whenever the class,
 * its instance or a method is unavailable. The static block resolves the class, one shared
 * instance and four Context-taking methods once at class load; invokeIdMethod calls any of them on
 * that instance, and getOaid is the getter that uses it.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class DeviceIdHelper {

    public static Method udidMethod;

    public static Method oaidMethod;

    public static Method vaidMethod;

    public static Method aaidMethod;

    public static Class<?> providerClass;

    public static Object providerInstance;

    static {
        // A failure at any step ends the block, so every later field stays null; if getUDID is
        // absent, oaidMethod stays null too.
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            udidMethod = providerClass.getMethod("getUDID", Context.class);
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
            vaidMethod = providerClass.getMethod("getVAID", Context.class);
            aaidMethod = providerClass.getMethod("getAAID", Context.class);
        } catch (Exception ignored) {
        }
    }

    public static String invokeIdMethod(Context context, Method method) {
        String id = null;
        if (providerInstance != null && method != null) {
            try {
                Object res = method.invoke(providerInstance, context);
                if (res != null) {
                    // A non-String result throws ClassCastException, which the catch turns into
                    // null.
                    id = (String) res;
                }
            } catch (Exception ignored) {
            }
        }
        return id;
    }

    public static boolean isSupported() {
        return providerClass != null && providerInstance != null;
    }

    public static String getOaid(Context context) {
        return invokeIdMethod(context, oaidMethod);
    }
}
