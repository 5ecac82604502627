/*
 * Takes a Task2, an empty nested interface, and returns a raw Future.
 */
package unnamed;

import java.util.concurrent.Future;

public interface TaskSubmitter {
    Future submit(Task2 task);

    interface Task2 {
    }
}
