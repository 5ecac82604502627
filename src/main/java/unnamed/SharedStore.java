/*
 * Lazily creates one PackageHelper and reuses it on later calls; the static getCache goes through
 * the shared INSTANCE.
 */
package unnamed;

import android.content.Context;

public class SharedStore {
    public static SharedStore INSTANCE = new SharedStore();
    public PackageHelper cache = null;

    /**
     * Synchronized, so concurrent first calls create only one helper; the context from later calls
     * is ignored.
     */
    public final synchronized PackageHelper getOrCreateCache(Context context) {
        if (this.cache == null) {
            // Builds the helper from the application context when there is one, and from the given
            // context otherwise.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.cache = new PackageHelper(context);
        }
        return this.cache;
    }

    public static PackageHelper getCache(Context context) {
        return INSTANCE.getOrCreateCache(context);
    }
}
