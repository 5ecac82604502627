/*
 * Robolectric tests of the mine screens, each opened by ARouter path through the inherited open
 * helper while acting as a phone-number account created by login. Each test taps views, fills
 * forms or answers dialogs, then checks the toast, view state, MMKV stores or what the test server
 * reports through api(). Server answers come back on the main looper, so results that depend on
 * them are polled with await. Toasts that appear before any request are asserted straight away.
 * Accounts that a test needs as the other party are logged in first, so that the last login is the
 * acting user.
 */
package com.galdevex.poem.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.receiver.XMPushReceiver;
import com.galdevex.common.view.cityPicker.CityPickerDialog;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.mine.ui.account.AccountSafeActivity;
import com.galdevex.poem.mine.ui.account.BindPhoneActivity;
import com.galdevex.poem.mine.ui.collection.CollectionActivity;
import com.galdevex.poem.mine.ui.literature.LiteratureActivity;
import com.galdevex.poem.mine.ui.person.HomePageActivity;
import com.galdevex.poem.mine.ui.person.IntegralActivity;
import com.galdevex.poem.mine.ui.person.RedeemCenterActivity;
import com.galdevex.poem.mine.ui.report.ReportActivity;
import com.galdevex.poem.mine.ui.second.FeedBackActivity;
import com.galdevex.poem.mine.ui.second.MemberActivity;
import com.galdevex.poem.mine.ui.second.MessageActivity;
import com.galdevex.poem.mine.ui.second.MessageDetailActivity;
import com.galdevex.poem.mine.ui.second.SettingActivity;
import com.galdevex.poem.mine.ui.second.UserEditActivity;
import com.galdevex.poem.mine.ui.third.NoticeSettingActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushMessage;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActivityStack;
import unnamed.AlertDialog2;
import unnamed.FeedbackFragment;
import unnamed.LocalCollectionFragment;
import unnamed.WorkReportFragment;

