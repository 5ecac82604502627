package com.galdeVex.poem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.galdeVex.poem.testing.AppTest;
import com.galdevex.common.base.BaseActivity;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.common.view.BottomNavigationBar;
import com.galdevex.poem.mine.ui.second.FeedBackActivity;
import com.galdevex.poem.work.ui.menu.WriteMenuActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.message.entity.UMessage;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.LogoutEvent;

/** The launch types the splash hands to the main page open their page; the main page's tabs (the first start is StartTest). */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    @Test // a launcher shortcut (the intent MainActivity.updateShortcutsForSplash gives): its route, or a tab of the main page
    public void shortcutOpensItsPageOrSwitchesTab() {
        main(splash(shortcut("{'routerPath':'/mine/FeedBackActivity'}")));
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());

        MainActivity main = main(splash(shortcut("{'routerPath':'/app/MainActivity','id':3}")));
        assertEquals(0, main.currentTabIndex);
        await(() -> main.currentTabIndex == 3); // after 300 ms
        assertTrue(shows(tab(main, 3), "节令"));
        assertEquals(2, main.binding.navView.currentPage);
    }

    @Test // an H5 link with path /work and param {"id":..} opens that work
    public void h5LinkOpensTheWork() {
        main(splash(new Intent(Intent.ACTION_VIEW, Uri.parse("poem://app/work?param=" + Uri.encode("{\"id\":7}")))));
        Intent work = next();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(7, work.getIntExtra("id", 0));
    }

    @Test // a push click: the Umeng SDK is a stand-in that never reads the click's extras, so the test hands the
    // listener the parsed message as the SDK does (on the main thread, after the splash's onCreate)
    public void pushClickOpensItsRoute() {
        clickPush("{\"msgId\":\"m1\",\"kind\":7,\"routePath\":\"/core/WorkDetailActivity\",\"id\":9}");
        Intent work = next();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(9, work.getIntExtra("id", 0));
    }

    @Test // a notice push (kind 1) opens the server's page of that notice
    public void noticePushOpensItsPage() {
        clickPush("{\"msgId\":\"n1\",\"kind\":1}");
        assertTrue(fetch(next().getStringExtra("webContent")).contains("每天完成五道题目可获得积分。"));
    }

    /** The Umeng click listener gets the parsed message as the SDK hands it (main thread, after the splash's onCreate); Main opens. */
    private void clickPush(String custom) {
        SplashActivity splash = splash(new Intent());
        UMessage msg = new UMessage();
        msg.display_type = "notification";
        msg.custom = custom;
        splash.umengClickListener.onMessage(msg);
        main(splash);
    }

    @Test // the user's info comes from the server into user_tb; each tab shows its server data; the centre button writes
    public void tabsShowTheirDataAndUserInfoLoads() {
        Session.login(server, "13611100601", "secret12");
        server.setVip("13611100601", true);
        MMKV user = MMKV.mmkvWithID("user_tb");
        user.removeValueForKey("USER_N_N");
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "诗友0601".equals(user.decodeString("USER_N_N")) && user.decodeBool("user_vip", false));
        BottomNavigationBar bar = main.binding.navView;
        await(() -> shows(tab(main, 0), "古诗词"));
        bar.secondButton.performClick();
        await(() -> shows(tab(main, 1), "诗词对战"));
        assertFalse(shows(tab(main, 0), "古诗词"));
        bar.thirdButton.performClick();
        await(() -> shows(tab(main, 3), "节令"));
        bar.centerButton.performClick();
        assertEquals(WriteMenuActivity.class.getName(), next().getComponent().getClassName());
        // Mine: MineFragment's TAG and MMKV keys are StringDecoder strings whose table is not in the code, so the
        // class cannot initialise; the tap ends in that error (a crash on a device) and Book stays shown.
        assertThrows(LinkageError.class, () -> bar.fourthButton.performClick());
        assertNull(tab(main, 4));
        assertEquals(3, main.currentTabIndex);
    }

    @Test // the server ends the session while the main page shows again after something covered it: the warning is shown
    public void sessionEndWarnsOnThePageResumedAfterAPause() {
        bindAudioServiceAsDevice();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        LogoutEvent end = new LogoutEvent();
        end.message = "登录已过期";
        EventBus.getDefault().post(end);
        main.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag(BaseActivity.class.getSimpleName()));
    }

    static Intent shortcut(String data) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(data), "shortcut");
    }

    /** The splash as the device starts it, consent given earlier. */
    static SplashActivity splash(Intent intent) {
        MMKV.mmkvWithID("init_tb").encode("init_agree_protocol", true);
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The main page the splash starts (and then finishes), built from the splash's intent (startType, startInfoJson). */
    static MainActivity main(SplashActivity splash) {
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        bindAudioServiceAsDevice();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("nav_b_" + index);
    }

    /** The text is on screen in the fragment (a hidden tab's views are not shown). */
    static boolean shows(Fragment f, String text) {
        return f != null && f.getView() != null && shows(f.getView(), text);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
