package unnamed;

import org.java_websocket.enums.Opcode;

/**
 * Class implementing a ping frame
 */
public class PingFrame extends BaseFrame {

    public PingFrame() {
        // The opcode is fixed here; nothing else is set.
        super(Opcode.PING);
    }
}
