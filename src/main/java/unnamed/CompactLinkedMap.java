/*
 * Keeps the entry indices of the lIiu4e28I base in insertion order through a doubly linked list
 * packed into links. The overridden hooks that call the superclass keep this list in step: Lil
 * appends at the tail, LlLI1 unlinks a removed index and moves the last slot's links into its
 * place, and 丨l丨 grows links. Ilil and iIi1 walk the list from firstEntry and give -1 at its end.
 */
package unnamed;

import java.util.Arrays;

public class CompactLinkedMap<K> extends com.google.common.collect.lIiu4e28I<K> {
    // Per entry: predecessor index in the high 32 bits, successor index in the low 32 bits.
    public transient long[] links;
    /**
     * First and last linked indices; both are -2 while the list is empty.
     */
    public transient int firstEntry;
    public transient int lastEntry;

    public CompactLinkedMap(int expectedSize) {
        this(expectedSize, 1.0F);
    }

    @Override
    public void IL1Iii() {
        super.IL1Iii();
        this.firstEntry = -2;
        this.lastEntry = -2;
    }

    @Override
    public void IL丨丨l(int expectedSize, float loadFactor) {
        super.IL丨丨l(expectedSize, loadFactor);
        this.firstEntry = -2;
        this.lastEntry = -2;
        this.links = new long[expectedSize];
        Arrays.fill(this.links, -1L);
    }

    @Override
    public void Lil(int entryIndex, K key, int hash, int mask) {
        super.Lil(entryIndex, key, hash, mask);
        this.linkEntries(this.lastEntry, entryIndex);
        // Example on an empty list with index 0: first and last both become 0, and its predecessor
        // and successor are -2.
        this.linkEntries(entryIndex, -2);
    }

    @Override
    public void LlLI1(int entryIndex) {
        int oldSize = this.LL1IL() - 1;
        this.linkEntries(this.predecessorOf(entryIndex), this.successorOf(entryIndex));
        // Unlinking first matters: a neighbour of the moved slot that was entryIndex already
        // points past it. Example with order 0, 1, 2 and oldSize 2, removing 0: firstEntry becomes
        // 1, then 1 links to 0 and 0 becomes the tail.
        if (entryIndex < oldSize) {
            this.linkEntries(this.predecessorOf(oldSize), entryIndex);
            this.linkEntries(entryIndex, this.successorOf(oldSize));
        }

        super.LlLI1(entryIndex);
    }

    // -2 stands for the end of the list on either side.
    public final void linkEntries(int pred, int succ) {
        if (pred == -2) {
            this.firstEntry = succ;
        } else {
            this.setSuccessor(pred, succ);
        }

        if (succ == -2) {
            this.lastEntry = pred;
        } else {
            this.setPredecessor(succ, pred);
        }

    }

    @Override
    public void 丨l丨(int newCapacity) {
        super.丨l丨(newCapacity);
        int oldCapacity = this.links.length;
        this.links = Arrays.copyOf(this.links, newCapacity);
        Arrays.fill(this.links, oldCapacity, newCapacity, -1L);
    }

    public CompactLinkedMap(int expectedSize, float loadFactor) {
        super(expectedSize, loadFactor);
    }

    @Override
    public int Ilil() {
        return this.firstEntry == -2 ? -1 : this.firstEntry;
    }

    @Override
    public int iIi1(int indx) {
        int result = this.successorOf(indx);
        return result == -2 ? -1 : result;
    }

    @Override
    public int iIlLiL(int indx, int dIndx) {
        return indx == this.LL1IL() ? dIndx : indx;
    }

    public final void setSuccessor(int entryIndex, int succ) {
        long[] entryLinks = this.links;
        // Keeps the predecessor half. Masking succ to 32 bits stops a negative value such as -2
        // from overwriting that half.
        entryLinks[entryIndex] &= -4294967296L;
        entryLinks = this.links;
        entryLinks[entryIndex] |= (long)succ & 4294967295L;
    }

    public final void setPredecessor(int entryIndex, int pred) {
        long[] entryLinks = this.links;
        entryLinks[entryIndex] &= 4294967295L;
        entryLinks = this.links;
        entryLinks[entryIndex] |= ((long)pred & 4294967295L) << 32;
    }

    public final int successorOf(int entryIndex) {
        // The int cast keeps the low 32 bits, so a stored -2 reads back as -2.
        return (int)this.links[entryIndex];
    }

    public final int predecessorOf(int entryIndex) {
        return (int)(this.links[entryIndex] >>> 32);
    }
}
