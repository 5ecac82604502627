package com.galdevex.poem.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.common.view.GongGeEditText;
import com.galdevex.poem.find.ui.lovely.ASRankingListActivity;
import com.galdevex.poem.study.ui.answer.AnswersActivity;
import com.galdevex.poem.study.ui.game.EntranceGameActivity;
import com.galdevex.poem.study.ui.listen.ListenDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ConnectionManager;
import unnamed.StudyAnswerFragment;

/** The rules the study jobs rest on: answer checking, the once-a-day quiz, paid recitations, game costs, ranks. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest extends AppTest {

    @After
    public void close() {
        ConnectionManager.getInstance().setConnected(false);
        Ui.closeAll();
    }

    /** A multiple choice counts only with every right option: a partial pick is wrong and shows the right answer. */
    @Test
    public void partialMultipleChoiceIsWrong() {
        Session.login(server, "13915500001", "rules55");
        AnswersActivity quiz = Ui.open(ARouter.getInstance().build("/study/AnswersActivity").withInt("templateId", 1));
        String[] answers = {"A", "A", "A;B"};
        StudyAnswerFragment page = null;
        for (int i = 0; i < answers.length; i++) {
            int site = i;
            await(() -> StudyJobsTest.page(quiz, site) != null && StudyJobsTest.page(quiz, site).question != null);
            page = StudyJobsTest.page(quiz, i);
            StudyJobsTest.answer(page, answers[i]);
            Ui.tap(quiz.findViewById(R.id.bt_page_menu));
            if (i < answers.length - 1) Ui.tap(quiz.findViewById(R.id.bt_page_menu));
        }
        assertEquals("回答错误", page.binding.tvAnswerResult.getText().toString());
        assertEquals(View.VISIBLE, page.binding.tvRightAnswer.getVisibility());
        assertTrue(page.binding.tvRightAnswer.getText().toString().contains("A  B  D"));
        assertEquals("A;B", page.question.getMineAnswer());
    }

    /**
     * Back mid-quiz asks first: "继续答题" keeps the quiz, "关闭" leaves it. Reopened, the quiz starts over: confirming
     * its first answer opens only the next page, wherever the quiz left before was.
     */
    @Test
    public void quizLeftMidwayContinuesOrClosesAndStartsOver() {
        Session.login(server, "13915500003", "rules55");
        AnswersActivity quiz = Ui.open(ARouter.getInstance().build("/study/AnswersActivity").withInt("templateId", 1));
        for (int i = 0; i < 3; i++) {
            int site = i;
            await(() -> StudyJobsTest.page(quiz, site) != null && StudyJobsTest.page(quiz, site).question != null);
            StudyJobsTest.answer(StudyJobsTest.page(quiz, i), "A");
            Ui.tap(quiz.findViewById(R.id.bt_page_menu));
            Ui.tap(quiz.findViewById(R.id.bt_page_menu));
        }
        Ui.tap(quiz.findViewById(R.id.iv_head_back));
        Ui.tap(Ui.clickable(Ui.fragment(quiz, "AnswersActivity").requireView(), "继续答题"));
        assertFalse(quiz.isFinishing());
        Ui.tap(quiz.findViewById(R.id.iv_head_back));
        Ui.tap(Ui.clickable(Ui.fragment(quiz, "AnswersActivity").requireView(), "关闭"));
        assertTrue(quiz.isFinishing());

        AnswersActivity again = Ui.open(ARouter.getInstance().build("/study/AnswersActivity").withInt("templateId", 1));
        await(() -> StudyJobsTest.page(again, 0) != null && StudyJobsTest.page(again, 0).question != null);
        StudyJobsTest.answer(StudyJobsTest.page(again, 0), "A");
        Ui.tap(again.findViewById(R.id.bt_page_menu));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /**
     * A grid question's stored answer is checked even when it is longer than the answer, e.g. untrimmed; the next
     * question on the same grid starts with nothing selected, so its taps pick its own cells.
     */
    @Test
    public void gongGeChecksAStoredAnswerAndStartsTheNextQuestionClear() {
        GongGeEditText grid = new GongGeEditText(org.robolectric.RuntimeEnvironment.getApplication(), null);
        grid.setGongGeType(0);
        grid.setAnswer("床前明月光");
        grid.setShowViewChars("床前明月光疑是地上", false);
        assertTrue(grid.checkAnswer("床前明月光 "));

        grid.setAnswer("春眠不觉晓");
        grid.setShowViewChars("春眠不觉晓处处闻啼", false);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        for (int i = 0; i < 5; i++) {
            android.graphics.RectF cell = grid.cellRects[i];
            grid.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, cell.centerX(), cell.centerY(), 0));
        }
        assertEquals("春  眠  不  觉  晓  ", grid.getSelectedData());
        assertTrue(grid.isAnswerCorrect());
    }

    /** The daily quiz is taken once a day: once noted, the page only says so and closes on confirm. */
    @Test
    public void dailyQuizIsTakenOnce() {
        Session.login(server, "13915500002", "rules55");
        StudyJobsTest.takeQuiz(5);
        AnswersActivity quiz = Ui.open(ARouter.getInstance().build("/study/AnswersActivity").withInt("templateId", 1));
        DialogFragment[] tip = new DialogFragment[1];
        await(() -> (tip[0] = Ui.fragment(quiz, "AnswersActivity")) != null && tip[0].getView() != null);
        assertTrue(Ui.texts(tip[0].getView()).contains("今日答题已完成，明天可以再来挑战。"));
        Ui.tap(tip[0].requireView().findViewById(R.id.bt_sure));
        assertTrue(quiz.isFinishing());
    }

    /** Only the first free_num recitations play without VIP; subscribing needs points; VIP (the test's call) opens all. */
    @Test
    public void lockedRecitationsNeedVipOrSubscription() {
        String phone = "13915800001";
        Session.login(server, phone, "rules58");
        ListenDetailActivity detail = Ui.open(ARouter.getInstance().build("/study/ListenDetailActivity")
                .withInt("group_id", 1).withString("group_name", "唐诗诵读"));
        await(() -> detail.items != null);
        assertEquals(List.of(true, true, true, false, false, false), playable(detail));
        assertEquals(3, detail.buildTrackList().size());
        Ui.tap(detail.findViewById(R.id.iv_page_menu));
        DialogFragment subscribe = Ui.fragment(detail, "ListenDetailActivity");
        Ui.tap(subscribe.requireView().findViewById(R.id.bt_buy_w));
        assertEquals(List.of("积分不足，开通会员可免积分使用"), Ui.toast());

        server.setVip(phone, true);
        Session.login(server, phone, "rules58");
        ListenDetailActivity vip = Ui.open(ARouter.getInstance().build("/study/ListenDetailActivity")
                .withInt("group_id", 1).withString("group_name", "唐诗诵读"));
        await(() -> vip.items != null);
        assertEquals(6, vip.buildTrackList().size());
    }

    /**
     * Training costs points unless the player is VIP. The game socket's state is set up by the test in place of
     * LiBaiService, whose socket address is hidden.
     */
    @Test
    public void trainingCostsPointsUnlessVip() {
        String phone = "13915700001";
        Session.login(server, phone, "rules57");
        ConnectionManager.getInstance().setConnected(true);
        EntranceGameActivity game = open();
        Ui.tap(game.findViewById(R.id.bt_r_begin));
        assertEquals(List.of("积分不足，开通会员可免积分使用"), Ui.toast());
        assertEquals(null, Ui.fragment(game, "EntranceGameActivity"));

        server.setVip(phone, true);
        Session.login(server, phone, "rules57");
        EntranceGameActivity vip = open();
        Ui.tap(vip.findViewById(R.id.bt_r_begin));
        DialogFragment wait = Ui.fragment(vip, "EntranceGameActivity");
        assertNotNull(wait);
        assertTrue(wait.getDialog().isShowing());
        assertFalse(vip.findViewById(R.id.bt_r_begin).isEnabled());
    }

    /** A user with no noted quiz today is told so instead of a rank. */
    @Test
    public void unrankedUserIsToldSo() {
        Session.login(server, "13915600001", "rules56");
        ASRankingListActivity ranks = Ui.open(ARouter.getInstance().build("/find/ASRankingListActivity"));
        TextView self = ranks.findViewById(R.id.tv_self_rank);
        await(() -> self.length() > 0);
        assertTrue(self.getText().toString(), self.getText().toString().contains("名落孙山"));
    }

    private static EntranceGameActivity open() {
        EntranceGameActivity game = Ui.open(ARouter.getInstance().build("/study/EntranceActivity")
                .withInt("group_id", 1).withString("title", "诗词对战"));
        TextView tip = game.findViewById(R.id.tv_select_tip);
        await(() -> tip.length() > 0);
        return game;
    }

    private static List<Boolean> playable(ListenDetailActivity detail) {
        List<Boolean> out = new java.util.ArrayList<>();
        for (com.galdevex.poem.data.bean.ListenGroupInfo.DataDTO.ListDTO item : detail.items) out.add(item.canPlay());
        return out;
    }
}
