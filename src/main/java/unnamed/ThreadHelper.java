/*
 * Static helpers: background tasks run one at a time, in submission order, on one shared worker
 * thread, while main-thread tasks go onto the main looper's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadHelper {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在后台线程中执行任务。
     *
     * @param task 要执行的任务。
     */
    public static void executeOnBackground(Runnable task) {
        executor.execute(task);
    }

    /**
     * 将任务发布到主线程中执行。
     *
     * @param task 要执行的任务。
     */
    public static void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
