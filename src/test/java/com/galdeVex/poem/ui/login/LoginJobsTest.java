/*
 * Walks each account job from the screen a user would start on, through to the kept login. Each
 * test registers its own phone number with the test server (or registers one on screen). It then
 * drives the screens with the shared LoginTest helpers and moves between them with follow, which
 * builds whichever activity was started last. It checks the result through the toasts, the
 * activity results and assertLoggedIn. Steps that wait on the server are awaited, while checks on
 * local input are read at once.
 */
package com.galdeVex.poem.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.Session;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in by SMS code, by password, WeChat/QQ, register, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTest {
    @Test // the Home tab's avatar, tapped by a guest -> CodeLoginActivity
    public void logsInWithSmsCode() {
        // Each test uses a different number, so registrations on the shared test server never
        // clash.
        String phone = "13600000031";
        Session.register(server, phone, PW);
        Activity a = codeLogin();
        // Index 0 is the first link of the agreement line, the user agreement page.
        assertTrue(agreement(a, 0).contains("<h3>用户协议</h3>"));
        type(a, R.id.et_account, phone);
        tap(a, R.id.tv_code);
        // The confirmation arrives only after the server has answered, so it is awaited rather
        // than read at once.
        awaitToast("验证码已发送");
        // The code is the one the test server issued for this number, so it always matches.
        type(a, R.id.et_code, server.codeFor(phone));
        ((CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(a, R.id.bt_login);
        // The screen finishes only after a successful login, so waiting on isFinishing also waits
        // for the network round trip.
        await(a::isFinishing);
        assertEquals("登录成功", toast());
        assertLoggedIn(phone);
    }

    @Test // CodeLogin -> password login -> back with RESULT_OK
    public void logsInWithPassword() {
        String phone = "13600000041";
        Session.register(server, phone, PW);
        Activity code = codeLogin();
        tap(code, R.id.iv_phone);
        // The intent is peeked, not taken, so follow can still consume it, and it is kept as the
        // request to answer later.
        Intent request = shadowOf(app()).peekNextStartedActivity();
        Activity a = follow(LoginActivity.class);
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, PW);
        tap(a, R.id.bt_login);
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertLoggedIn(phone);
        // This hands RESULT_OK back to the code screen as if the password screen returned, and the
        // code screen then finishes itself.
        shadowOf(code).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(code.isFinishing());
    }

    @Test // the sign-in stand-ins answer as apps that are not installed
    public void weChatAndQqAreNotInstalled() {
        // Turns both sign-in switches on, so the QQ and WeChat entry points are shown.
        thirdLogin(true);
        Activity code = open("/app/CodeLoginActivity", CodeLoginActivity.class);
        assertEquals(View.VISIBLE, code.findViewById(R.id.ivQQ).getVisibility());
        // Tapping WeChat closes the code screen and starts ThirdLoginActivity instead.
        tap(code, R.id.iv_we_chat);
        assertTrue(code.isFinishing());
        Activity a = follow(ThirdLoginActivity.class);
        assertTrue(agreement(a, 1).contains("<h3>隐私政策</h3>"));
        tap(a, R.id.iv_weChat);
        // Without the protocol box ticked, the tap is refused before any sign-in is tried.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(a, R.id.iv_weChat);
        assertEquals("未安装微信客户端", toast());
        tap(a, R.id.iv_QQ);
        assertEquals("未安装QQ客户端", toast());
        // The default is "", so this proves no token was kept after the failed sign-ins.
        assertEquals("", MMKV.mmkvWithID("oauth_tb").decodeString("access_token", ""));
    }

    @Test // CodeLogin -> password login's menu -> RegisterActivity
    public void registersFromLoginScreen() {
        // Both sign-in switches are off here, since this test only uses the phone flow.
        thirdLogin(false);
        String phone = "13600000061";
        Activity login = passwordLogin();
        assertEquals("注册", ((TextView) login.findViewById(R.id.tv_page_menu)).getText().toString());
        tap(login, R.id.tv_page_menu);
        // Peeked for the same reason as in the password test: it becomes the request whose result
        // is replayed.
        Intent request = shadowOf(app()).peekNextStartedActivity();
        Activity a = follow(RegisterActivity.class);
        type(a, R.id.et_account, phone);
        tap(a, R.id.tv_code);
        awaitToast("验证码已发送");
        type(a, R.id.et_code, server.codeFor(phone));
        type(a, R.id.et_pw, PW);
        tap(a, R.id.bt_register);
        await(a::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Register's own result intent is passed back, and the login screen takes the new phone
        // from it to fill in the account field.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        // the password set at register opens the account
        type(login, R.id.et_password, PW);
        tap(login, R.id.bt_login);
        await(login::isFinishing);
        assertLoggedIn(phone);
    }

    @Test // CodeLogin -> password login "forgot" -> AuthenticationActivity -> ChangePWActivity -> LoginActivity
    public void resetsForgottenPasswordThenLogsIn() {
        String phone = "13600000071";
        Session.register(server, phone, PW);
        Activity login = passwordLogin();
        tap(login, R.id.tv_forget_pw);
        Activity auth = follow(AuthenticationActivity.class);
        type(auth, R.id.et_account, phone);
        tap(auth, R.id.tv_code);
        awaitToast("验证码已发送");
        type(auth, R.id.et_code, server.codeFor(phone));
        tap(auth, R.id.bt_next_step);
        await(auth::isFinishing);
        // Verification finishing starts the change-password screen, which is where the new
        // password is entered.
        Activity change = follow(ChangePWActivity.class);
        type(change, R.id.et_set_pw, "xin2025");
        type(change, R.id.et_sure_pw, "xin2025");
        tap(change, R.id.bt_finish);
        await(change::isFinishing);
        assertEquals("密码修改成功", toast());
        // Finishing the change starts a fresh LoginActivity, which must accept the new password.
        Activity again = follow(LoginActivity.class);
        type(again, R.id.et_account, phone);
        type(again, R.id.et_password, "xin2025");
        tap(again, R.id.bt_login);
        await(again::isFinishing);
        assertLoggedIn(phone);
    }
}
