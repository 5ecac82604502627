package unnamed;

/**
 * Callbacks of ChatClient (LiBaiService's socket). The names are the code's own: onConnected gets
 * the handshake status, onError a received text frame, onProgress the close code; the two request
 * callbacks stand for ping and pong frames.
 */
public interface ChatCallback {
    void onConnected(int statusCode);

    void onError(String data);

    void onProgress(int code);

    void onRequestStarted(AnimationUpdateListener animation, WebSocketFrame requestData);

    void onRequestFinished(AnimationUpdateListener animation, WebSocketFrame responseData);
}
