/*
 * Implements CacheState with no snapshot and only an active flag, printed as Empty{Active} or
 * Empty{New}.
 */
package unnamed;

public final class EmptyState implements CacheState {

    public final boolean active;

    public EmptyState(final boolean active) {
        this.active = active;
    }

    @Override
    public CacheSnapshot getSnapshot() {
        return null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
