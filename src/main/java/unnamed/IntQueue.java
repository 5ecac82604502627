/*
 * Growable ring buffer of ints used as a FIFO queue: addLast writes at tail, removeFirst reads at
 * head, and both wrap indices with mask, so capacity must stay a power of two.
 */
package unnamed;

import java.util.NoSuchElementException;

/*
 * 支持addLast和removeFirst方法，以实现FIFO队列。
 */
public final class IntQueue {

    public int[] elements;
    public int mask; // elements.length - 1
    public int head = 0;
    // tail指向最后一个元素的位置，队列为空时为 -1。
    public int tail = -1;
    public int size = 0;

    public IntQueue() {
        elements = new int[16];
        mask = elements.length - 1;
    }

    public final void grow() {
        int[] oldElements = elements;
        int newCapacity = oldElements.length << 1;
        // Doubling past Integer.MAX_VALUE overflows to a negative capacity, which is rejected.
        if (newCapacity < 0) {
            throw new IllegalStateException();
        }
        int[] newElements = new int[newCapacity];
        // Unrolls the ring: slots from head to the array end come first, then the wrapped part
        // before head; e.g. capacity 16, head 10 copies slots 10..15 then 0..9.
        System.arraycopy(oldElements, head, newElements, 0, oldElements.length - head);
        System.arraycopy(elements, 0, newElements, oldElements.length - head, head);
        head = 0;
        tail = size - 1;

        elements = newElements;
        mask = newElements.length - 1;
    }

    public void addLast(int element) {
        if (size == elements.length) {
            grow();
        }
        tail = (tail + 1) & mask;
        elements[tail] = element;
        size++;
    }

    public void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

    public int removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int ret = elements[head];
        head = (head + 1) & mask;
        size--;
        return ret;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
