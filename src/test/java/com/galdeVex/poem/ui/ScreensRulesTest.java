package com.galdeVex.poem.ui;

import static com.galdeVex.poem.ui.ScreensJobsTest.PAGE;
import static com.galdeVex.poem.ui.ScreensJobsTest.call;
import static com.galdeVex.poem.ui.ScreensJobsTest.fragment;
import static com.galdeVex.poem.ui.ScreensJobsTest.next;
import static com.galdeVex.poem.ui.ScreensJobsTest.open;
import static com.galdeVex.poem.ui.ScreensJobsTest.tapText;
import static com.galdeVex.poem.ui.ScreensJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdeVex.poem.ui.search.SearchActivity;
import com.galdeVex.poem.ui.web.WebDisplayActivity;
import com.galdevex.poem.data.bean.HistoryInfo;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.AlertDialog2;
import unnamed.BaseDialog;
import unnamed.BasePermissionFragment;
import unnamed.DialogShower;
import unnamed.LabeledCode;
import unnamed.PlacardDialog;
import unnamed.SearchPoemFragment;
import unnamed.SearchPoetFragment;
import unnamed.TipDialogFragment;

/** The rules the search and the web bridge rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensRulesTest extends AppTest {

    @Test // a blank box searches nothing, a word on the app's list is refused and not kept; each keyword is kept once, newest first, until cleared
    public void searchRefusesBlankAndListedWordsAndKeepsItsHistory() throws Exception {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        SearchActivity s = open(SearchActivity.class, next());
        search(s, "   ");
        assertEquals(View.GONE, s.binding.llViewPager.getVisibility());
        assertNull(s.viewModel.getKeyword().getValue());
        String listed = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.list_of_sensitive_words), "UTF-8")).readLine().trim();
        search(s, listed);
        assertEquals("搜索内容含有敏感词", toast());
        assertNull(s.viewModel.getKeyword().getValue());
        for (String k : new String[]{"春", "李白", "春"}) {
            search(s, k);
            await(() -> k.equals(s.viewModel.getKeyword().getValue()));
        }
        await(() -> LitePal.count(HistoryInfo.class) == 2);
        tap(s.binding.ivDelete); // emptying the box shows the history
        await(() -> s.historyAdapter.getItems().size() == 2);
        assertEquals(Arrays.asList("春", "李白"), s.historyAdapter.getItems().stream().map(HistoryInfo::getTitle).collect(Collectors.toList()));
        assertEquals(View.VISIBLE, s.binding.RLHistory.getVisibility());
        tap(s.binding.ivDeleteHistory);
        await(() -> s.historyAdapter.getItems().isEmpty());
        assertEquals(View.GONE, s.binding.RLHistory.getVisibility());
        assertEquals(0, LitePal.count(HistoryInfo.class));
    }

    @Test // after a found keyword, one that finds nothing leaves the poems and poets pages empty under the no-data view
    public void searchFindingNothingEmptiesTheLists() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        SearchActivity s = open(SearchActivity.class, next());
        search(s, "李白");
        tapText(s.binding.tabLayout, "诗词");
        SearchPoemFragment poems = fragment(s, SearchPoemFragment.class);
        await(() -> poems.adapter.getItems().size() == 2);
        tapText(s.binding.tabLayout, "诗人");
        SearchPoetFragment poets = fragment(s, SearchPoetFragment.class);
        await(() -> poets.adapter.getItems().size() == 1);
        search(s, "zzzz");
        await(() -> noData(poets));
        assertTrue(poets.adapter.getItems().isEmpty());
        tapText(s.binding.tabLayout, "诗词");
        await(() -> noData(poems));
        assertTrue(poems.adapter.getItems().isEmpty());
    }

    @Test // spaces around a keyword are neither searched nor kept
    public void searchTrimsTheKeyword() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        SearchActivity s = open(SearchActivity.class, next());
        search(s, " 李白 ");
        await(() -> "李白".equals(s.viewModel.getKeyword().getValue()));
        await(() -> LitePal.count(HistoryInfo.class) == 1);
        assertEquals("李白", LitePal.findAll(HistoryInfo.class).get(0).getTitle());
    }

    static boolean noData(BasePermissionFragment f) {
        return f.loadNoDataView != null && f.loadNoDataView.getVisibility() == View.VISIBLE;
    }

    @Test // only the app's own pages reach the bridge; a logged-out user gets no user data; unknown methods are refused
    public void bridgeServesOnlyTheAppsOwnPages() throws Exception {
        WebDisplayActivity help = web(server.baseUrl() + "help/1"); // a server page, as the help list opens it
        assertNull(call(help, 1, "getUserInfo", "{}"));
        WebDisplayActivity own = web(PAGE);
        JSONObject user = call(own, 2, "getUserInfo", "{}");
        assertEquals(400, user.getInt("status"));
        assertEquals("用户未登录", user.getString("message"));
        assertEquals("【scanCode】方法不支持", call(own, 3, "scanCode", "{}").getString("message"));
        assertEquals(400, call(own, 4, "skipIntent", "{\"routerPath\":\"/app/NoSuchActivity\"}").getInt("status"));
    }

    @Test // location goes only to the app's own pages, and the answer is not remembered
    public void locationGoesOnlyToTheAppsOwnPages() {
        assertEquals("true false", askLocation(web(PAGE)));
        assertEquals("false false", askLocation(web(server.baseUrl() + "help/1")));
    }

    /** The loaded page asks for the location, as its origin; the answer is "allow retain". */
    static String askLocation(WebDisplayActivity web) {
        Uri page = Uri.parse(shadowOf(web.binding.webView).getLastLoadedUrl());
        String[] answer = new String[1];
        shadowOf(web.binding.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(page.getScheme() + "://" + page.getAuthority(),
                (o, allow, retain) -> answer[0] = allow + " " + retain);
        return answer[0];
    }

    @Test // a rules tip shown in its web view with no rule text still lets the user close it
    public void webTipWithoutTextCanBeClosed() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        SearchActivity s = open(SearchActivity.class, next());
        TipDialogFragment tip = TipDialogFragment.newInstance().setMessage("").setUseWebView(true);
        tip.show(s.getSupportFragmentManager(), "SearchActivity");
        await(() -> tip.binding != null);
        assertTrue(tip.binding.btSure.isEnabled());
        tap(tip.binding.btSure);
        assertFalse(tip.isDialogShowing());
    }

    @Test // dialogs cancelled while the screen is in the background are not shown later and do not hold up the next one
    public void dialogsCancelledInTheBackgroundLetTheNextShow() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, next()).setup().pause().stop();
        DialogShower shower = new DialogShower();
        TipDialogFragment hidden = TipDialogFragment.newInstance().setMessage("一");
        shower.enqueue(hidden);
        shower.show(screen.get().getSupportFragmentManager(), "SearchActivity");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden.isAdded());
        shower.dismiss();
        screen.restart().start().resume();
        TipDialogFragment next = TipDialogFragment.newInstance().setMessage("二");
        shower.enqueue(next);
        shower.show(screen.get().getSupportFragmentManager(), "SearchActivity");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isDialogShowing());
        assertFalse(hidden.isDialogShowing());
    }

    @Test // an alert or a tip with a dismiss listener closed by the back key tells the listener and leaves the screen
    public void alertClosedByBackLeavesTheScreen() {
        ARouter.getInstance().build("/app/SearchActivity").navigation();
        SearchActivity s = open(SearchActivity.class, next());
        int[] told = new int[1];
        AlertDialog2 alert = AlertDialog2.newInstance().setMessage("连接已断开").setOnDismissListener(d -> told[0]++);
        TipDialogFragment tip = TipDialogFragment.newInstance().setMessage("连接已断开").setCancelableFlag(true).setOnDismissListener(d -> told[0]++);
        for (BaseDialog dialog : new BaseDialog[]{alert, tip}) {
            dialog.showDialog(s.getSupportFragmentManager(), "SearchActivity");
            shadowOf(Looper.getMainLooper()).idle();
            dialog.getDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals(2, told[0]);
    }

    @Test // on the main page a placard closed by its button lets the next placard show
    public void placardClosedOnTheMainPageLetsTheNextShow() {
        DialogShower.getInstance().dismiss(); // as in a fresh process: no dialog left current by another test's screen
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            main.onMessageEvent(new LabeledCode(1, "{\"type\":1}")); // to this screen alone: other tests' screens stay on the bus
            shadowOf(Looper.getMainLooper()).idle();
            PlacardDialog placard = (PlacardDialog) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
            assertTrue(placard.isShowing());
            tap(placard.binding.close);
            assertFalse(placard.isAdded());
        }
    }

    @Test // with storage granted, each file the page asks for opens the picker, the second as the first
    public void pageSelectsAFileAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        WebDisplayActivity own = web(PAGE);
        for (int id = 1; id <= 2; id++) {
            shadowOf(own.binding.webView).getWebChromeClient().onJsPrompt(own.binding.webView, PAGE, "bean://app:" + id + "/selectFile?" + Uri.encode("{\"type\":\"image/*\"}"), "", new JsPromptResult(r -> { }));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(own).getNextStartedActivity().getAction());
        }
    }

    @Test // liteStorage keeps, reads and clears a value of the page in the named table
    public void bridgeStorageKeepsReadsAndClears() throws Exception {
        WebDisplayActivity own = web(PAGE);
        assertEquals(1, call(own, 1, "liteStorage", "{\"type\":\"save\",\"tableName\":\"web_tb\",\"name\":\"draft\",\"value\":\"床前明月光\"}").getInt("status"));
        assertEquals("床前明月光", call(own, 2, "liteStorage", "{\"type\":\"get\",\"tableName\":\"web_tb\",\"name\":\"draft\"}").getString("data"));
        assertEquals(1, call(own, 3, "liteStorage", "{\"type\":\"clear\",\"tableName\":\"web_tb\",\"name\":\"draft\"}").getInt("status"));
        assertEquals("", call(own, 4, "liteStorage", "{\"type\":\"get\",\"tableName\":\"web_tb\",\"name\":\"draft\"}").optString("data"));
        assertEquals("tableName 不能为空", call(own, 5, "liteStorage", "{\"type\":\"get\",\"name\":\"draft\"}").getString("data"));
    }

    @Test // what the screen cannot do is answered to the calling script, on its own id, as a failure
    public void bridgeAnswersWhatItCannotDoAsFailures() throws Exception {
        WebDisplayActivity own = web(PAGE);
        assertEquals("暂不支持扫码", call(own, 1, "scan", "{}").getString("data"));
        assertEquals("暂不支持视频", call(own, 2, "openCamera", "{\"mediaType\":1}").getString("data"));
        JSONObject zip = call(own, 3, "openFile", "{\"src\":\"" + server.baseUrl() + "file/poems.zip\",\"title\":\"诗\"}");
        assertEquals(0, zip.getInt("status"));
        assertEquals("该类型不支持", zip.getString("data"));
        assertEquals("color 不能为空", call(own, 4, "statusBarColor", "{\"state\":1}").getString("data"));
    }

    static void search(SearchActivity s, String text) {
        s.binding.etSearch.setText(text);
        tap(s.binding.tvSearch);
        await(() -> !s.uiHandler.hasMessages(2) && !s.uiHandler.hasMessages(1));
    }

    static WebDisplayActivity web(String url) {
        ARouter.getInstance().build("/app/WebDisplayActivity").withString("webContent", url).navigation();
        return open(WebDisplayActivity.class, next());
    }
}
