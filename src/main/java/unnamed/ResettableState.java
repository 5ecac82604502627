/*
 * Mutable holder of an optional StateTarget and a dirty flag; reset sets them to null and false.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResettableState {

    @Nullable
    public StateTarget target;
    public boolean dirty;

    public void reset() {
        target = null;
        dirty = false;
    }
}
