/*
 * Reuses objects: acquire takes a pooled one or calls create when the queue is empty, and recycle
 * keeps at most 20, dropping any extras.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool2<T extends Poolable> {
    public final Queue<T> pool = CommonUtils.createQueue(20);

    public void recycle(T chain) {
        if (this.pool.size() < 20) {
            this.pool.offer(chain);
        }

    }

    public T acquire() {
        T obj = this.pool.poll();
        return obj == null ? this.create() : obj;
    }

    public abstract T create();
}
