/*
 * Builds WebSocket pong control frames, optionally copying another frame's payload.
 */
package unnamed;

import org.java_websocket.enums.Opcode;

public class PongFrame extends BaseFrame {
	public PongFrame() {
		super(Opcode.PONG);
	}

	public PongFrame(FrameData frameData) {
		super( Opcode.PONG);
		setPayload(frameData.getPayloadData());
	}
}
