/*
 * Writer whose header starts with a short packing the item count shifted left four bits over a low
 * nibble of 3, so two items give 0x23.
 */
package unnamed;

public class SizedShortWriter extends ProtocolWriter {
    @Override
    public void clearState() {
    }

    @Override
    public short writeHeader() {
        writeShort((short) (((items.size() << 4) | 3)));
        return super.writeHeader();
    }
}
