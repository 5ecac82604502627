package com.galdeVex.poem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import bb.sensor.AppSensor;
import bb.sensor.crash.CrashHandler;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.error.AppErrorActivity;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdeVex.poem.ui.media.VideoActivity;
import com.galdeVex.poem.ui.search.SearchActivity;
import com.galdeVex.poem.ui.web.WebDisplayActivity;
import com.galdevex.poem.book.ui.detail.PoemDetailActivity;
import com.galdevex.poem.mine.ui.person.HomePageActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.google.gson.JsonObject;
import com.galdevex.poem.book.ui.kind.EnumActivity;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.galdevex.poem.data.ui.OfficeActivity;
import com.galdevex.poem.data.ui.PDFActivity;
import com.galdevex.view.SimpleVideoView;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.AuthorListFragment;
import unnamed.HomeFragment;
import unnamed.HotPoemFragment;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.SearchPoemFragment;
import unnamed.SearchPoetFragment;
import unnamed.TagListFragment;

/** Search, web pages and documents, the crash screen, the video screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest extends AppTest {
    /** A page of the app's H5 host (the host the bridge trusts); the test WebView fetches nothing. */
    static final String PAGE = "https://www.webhost.example/h5/task.html";

    @Test // Home's search box -> a keyword -> the poems and poets pages -> a poem's detail, a poet's poems; the keyword kept
    public void homeSearchFindsPoemsAndPoets() {
        SearchActivity search = searchFromHome("李白");
        tapText(search.binding.tabLayout, "诗词");
        SearchPoemFragment poems = fragment(search, SearchPoemFragment.class);
        await(() -> poems.adapter.getItems().size() == 2);
        assertEquals("静夜思", poems.adapter.getItem(0).getTitle());
        tapRow(poems.binding.recyclerView, 0);
        Intent detail = next();
        assertEquals(PoemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
        tapText(search.binding.tabLayout, "诗人");
        SearchPoetFragment poets = fragment(search, SearchPoetFragment.class);
        await(() -> poets.adapter.getItems().size() == 1);
        tapRow(poets.binding.recyclerView, 0);
        Intent poet = next();
        assertEquals(EnumActivity.class.getName(), poet.getComponent().getClassName());
        assertEquals(1, poet.getIntExtra("poetId", 0));
        assertEquals(1, LitePal.where("title = ?", "李白").count(HistoryInfo.class));
    }

    @Test // Home's search box -> a keyword of a user's own -> the works and users pages -> a work, a user's home; the resources page -> a document
    public void homeSearchFindsWorksUsersAndResources() {
        String uid = Session.login(server, "13800150808", "shi2024");
        HttpClient.create(PoemService.class).updateNickName("枫桥客").blockingFirst();
        int work = passedWork("13800150808", "枫桥夜泊新咏", "13800150809");
        SearchActivity search = searchFromHome("枫桥");
        tapText(search.binding.tabLayout, "作品");
        HotPoemFragment works = fragment(search, HotPoemFragment.class);
        await(() -> works.adapter.getItems().size() == 1);
        assertEquals("枫桥客", works.adapter.getItem(0).getUserNickName());
        tapRow(works.binding.recyclerView, 0);
        Intent detail = next();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(work, detail.getIntExtra("id", 0));
        tapText(search.binding.tabLayout, "用户");
        AuthorListFragment users = fragment(search, AuthorListFragment.class);
        await(() -> users.adapter.getItems().size() == 1);
        tapRow(users.binding.recyclerView, 0);
        Intent home = next();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(uid, home.getStringExtra("userId"));
        ScreensRulesTest.search(search, "唐诗");
        tapText(search.binding.tabLayout, "资源");
        TagListFragment docs = fragment(search, TagListFragment.class);
        await(() -> docs.adapter.getItems().size() == 1);
        tapRow(docs.binding.recyclerView, 0);
        Intent doc = next();
        assertEquals(OfficeActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(server.baseUrl() + "file/book-ts.txt", doc.getStringExtra("url"));
    }

    @Test // a page of the app's H5 host asks the bridge for the user, then opens a PDF and a text document the server serves
    public void webPageUsesTheBridgeAndOpensDocuments() throws Exception {
        String uid = Session.login(server, "13800150901", "shi2024");
        ARouter.getInstance().build("/app/WebDisplayActivity").withString("webContent", PAGE).withString("webTitle", "积分任务").navigation();
        WebDisplayActivity web = open(WebDisplayActivity.class, next());
        assertEquals(PAGE, shadowOf(web.binding.webView).getLastLoadedUrl());
        assertEquals("积分任务", text(web.binding.layoutHead.tvPageTitle));
        JSONObject user = call(web, 7, "getUserInfo", "{}").getJSONObject("data");
        assertEquals(uid, user.getString("uid"));
        assertEquals(MMKV.mmkvWithID("oauth_tb").decodeString("access_token"), user.getString("token"));

        call(web, 8, "openFile", "{\"src\":\"" + server.baseUrl() + "file/book-ts.pdf\",\"title\":\"唐诗选读\",\"type\":0,"
                + "\"canShare\":false,\"showPageNum\":true}");
        PDFActivity pdf = open(PDFActivity.class, next());
        assertEquals("唐诗选读", text(pdf.binding.tvTitle));
        call(web, 9, "openFile", "{\"src\":\"" + server.baseUrl() + "file/book-ts.txt\",\"title\":\"唐诗选读\",\"type\":0,"
                + "\"canShare\":true,\"showPageNum\":false}");
        OfficeActivity doc = open(OfficeActivity.class, next());
        await(() -> doc.binding.officeView.getChildCount() > 0);
        assertEquals(doc.file.getName(), text(doc.binding.officeView.getChildAt(0)));
        assertTrue(new String(Files.readAllBytes(doc.file.toPath()), "UTF-8").contains("静夜思"));
    }

    @Test // an uncaught crash opens the error screen; it uploads the day's log, and restart opens the launcher again
    public void crashOpensTheErrorScreenWhichUploadsAndRestarts() throws Exception {
        // On a device AppSensor keeps the one application of the process; Robolectric makes one a test, so the handler
        // MyApplication installed (with the application AppSensor saw first) is installed again, with its config, for this one.
        CrashHandler installed = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        AppSensor.instance = null;
        AppSensor.init(RuntimeEnvironment.getApplication()).initCrashHandler(installed.config);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("崩溃了");
        });
        worker.start();
        worker.join();
        Intent crash = next();
        assertEquals(AppErrorActivity.class.getName(), crash.getComponent().getClassName());
        assertTrue(crash.getStringExtra(CrashHandler.EXTRA_STACK_TRACE).contains("崩溃了"));
        org.robolectric.android.controller.ActivityController<AppErrorActivity> screen = Robolectric.buildActivity(AppErrorActivity.class, crash).create();
        AppErrorActivity error = screen.get();
        File log = new File(error.logPath);
        assertTrue("log written", log.exists());
        await(() -> !log.exists()); // removed once the server has taken it
        screen.start().resume().visible();
        tap(error.binding.sensorErrorActivityRestartButton);
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test // the video screen by its route loads the file into the player, which gets ready and plays on the user's tap
    public void videoScreenLoadsAndPlays() {
        ARouter.getInstance().build("/app/VideoActivity").withString("title", "春晓")
                .withString("videoUrl", server.baseUrl() + "file/listen/1-1.wav").navigation();
        VideoActivity video = open(VideoActivity.class, next());
        assertEquals("春晓", text(video.binding.layoutHead.tvPageTitle));
        SimpleVideoView player = video.binding.playerView;
        await(() -> player.prepared);
        assertEquals(2000, player.duration);
        tap(player.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play));
        await(() -> player.player.getCurrentPosition() > 0); // it plays on
    }

    // ---- steps ----

    /** Home's search box, then a keyword searched; the result pages show. */
    static SearchActivity searchFromHome(String keyword) {
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        tap(((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0")).binding.tvSearch);
        SearchActivity search = open(SearchActivity.class, next());
        search.binding.etSearch.setText(keyword);
        tap(search.binding.tvSearch);
        await(() -> search.binding.llViewPager.getVisibility() == View.VISIBLE);
        return search;
    }

    /** A work of the author's, sent through the app's service and passed by the reviewer. */
    static int passedWork(String author, String title, String reviewer) {
        Session.login(server, author, "shi2024");
        JsonObject w = new JsonObject();
        w.addProperty("genreId", 1);
        w.addProperty("title", title);
        w.addProperty("content", "月落乌啼霜满天。");
        PoemService api = HttpClient.create(PoemService.class);
        api.publishWork(RequestBody.create(w.toString(), MediaType.parse("text/plain")), new ArrayList<>()).blockingFirst();
        int id = api.queryCheckingWorks(1, 20).blockingFirst().getData().getWorks().get(0).getWork_id();
        Session.login(server, reviewer, "shi2024");
        server.setRole(reviewer, "reviewer");
        HashMap<String, Object> pass = new HashMap<>();
        pass.put("workId", id);
        pass.put("result", 1);
        api.verifyWork(pass).blockingFirst();
        return id;
    }

    /** The next screen started (ARouter's navigation() starts it from the application). */
    static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** Taps the view that shows the text (or the clickable view around it). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    static void tapRow(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static <T> T fragment(FragmentActivity a, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> (found[0] = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the last toast (ToastUtils shows it in its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView().findViewById(com.galdevex.common.R.id.tv));
    }

    /**
     * The page calls the bridge as its script does (a prompt "scheme://host:callbackId/method?{json}") and gets the
     * answer the screen hands back to BeanAppPlugin; null when the screen leaves the prompt to the WebView.
     */
    static JSONObject call(WebDisplayActivity web, int id, String method, String json) throws Exception {
        String before = shadowOf(web.binding.webView).getLastEvaluatedJavascript();
        JsPromptResult result = new JsPromptResult(r -> { });
        boolean handled = shadowOf(web.binding.webView).getWebChromeClient().onJsPrompt(web.binding.webView,
                shadowOf(web.binding.webView).getLastLoadedUrl(), "bean://app:" + id + "/" + method + "?" + Uri.encode(json), "", result);
        if (!handled) return null;
        String[] js = new String[1];
        await(() -> (js[0] = shadowOf(web.binding.webView).getLastEvaluatedJavascript()) != null && !js[0].equals(before));
        JSONObject answer = new JSONObject(js[0].substring(js[0].indexOf('(') + 1, js[0].lastIndexOf(')')));
        assertEquals(id, answer.getInt("callbackId"));
        return answer.getJSONObject("data");
    }
}
