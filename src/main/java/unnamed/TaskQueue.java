/*
 * First-in, first-out queue of dialogs. takeNext returns null once the queue is empty.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class TaskQueue {
    public final Queue<BaseDialog> tasks;

    public TaskQueue() {
        this.tasks = new LinkedList<BaseDialog>();
    }

    public BaseDialog takeNext() {
        return this.tasks.poll();
    }

    public void clearTasks() {
        this.tasks.clear();
    }

    public void addTask(final BaseDialog dialog) {
        this.tasks.offer(dialog);
    }
}
