/*
 * Checks that the login, SMS-code, register and password screens turn down bad input, each with
 * its own toast, and that a refusal leaves the screen open with no token kept. Each test feeds
 * inputs in an order that passes one check at a time, so each later toast shows the next check in
 * line. Local checks are read at once with toast(), while server refusals are awaited. Screens are
 * reached by ARouter route, or by follow after a navigation, not from the app's start.
 */
package com.galdeVex.poem.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.Session;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input checks and refusals the login and account screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginTest {

    @Test
    public void passwordLoginRefusesBadInputAndWrongCredentials() {
        String phone = "13700000011";
        Session.register(server, phone, PW);
        Activity a = open("/app/LoginActivity", LoginActivity.class);
        // With both fields empty, the account check comes first.
        tap(a, R.id.bt_login);
        assertEquals("账号不能为空", toast());
        // Ten digits, one short of a phone number.
        type(a, R.id.et_account, "1370000001");
        tap(a, R.id.bt_login);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_account, phone);
        tap(a, R.id.bt_login);
        assertEquals("密码不能为空", toast());
        // A registered phone with the wrong password gets past every local check, so the refusal
        // comes from the server.
        type(a, R.id.et_password, "shi2025");
        tap(a, R.id.bt_login);
        awaitToast("账号或密码错误");
        // The button is enabled again after a failed login, so the user can retry.
        assertTrue(a.findViewById(R.id.bt_login).isEnabled());
        // This number was never registered, so the server answers differently than for a wrong
        // password.
        type(a, R.id.et_account, "13700000019");
        tap(a, R.id.bt_login);
        awaitToast("账号不存在");
        assertFalse(a.isFinishing());
        assertEquals("", MMKV.mmkvWithID("oauth_tb").decodeString("access_token", ""));
    }

    @Test
    public void codeLoginChecksPhoneCodeAndProtocol() {
        String phone = "13700000021";
        Session.register(server, phone, PW);
        Activity a = open("/app/CodeLoginActivity", CodeLoginActivity.class);
        tap(a, R.id.tv_code);
        assertEquals("账号不能为空", toast());
        // Eleven digits but starting with 2, so the format check covers more than length.
        type(a, R.id.et_account, "23700000021");
        tap(a, R.id.tv_code);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_account, "13700000029");
        tap(a, R.id.tv_code);
        awaitToast("账号不存在");
        // No code was sent, so the code button has not started a countdown and can still be
        // tapped.
        assertTrue(a.findViewById(R.id.tv_code).isClickable());
        type(a, R.id.et_account, phone);
        // Five digits are refused with a prompt for the code, so a code needs six digits.
        type(a, R.id.et_code, "12345");
        tap(a, R.id.bt_login);
        assertEquals("请输入验证码", toast());
        // A six-digit code passes, and the protocol box is checked next.
        type(a, R.id.et_code, "123456");
        tap(a, R.id.bt_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        // No code was ever requested for this number, so the server refuses even a well-formed
        // one.
        tap(a, R.id.bt_login);
        awaitToast("请先获取验证码");
        assertTrue(a.findViewById(R.id.bt_login).isEnabled());
        tap(a, R.id.tv_code);
        awaitToast("验证码已发送");
        String code = server.codeFor(phone);
        // Picks a six-digit code that cannot equal the issued one: "000001" if the server happened
        // to issue "000000", otherwise "000000".
        type(a, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        tap(a, R.id.bt_login);
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerChecksItsInput() {
        String taken = "13700000031";
        Session.register(server, taken, PW);
        Activity a = open("/app/RegisterActivity", RegisterActivity.class);
        // Register words its empty-phone and format toasts differently from the login screens.
        tap(a, R.id.bt_register);
        assertEquals("手机号不能为空", toast());
        type(a, R.id.et_account, "1370000003");
        tap(a, R.id.tv_code);
        assertEquals("手机号格式不正确", toast());
        type(a, R.id.et_account, taken);
        tap(a, R.id.tv_code);
        // An already registered number is refused by the server when a code is asked for.
        awaitToast("该账号已注册");
        type(a, R.id.et_account, "13700000032");
        // A code with a letter in it fails with a general "registration info wrong" toast, not a
        // code-specific one.
        type(a, R.id.et_code, "12a456");
        tap(a, R.id.bt_register);
        assertEquals("注册信息有误", toast());
        type(a, R.id.et_code, "123456");
        tap(a, R.id.bt_register);
        assertEquals("密码不能为空", toast());
        // Four characters fall below the 6–12 length range.
        type(a, R.id.et_pw, "ab12");
        tap(a, R.id.bt_register);
        assertEquals("密码长度为6-12位", toast());
        assertTrue(a.findViewById(R.id.bt_register).isEnabled());
    }

    @Test
    public void changePasswordChecksInputAndNeedsAVerifiedPhone() {
        String phone = "13700000041";
        Session.register(server, phone, PW);
        // Type 0 with the phone passed as an extra reaches the screen directly, without going
        // through AuthenticationActivity first.
        ARouter.getInstance().build("/app/ChangePWActivity").withInt("type", 0).withString("phone", phone).navigation();
        Activity a = follow(ChangePWActivity.class);
        tap(a, R.id.bt_finish);
        assertEquals("请输入新密码", toast());
        type(a, R.id.et_set_pw, "xin2025");
        tap(a, R.id.bt_finish);
        assertEquals("请再次输入新密码", toast());
        // The 14-character confirmation fails the 6–12 length rule even though the first entry, 7
        // characters, fits.
        type(a, R.id.et_sure_pw, "xin20251234567");
        tap(a, R.id.bt_finish);
        assertEquals("密码长度为6-12位", toast());
        type(a, R.id.et_sure_pw, "xin2026");
        tap(a, R.id.bt_finish);
        assertEquals("两次输入的密码不一致", toast());
        // Letters only meets the length rule and matches the confirmation, but it is refused for
        // lacking a digit.
        type(a, R.id.et_set_pw, "xinmima");
        type(a, R.id.et_sure_pw, "xinmima");
        tap(a, R.id.bt_finish);
        assertEquals("密码不能是纯字母或纯数字", toast());
        type(a, R.id.et_set_pw, "xin2025");
        type(a, R.id.et_sure_pw, "xin2025");
        tap(a, R.id.bt_finish);
        // Every local check now passes, but no phone was verified by code in this test, so the
        // server refuses the change.
        awaitToast("请先验证手机号");
        assertFalse(a.isFinishing());
    }

    @Test // Settings › reset password: the stored phone is verified, SetPwActivity sets the new one
    public void verifyingTheStoredPhoneLeadsToSetPassword() {
        String phone = "13700000051";
        // Logging in first stores the phone that type 1 verifies against.
        Session.login(server, phone, PW);
        ARouter.getInstance().build("/app/AuthenticationActivity").withInt("type", 1).navigation();
        Activity auth = follow(AuthenticationActivity.class);
        // With type 1, the account field is hidden because the phone comes from the stored login.
        assertEquals(View.GONE, auth.findViewById(R.id.ti_account).getVisibility());
        // The stored phone is shown masked, keeping the first three and last four digits:
        // 13700000051 becomes 137****0051.
        assertTrue(((TextView) auth.findViewById(R.id.tv_v_phone)).getText().toString().contains("137****0051"));
        tap(auth, R.id.tv_code);
        awaitToast("验证码已发送");
        type(auth, R.id.et_code, server.codeFor(phone));
        tap(auth, R.id.bt_next_step);
        await(auth::isFinishing);
        Activity set = follow(SetPwActivity.class);
        // Five characters, one below the minimum.
        type(set, R.id.et_pw, "xin20");
        tap(set, R.id.bt_finish);
        assertEquals("密码长度为6-12位", toast());
        // Digits only fails the letters-and-digits rule.
        type(set, R.id.et_pw, "123456");
        tap(set, R.id.bt_finish);
        assertEquals("密码不能是纯字母或纯数字", toast());
        type(set, R.id.et_pw, "xin2025");
        tap(set, R.id.bt_finish);
        await(set::isFinishing);
        assertEquals("新密码设置成功", toast());
        // the old password no longer opens the account
        MMKV.mmkvWithID("oauth_tb").clearAll();
        Activity login = open("/app/LoginActivity", LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, PW);
        tap(login, R.id.bt_login);
        // The old password, which worked before the reset, is now refused by the server.
        awaitToast("账号或密码错误");
        type(login, R.id.et_password, "xin2025");
        tap(login, R.id.bt_login);
        await(login::isFinishing);
        assertLoggedIn(phone);
    }
}
