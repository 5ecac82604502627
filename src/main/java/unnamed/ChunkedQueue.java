/*
 * Appends elements to a linked chain of fixed-size arrays and scans them in insertion order until
 * a predicate accepts one. add fills the tail chunk; when it is full, add allocates a new chunk
 * and links it through the extra final slot. size counts only the elements in the tail chunk: with
 * chunkSize 2, a third add resets size to 1.
 */
package unnamed;

public class ChunkedQueue<T> {
    public int size;
    public final int chunkSize;
    public final Object[] head;
    public Object[] tail;

    // Each chunk holds chunkSize elements; its last slot links to the next chunk.
    public ChunkedQueue(int size) {
        this.chunkSize = size;
        this.head = new Object[size + 1];
        this.tail = this.head;
    }

    public void add(T element) {
        int chunk = chunkSize;
        int idx = size;
        if (idx == chunk) {
            Object[] newTail = new Object[chunk + 1];
            tail[chunk] = newTail;
            tail = newTail;
            idx = 0;
        }
        tail[idx] = element;
        size = idx + 1;
    }

    // Stops at the first element the predicate accepts.
    public void anyMatch(Matcher2<? super T> predicate) {
        Object[] current = head;
        int chunk = chunkSize;

        while (current != null) {
            for (int i = 0; i < chunk; i++) {
                Object element = current[i];
                // A null slot ends this chunk's scan, and the link slot is followed next; past the
                // tail that link is null, which ends the loop.
                if (element == null) {
                    break;
                }
                if (predicate.test((T) element)) {
                    return;
                }
            }
            current = (Object[]) current[chunk];
        }
    }

    public interface Matcher2<T> extends Condition<T> {
        @Override
        boolean test(T t);
    }
}
