package com.galdevex.poem.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.poem.study.Ui;
import com.galdevex.poem.verify.ui.EntranceActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.HttpClient;
import unnamed.PoemService;

/** The rules the reviewer jobs rest on: the role check, the review form's checks and its tools menu. */
@RunWith(RobolectricTestRunner.class)
public class VerifyRulesTest extends AppTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** A plain user gets neither the dashboard's tiles nor its statistics, and the review queue refuses it. */
    @Test
    public void plainUserGetsNoDashboard() {
        Session.login(server, "13916200001", "plain62");
        EntranceActivity board = Ui.open(ARouter.getInstance().build("/verify/EntranceActivity"));
        Ui.idle(1000);
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, board.findViewById(R.id.ib_more).getVisibility());
        assertEquals(0, ((TextView) board.findViewById(R.id.tv_total_people)).length());

        Activity queues = Ui.open(ARouter.getInstance().build("/verify/VerifyListActivity"));
        await(() -> Ui.texts(queues.getWindow().getDecorView()).contains("无操作权限"));
    }

    /** Logged out, the dashboard asks for a login for its actions, not to leave: its back arrow closes it. */
    @Test
    public void loggedOutUserLeavesTheDashboard() {
        EntranceActivity board = Ui.open(ARouter.getInstance().build("/verify/EntranceActivity"));
        Ui.tap(board.findViewById(R.id.iv_back));
        assertTrue(board.isFinishing());
    }

    /** A rejection needs a reason: without one the work is not submitted and stays waiting. */
    @Test
    public void rejectionNeedsAReason() {
        Session.login(server, "13916300001", "author63");
        VerifyJobsTest.publish("无题", "孤灯照壁夜初长，独听檐前雨脚忙。");
        VerifyJobsTest.reviewer("13916300002");
        FragmentActivity detail = openWork("孤灯照壁夜初长，独听檐前雨脚忙。");
        Ui.tap(detail.findViewById(R.id.bt_unPass));
        assertEquals(List.of("请填写不通过的原因"), Ui.toast());
        assertNull(Ui.fragment(detail, "VerifyWDActivity"));
        assertTrue(titles().contains("无题"));
    }

    /** The review screen's tools menu opens the duplicate check on the work's content. */
    @Test
    public void toolsMenuOpensDuplicateCheck() {
        Session.login(server, "13916300003", "author63");
        VerifyJobsTest.publish("夜泊", "月落乌啼霜满天，江枫渔火对愁眠。");
        VerifyJobsTest.reviewer("13916300004");
        FragmentActivity detail = openWork("月落乌啼霜满天，江枫渔火对愁眠。");
        Ui.tap(detail.findViewById(R.id.iv_page_menu));
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(Ui.clickable(menu.getContentView(), "作品查重"));
        android.content.Intent check = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("DuplicateCheckActivity", check.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("月落乌啼霜满天，江枫渔火对愁眠。", check.getStringExtra("content"));
    }

    /** The reviewer login checks its input before asking the server, and a wrong password keeps the user there. */
    @Test
    public void reviewerLoginChecksInput() {
        Activity login = Ui.open(ARouter.getInstance().build("/verify/VerifyLoginActivity"));
        ((EditText) login.findViewById(R.id.et_account)).setText("12345");
        Ui.tap(login.findViewById(R.id.bt_login));
        assertEquals(List.of("请输入手机号"), Ui.toast());

        Session.register(server, "13916100001", "right61");
        ((EditText) login.findViewById(R.id.et_account)).setText("13916100001");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong61");
        Ui.tap(login.findViewById(R.id.bt_login));
        await(() -> login.findViewById(R.id.bt_login).isEnabled());
        assertEquals(List.of("账号或密码错误"), Ui.toast());
        assertNull(Ui.next(login));
    }

    /** Opens the first waiting ancient-poem queue and the work showing the content. */
    static FragmentActivity openWork(String content) {
        FragmentActivity queues = Ui.open(ARouter.getInstance().build("/verify/VerifyListActivity"));
        View kinds = queues.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(kinds).contains("古诗词审核"));
        Ui.tap(Ui.item(kinds, "古诗词审核"));
        FragmentActivity works = Ui.next(queues);
        View rows = works.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(rows).contains(content));
        Ui.tap(Ui.item(rows, content));
        FragmentActivity detail = Ui.next(works);
        await(() -> detail.findViewById(R.id.tv_content) != null);
        return detail;
    }

    private static List<String> titles() {
        return VerifyJobsTest.titles(HttpClient.create(PoemService.class).listVerifyWorks("1", 1, 100).blockingFirst().getData().getWorks());
    }
}
