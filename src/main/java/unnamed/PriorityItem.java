package unnamed;

public abstract class PriorityItem {
    public abstract Object process(Object obj);

    // Compares the sequence numbers of both items; false if either has no priority.
    public final boolean isLowerPriorityThan(PriorityItem other) {
        Priority2 priority3 = getPriority();
        if (priority3 == null) {
            return false;
        }
        Priority2<?> other2 = other.getPriority();
        // Strictly less, so equal sequences give false and an item is never lower than itself.
        return other2 != null && priority3.getSequence() < other2.getSequence();
    }

    public abstract Priority2<?> getPriority();

    @Override
    public String toString() {
        return ObjectDebugKt.simpleClassName(this) + "@" + ObjectDebugKt.identityHex(this);
    }
}
