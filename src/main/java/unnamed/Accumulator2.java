/*
 * Keeps a running float total and count; both are halved at Integer.MAX_VALUE, which leaves
 * total/count roughly unchanged.
 */
package unnamed;

public class Accumulator2 {
    public float total;
    public int count;

    public void add(float additional) {
        total += additional;
        count += 1;
        // 计数即将溢出时，总和与计数同时减半
        if (count == Integer.MAX_VALUE) {
            total /= 2;
            count /= 2;
        }
    }
}
