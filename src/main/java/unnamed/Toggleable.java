package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Interface definition for a callback when a component is toggleable.
 */
public interface Toggleable extends RefreshComponent {
    /**
     * 执行Toggle
     *
     * @param toOpen true is open, false is close
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean onToggle(boolean toOpen);
}
