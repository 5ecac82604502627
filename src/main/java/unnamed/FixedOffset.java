/*
 * A RecordBase whose getOffset returns a public mutable static, shared by every instance.
 */
package unnamed;

public class FixedOffset extends RecordBase {

    /**
     * Non-final and static, so assigning it changes getOffset for all instances at once.
     */
    public static long offset = 61743L;

    @Override
    public long getOffset() {
        return offset;
    }
}
