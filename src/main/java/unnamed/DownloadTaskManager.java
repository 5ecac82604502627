/*
 * Keeps an in-memory list of download tasks that share one fixed pool of four threads, creating
 * tasks from a URL or from a stored record and driving start, stop and release on them.
 * Construction builds the pool first and then reloads every record from DownloadDatabase as
 * unstarted tasks, so the executor exists before restoreTasks hands it out. New tasks pass
 * validateTask, are started at once and then appended. Each task gets removeCallback, which drops
 * it from the list by task id, plus the shared listener under the key "public". The task id is the
 * URL, or the name when no URL is given, and it is the key for duplicate checks and removal.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadTaskManager {
    /**
     * Used as both core and maximum pool size in init, so at most four tasks run at once; further
     * work waits in a queue of up to 2000 entries, beyond which the pool rejects it.
     */
    public final int maxConcurrent = 4;
    public final List<DownloadTask> tasks = new ArrayList<>();
    /**
     * Handed to every task; it receives a task id and removes the first matching entry from the
     * list.
     */
    public final DownloadTask.DownloadListener removeCallback = url -> removeTaskByUrl(url);
    public ThreadPoolExecutor executor;
    public Context context;
    public DownloadTaskListener listener;

    /**
     * Read only when a DownloadTask is constructed, so changing it later does not affect tasks
     * already built.
     */
    public boolean resumeEnabled = false;

    public DownloadTaskManager(Context context) {
        this.context = context;
        init(this.context);
    }

    private void removeTaskByUrl(String url) {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            if (tasks.get(i).getTaskConfig().getTaskId().equals(url)) {
                // Removing by object and then breaking at once keeps the loop from indexing past
                // the shortened list with its cached size.
                tasks.remove(tasks.get(i));
                break;
            }
        }
    }


    public int addTask(String url, String title, String name, String destPath) {
        // A null url falls back to the name as task id, e.g. addTask(null, t, "a.bin", null)
        // checks and stores the id "a.bin".
        if (url == null) {
            url = name;
        }
        int result = validateTask(url, name, destPath);
        // Codes 0 (id already listed) and -1 (file exists) are passed straight back and no task is
        // created.
        if (result != 1) {
            return result;
        }
        DownloadRecord downloadTaskInfo = new DownloadRecord();
        downloadTaskInfo.setDownloadedLength(0L);
        downloadTaskInfo.setTotalLength(0L);
        downloadTaskInfo.setTaskId(url);
        downloadTaskInfo.setName(name);
        downloadTaskInfo.setUrl(title);
        // A null destination resolves to the cache dir plus the name, the same file validateTask
        // checked for that case.
        if (destPath == null) {
            destPath = context.getCacheDir().getAbsolutePath() + File.separator + name;
            downloadTaskInfo.setPath(destPath);
        } else {
            downloadTaskInfo.setPath(destPath);
        }
        // The last argument is true here and false for the tasks built in restoreTasks.
        DownloadTask downloadTask = new DownloadTask(context, downloadTaskInfo, resumeEnabled,
                executor, true);
        downloadTask.setListener(removeCallback);
        // The listener may still be null if setListener has not been called; the fixed key lets
        // setListener replace it and cancelAll remove it.
        downloadTask.registerListener("public", listener);
        downloadTask.start();
        tasks.add(downloadTask);
        return 1;
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
        // Re-registers on every existing task so tasks created or restored earlier report to the
        // new listener too.
        for (int i = 0, size = tasks.size(); i < size; i++) {
            tasks.get(i).registerListener("public", listener);
        }
    }

    public int addTask(DownloadRecord task) {
        if (task == null) {
            // A null record returns 2, a code validateTask never produces.
            return 2;
        }
        int result = validateTask(task.getTaskId(), task.getName(), task.getPath());
        if (result != 1) {
            return result;
        }
        // Progress is reset to zero even when the record already carried lengths.
        task.setDownloadedLength(0L);
        task.setTotalLength(0L);
        if (task.getPath() == null) {
            String destPath = context.getCacheDir().getAbsolutePath() + File.separator + task
                    .getName();
            task.setPath(destPath);
        } else {
            task.setPath(task.getPath());
        }
        DownloadTask downloadTask = new DownloadTask(context, task, resumeEnabled,
                executor, true);
        downloadTask.setListener(removeCallback);
        downloadTask.registerListener("public", listener);
        downloadTask.start();
        tasks.add(downloadTask);
        return 1;
    }

    // Returns 0 if the url is already queued, -1 if the target file exists, 1 otherwise.
    public final int validateTask(String url, String name, String destPath) {
        // Linear scan by task id; the first match returns 0 before the file is checked.
        for (int i = 0, size = tasks.size(); i < size; i++) {
            if (tasks.get(i).getTaskConfig().getTaskId().equals(url)) {
                return 0;
            }
        }
        File file;
        // Both null and empty paths fall back to the default location in the cache dir.
        if (TextUtils.isEmpty(destPath)) {
            destPath = context.getCacheDir().getAbsolutePath() + File.separator + name;
            file = new File(destPath);
        } else {
            file = new File(destPath);
        }
        // Only an existing regular file blocks the task; a directory at that path still returns 1.
        if (file.exists() && file.isFile()) {
            return -1;
        }
        return 1;
    }

    /**
     * Releases and removes the first task whose id equals tag; an unknown tag changes nothing.
     */
    public void removeTask(String tag) {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            DownloadTask task = tasks.get(i);
            if (task.getTaskConfig().getTaskId().equals(tag)) {
                task.release();
                tasks.remove(task);
                break;
            }
        }
    }

    public final void restoreTasks(Context context) {
        // Tasks already in the list are stopped but kept; one unstarted task per stored record is
        // then appended after them.
        pauseAll();

        // The database is opened with the field context while tasks get the parameter; during
        // construction both are the same object.
        ArrayList<DownloadRecord> downloadedTasks = DownloadDatabase.getInstance(this.context)
                .getAllTasks();
        if (!downloadedTasks.isEmpty()) {
            for (int i = 0, size = downloadedTasks.size(); i < size; i++) {
                DownloadRecord downloadTaskInfo = downloadedTasks.get(i);
                DownloadTask downloadTask = new DownloadTask(context, downloadTaskInfo,
                        resumeEnabled, executor, false);
                downloadTask.setListener(removeCallback);
                downloadTask.registerListener("public", listener);
                tasks.add(downloadTask);
            }
        }
    }

    public void pauseAll() {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            tasks.get(i).stop();
        }
    }

    /**
     * Stops and releases every task, empties the list, shuts the pool down and drops the context
     * reference.
     */
    public void release() {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            DownloadTask task = tasks.get(i);
            task.stop();
            task.release();
        }
        tasks.clear();
        executor.shutdown();
        context = null;
    }

    public final void init(Context context) {
        // Fixed-size pool with a 30-second keep-alive; it must exist before restoreTasks, which
        // passes it to each task.
        executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent,
                30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(2000));
        restoreTasks(context);
    }

    /**
     * Only detaches the shared "public" listener from each task; it neither stops nor removes any
     * task.
     */
    public void cancelAll() {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            tasks.get(i).removeListener("public");
        }
    }
}
