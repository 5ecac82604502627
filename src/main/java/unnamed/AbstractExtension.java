/*
 * Base Extension whose hooks mostly do nothing: handshake and frame checks accept everything,
 * processFrame ignores its input, createResponse returns a DefaultHandshakeResult, and respond
 * wraps the request in a PongFrame passed to the listener's onUpdate.
 */
package unnamed;

import org.java_websocket.exceptions.InvalidDataException;

public abstract class AbstractExtension implements Extension {

    public State state;

    @Override
    public State getState(AnimationUpdateListener animationUpdateListener) {

        // State is created lazily on the first call and reused afterwards, so every caller gets
        // the same instance; the listener argument is not used.
        if (state == null)
            state = new State();

        return state;

    }

    @Override
    public void checkHandshake(AnimationUpdateListener animationUpdateListener, Frame mcPart, ChapterMeta ev) throws InvalidDataException {
    }

    @Override
    public void checkFrame(AnimationUpdateListener animationUpdateListener, Frame receiver) throws InvalidDataException {
    }

    @Override
    public void respond(AnimationUpdateListener animationUpdateListener, WebSocketFrame request) {
        animationUpdateListener.onUpdate(new PongFrame((State) request));
    }

    @Override
    public HandshakeResult createResponse(AnimationUpdateListener animationUpdateListener, ProtocolDraft handshake, Frame remote) throws InvalidDataException {
        return new DefaultHandshakeResult();
    }

    @Override
    public void processFrame(AnimationUpdateListener animationUpdateListener, WebSocketFrame inputFrame) {
    }
}
