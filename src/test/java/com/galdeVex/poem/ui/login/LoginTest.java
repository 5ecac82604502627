package com.galdeVex.poem.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdeVex.poem.ui.web.WebDisplayActivity;
import com.galdevex.poem.data.bean.UserInfo;
import com.tencent.mmkv.MMKV;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.QqManager;
import unnamed.WeChatShareHelper;

/** What the login and account tests share: the device, reaching a screen from the app's start or by route, taps, toasts, the kept login. */
abstract class LoginTest extends AppTest {
    static final String PW = "shi2024";

    /** A device has an ANDROID_ID; the screens send it (imei) with every login and register. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7c");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a route as the app's callers do (ARouter) and starts the screen it led to. */
    static <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build(route).navigation();
        return follow(type);
    }

    /** The SMS-code login as a guest reaches it from the app's start: the avatar on MainActivity's Home tab. */
    static Activity codeLogin() {
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        tap(((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0")).binding.ivAvatar);
        return follow(CodeLoginActivity.class);
    }

    /** The password login, from the SMS-code login's phone button. */
    static Activity passwordLogin() {
        tap(codeLogin(), R.id.iv_phone);
        return follow(LoginActivity.class);
    }

    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; the screens drop taps closer than 300 ms (DebouncedClickListener). */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }


    /** The text of the last toast (ToastUtils shows its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv)).getText().toString();
    }

    /** Taps the n-th link of the agreement line (tv_protocol); the page the screen it opened loads. */
    static String agreement(Activity a, int n) {
        tapLink(a.findViewById(R.id.tv_protocol), n);
        WebDisplayActivity web = follow(WebDisplayActivity.class);
        return fetch(shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** What SplashActivity and MainActivity do at start: the sign-in helpers, then the server's login switches. */
    static void thirdLogin(boolean on) {
        QqManager.getInstance().init(app());
        WeChatShareHelper.getInstance().init(app());
        MMKV init = MMKV.mmkvWithID("init_tb");
        init.encode("app_can_qq_login", on);
        init.encode("app_can_wx_login", on);
    }

    /** user_tb and oauth_tb hold the user, and the kept token is the server's session of that user. */
    static void assertLoggedIn(String phone) {
        MMKV user = MMKV.mmkvWithID("user_tb");
        assertEquals(phone, user.decodeString("user_phone", ""));
        assertNotEquals("", MMKV.mmkvWithID("oauth_tb").decodeString("access_token", ""));
        UserInfo.DataBean me = HttpClient.create(PoemService.class).queryUserInfo().blockingFirst().getData();
        assertEquals(user.decodeString("USER_I", ""), me.getUid());
        assertEquals(phone, me.getPhone());
    }
}
