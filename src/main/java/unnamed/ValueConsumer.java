/*
 * Single-method callback that receives a SubscriptionObserver, so a lambda can implement it.
 */
package unnamed;

public interface ValueConsumer {
	void accept(SubscriptionObserver observer);
}
