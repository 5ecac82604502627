/*
 * An empty BIFF record with sid 0x00E2: handle reads nothing, its size is 0, and toString gives a
 * fixed tag. One shared instance is exposed.
 */
package unnamed;

/**
 * INTERFACEEND
 */
public final class InterfaceEndCommand extends BiffRecord {

    /**
     * A single shared instance is enough because the record holds no fields.
     */
    public final static InterfaceEndCommand INSTANCE = new InterfaceEndCommand();

    /**
     * Nothing follows the sid in the record, so nothing is read.
     */
    @Override
    public void handle(RecordInput in) {
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public short getSid() {
        return 0x00E2;
    }

    @Override
    public String toString() {

        return "[INTERFACEEND/]\n";
    }
}
