/*
 * An indexed item whose getLength returns the static, non-final TAG_ID.
 */
package unnamed;

public class MediumIdTag extends IndexedItem
{
    public static long TAG_ID = 61741;

    @Override
    public long getLength() {
        return TAG_ID;
    }
}
