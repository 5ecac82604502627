/*
 * Callbacks fired when a connection is made, with an optional hint bundle, or suspended with a
 * cause.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
