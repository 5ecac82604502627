package com.galdevex.poem.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.study.Ui;
import com.galdevex.poem.verify.ui.EntranceActivity;
import com.galdevex.poem.verify.ui.PeopleActivity;
import com.galdevex.poem.verify.ui.VipActivity;
import com.galdevex.poem.verify.ui.login.VerifyLoginActivity;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CryptoUtils;
import unnamed.HttpClient;
import unnamed.PoemService;

/** The reviewer jobs, each from its route with a reviewer the test's own call makes. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest extends AppTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** a reviewer signs in on the reviewer login and lands on the reviewer dashboard. */
    @Test
    public void reviewerLogsInToTheDashboard() {
        String phone = "13906100001";
        PoemService api = HttpClient.create(PoemService.class);
        api.queryCode(phone, 0, 1).blockingFirst();
        HashMap<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("code", server.codeFor(phone));
        form.put("password", CryptoUtils.md5OfString(CryptoUtils.md5OfString("secret61") + "_bean_poem"));
        api.register(form).blockingFirst();
        server.setRole(phone, "reviewer");

        VerifyLoginActivity login = Ui.open(ARouter.getInstance().build("/verify/VerifyLoginActivity"));
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret61");
        Ui.tap(login.findViewById(R.id.bt_login));
        Activity[] next = new Activity[1];
        await(() -> (next[0] = Ui.next(login)) != null);
        assertTrue(next[0] instanceof EntranceActivity);
        assertTrue(MMKV.mmkvWithID("user_tb").decodeBool("user_cip", false));
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) next[0].findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** the dashboard gives a reviewer the function tiles and the app's statistics, which follow what was done:
     *  starts and sign-ups by day, a topic waiting, an account deleted. */
    @Test
    public void dashboardShowsTilesAndStatistics() {
        reviewer("13906200001");
        EntranceActivity board = Ui.open(ARouter.getInstance().build("/verify/EntranceActivity"));
        TextView total = board.findViewById(R.id.tv_total_people);
        await(() -> total.length() > 0);
        assertTrue(Integer.parseInt(total.getText().toString()) >= 1);
        assertEquals(View.VISIBLE, board.findViewById(R.id.ib_more).getVisibility());
        assertTrue(Ui.texts(board.findViewById(R.id.recyclerView)).containsAll(List.of("#审核作品", "#开通会员")));
        tap(Ui.clickable(board.binding.tvTip, "数据统计")); // the header strip, by its caption, opens the statistics panel
        await(() -> { board.binding.slideLayout.computeScroll(); return board.binding.slideLayout.getPanelState() == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED; }); // a frame's draw moves the panel
        List<Integer> was = figures(board);
        server.dayPasses();
        starts(3);
        server.dayPasses();
        starts(2);
        Session.login(server, "13906200002", "secret62");
        server.dayPasses();
        starts(1);
        Session.login(server, "13906200003", "secret62");
        HttpClient.create(PoemService.class).publishTopic(new HashMap<>(Map.of("title", "山居六二", "desc", ""))).blockingFirst();
        Session.login(server, "13906200004", "secret62");
        HttpClient.create(PoemService.class).logout(new HashMap<>()).blockingFirst(); // signed up and deleted today
        reviewer("13906200001");
        // today's, yesterday's and the day before's starts; today's and yesterday's sign-ups; topics waiting, accounts deleted
        EntranceActivity again = Ui.open(ARouter.getInstance().build("/verify/EntranceActivity"));
        await(() -> ((TextView) again.findViewById(R.id.tv_total_people)).length() > 0);
        assertEquals(List.of(1, 2, 3, 1, 1, was.get(5) + 1, was.get(6) + 1), figures(again));
    }

    static List<Integer> figures(Activity board) {
        List<Integer> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_today_start_people, R.id.tv_yesterday_start_people, R.id.tv_before_yesterday_start_people,
                R.id.tv_today_register_people, R.id.tv_yesterday_add_people, R.id.tv_wait_check_topic, R.id.tv_wait_check_logout}) {
            out.add(Integer.parseInt(((TextView) board.findViewById(id)).getText().toString()));
        }
        return out;
    }

    /** Starts of the app: each sends the use log UpUseLogTask, queued at the start, sends. */
    static void starts(int n) {
        for (int i = 0; i < n; i++) HttpClient.create(PoemService.class).useLog(new HashMap<>()).blockingFirst();
    }

    /** a reviewer passes one work and rejects another; the feed shows the first, its author's rejected list the second. */
    @Test
    public void reviewPassesAndRejectsWorks() {
        String author = "13906300001";
        Session.login(server, author, "secret63");
        publish("春日即事", "东风吹雨过池塘，柳色新添一寸长。");
        publish("秋夜偶成", "凉风吹叶满阶除，独坐寒窗夜读书。");
        reviewer("13906300002");

        review("东风吹雨过池塘，柳色新添一寸长。", null);
        review("凉风吹叶满阶除，独坐寒窗夜读书。", "平仄不合");

        PoemService api = HttpClient.create(PoemService.class);
        assertTrue(titles(api.queryWorkByStyle(101, 1, 100).blockingFirst().getData().getWorks()).contains("春日即事"));
        Session.login(server, author, "secret63");
        List<String> rejected = titles(api.queryFailWorks(1, 20).blockingFirst().getData().getWorks());
        assertEquals(List.of("秋夜偶成"), rejected);
    }

    /** a reviewer answers a user's feedback, which the user then reads as handled with the reply. */
    @Test
    public void feedbackIsAnswered() {
        Session.login(server, "13906400001", "secret64");
        PoemService api = HttpClient.create(PoemService.class);
        HashMap<String, Object> form = new HashMap<>();
        form.put("content", "##闪退##打开诗词详情时闪退");
        form.put("question", 0);
        api.pushFeedBack(form).blockingFirst();
        reviewer("13906400002");

        Activity list = Ui.open(ARouter.getInstance().build("/verify/FeedbackListActivity"));
        View rows = list.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(rows).contains("闪退"));
        Ui.tap(Ui.item(rows, "闪退"));
        Activity detail = Ui.next(list);
        TextView content = detail.findViewById(R.id.tv_fd_content);
        await(() -> content.length() > 0);
        assertEquals("打开诗词详情时闪退", content.getText().toString());
        ((Spinner) detail.findViewById(R.id.sp_type)).setSelection(1);
        Ui.idle(100);
        ((EditText) detail.findViewById(R.id.et_reply)).setText("已修复，请更新");
        Ui.tap(detail.findViewById(R.id.bt_sure));
        TextView state = detail.findViewById(R.id.tv_fd_deal_type);
        await(() -> "已处理".contentEquals(state.getText()));

        Session.login(server, "13906400001", "secret64");
        int id = api.queryFeedback(1, 20).blockingFirst().getData().getFeedback().get(0).getId();
        com.galdevex.poem.data.bean.FeedbackInfo.DataBean mine = api.queryFeedbackDetail(id).blockingFirst().getData();
        assertEquals("已修复，请更新", mine.getReply());
        assertEquals(1, mine.getState());
    }

    /** a reviewer picks a user in the people list and grants a week of VIP, which the user then has. */
    @Test
    public void reviewerGrantsVip() {
        Session.login(server, "13906500001", "secret65");
        assertFalse(MMKV.mmkvWithID("user_tb").decodeBool("user_vip", true));
        reviewer("13906500002");

        VipActivity vip = Ui.open(ARouter.getInstance().build("/verify/VipActivity"));
        Ui.tap(vip.findViewById(R.id.tv_user));
        Intent pick = shadowOf(vip).getNextStartedActivityForResult().intent;
        PeopleActivity people = org.robolectric.Robolectric.buildActivity(PeopleActivity.class, pick).setup().get();
        ((EditText) people.findViewById(R.id.et_key)).setText("13906500001");
        Ui.tap(people.findViewById(R.id.tv_search));
        View rows = people.findViewById(R.id.recyclerView);
        // the list shows everyone until the search's answer comes: wait for the one user it finds
        await(() -> ((androidx.recyclerview.widget.RecyclerView) rows).getAdapter().getItemCount() == 1
                && Ui.texts(rows).contains("诗友0001"));
        Ui.tap(Ui.item(rows, "诗友0001"));
        assertTrue(people.isFinishing());
        shadowOf(vip).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("诗友0001", ((TextView) vip.findViewById(R.id.tv_user)).getText().toString());

        Ui.tap(vip.findViewById(R.id.rb_1));
        ((Spinner) vip.findViewById(R.id.sp_type)).setSelection(1);
        Ui.idle(100);
        Ui.tap(vip.findViewById(R.id.bt_sure));
        DialogFragment confirm = Ui.fragment(vip, "VipActivity");
        Ui.tap(confirm.requireView().findViewById(R.id.bt_sure));
        await(() -> vip.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof unnamed.TipDialogFragment && f.getView() != null));

        Session.login(server, "13906500001", "secret65");
        assertTrue(MMKV.mmkvWithID("user_tb").decodeBool("user_vip", false));
    }

    // ---- steps ----

    /** Makes the phone's user a reviewer (the test's own call) and logs it in. */
    static String reviewer(String phone) {
        Session.login(server, phone, "reviewer");
        server.setRole(phone, "reviewer");
        return Session.login(server, phone, "reviewer");
    }

    /** Publishes an ancient poem through the app's publish call; it waits for review. */
    static void publish(String title, String content) {
        RequestBody work = RequestBody.create("{\"genreId\":1,\"styleId\":1,\"title\":\"" + title + "\",\"content\":\"" + content + "\"}",
                MediaType.parse("text/plain"));
        HttpClient.create(PoemService.class).publishWork(work, new ArrayList<>()).blockingFirst();
    }

    /** Opens the review queue, the work showing the content, and passes it (reason null) or rejects it. */
    static void review(String content, String reason) {
        FragmentActivity detail = VerifyRulesTest.openWork(content);
        if (reason != null) ((EditText) detail.findViewById(R.id.et_reason)).setText(reason);
        Ui.tap(detail.findViewById(reason == null ? R.id.bt_pass : R.id.bt_unPass));
        DialogFragment confirm = Ui.fragment(detail, "VerifyWDActivity");
        Ui.tap(confirm.requireView().findViewById(R.id.bt_sure));
        TextView result = detail.findViewById(R.id.tv_verify_result);
        await(() -> result.length() > 0);
        assertEquals(reason == null ? "审核通过" : "审核未通过", result.getText().toString());
    }

    static List<String> titles(List<WorkInfo> works) {
        List<String> out = new ArrayList<>();
        for (WorkInfo w : works) out.add(w.getTitle());
        return out;
    }
}
