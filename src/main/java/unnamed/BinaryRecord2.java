/*
 * A record that can sit under a RecordContainer2 and links back to it through parentNode. It is
 * built either from a span of bytes or from a name and a number.
 */
package unnamed;

public class BinaryRecord2 extends BaseRecord {
    public RecordContainer2 parentNode = null;

    /**
     * Passes the offset, bytes and length on to BaseRecord unchanged.
     */
    public BinaryRecord2(int offset, byte[] data, int length) {
        super(offset, data, length);
    }

    /**
     * A newly built record always gets flags 1 and version 2.
     */
    public BinaryRecord2(String sType, int sVersion) {
        // sVersion goes to setType. The version is set to 2 separately below.
        this.setName(sType);
        this.setType(sVersion);
        this.setFlags((byte)1);
        this.setVersion((byte)2);
    }

    /**
     * Never a leaf, whatever it holds.
     */
    @Override
    public boolean isLeaf() {
        return false;
    }

    public RecordContainer2 getParentNode() {
        return this.parentNode;
    }

    public void setParentNode(RecordContainer2 parent) {
        this.parentNode = parent;
    }

    @Override
    public boolean isDirty() {
        return super.isDirty();
    }
}
