/*
 * Holds a last index that starts at -1 and a count that starts at 0, both read through getters.
 */
package unnamed;

/** Index Counter */
public class IndexCounter {
    public int lastIndex;
    public int count;

    public IndexCounter() {
        this.lastIndex = -1;
        this.count = 0;
    }

    public int getCount() {
        return this.count;
    }

    public int getLastIndex() {
        return this.lastIndex;
    }

    public void reset() {
    }
}