/** The rules, branches and error paths the mine jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest extends MineTest {

    /**
     * Opens a user's home page by id and waits until its userInfo has loaded, so callers can read
     * counts and flags without racing the request.
     */
    static HomePageActivity home(String uid) {
        HomePageActivity home = open(ARouter.getInstance().build("/mine/HomePageActivity").withString("userId", uid), HomePageActivity.class);
        await(() -> home.userInfo != null);
        return home;
    }

    @Test // unfollow lowers the fan count; a user who blocked me cannot be followed; my own page offers edit, not follow/report/block
    public void followCountsAndWhoMayBeFollowed() {
        String blocker = login("13935060003");
        String other = login("13935060002");
        String me = login("13935060001");
        // Following through the API first makes the page open in the followed state, with one fan
        // and the cancel label, so the tap below unfollows.
        api().addAttention(other).blockingFirst();
        HomePageActivity page = home(other);
        assertEquals(1, page.userInfo.getFanCount());
        assertEquals(page.getString(R.string.com_cancel_attention), text(page.binding.tvAttention));
        tap(page.binding.tvAttention);
        await(() -> page.userInfo.getHasAttention() == 0);
        // Reads the count back from the server so the drop from 1 to 0 is proven there, not only
        // in the page's copy.
        assertEquals(0, api().showUserHome(other).blockingFirst().getData().getFanCount());
        // The block is made while acting as the blocker, then the test switches back to
        // 13935060001 to try following the blocker.
        login("13935060003");
        api().addBlacklist(me).blockingFirst();
        login("13935060001");
        HomePageActivity blocked = home(blocker);
        tap(blocked.binding.tvAttention);
        await(() -> "对方已将你拉黑".equals(toast()));
        assertEquals(0, blocked.userInfo.getHasAttention());
        // The refused follow must leave the blocker's fan count at 0 on the server as well as in
        // the page.
        assertEquals(0, api().showUserHome(blocker).blockingFirst().getData().getFanCount());
        HomePageActivity mine = home(me);
        assertEquals(View.VISIBLE, mine.binding.tvEditUser.getVisibility());
        assertEquals(View.GONE, mine.binding.tvAttention.getVisibility());
        // Menu items 3, 4 and 5 are indexed by position, and on one's own page only item 3 stays
        // visible.
        assertEquals(View.VISIBLE, mine.popupMenu.findItemView(3).getVisibility());
        assertEquals(View.GONE, mine.popupMenu.findItemView(4).getVisibility());
        assertEquals(View.GONE, mine.popupMenu.findItemView(5).getVisibility());
    }

    @Test // a blocked user's page offers unblocking, which the server applies
    public void blockedUserIsUnblockedFromTheMenu() {
        String other = login("13935061002");
        login("13935061001");
        api().addBlacklist(other).blockingFirst();
        HomePageActivity page = home(other);
        // Item 5 is the block entry, and its title reads as unblock while the viewed user is
        // blocked.
        assertEquals(page.getString(R.string.com_cancel_pull_black), text(page.popupMenu.findItemView(5).binding.title));
        tap(page.binding.ivMore);
        tap(page.popupMenu.findItemView(5));
        // Unblocking asks first, and sure confirms the dialog tagged HomePageActivity before the
        // page refreshes.
        sure(page, "HomePageActivity");
        await(() -> page.userInfo.getHasPullBlack() == 0);
        // After the server clears the block, the same menu item switches back to the block label.
        assertEquals(page.getString(R.string.com_pull_black), text(page.popupMenu.findItemView(5).binding.title));
    }

    @Test // the page of a user who does not exist tells so and closes
    public void missingUsersPageCloses() {
        login("13935062001");
        // The id 999999 is expected to have no account, so the page shows a notice dialog instead
        // of a profile.
        HomePageActivity page = open(ARouter.getInstance().build("/mine/HomePageActivity").withString("userId", "999999"), HomePageActivity.class);
        AlertDialog2 notice = (AlertDialog2) dialog(page, "HomePageActivity");
        assertEquals("查询用户不存在", text(notice.binding.tvMsg));
        sure(page, "HomePageActivity");
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the nickname dialog, tagged HomeEditActivity, types the name and confirms it. The
     * caller checks the outcome because the result may come from the server later.
     */
    static void rename(UserEditActivity edit, String name) {
        tap(edit.binding.rlNickName);
        AlertDialog2 d = (AlertDialog2) dialog(edit, "HomeEditActivity");
        d.binding.etInput.setText(name);
        tap(d.binding.btSure);
    }

    @Test // a nickname with a sensitive word or used by another user is refused and the old one stays
    public void nicknameRules() {
        login("13935063002");
        login("13935063001");
        UserEditActivity edit = open(ARouter.getInstance().build("/mine/UserEditActivity"), UserEditActivity.class);
        await(() -> edit.userInfo != null);
        // A ten-character name is accepted, which sets the baseline that the refused names below
        // must not change.
        rename(edit, "一二三四五六七八九十");
        await(() -> "一二三四五六七八九十".equals(text(edit.binding.tvNickName)));
        rename(edit, "赌博之人");
        // Checked without waiting, because the sensitive-word refusal is shown before any request,
        // unlike the duplicate-name refusal awaited below.
        assertEquals(edit.getString(R.string.com_use_sensitive_tip), toast());
        // 13935063002 was logged in first so that this nickname is expected to belong to another
        // account.
        rename(edit, "诗友3002");
        await(() -> "昵称已被使用".equals(toast()));
        assertEquals("一二三四五六七八九十", text(edit.binding.tvNickName));
        // The server copy must also keep the last accepted name, not only the label on screen.
        assertEquals("一二三四五六七八九十", api().queryUserInfo().blockingFirst().getData().getNickName());
    }

    @Test // sex "保密" and the picked area are kept by the server and shown again on the next visit
    public void sexAndAreaEditsPersist() {
        login("13935064001");
        UserEditActivity edit = open(ARouter.getInstance().build("/mine/UserEditActivity"), UserEditActivity.class);
        await(() -> edit.userInfo != null && edit.binding.rlArea.isEnabled());
        tap(edit.binding.rlSex);
        ((AlertDialog2) dialog(edit, "HomeEditActivity")).binding.radioGroup.check(2);
        // Checking radio id 2 selects the secret option, which the server stores as sex -1, as
        // asserted below.
        await(() -> "保密".equals(text(edit.binding.tvSex)));
        tap(edit.binding.rlArea);
        CityPickerDialog picker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker without scrolling takes its first entries, giving the Beijing
        // Dongcheng address checked below.
        tap(picker.findViewById(R.id.done));
        await(() -> "北京市北京市东城区".equals(text(edit.binding.tvArea)));
        UserInfo.DataBean saved = api().queryUserInfo().blockingFirst().getData();
        assertEquals(-1, saved.getSex());
        assertEquals("北京市北京市东城区", saved.getAddress());
        // A second screen, opened fresh, proves the values come back from the server rather than
        // from the first screen's fields.
        UserEditActivity again = open(ARouter.getInstance().build("/mine/UserEditActivity"), UserEditActivity.class);
        await(() -> again.userInfo != null);
        assertEquals("保密", text(again.binding.tvSex));
        assertEquals("北京市北京市东城区", text(again.binding.tvArea));
    }

    @Test // points are given for one sign-in a day: a second one, from a stale flag, is refused without the notice
    public void signInOnceADay() {
        login("13935065001");
        api().signIn(new java.util.HashMap<>()).blockingFirst(); // signed in on another device
        IntegralActivity points = open(ARouter.getInstance().build("/mine/IntegralActivity"), IntegralActivity.class);
        // The screen loads its data and reports that today's sign-in is already done, because the
        // server saw the earlier sign-in.
        await(() -> points.data != null && "今日已签到".equals(toast()));
        // No sign-in notice fragment is added under the IntegralActivity tag.
        assertNull(points.getSupportFragmentManager().findFragmentByTag("IntegralActivity"));
        // The local sign-in flag must end false so the screen does not try to sign in again.
        assertFalse(MMKV.mmkvWithID("user_tb").decodeBool("user_sign_in_flag", false));
        // One sign-in gives 5 points, and the screen and the server must agree on that single
        // award.
        assertEquals("5", text(points.binding.tvIntegral));
        assertEquals(5, api().queryUserInfo().blockingFirst().getData().getIntegral());
    }

    @Test // a gift needs as many points as it costs: with too few nothing is asked or spent
    public void redeemNeedsEnoughPoints() {
        login("13935066001");
        api().signIn(new java.util.HashMap<>()).blockingFirst();
        // The stored value is set to 5, matching the points earned by the one sign-in above.
        MMKV.mmkvWithID("user_tb").encode("USER_G", 5);
        RedeemCenterActivity redeem = open(ARouter.getInstance().build("/mine/RedeemCenterActivity"), RedeemCenterActivity.class);
        await(() -> redeem.adapter.getItemCount() == 2);
        // Tapping the exchange button of the first gift, which costs more than 5 points, is
        // refused locally before any confirmation dialog.
        tapRow(redeem.binding.layoutRecycler.recyclerView, 0, R.id.tv_exchange);
        assertEquals(redeem.getString(R.string.com_integral_not_enough), toast());
        assertNull(redeem.getSupportFragmentManager().findFragmentByTag("redeemCenterActivity"));
        // The balance is still 5 on the server, so nothing was spent.
        assertEquals(5, api().queryUserInfo().blockingFirst().getData().getIntegral());
    }

    @Test // a VIP (set by the test) sees the expiry date the server gives
    public void memberCentreShowsTheVipExpiry() {
        login("13935067001");
        server.setVip("13935067001", true);
        // Logging in again after the server change means the member screen opens under a session
        // made after the VIP flag was set.
        login("13935067001");
        MemberActivity member = open(ARouter.getInstance().build("/mine/MemberActivity"), MemberActivity.class);
        // The server gives the expiry in seconds, so it is multiplied by 1000 for Date, which
        // takes milliseconds, and formatted the same way the screen is expected to show it.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(api().queryUserVip().blockingFirst().getData().getE_time() * 1000));
        await(() -> String.format(member.getString(R.string.expiration_date_), end).equals(text(top(member, R.id.tv_date))));
    }

    @Test // reviewers and service staff may not delete their account themselves
    public void reviewerCannotDeleteTheAccount() {
        login("13935068001");
        server.setRole("13935068001", "reviewer");
        login("13935068001");
        AccountSafeActivity safe = open(ARouter.getInstance().build("/mine/AccountSafeActivity"), AccountSafeActivity.class);
        tap(safe.binding.tvDestroyUser);
        // No activity was started by the tap, so the deletion flow never opened.
        assertNull(started());
    }

    @Test // feedback needs a business and ten characters; nothing is sent otherwise
    public void feedbackFormRules() {
        login("13935069001");
        FeedBackActivity fb = open(ARouter.getInstance().build("/mine/FeedBackActivity"), FeedBackActivity.class);
        FeedbackFragment form = (FeedbackFragment) fragment(fb, FeedbackFragment.class);
        form.binding.radioGroup.check(R.id.rb_function);
        // The text has nine characters, so after the business is chosen it is one short of the ten
        // needed, and the second tap reports missing content.
        form.binding.etContent.setText("希望增加更多宋词。");
        tap(form.binding.btSubmit);
        assertEquals(form.getString(R.string.select_question_business), toast());
        form.binding.rgBusiness.check(R.id.rb_business_other);
        tap(form.binding.btSubmit);
        assertEquals(form.getString(R.string.select_question_content), toast());
        try {
            // With nothing sent, the server answers the feedback query with an error whose message
            // says there is no data, and that error counts as the pass.
            api().queryFeedback(1, 20).blockingFirst();
            throw new AssertionError("feedback was sent");
        } catch (RuntimeException none) {
            assertTrue(String.valueOf(none.getMessage()).contains("暂无数据"));
        }
    }

    @Test // a feedback being sent keeps its button off until the answer; the cleared form then asks for a type again
    public void sentFeedbackClearsTheQuestionType() {
        login("13935075001");
        FeedBackActivity fb = open(ARouter.getInstance().build("/mine/FeedBackActivity"), FeedBackActivity.class);
        FeedbackFragment form = (FeedbackFragment) fragment(fb, FeedbackFragment.class);
        form.binding.radioGroup.check(R.id.rb_bug);
        form.binding.rgBusiness.check(R.id.rb_business_book);
        form.binding.etContent.setText("诗词详情页的注释显示不全。");
        // Asserting right after performClick shows the button is turned off when the request goes
        // out, not when the answer arrives.
        form.binding.btSubmit.performClick(); // the answer is delivered on the main looper, not run yet
        assertFalse(form.binding.btSubmit.isEnabled());
        await(() -> form.getString(R.string.com_push_success).equals(toast()));
        // The button is turned back on once the success answer has been handled.
        assertTrue(form.binding.btSubmit.isEnabled());
        form.binding.rgBusiness.check(R.id.rb_business_other);
        form.binding.etContent.setText("搜索结果里的诗人名字太小。");
        tap(form.binding.btSubmit);
        // The type group was cleared by the successful send, so the next attempt is refused for
        // the missing type even with a business and thirteen characters of text.
        assertEquals(form.getString(R.string.select_question_type), toast());
        // Exactly one feedback exists, so the refused second attempt sent nothing.
        assertEquals(1, api().queryFeedback(1, 20).blockingFirst().getData().getFeedback().size());
    }

    @Test // a wrong code binds nothing and the form may be sent again
    public void bindPhoneWithAWrongCode() {
        login("13935070001");
        // The type extra of 1 opens the screen in its bind mode.
        BindPhoneActivity bind = open(ARouter.getInstance().build("/mine/BindPhoneActivity").withInt("type", 1), BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13935070002");
        tap(bind.findViewById(R.id.tv_code));
        // Waits until the test server has issued a code for the new number, so the wrong code can
        // be chosen against it.
        await(() -> server.codeFor("13935070002") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText("000000".equals(server.codeFor("13935070002")) ? "111111" : "000000");
        tap(bind.findViewById(R.id.bt_finish));
        await(() -> "验证码错误".equals(toast()));
        assertTrue(bind.findViewById(R.id.bt_finish).isEnabled());
        // The account keeps its original phone number, so nothing was bound.
        assertEquals("13935070001", api().queryUserInfo().blockingFirst().getData().getPhone());
    }

    @Test // with notifications off the push switches are off and cannot be changed
    public void noticeSwitchesFollowTheSystemSetting() {
        // The no-disturb switch is first stored as on, so the screen must actively turn it off.
        MMKV.mmkvWithID("setting_tb").encode("SETTING_PUSH_PUSH_NO_DISTURB", true);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NoticeSettingActivity notice = open(ARouter.getInstance().build("/mine/NoticeSettingActivity"), NoticeSettingActivity.class);
        assertFalse(notice.binding.scEnableNotice.isChecked());
        assertFalse(notice.binding.scPushNoDisturb.isEnabled());
        assertFalse(notice.binding.scPushNoDisturb.isChecked());
        // The default here is true, so the assertion passes only if the screen wrote false, not if
        // the key was simply removed.
        assertFalse(MMKV.mmkvWithID("setting_tb").decodeBool("SETTING_PUSH_PUSH_NO_DISTURB", true));
    }

    @Test // logged out, the settings hide account, font, privacy and log out
    public void settingsWithoutALogin() {
        // No login is made in this test, so the settings screen opens with no user.
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        for (View v : new View[]{set.binding.tvAccount, set.binding.rlFont, set.binding.tvPrivacy, set.binding.tvLoginOut}) {
            assertEquals(View.GONE, v.getVisibility());
        }
    }

    @Test // after log out the old token no longer works on the server
    public void logOutEndsTheServerSession() {
        login("13935071001");
        // Keeps the current token so it can be put back after logout and tried against the server.
        String token = MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvLoginOut);
        sure(set, "SettingActivity");
        // Logout is confirmed only once the local token has been cleared.
        await(() -> MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "").isEmpty());
        // Restoring the old token locally makes the next API call present it, so the server's
        // refusal shows the session was ended there.
        MMKV.mmkvWithID("oauth_tb").encode("access_token", token);
        try {
            api().queryUserInfo().blockingFirst();
            throw new AssertionError("the old token still works");
        } catch (RuntimeException refused) {
            assertTrue(String.valueOf(refused.getMessage()).contains("请先登录"));
        }
    }

    @Test // a literature collection needs a title and a description
    public void literatureNeedsTitleAndDescription() {
        login("13935072001");
        LiteratureActivity lit = open(ARouter.getInstance().build("/mine/LiteratureActivity"), LiteratureActivity.class);
        tap(lit.binding.layoutHead.ivPageMenu);
        // The menu icon switches the page into mode 1, where the header's text menu submits the
        // form.
        await(() -> lit.pageMode == 1);
        tap(lit.binding.layoutHead.tvPageMenu);
        assertEquals(lit.getString(R.string.com_title_not_empty_tip), toast());
        ((EditText) lit.findViewById(R.id.et_title)).setText("江南集");
        tap(lit.binding.layoutHead.tvPageMenu);
        assertEquals(lit.getString(R.string.no_desc_tip), toast());
        // The page is still in mode 1 after both refusals, so the form was not left or sent.
        assertEquals(1, lit.pageMode);
    }

    @Test // a push clicked with no screen open opens its message; the message's row opens the page the push names
    public void clickedPushOpensItsMessageAndItsPage() {
        login("13935074001");
        MiPushMessage push = new MiPushMessage();
        // The message id and content are set by reflection because the test builds the push object
        // itself.
        ReflectionHelpers.setField(push, "messageId", "m74");
        ReflectionHelpers.setField(push, "content", "<p>春晓入选精品</p>");
        // The extra carries the route, id and key that the message row is expected to pass on to
        // the work detail screen.
        push.getExtra().put("msg", "{\"code\":7,\"routePath\":\"/core/WorkDetailActivity\",\"id\":5,\"key\":\"春晓\"}");
        ActivityStack.getInstance().clear(); // the click starts the app's process
        // The receiver handles the click as the push SDK would deliver it, with the application
        // context.
        new XMPushReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), push);
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        // The push content is loaded into the detail web view as HTML data.
        assertTrue(shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data.contains("春晓入选精品"));
        MessageActivity centre = open(ARouter.getInstance().build("/mine/MessageActivity"), MessageActivity.class);
        tapRow(centre.binding.layoutRecycler.recyclerView, 0, 0);
        Intent work = started();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        // The id 5 and key from the push extra reach the started intent unchanged.
        assertEquals(5, work.getIntExtra("id", 0));
        assertEquals("春晓", work.getStringExtra("key"));
    }

    @Test // with no local collections the local tab says so and its refresh ends
    public void noLocalCollectionsEndTheRefresh() {
        login("13935076001");
        CollectionActivity c = open(ARouter.getInstance().build("/mine/CollectionActivity"), CollectionActivity.class);
        LocalCollectionFragment local = (LocalCollectionFragment) c.fragments.get(0);
        // The null check comes first because the no-data view may not exist until the empty result
        // has been handled.
        await(() -> local.loadNoDataView != null && local.loadNoDataView.isShown());
        // An empty local result must also stop the pull-to-refresh spinner, or the tab would stay
        // refreshing.
        await(() -> !local.binding.layoutRecycler.refreshLayout.isRefreshing());
    }

    @Test // leaving the report screen right after a report is sent does not crash the app
    public void reportScreenLeftRightAfterTheReport() {
        // Another account owns the reported work, so the reporter is logged in afterwards.
        int work = passedWork("13935077002", "秋夕");
        login("13935077001");
        ARouter.getInstance().build("/mine/ReportActivity").withInt("type", 2).withInt("id", work).navigation();
        // The intent that ARouter started is used to build the activity, so the screen receives
        // the type 2 and work id extras.
        ActivityController<ReportActivity> screen = Robolectric.buildActivity(ReportActivity.class, started()).setup();
        WorkReportFragment f = (WorkReportFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        f.binding.reasonGroup.check(R.id.reasonFraud);
        tap(f.submit);
        await(() -> screen.get().getString(R.string.com_report_success).equals(toast()));
        screen.pause().stop().destroy(); // the user goes back before the screen closes itself
        // Advancing the main looper by one second runs tasks the screen posted after the report.
        // The test passes only if none of them throws on the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test // marking all read with nothing unread only says so
    public void markAllReadWithNothingUnread() {
        login("13935073001");
        MessageActivity centre = open(ARouter.getInstance().build("/mine/MessageActivity"), MessageActivity.class);
        // The header menu icon asks to mark everything read, and with no unread messages only the
        // notice toast follows.
        tap(centre.binding.layoutHead.ivPageMenu);
        assertEquals("已经没有未读消息", toast());
    }
}
