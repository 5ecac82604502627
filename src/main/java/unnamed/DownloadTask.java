/*
 * Downloads one file over HTTP into a local file and, when resume is on, continues from the saved
 * byte offset with a Range request while persisting progress through the download database.
 * start() submits a DownloadThread to the shared executor. The thread reads in 4 KB chunks,
 * updates downloadedLength and totalLength, and posts numbered messages. The main-looper handler
 * turns those messages into start, stop, progress, complete and error callbacks for each
 * registered listener. stop() and release() end the thread by clearing its running flag, and
 * release also deletes the saved record and the file. With resume on, a failed download gets up to
 * three attempts in total; with resume off, the first failure resets progress and reports an
 * error.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * One download bound to a DownloadRecord record. The worker thread runs on the executor and reports
 * back through the main-looper handler, so listener callbacks happen on the main thread.
 */
public class DownloadTask {

    public Context context;
    /**
     * Listeners are keyed by a caller-chosen string, so registering again under the same key
     * replaces the earlier listener; the notify methods iterate them on the main thread.
     */
    public final HashMap<String, DownloadTaskListener> taskListeners;
    /**
     * When true, progress is saved to the database and failures retry; when false, a failure or a
     * stop resets downloadedLength to 0.
     */
    public boolean resumeEnabled;
    /**
     * Counts failed attempts in the current run, and the loop stops at 3. Setting it to 3 is also
     * how success, cancel and a non-resume failure end the loop.
     */
    public int retryCount;
    /**
     * Bytes already written; also the file seek position and the start of the next Range request.
     */
    public long downloadedLength;
    public final ThreadPoolExecutor executor;
    public final DownloadRecord taskConfig;
    public boolean downloading = false;
    /**
     * Expected file size; below 1 means unknown, so the file is written from 0 and the final byte
     * count becomes the size.
     */
    public long totalLength;
    /**
     * Non-null while a download is active; start() launches a thread only when this is null, so a
     * second start() does nothing.
     */
    public DownloadThread downloadThread;
    /**
     * Single callback given the task id once a download completes, after the per-key listeners
     * have run.
     */
    public DownloadListener listener;

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onFinished(String taskId);
    }

    /**
     * A null listener removes whatever is stored under the key instead of storing null.
     */
    public void registerListener(String key, DownloadTaskListener itemListener) {
        if (itemListener != null) {
            taskListeners.put(key, itemListener);
        } else {
            removeListener(key);
        }
    }

    public void removeListener(String key) {
        taskListeners.remove(key);
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Codes posted by the worker: 1 start, 2 stopped, 3 progress with the percent in arg1,
            // 4 complete, 5 error; other codes are ignored.
            switch (msg.what) {
                case 1:
                    notifyStart();
                    break;

                case 2:
                    notifyReady();
                    break;
                case 3:
                    notifyProgress(msg.arg1);
                    break;

                case 4:
                    notifyComplete();
                    break;

                case 5:
                    notifyError();
                    break;

                default:
                    break;

            }
        }
    };

    public final void notifyError() {
        if (!taskListeners.isEmpty()) {
            for (DownloadTaskListener itemListener : taskListeners.values()) {
                itemListener.onError(getTaskConfig(), "");
            }
        }
    }

    public final void notifyReady() {
        // Without resume, a stop discards progress, so the next start requests from byte 0.
        if (!resumeEnabled) downloadedLength = 0;
        if (!taskListeners.isEmpty()) {
            for (DownloadTaskListener itemListener : taskListeners.values()) {
                itemListener.onStop(getTaskConfig(), resumeEnabled);
            }
        }
    }

    public final void notifyProgress(int percent) {
        if (!taskListeners.isEmpty()) {
            for (DownloadTaskListener itemListener : taskListeners.values()) {//用于刷新进度条
                itemListener.onProgress(getTaskConfig(), percent, resumeEnabled);
            }

        }
    }

    public final void notifyComplete() {
        if (!taskListeners.isEmpty()) {
            for (DownloadTaskListener itemListener : taskListeners.values()) {
                itemListener.onComplete(getTaskConfig());
            }
        }
        if (listener != null) {
            listener.onFinished(taskConfig.getTaskId());
        }
    }

    /**
     * @param context        上下文
     * @param task           任务
     * @param resumeEnabled  是否打开断点续传 true : 保存下载进度，失败后自动重试，重试3次仍失败时回调失败；false : 失败后清空进度并立即回调失败
     * @param executor       多任务下载线程池
     * @param saveOnCreate   是否在创建时保存任务进度
     */
    public DownloadTask(Context context, DownloadRecord task, boolean resumeEnabled, ThreadPoolExecutor executor, boolean saveOnCreate) {
        this.context = context;
        this.taskListeners = new HashMap<>();
        this.resumeEnabled = resumeEnabled;
        this.executor = executor;
        this.taskConfig = task;

        // Seeded from the stored record so a resumed task continues at the cached offset.
        this.totalLength = task.getTotalLength();
        this.downloadedLength = task.getCachedLength();

        // Persists the seeded progress at once; initResume does nothing unless resume is enabled.
        if (saveOnCreate) initResume();
    }

    /**
     * Copies the live byte count into the record and saves it; it is a no-op when resume is off,
     * so non-resume tasks never write to the database.
     */
    public final void initResume() {
        if (resumeEnabled) {
            taskConfig.setDownloaded(downloadedLength);
            DownloadDatabase.getInstance(context).saveTask(taskConfig);
        }
    }

    /**
     * 开始下载
     */
    public void start() {
        if (downloadThread == null) {
            // Each start gets a fresh three-attempt budget.
            retryCount = 0;
            downloading = true;
            // Queued before the worker is submitted, so onStart reaches listeners ahead of any
            // progress message from the worker.
            handler.sendEmptyMessage(1);

            downloadThread = new DownloadThread();
            executor.execute(downloadThread);
        }
    }

    /**
     * 停止下载
     */
    public void stop() {
        if (downloadThread != null) {
            downloading = false;
            // cancel() flags the thread, saves progress and posts the stop message; remove() drops
            // the thread from the executor queue if it has not begun running.
            downloadThread.cancel();
            executor.remove(downloadThread);
            downloadThread = null;
        }
    }

    /**
     * Writes the live byte count into the record first, so each listener callback sees current
     * progress.
     */
    public DownloadRecord getTaskConfig() {
        taskConfig.setDownloaded(downloadedLength);
        return taskConfig;
    }

    /**
     * cancel() runs first and may save progress; the delete that follows removes that record, so
     * nothing is left to resume.
     */
    public void release() {
        if (downloadThread != null) {
            downloadThread.cancel();
            downloadThread = null;
        }
        // Clears only this task's saved progress in the database.
        DownloadDatabase.getInstance(context).deleteByTaskId(taskConfig.getTaskId());
        File file = new File(taskConfig.getFilePath());
        if (file.exists()) {
            file.delete();
        }

        this.context = null;
    }

    public final void notifyStart() {
        if (!taskListeners.isEmpty()) {
            for (DownloadTaskListener itemListener : taskListeners.values()) {
                itemListener.onStart(getTaskConfig());
            }
        }
    }

    public class DownloadThread extends Thread {
        /**
         * Highest percent already posted, so a message is sent only when the whole-number percent
         * rises; -1 lets the first 0 be posted.
         */
        public int lastPercent = -1;
        public InputStream inputStream;
        public RandomAccessFile outputFile;
        public HttpURLConnection connection;
        /**
         * Volatile because cancel() clears it from another thread while run() checks it between
         * chunks.
         */
        public volatile boolean running = true;
        public final File destFile;

        public DownloadThread() {
            // Resolved once per thread; a null result makes run() throw IllegalArgumentException,
            // which the loop's catch clause does not handle.
            destFile = FileUtils.ensureFile(taskConfig.getFilePath());
        }

        @Override
        public void run() {
            super.run();

            // Each pass is one attempt; the loop ends once the task is cancelled or retryCount
            // reaches 3.
            while (running && retryCount < 3) {
                if (destFile == null) {
                    throw new IllegalArgumentException("DestFile can not create，destFile path is " + taskConfig.getFilePath());
                }
                try {
                    // The delay grows with retryCount: 0 s on the first attempt, and 10 s on the
                    // two retries the cap of 3 allows.
                    Thread.sleep(1000 * getRetryDelaySeconds());

                    //下载完成
                    if (downloadedLength == totalLength && totalLength > 0) {
                        // An already finished file is reported as 100 percent progress without a
                        // new request; this path posts no complete message.
                        downloading = false;
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = 100;
                        handler.sendMessage(message);
                        retryCount = 3;
                        downloadThread = null;
                        break;
                    }

                    URL url = new URL(StringUtils.normalizeUrl(taskConfig.getUrl()));
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("GET");
                    // Identity encoding keeps the body uncompressed, so the byte counts match
                    // Content-Length and the saved offsets.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.setConnectTimeout(5000); // 设置连接超时
                    connection.setReadTimeout(10000); // 设置读取超时

                    // Three cases: an unknown size starts fresh; a known size with an existing
                    // file resumes at downloadedLength; a known size with the file gone resets
                    // both counts and starts over.
                    if (totalLength < 1L) {
                        prepareOutput();
                    } else if (destFile.exists()) {
                        outputFile = new RandomAccessFile(destFile, "rwd");
                        outputFile.seek(downloadedLength);
                        // Example: with 4096 bytes saved, the header is bytes=4096- and the file
                        // pointer sits at 4096, so new bytes are appended.
                        connection.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                        // A server that ignores Range sends the whole body, so writing starts at 0.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            downloadedLength = 0;
                            outputFile.seek(0);
                        }
                    } else {
                        totalLength = downloadedLength = 0;
                        initResume();
                        prepareOutput();
                    }

                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[4 * 1024];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        // Checked after each blocking read, so a cancel drops the chunk just read
                        // and stops writing.
                        if (!running) break;
                        outputFile.write(buffer, 0, bytesRead);
                        downloadedLength += bytesRead;
                        // Example: 512 of 2048 bytes gives 512*100/2048 = 25. The multiply happens
                        // in long, so large files do not overflow before the divide. An unknown
                        // size reports 0.
                        int percent = totalLength > 0 ? (int) (downloadedLength * 100 / totalLength) : 0;
                        if (percent > lastPercent) {
                            lastPercent = percent;
                            handler.sendMessage(handler.obtainMessage(3, percent, -1));
                        }
                    }

                    // Unknown total: a normal end of stream gives the final size.
                    if (running && totalLength < 1L) {
                        totalLength = downloadedLength;
                        taskConfig.setTotalLength(totalLength);
                    }

                    Thread.sleep(300);
                    // Equal counts mean success: listeners get the complete message and the saved
                    // record is removed, since there is nothing left to resume.
                    if (downloadedLength == totalLength) {
                        handler.sendEmptyMessage(4);
                        DownloadDatabase.getInstance(context).deleteByTaskId(taskConfig.getTaskId());
                        downloadThread = null;
                        downloading = false;
                    } else if (running) {
                        // A stream that ends before all bytes arrived fails as a read error does.
                        throw new IOException("Stream ended at " + downloadedLength + " of " + totalLength);
                    }

                    // Reached after a complete end of stream or a cancel. Neither path retries.
                    if (running) retryCount = 3;
                    break;
                } catch (IOException | InterruptedException e) {
                    // A failure after a cancel is only logged, because cancel() has already set
                    // retryCount to 3.
                    if (running) {
                        if (resumeEnabled) {
                            // Each failure uses up one attempt. The third failure saves progress
                            // when the size is known, frees the slot and reports an error.
                            retryCount++;

                            if (retryCount >= 3) {
                                if (totalLength > 0) {
                                    initResume();
                                }
                                executor.remove(downloadThread);
                                downloadThread = null;

                                downloading = false;
                                handler.sendEmptyMessage(5);
                            }
                        } else {
                            // Non-resume mode gives up on the first failure and forgets progress.
                            downloadedLength = 0;
                            retryCount = 3;
                            downloading = false;
                            downloadThread = null;
                            handler.sendEmptyMessage(5);
                        }
                    } else {
                        // The loop condition ends the attempts once running is false.
                    }
                    e.printStackTrace();
                } finally {
                    // Both streams are closed after every attempt, whether it succeeded or failed,
                    // so a retry opens fresh ones.
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (outputFile != null) outputFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        public final void prepareOutput() throws IOException {
            // Only a positive Content-Length preallocates the file, so later Range
            // writes land at their offsets.
            long contentLength = connection.getContentLength();
            ensureCacheDir();
            outputFile = new RandomAccessFile(destFile, "rwd");
            // getContentLength returns -1 when the length is unknown, and the file is then
            // truncated to 0 bytes.
            outputFile.setLength(Math.max(contentLength, 0));
            if (contentLength > 0) {
                taskConfig.setTotalLength(contentLength);
                totalLength = contentLength;
                // Saves only while running, so a cancelled thread does not rewrite the record
                // here.
                if (running) initResume();
            }
        }

        public void cancel() {
            running = false;
            // Setting retryCount to 3 as well as clearing running makes the run loop's condition
            // fail on its next check.
            retryCount = 3;

            if (totalLength > 0) {
                initResume();
            }

            // Message 2 makes listeners receive onStop on the main thread.
            handler.sendEmptyMessage(2);

        }

    }

    /**
     * 重试间隔（秒）：首次立即开始；
     * 第1~7次重试间隔10秒；
     * 第8~13次重试间隔60秒；
     * 第14~20次重试间隔5分钟；
     * 之后间隔10分钟
     */
    public final int getRetryDelaySeconds() {
        // Example: retryCount 2 passes the >20, >13 and ==0 tests and returns 10; retryCount 9
        // reaches the last branch and returns 60.
        if (retryCount > 20) {
            return 600;
        } else if (retryCount > 13) {
            return 300;
        } else if (retryCount == 0) {
            return 0;
        } else if (retryCount <= 7) {
            return 10;
        } else {
            return 60;
        }
    }

    public final boolean ensureCacheDir() {
        try {
            // getExternalCacheDir can return null when external storage is unavailable; the
            // resulting exception is caught and the method returns false.
            String cache = context.getExternalCacheDir().getAbsolutePath();

            File file = new File(cache);
            // True when the directory already exists or was just created.
            return file.exists() || file.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
