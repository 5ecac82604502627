/*
 * Downloads a URL to a local file asynchronously through one OkHttp client, reporting start,
 * percentage progress, errors and success to an optional listener. download prepares the
 * destination, enqueues the request, and streams the response body to disk in 2 KB chunks inside
 * OkHttp's callback. The destination file and the current call are kept in fields that every
 * download overwrites, so cancel acts on the latest download, deleting its file and clearing the
 * singleton so the next getInstance builds a fresh downloader.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FileDownloader {
    public File destFile;

    public interface DownloadListener {
        void onStart();
        void onProgress(int progress, long fileSizeDownloaded);
        void onError(Exception e);
        void onSuccess(String url, File downloadedFile);
    }

    /**
     * Lazily created singleton; reset sets it back to null, so the following getInstance creates a
     * new instance with a new client.
     */
    public static FileDownloader instance;

    public final OkHttpClient client;
    public Call call;

    public FileDownloader() {
        // Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy settings.
        client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .readTimeout(30 * 1000,TimeUnit.MILLISECONDS)//设置读取超时时间
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .build();
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the destination file and drops the singleton; this object keeps its fields, and a
     * later getInstance returns a different downloader.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        FileUtils.deleteFileTree(destFile);
        reset();
    }

    public void download(String url, String destFilePath, DownloadListener listener) {
        // A null result is treated below as failure to create the destination file.
        destFile = FileUtils.ensureFile(destFilePath);

        // onStart fires before the null check, so a file that cannot be created produces onStart
        // followed by onError.
        if (listener != null) {
            listener.onStart();
        }

        if (destFile == null) {
            if(listener != null)
                listener.onError(new IllegalArgumentException("DestFile can not create "));
            return;
        }

        // Copied to a local so the callback writes to this download's file even if a later
        // download call replaces destFile.
        final File target = destFile;
        Request request = new Request.Builder()
                .url(url).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(listener != null)
                    listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024 * 2];

                long current = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // contentLength is -1 when the size is unknown; progress then stays at 0.
                    final long total = response.body().contentLength();
                    fos = new FileOutputStream(target);
                    int progress = -1;
                    while (true) {
                        int len;
                        if (!((len = is.read(buf)) != -1)) break;
                        fos.write(buf, 0, len);
                        current += len;
                        // Example: total 10,000 and current 2,048 give 20.48, truncated to 20.
                        // Because progress starts at -1, the first chunk always reports, and after
                        // that onProgress fires only when the whole percentage changes.
                        int p = total > 0 ? (int) (1.0f * current / total * 100f) : 0;
                        if (listener != null && p != progress) {
                            listener.onProgress((progress = p), current);
                        }
                    }
                    fos.flush();

                    if (listener != null) {
                        listener.onSuccess(url, target);
                    }

                } catch (Exception e) {
                    // Any exception, including the non-2xx status thrown above, reaches onError;
                    // the partly written file is not deleted here.
                    if(listener != null)
                        listener.onError(e);
                } finally {
                    // Each stream closes in its own try, so a failure closing the input still lets
                    // the output close.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)  fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears only the static singleton; this instance's call and destFile are left as they are.
     */
    public void reset() {
        instance = null;
    }

}
