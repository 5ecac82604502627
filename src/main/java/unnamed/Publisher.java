package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A source of items that a {@link Subscriber} can subscribe to.
 *
 * @param <T> the published item type
 */
public interface Publisher<T> {
  /**
   * Adds the given Subscriber.
   *
   * @param subscriber the subscriber
   */
  void subscribe(Subscriber<? super T> subscriber);
}
