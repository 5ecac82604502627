/*
 * Displays a document fetched from a URL and keeps a copy in the app's files directory, so later
 * openings skip the network. onCreate reads the intent extras, then loadDocument either hands an
 * existing cached file to the DocumentViewer or submits a DownloadTask to the thread pool. The
 * task runs off the main thread and reports through the main-looper handler with codes 1
 * (started), 2 (done, path in obj) and 3 (failed); the handler toggles the progress bar and loads
 * the file. onDestroy disposes and clears the viewer before shutting the pool down, so a late
 * message must cope with a null viewer.
 */
package com.galdevex.poem.data.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.databinding.ActivityOfficeBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DocumentViewer;
import unnamed.FileUtils;

@Route(group = "common", path = "/common/OfficeActivity")
public class OfficeActivity extends BaseActivity {

    public ActivityOfficeBinding binding;

    public String url;
    public String title;
    public boolean canShare = false;

    /**
     * Read from the intent with default 0, which applyStatusBarColor treats as no color given.
     */
    public int statusBarColor;

    /**
     * Cache location built in loadDocument; DownloadTask writes to this same path.
     */
    public File file;
    public DocumentViewer documentLoader;

    /**
     * loadDocument submits at most one task per call, and only when the cached file is absent.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);//线程池
    /**
     * Bound to the main looper so that the view changes made for download messages run on the UI
     * thread, even though the messages are sent from a pool thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://开始下载
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2://下载成功
                    String path = (String) msg.obj;
                    // onDestroy nulls the viewer, and a download can finish after that, so the
                    // load is skipped in that case.
                    if (documentLoader != null) {
                        documentLoader.loadFile(binding.officeView, path);
                    }
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case 3://下载失败
                    binding.progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadDocument and applyStatusBarColor, because both touch
        // its views.
        binding = ActivityOfficeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            canShare = getIntent().getBooleanExtra("canShare", false);
            statusBarColor = getIntent().getIntExtra("statusBarColor", 0);
        }
        loadDocument();
        applyStatusBarColor();
    }

    public final void loadDocument() {
        binding.tvTitle.setText(title);
        binding.ivShare.setVisibility(canShare ? View.VISIBLE : View.GONE);
        binding.icBack.setOnClickListener(backClickListener);
        documentLoader = new DocumentViewer(this);
        String filetype = FileUtils.getFileExtension(url);
        // The name is the MD5 of the whole URL plus the extension FileUtils extracts, so the same
        // URL maps to the same file each time and different URLs that end in the same file name
        // are kept apart.
        file = new File(appContext.getFilesDir() + File.separator + CryptoUtils.md5OfString(url) + "." + filetype);
        String path = file.getPath();
        // A file at this path means an earlier download completed, because DownloadTask renames
        // its temporary file into place only after writing all the bytes.
        if (file.exists()) {
            documentLoader.loadFile(binding.officeView, path);
        } else {//开始下载
            // Returns at once; the outcome arrives later as a handler message.
            executor.submit(new DownloadTask(url, path));
        }
    }

    /**
     * Reads the whole response into memory, writes it to a sibling .tmp file, renames that onto
     * the cache path and posts the outcome to the handler.
     */
    public class DownloadTask implements Runnable {

        public String url;
        public String path;

        public DownloadTask(String url, String path) {
            this.url = url;
            this.path = path;
        }

        @Override
        public void run() {
            // With an empty URL or path it returns before posting anything, so the progress bar is
            // neither shown nor hidden.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
                return;
            }
            //开始下载
            handler.sendEmptyMessage(1);
            InputStream in = null;
            try {
                URL urlNet = new URL(url);
                HttpURLConnection httpConn = (HttpURLConnection) urlNet.openConnection();
                in = httpConn.getInputStream();
                // A 1 MiB read buffer; the full body collects in the ByteArrayOutputStream, so
                // memory use grows with the document size.
                byte[] byteArr = new byte[1024 * 1024];
                ByteArrayOutputStream output = new ByteArrayOutputStream();

                int len = in.read(byteArr);
                while (len != -1) {
                    output.write(byteArr, 0, len);
                    len = in.read(byteArr);
                }
                //创建文件
                File file = new File(path);
                // Writing under a temporary name first keeps a half-written file from sitting at
                // the cache path that loadDocument checks.
                File tmp = new File(path + ".tmp");
                FileOutputStream out = new FileOutputStream(tmp);
                try {
                    out.write(output.toByteArray());
                } finally {
                    out.close();
                }
                // If the rename fails, the temporary file is removed and an IOException is thrown,
                // which the catch below turns into message 3.
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    throw new IOException("rename failed: " + path);
                }

                //下载成功
                Message message = new Message();
                message.what = 2;
                message.obj = path;
                handler.sendMessage(message);
            } catch (IOException e) {
                // Any I/O failure, including a malformed URL, a connection or read error or a
                // failed rename, hides the progress bar through message 3, and nothing is loaded.
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            } finally {
                // The input stream is closed on every path out of the try; a failure to close is
                // only logged.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Reacts only when the clicked view is ic_back; loadDocument attaches this listener to
            // that view.
            if (v.getId() == R.id.ic_back) {
                finish();
            }
        }
    };

    public final void applyStatusBarColor() {
        // 设置状态栏背景颜色
        if (statusBarColor != 0) {
            // setStatusBarColor takes effect only when the translucent-status flag is cleared and
            // the window draws system bar backgrounds, hence the two flag changes first.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusBarColor);
            // The header gets the same color so that it runs on from the status bar.
            binding.rlHeader.setBackgroundColor(statusBarColor);
        }
    }
    @Override
    public void onDestroy() {
        //关闭文档查看组件
        documentLoader.dispose();
        documentLoader = null;
        binding.progressBar.setVisibility(View.GONE);
        super.onDestroy();
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow attempts to interrupt a running download and discards any queued tasks.
            executor.shutdownNow();//立即关闭线程池
        }
    }
}
