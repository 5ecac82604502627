/*
 * Single-method callback that is handed a WebSocketFrame for each update.
 */
package unnamed;

public interface AnimationUpdateListener {
  void onUpdate(WebSocketFrame animation);
}
