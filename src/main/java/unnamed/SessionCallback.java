/*
 * Session callbacks for close and status, two nullable Resource lookups by key (the second given
 * an optional plain resource), and registration of a Listener for Resource events.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SessionCallback {
    void onClose();

    void onStatus(int status);

    @Nullable
    Resource<?> onLookup(@NonNull ResourceKey key);

    @Nullable
    Resource<?> onResolve(@NonNull ResourceKey key, @Nullable Resource<?> plain);

    void setListener(@NonNull Listener listener);

    interface Listener {
        void onEvent(@NonNull Resource<?> event);
    }
}
