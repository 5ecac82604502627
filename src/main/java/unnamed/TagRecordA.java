/*
 * An indexed item whose getLength returns the static, non-final TAG_ID.
 */
package unnamed;

public class TagRecordA extends IndexedItem
{
    public static long TAG_ID = 5003;

    @Override
    public long getLength() {
        return TAG_ID;
    }
}
