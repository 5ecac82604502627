/*
 * Abstract node that stores an index through the Indexable contract, plus a length that this class
 * only sets.
 */
package unnamed;

public abstract class IndexedItem extends BaseNode implements Indexable
{

    public int index;

    public int length;

    @Override
    public void setIndex(int index)
    {
        this.index = index;
    }

    @Override
    public int getIndex()
    {
        return this.index;
    }

    public void setLength(int length)
    {
        this.length = length;
    }
}
