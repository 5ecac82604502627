/*
 * Wraps a Java-WebSocket client built from a URI and headers, and forwards its events to the one
 * ChatCallback set by connect. On open it passes the handshake's HTTP status, then each text
 * message as it arrives, and the close code on close. Errors are only logged. The callback field
 * is read at each event, so events before connect are dropped and a later connect replaces the
 * receiver.
 */
package unnamed;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Map;

/**
 * LiBaiService's WebSocket over Java-WebSocket. connect only sets the callback; close connects and
 * waits, disconnect reconnects and waits, release closes the socket.
 */
public class ChatClient {
    public final WebSocketClient socket;
    public ChatCallback callback;

    public ChatClient(URI uri, Map<String, String> headers) {
        socket = new WebSocketClient(uri, headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                if (callback != null) callback.onConnected(handshake.getHttpStatus());
            }

            @Override
            public void onMessage(String message) {
                if (callback != null) callback.onError(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                if (callback != null) callback.onProgress(code);
            }

            @Override
            public void onError(Exception ex) {
                Logger.e("ChatClient", "onError: " + ex);
            }
        };
    }

    public void connect(ChatCallback callback) {
        this.callback = callback;
    }

    public void close() throws InterruptedException {
        // Blocks the calling thread until the connection attempt has finished or failed.
        socket.connectBlocking();
    }

    public void disconnect() throws InterruptedException {
        // Blocks the caller while the socket is closed and opened again.
        socket.reconnectBlocking();
    }

    public void release() {
        socket.close();
    }

    public void send(String data) {
        socket.send(data);
    }

    public boolean isOpen() {
        return socket.isOpen();
    }
}
