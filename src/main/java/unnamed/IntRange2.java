/*
 * Integer range stored as a start and a length, with an inclusive end derived from them.
 */
package unnamed;

public class IntRange2 {

    public int start;
    public int length;

    public IntRange2() {
        this(0,0);
    }

    public IntRange2(int minOfItem, int maxOfItem) {
        this.start = minOfItem;
        this.length = maxOfItem;
    }

    public int getStart() {
        return start;
    }

    public boolean contains(int item) {
        return item >= getStart() && item <= getEnd();
    }

    public int getLength() {
        return length;
    }

    public int getEnd() {
        // Start 3 and length 4 give end 6, so contains accepts 3 through 6; a length of 0 contains
        // nothing.
        return  getStart() + getLength() - 1;
    }
}
