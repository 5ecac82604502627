/*
 * Keeps one process-wide wrapper around the Android Context read from
 * ApplicationContextProvider.appContext, built lazily on the first getInstance call with
 * double-checked locking. The volatile instance field lets the unlocked first check see a fully
 * built object. The provider's context must be set before that first call, or getInstance throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.galdevex.common.provider.ApplicationContextProvider;

public class AppContext {

    @SuppressLint("StaticFieldLeak") public static volatile AppContext instance;
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    public static AppContext getInstance() {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    Context initializedContext =
                            ApplicationContextProvider.appContext;
                    // Nothing is cached on this path, so a later call can succeed once the
                    // provider's context is set.
                    if (initializedContext == null) {
                        throw new IllegalStateException("context is null");
                    }
                    instance = new AppContext(initializedContext);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        // The cast throws ClassCastException if the application context is not an Application.
        return (Application) context.getApplicationContext();
    }
}
