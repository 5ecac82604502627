/*
 * Recycles items through a queue capped at 20: acquire takes a pooled item or asks the subclass to
 * create one, and release keeps an item only while the pool has room.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_POOL_SIZE = 20;

    public final Queue<T> items = createQueue(MAX_POOL_SIZE);

    public T acquire() {
        T item = items.poll();
        return item == null ? createItem() : item;
    }

    public void release(T entity) {
        // Once 20 items are pooled, further released items are dropped.
        if (items.size() < MAX_POOL_SIZE) {
            items.offer(entity);
        }
    }

    public static <T> Queue<T> createQueue(int capacity) {
        return new ArrayDeque<>(capacity);
    }

    public abstract T createItem();
}
