package com.galdevex.poem.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.SplashActivity;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdeVex.poem.ui.web.WebDisplayActivity;
import com.galdevex.common.event.AppDownloadWorkEvent;
import com.galdevex.poem.data.bean.ApkBean;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SplashBean;
import com.galdevex.poem.data.bean.TipBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.data.service.LiBaiService;
import com.galdevex.poem.data.task.ApkDownloadTask;
import com.galdevex.poem.data.task.CheckFontTask;
import com.galdevex.poem.data.task.CheckUpdateTask;
import com.galdevex.poem.data.task.QuerySplashTask;
import com.galdevex.poem.data.task.QueryTipTask;
import com.galdevex.poem.data.task.UpdateNightSkinTask;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActivityRouter;
import unnamed.AlertDialog2;
import unnamed.AppUpdateDialog;
import unnamed.DownloadRecord;
import unnamed.DownloadTaskListener;
import unnamed.DownloadTaskManager;
import unnamed.FileDownloader;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.SkinFontPrefs;

/**
 * Update, background service, font check, splash and tips: the app's workers run through
 * WorkManager (set up as androidx.startup's InitializationProvider does) against the server replacement.
 * LiBaiService, which enqueues them on a device, cannot start (its hidden strings have no table), so each
 * test enqueues the worker the service would.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A device starts each process afresh; here earlier tests' activities stay subscribed to EventBus and
     * FileProvider keeps their data directory. WorkManager is set up as androidx.startup's InitializationProvider does.
     */
    @Before
    public void startProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        endProcess();
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** WorkManager keeps its instance (and that test's database) in statics; the server keeps its release. */
    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        server.publishRelease(1, "1.0", ""); // the installed build is the newest again
    }

    private void run(Class<? extends ListenableWorker> worker, Data input) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        WorkManager.getInstance(app).enqueue(request);
        await(() -> state(request) == WorkInfo.State.SUCCEEDED);
    }

    private WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private MainActivity main() {
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        return main;
    }

    /** What LiBaiService.onMessageEvent receives when the update dialog's "update" is tapped. */
    public static class DownloadRequests {
        AppDownloadWorkEvent last;

        @Subscribe
        public void on(AppDownloadWorkEvent event) {
            last = event;
        }
    }

    @Test // a newer build is offered in MainActivity's update dialog; "update" downloads it and opens the installer
    public void newerReleaseIsOfferedDownloadedAndInstalled() {
        server.publishRelease(2, "2.0", "修复若干问题");
        MainActivity main = main();
        run(CheckUpdateTask.class, Data.EMPTY);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("MainActivity") instanceof AppUpdateDialog);
        AppUpdateDialog dialog = (AppUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        assertEquals("当前版本 V1.0，最新版本 V2.0", dialog.binding.version.getText().toString());
        assertEquals("修复若干问题", dialog.binding.content.getText().toString());

        DownloadRequests service = new DownloadRequests();
        EventBus.getDefault().register(service);
        dialog.binding.btAgree.performClick();
        EventBus.getDefault().unregister(service);
        assertEquals(1, service.last.getType());
        run(ApkDownloadTask.class, new Data.Builder().putInt("apkId", service.last.getApkId())
                .putInt("type", service.last.getType()).putString("url", service.last.getUrl()).build());
        Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(install[0].getType()));
        String path = LitePal.where("versionCode = ?", "2").findFirst(ApkBean.class).getLocalPath();
        assertTrue(install[0].getData().toString().endsWith(new File(path).getName()));
    }

    @Test // rules: the installed version is not offered again; a release already downloaded is offered for install
    public void onlyNewerReleasesAreOfferedAndADownloadedOneIsInstalled() throws Exception {
        MainActivity main = main();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the request goes out before the worker ends
        try {
            run(CheckUpdateTask.class, Data.EMPTY);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        await(() -> ((OkHttpClient) HttpClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));
        assertEquals(0, LitePal.count(ApkBean.class));

        server.publishRelease(3, "3.0", "");
        run(CheckUpdateTask.class, Data.EMPTY);
        await(() -> LitePal.count(ApkBean.class) == 1);
        File apk = new File(app.getCacheDir(), "poem_3.apk");
        Files.write(apk.toPath(), new byte[]{1});
        ApkBean downloaded = new ApkBean();
        downloaded.setLocalPath(apk.getPath());
        downloaded.updateAll("versionCode = ?", "3");
        run(CheckUpdateTask.class, Data.EMPTY);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("BaseActivity") != null);
        AlertDialog2 prompt = (AlertDialog2) main.getSupportFragmentManager().findFragmentByTag("BaseActivity");
        assertEquals(main.getString(R.string.download_finished_install_apk_now), prompt.message.toString());
    }

    @Test // rule: a package the server no longer has (404) is not kept as the downloaded release
    public void aPackageTheServerAnswers404ForIsNotKept() throws Exception {
        server.publishRelease(2, "2.0", "");
        run(CheckUpdateTask.class, Data.EMPTY);
        await(() -> LitePal.count(ApkBean.class) == 1);
        run(ApkDownloadTask.class, new Data.Builder().putInt("apkId", LitePal.where("versionCode = ?", "2").findFirst(ApkBean.class).getApk_id())
                .putInt("type", 1).putString("url", server.baseUrl() + "file/apk/poem_9.apk").build());
        okhttp3.Dispatcher calls = FileDownloader.getInstance().client.dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        Thread.sleep(1000); // a stored path would be written by now
        await(() -> true);
        assertNull(LitePal.where("versionCode = ?", "2").findFirst(ApkBean.class).getLocalPath());
    }

    @Test // MainActivity binds LiBaiService and asks it for an update check; the service's class cannot initialise
    public void backgroundServiceCannotStartWithoutItsStringTable() {
        main();
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com_galdevex_poem.action_check_update".equals(i.getAction())));
        assertTrue("no receiver but the service's own", shadowOf(app)
                .getReceiversForIntent(new Intent("com_galdevex_poem.action_check_update")).isEmpty());
        ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class, () -> Robolectric.buildService(LiBaiService.class));
        assertTrue(e.getCause() instanceof IndexOutOfBoundsException);
    }

    @Test // rule: the integrity check (user/check_app) is refused with 10020, the code LiBaiService treats as fatal
    public void integrityCheckIsRefused() {
        int[] code = new int[1];
        HttpClient.create(PoemService.class).checkApp(new HashMap<>()).blockingSubscribe(new DefaultObserver<SimpleInfo>() {
            @Override
            public void onFailure(int errCode, String msg) {
                code[0] = errCode;
            }
        });
        assertEquals(10020, code[0]);
    }

    @Test // a paid font in use that was not bought is dropped (user/check_app_font); a free one is vouched for and kept
    public void fontCheckDropsAnUnpaidFontAndKeepsAFreeOne() throws Exception {
        String uid = Session.login(server, "13600000079", "secret79");
        for (String gid : new String[]{"font-mono", "font-light"}) {
            String name = gid.equals("font-light") ? "dejavu_sans_light.ttf" : "dejavu_sans_mono.ttf";
            File ttf = new File(app.getFilesDir(), "font/" + name); // as the font screen downloaded it
            ttf.getParentFile().mkdirs();
            Files.copy(new File("stubs/server/fonts/" + name).toPath(), ttf.toPath());
            FontInfo font = new FontInfo(); // as the font screen keeps a downloaded font
            font.setGid(gid);
            font.setState(3);
            font.setOwner(uid);
            font.setFilePath(ttf.getPath());
            font.save();
            ActivityRouter.getInstance().setFontPath(ttf.getPath());
            run(CheckFontTask.class, Data.EMPTY);
            if (gid.equals("font-mono")) await(() -> SkinFontPrefs.getInstance().getFont().isEmpty());
        }
        Thread.sleep(1000); // the free font's answer
        await(() -> true);
        assertEquals(new File(app.getFilesDir(), "font/dejavu_sans_light.ttf").getPath(), SkinFontPrefs.getInstance().getFont());
    }

    @Test // the night skin worker replaces an installed skin older than the bundled one (an unreadable copy counts as 0)
    public void nightSkinWorkerReplacesAnOlderInstalledSkin() throws Exception {
        File installed = new File(app.getCacheDir(), "skin/ThemeNight.skin");
        installed.getParentFile().mkdirs();
        Files.write(installed.toPath(), new byte[]{1, 2, 3});
        run(UpdateNightSkinTask.class, Data.EMPTY);
        assertEquals(1, app.getPackageManager().getPackageArchiveInfo(installed.getPath(), 0).getLongVersionCode());
    }

    @Test // the splash worker keeps the server's splash; the next start shows it and counts down, or its 查看详情 opens the ad's page
    public void splashFetchedInTheBackgroundShowsAtTheNextStart() {
        run(QuerySplashTask.class, Data.EMPTY);
        await(() -> LitePal.count(SplashBean.class) == 1);
        MMKV.mmkvWithID("init_tb").encode("init_agree_protocol", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> MMKV.mmkvWithID("init_tb").decodeLong("app_last_splash", 0) > 0); // the picture is shown
        android.graphics.drawable.Drawable ad = splash.binding.ivSplash.getDrawable();
        // the ad's picture fills the screen above the bottom strip (Glide crops it to the view)
        shown(splash.binding.ivSplash);
        assertEquals(splash.binding.llBottom.getTop(), splash.binding.ivSplash.getBottom());
        assertEquals(splash.binding.ivSplash.getWidth(), ad.getIntrinsicWidth());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName()); // after its countdown
        assertEquals("跳过 0", splash.binding.tvReleaseTime.getText().toString());

        MMKV.mmkvWithID("init_tb").encode("app_last_splash", 0L); // a minute later: 查看详情 opens the ad's page over the main page
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> MMKV.mmkvWithID("init_tb").decodeLong("app_last_splash", 0) > 0);
        assertEquals("查看详情", ((android.widget.TextView) again.binding.llWatchTime.getChildAt(0)).getText().toString());
        tap(again.binding.llWatchTime);
        Intent web = next(); // the latest start
        assertEquals(WebDisplayActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(fetch(web.getStringExtra("webContent")).contains("<h3>社区公约</h3>"));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test // rules: a splash shows inside its time window, at most once a minute
    public void splashShowsOnlyInItsWindowOnceAMinute() {
        run(QuerySplashTask.class, Data.EMPTY);
        await(() -> LitePal.count(SplashBean.class) == 1);
        MMKV init = MMKV.mmkvWithID("init_tb");
        init.encode("init_agree_protocol", true);
        long shown = System.currentTimeMillis() - 30_000;
        init.encode("app_last_splash", shown);
        SplashActivity recent = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(shown, init.decodeLong("app_last_splash", 0));
        assertEquals("", recent.binding.tvReleaseTime.getText().toString());

        init.encode("app_last_splash", 0L);
        new Gson().fromJson("{gid:'sp0',img:'file/splash/1.png',startTime:'2020-01-01',endTime:'2020-02-01',watchTime:3}",
                SplashBean.class).save();
        SplashActivity expired = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(0, init.decodeLong("app_last_splash", 0));
        assertEquals("", expired.binding.tvReleaseTime.getText().toString());
    }

    @Test // the tip worker keeps the server's tips; Home shows them in its marquee
    public void tipsFetchedInTheBackgroundShowOnHome() {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0");
        run(QueryTipTask.class, Data.EMPTY);
        await(() -> home.binding.llTip.getVisibility() == View.VISIBLE);
        assertEquals("每日一练已开放，答题可得积分", ((TipBean) home.binding.marqueeText.getMessages().get(0)).getTitle());
    }

    @Test // rule: a download whose connection ends cleanly before all its bytes is reported failed, not left hanging
    public void aDownloadCutShortIsReportedFailed() throws Exception {
        try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> { // sends 10 of the 100 bytes it announces, then closes
                try (Socket s = host.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) { }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\nConnection: close\r\n\r\n0123456789"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    s.shutdownOutput();
                } catch (java.io.IOException ignored) {
                }
            }).start();
            DownloadRecord[] failed = new DownloadRecord[1];
            DownloadTaskManager books = new DownloadTaskManager(app); // as BookListActivity downloads a book
            books.setListener(new DownloadTaskListener() {
                @Override
                public void onError(DownloadRecord task, String message) {
                    failed[0] = task;
                }
            });
            books.addTask("b1", "http://127.0.0.1:" + host.getLocalPort() + "/b1.txt", "b1.txt", new File(app.getCacheDir(), "book/b1.txt").getPath());
            await(() -> failed[0] != null);
            assertEquals("b1", failed[0].getTaskId());
            assertNull(books.tasks.get(0).downloadThread); // a later start can begin it again
            books.release();
        }
    }
}
