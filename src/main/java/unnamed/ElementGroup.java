/*
 * A leaf record reporting object type 4012, holding raw byte content and a list of IndexCounter
 * children. release drops the content, resets each child, then empties and nulls the list.
 */
package unnamed;

import java.util.LinkedList;

public final class ElementGroup extends AbstractLeafRecord {

    /**
     * Names two fields, NumberingType and Start, each tied to a distinct single-bit flag.
     */
    public static RecordEntry[] TYPE_DESCRIPTORS = new RecordEntry[]{
            new RecordEntry(2, 0x01000000, "NumberingType"),
            new RecordEntry(2, 0x00800000, "Start"),
    };

    public LinkedList<IndexCounter> children = new LinkedList<>();
    private static final long OBJECT_TYPE = 4012L;

    public LinkedList<IndexCounter> getChildren() {
        return children;
    }

    public byte[] content;

    @Override
    public void release() {
        this.content = null;
        // After one release the list is null, so getChildren then returns null and a second
        // release skips this block.
        if (this.children != null) {
            for (IndexCounter child : this.children) {
                child.reset();
            }
            this.children.clear();
            this.children = null;
        }
    }

    @Override
    public long getObjectType() {
        return OBJECT_TYPE;
    }
}
