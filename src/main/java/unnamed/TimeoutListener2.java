package unnamed;

/**
 * Interface definition for listener used to detect timeout events.
 *
 */
public interface TimeoutListener2 {

  /**
   * Triggered whenever a timeout event occurs.
   *
   */
  void onTimeout(long evictedViewCount);

}
