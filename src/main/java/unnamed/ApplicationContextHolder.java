/*
 * Keeps one application Context for the whole process, set through the synchronized initialize
 * method and readable by any code through the public field.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public final class ApplicationContextHolder {
    public static Context sAppContext;
    public static final Object sLock = new Object();

    // Stores the application context once; later calls only log a warning.
    public static synchronized void initialize(Context context) {
        if (sAppContext == null) {
            // A null context on the first call stores nothing and logs nothing, so a later call
            // can still set it.
            if (context != null) {
                sAppContext = context.getApplicationContext();
                return;
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
