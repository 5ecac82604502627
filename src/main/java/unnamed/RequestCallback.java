/*
 * Receives a request's progress, errors and status changes, plus its start and finish, each paired
 * with a listener and frame.
 */
package unnamed;

public interface RequestCallback {
   void onProgress(int progress);

   void onError(String message);

   void onRequestStarted(AnimationUpdateListener listener, WebSocketFrame frame);

   void onStatusChanged(int status);

   void onRequestFinished(AnimationUpdateListener listener, WebSocketFrame frame);
}
