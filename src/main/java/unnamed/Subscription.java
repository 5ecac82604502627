package unnamed;

/**
 * Pairs a subscriber object with one of its handler methods.
 */
public final class Subscription {

    /**
     * The subscriber object.
     */
    public final Object target;

    /**
     * The handler method.
     */
    public final SubscriberMethod handler;

    /**
     * @param target  the subscriber object
     * @param handler the handler method
     */
    public Subscription(Object target, SubscriberMethod handler) {
        this.target = target;
        this.handler = handler;
        // A subscription starts active. Because active is volatile, a change made on one thread is
        // seen by others.
        this.active = true;
    }

    /**
     * Whether this subscription is still active.
     */
    public volatile boolean active;

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            // Targets must be the same instance, not merely equal. Handlers compare with equals.
            return target == otherSubscription.target && handler.equals(otherSubscription.handler);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Identical targets always share a hash code, so identity comparison in equals stays
        // consistent with it.
        return target.hashCode() + handler.methodString.hashCode();
    }
}
