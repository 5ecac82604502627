/*
 * Exposes one WebSocket frame's final flag, opcode, three reserved bits and payload bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.java_websocket.enums.Opcode;

public interface WebSocketFrame {

	public boolean isFin();

	public Opcode getOpcode();

	public boolean isRsv1();

	public boolean isRsv2();

	public boolean isRsv3();

	public ByteBuffer getPayloadData();

}
