/*
 * A Packet over the given PacketSource whose getSid always returns 45.
 */
package unnamed;

public final class SidPacket extends Packet {

    public SidPacket(PacketSource source) {
        super(source);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public byte getSid() {
        return 45;
    }
}
