/*
 * Holds three ints; the first two can be reassigned later, the third cannot.
 */
package unnamed;

public final class IntTriple implements Marker5 {
    public int first;
    public int second;
    public final int third;

    public IntTriple(int a, int b, int c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }
}
