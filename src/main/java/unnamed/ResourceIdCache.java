/*
 * Caches a resource id per API version code, asking the injected ApiAvailability only when neither
 * the cache nor a cached higher version settles the answer. Callers go through getResourceId, and
 * clear drops every cached result so the next lookups query again.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public class ResourceIdCache {
    public ApiAvailability idProvider;
    /**
     * Maps version code to resource id; -1 is used as the "not cached" marker.
     */
    public final SparseIntArray cache = new SparseIntArray();

    public ResourceIdCache(@NonNull ApiAvailability idProvider) {
        Preconditions3.checkNotNull(idProvider);
        this.idProvider = idProvider;
    }

    public int getResourceId(@NonNull Context context, @NonNull com.google.android.gms.common.api.IL1Iii.iIu4e28LLL1 apiVersion) {
        Preconditions3.checkNotNull(context);
        Preconditions3.checkNotNull(apiVersion);
        // When apiVersion.I1I() is false, the method returns 0 without consulting or filling the
        // cache.
        if (!apiVersion.I1I()) {
            return 0;
        }
        int apiVersionCode = apiVersion.I丨iL();
        int resourceId = cache.get(apiVersionCode, -1);
        if (resourceId != -1) {
            return resourceId;
        } else {
            int fallbackId = -1;
            // a higher version already cached as 0 means this version resolves to 0 too
            for (int i = 0; i < cache.size(); i++) {
                int storedApiVersion = cache.keyAt(i);
                // Example: with {20: 0} cached, asking for 15 yields 0 without calling the
                // provider, while asking for 25 still queries it.
                if (storedApiVersion > apiVersionCode && cache.get(storedApiVersion) == 0) {
                    fallbackId = 0;
                    break;
                }
            }
            resourceId = fallbackId != -1 ? fallbackId : idProvider.queryResourceId(context, apiVersionCode);
            // Whatever is resolved is cached, including 0; a provider result of -1 is stored but
            // looks uncached, so it is queried again next time.
            cache.put(apiVersionCode, resourceId);
            return resourceId;
        }
    }

    public void clear() {
        cache.clear();
    }
}
