// Stands in for androidx.core.location.LocationListenerCompat (AndroidX core 1.7+); the core 1.6 on
// the class path lacks it. Callers: POIListActivity.
package androidx.core.location;

import android.location.LocationListener;

import androidx.annotation.NonNull;

public interface LocationListenerCompat extends LocationListener {

    @Override
    default void onProviderDisabled(@NonNull String provider) {
    }
}
