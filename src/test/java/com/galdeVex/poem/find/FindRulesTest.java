/*
 * Robolectric tests that drive the Find screens and check their refusals, branches and results.
 * Each test reaches a screen the way the app does: from the tool box, by an ARouter route followed
 * by follow, or through the main screen. It then fills views with type and select, taps, and waits
 * with await for an asynchronous change before asserting toasts, view state, the WebView's last
 * evaluated script, adapter contents or LitePal row counts. Calls must run in order: login comes
 * before any step that needs an account, and follow or started each take the next started Intent
 * from the queue.
 */
package com.galdevex.poem.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;
import com.galdeVex.poem.ui.main.TestActivity;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.find.ui.helper.BrowsingHistoryActivity;
import com.galdevex.poem.find.ui.helper.SurveyActivity;
import com.galdevex.poem.find.ui.lovely.LeaderBoardActivity;
import com.galdevex.poem.find.ui.poetry.CheckPoetryActivity;
import com.galdevex.poem.find.ui.poetry.ChineseActivity;
import com.galdevex.poem.find.ui.poetry.DuplicateCheckActivity;
import com.galdevex.poem.find.ui.poetry.SplicingPoemActivity;
import com.galdevex.poem.find.ui.poetry.YunWordActivity;
import com.galdevex.view.FillBlankView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ChineseConverter;
import unnamed.FindFragment;
import unnamed.WordTrieMatcher;

/** The rules, branches and error paths the Find jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FindRulesTest extends FindTest {

    @Test // nothing is sent before login, a type, a ci pai name for 词 and a text
    public void metreCheckRefusesIncompleteInput() {
        // The checker is opened while logged out, so the first tap must bring up the login dialog
        // tagged BaseActivity rather than any input refusal.
        CheckPoetryActivity a = FindJobsTest.fromToolBox(3, CheckPoetryActivity.class);
        tap(a.binding.btSearch);
        assertNotNull(dialog(a, "BaseActivity"));
        login("13700001221");
        tap(a.binding.btSearch);
        // Once logged in, the refusals come one at a time: the type, then the ci pai name (only at
        // type position 2), then the content. Each assertion gets past one check to reach the
        // next.
        assertEquals("请选择检测类型", toast());
        // Type position 2 shows the ci pai row llCp, hides llHelp and loads the rhyme adapter,
        // whose first entry is 词林正韵.
        select(a.binding.spType, 2);
        assertEquals(View.VISIBLE, a.binding.llCp.getVisibility());
        assertEquals(View.GONE, a.binding.llHelp.getVisibility());
        assertEquals("词林正韵", a.yunAdapter.getItem(0).get_sp_name());
        tap(a.binding.btSearch);
        assertEquals("请选择或输入词牌名", toast());
        // Going back to position 1 drops the ci pai requirement, so the only refusal left is the
        // empty content.
        select(a.binding.spType, 1);
        tap(a.binding.btSearch);
        assertEquals("内容不能为空", toast());
        // No script ever reached the result WebView, so every refused tap stopped before a result
        // was drawn.
        assertNull(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript());
    }

    @Test // 词 is checked under its ci pai with no rhyme-book line; a text of only marks is refused by the server
    public void metreCheckOfCiAndFailedCheck() {
        login("13700001222");
        CheckPoetryActivity a = FindJobsTest.fromToolBox(3, CheckPoetryActivity.class);
        select(a.binding.spType, 2);
        type(a, R.id.et_cp, "如梦令");
        type(a, R.id.et_content, "常记溪亭日暮，沉醉不知归路。");
        tap(a.binding.btSearch);
        // The check is asynchronous, so the test polls until the WebView gets its first evaluated
        // script and then reads it.
        await(() -> shadowOf(a.binding.wbResult).getLastEvaluatedJavascript() != null);
        String js = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        // For 词 the script names the ci pai followed by a comma and has no 韵书 line, unlike the 诗
        // results in the tests below.
        assertTrue(js, js.contains("如梦令，"));
        assertFalse(js, js.contains("韵书"));
        // The next search is sent 2.3 seconds of real time after the previous one.
        sleep(2300);
        type(a, R.id.et_content, "，。");
        tap(a.binding.btSearch);
        // The refusal of a text made only of marks comes back asynchronously: wait for llResult to
        // be hidden before reading the toast.
        await(() -> a.binding.llResult.getVisibility() == View.GONE);
        assertEquals("内容不能为空", toast());
        // After the failed request the button and the rhyme spinner are both enabled again, so the
        // user can search again.
        assertTrue(a.binding.btSearch.isEnabled() && a.binding.spPoetryYun.isEnabled());
    }

    @Test // the new rhyme book reads today's tones (一 level), the classical one the entering tone; 孤平 is always a fault, 仄平平仄平 without 孤平拗救
    public void metreCheckByRhymeBookAndLoneLevelTone() {
        login("13700001223");
        CheckPoetryActivity a = FindJobsTest.fromToolBox(3, CheckPoetryActivity.class);
        select(a.binding.spType, 1);
        select(a.binding.spPoetryYun, 1);
        type(a, R.id.et_content, "白日依山尽，海河入海流。欲穷千里目，更上一层楼。");
        tap(a.binding.btSearch);
        await(() -> shadowOf(a.binding.wbResult).getLastEvaluatedJavascript() != null);
        String js = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("平仄2处不合"));
        assertTrue(js, js.contains("字声：●○●●○　犯孤平"));
        assertTrue(js, js.contains("字声：◎●○○○　第3字「一」应仄"));
        sleep(2300);
        type(a, R.id.et_content, "白日依山尽，客来风照楼。欲穷千里目，更上一层楼。");
        tap(a.binding.btSearch);
        // The WebView keeps its previous script, so a not-null wait would pass at once; each later
        // result is awaited by comparing it with the script before.
        await(() -> !js.equals(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript()));
        String js2 = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertTrue(js2, js2.contains("平仄2处不合") && js2.contains("字声：●○○●○　第1字「客」应平"));
        sleep(2300);
        tap(a.binding.cbHGp);
        tap(a.binding.btSearch);
        await(() -> !js2.equals(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript()));
        String js3 = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        // The script carries the break with an escaped slash, <br\/>, hence the doubled backslash
        // in the Java literal.
        assertTrue(js3, js3.contains("平仄1处不合") && js3.contains("字声：●○○●○<br\\/>"));
    }

    @Test // an oblique rhyme takes the oblique-rhyme shapes; 不 is an entering (oblique) tone; 出句拗救 and 对句拗救 each accept the line they rescue
    public void metreCheckObliqueRhymeAndRescues() {
        login("13700001224");
        CheckPoetryActivity a = FindJobsTest.fromToolBox(3, CheckPoetryActivity.class);
        select(a.binding.spType, 1);
        // Only the type is set and the rhyme spinner keeps its default. The rhyme is oblique, so
        // the shapes come from the oblique-rhyme pattern ◎○◎●● and no fault is reported.
        type(a, R.id.et_content, "独坐幽篁里，弹琴复长啸。深林人不知，明月来相照。");
        tap(a.binding.btSearch);
        await(() -> shadowOf(a.binding.wbResult).getLastEvaluatedJavascript() != null);
        String js = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("押去声十八啸韵") && js.contains("平仄合律") && js.contains("格律：◎○◎●●<br\\/>字声：◎○●◎●<br\\/>"));
        // 李商隐's 向晚意不适，驱车登古原 (对句拗救) and 杜甫's 遥怜小儿女 (出句拗救, the box ticked at the start)
        sleep(2300);
        type(a, R.id.et_content, "向晚意不适，驱车登古原。遥怜小儿女，只是近黄昏。");
        tap(a.binding.btSearch);
        await(() -> !js.equals(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript()));
        String js2 = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        // With the 对句拗救 box clear, the all-oblique 向晚意不适 (不 read as entering tone) is the single
        // fault. 遥怜小儿女 passes because the 出句拗救 box starts ticked.
        assertTrue(js2, js2.contains("平仄1处不合") && js2.contains("字声：●●●●●　第4字「不」应平"));
        sleep(2300);
        tap(a.binding.cbHCj);
        tap(a.binding.cbHDj);
        tap(a.binding.btSearch);
        await(() -> !js2.equals(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript()));
        String js3 = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertTrue(js3, js3.contains("平仄1处不合") && js3.contains("字声：○○●○●　第4字「儿」应仄"));
    }

    @Test // the word list is matched (words of two or more characters, shortest or longest match); such keys and emoji are refused
    public void sensitiveWordsAndComposeErrors() {
        // The matcher is built directly from the raw word list, with no screen involved.
        WordTrieMatcher m = new WordTrieMatcher(R.raw.sensi_words_more);
        assertTrue(m.contains("春日赌博", WordTrieMatcher.matchType));
        // From index 0, 赌博场 matches the two-character word 赌博, giving 2; 赌场 gives 0, because no
        // listed word starts there in that mode.
        assertEquals(2, m.matchLength("赌博场", 0, 2));
        assertEquals(0, m.matchLength("赌场", 0, 1));
        assertFalse(m.contains("春花秋月", WordTrieMatcher.matchType));

        login("13700001241");
        SplicingPoemActivity a = FindJobsTest.fromToolBox(2, SplicingPoemActivity.class);
        // A key with no composition still reaches the generator, which reports 暂无结果. The sensitive
        // key below is refused at once: its toast is read with no wait.
        type(a, R.id.et_key, "鑫");
        tap(a, R.id.bt_start_create);
        await(() -> "暂无结果".equals(text(a, R.id.tv_result)));
        type(a, R.id.et_key, "赌博");
        tap(a, R.id.bt_start_create);
        assertEquals("内容中含有敏感词，请修改", toast());
        // The escape is a surrogate pair forming one emoji. The input filter drops the whole text,
        // leaving the field empty rather than keeping 春.
        type(a, R.id.et_key, "春\uD83C\uDF38");
        assertEquals("", text(a, R.id.et_key));
    }

    @Test // both ways, marks and letters kept; no method or no text is refused
    public void converterAndItsRefusals() {
        // Only Chinese characters are mapped; the full-width marks and Latin letters pass through
        // unchanged in both directions.
        assertEquals("舉頭望明月，低頭思故鄉。abc", ChineseConverter.toTraditional("举头望明月，低头思故乡。abc"));
        assertEquals("举头望明月，低头思故乡。abc", ChineseConverter.toSimplified("舉頭望明月，低頭思故鄉。abc"));
        // Null input returns null rather than throwing.
        assertNull(ChineseConverter.toSimplified(null));

        ChineseActivity a = FindJobsTest.fromToolBox(5, ChineseActivity.class);
        // With an empty text, the empty-content refusal comes before the missing-method one.
        tap(a, R.id.bt_search);
        assertEquals("内容不能为空", toast());
        type(a, R.id.et_content, "舉頭望明月");
        tap(a, R.id.bt_search);
        assertEquals("请选择转换方式", toast());
        // Spinner position 2 converts to simplified, and the result replaces the text in
        // et_content.
        select(a.findViewById(R.id.sp_type), 2);
        tap(a, R.id.bt_search);
        assertEquals("举头望明月", text(a, R.id.et_content));
    }

    @Test // an empty key is refused; a character with no rhyme shows the empty view
    public void rhymeLookupRefusalsAndMisses() {
        login("13700001231");
        YunWordActivity a = FindJobsTest.fromToolBox(4, YunWordActivity.class);
        // An empty key is refused by a toast before any lookup.
        tap(a, R.id.tv_search);
        assertEquals("请输入要查询的汉字", toast());
        type(a, R.id.et_key, "霜");
        tap(a, R.id.tv_search);
        // A found character adds exactly one child to ll_contain and keeps the no-data text
        // hidden.
        await(() -> ((android.view.ViewGroup) a.findViewById(R.id.ll_contain)).getChildCount() == 1);
        assertFalse(a.findViewById(R.id.loadNoDataText).isShown());
        type(a, R.id.et_key, "鑫");
        tap(a, R.id.tv_search);
        // A character with no rhyme hides ll_view and shows loadNoDataText.
        await(() -> a.findViewById(R.id.ll_view).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.loadNoDataText).isShown());
    }

    @Test // guests are asked to log in; users without the reviewer role are refused by the server
    public void duplicateCheckNeedsReviewer() {
        // The screen is routed with the content extra, and follow checks that the started Intent
        // targets DuplicateCheckActivity.
        ARouter.getInstance().build("/find/DuplicateCheckActivity").withString("content", "举头望明月").navigation();
        DuplicateCheckActivity a = follow(DuplicateCheckActivity.class);
        tap(a, R.id.tv_page_menu);
        assertNotNull(dialog(a, "BaseActivity"));
        // The scope is set to rb_all before the check. The server answers 无操作权限 for this user, and
        // the adapter is left with no groups.
        login("13700001261");
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(R.id.rb_all);
        tap(a, R.id.tv_page_menu);
        await(() -> "无操作权限".equals(toast()));
        assertEquals(0, ((unnamed.AncientAdapter) adapter(a, R.id.a_recyclerView)).getGroupCount());
    }

    @Test // switching 诗 to 词 sends the 词 rhyme book; a refused duplicate check can be run again
    public void checksFollowTheTypeAndCanBeRetried() {
        CheckPoetryActivity c = FindJobsTest.fromToolBox(3, CheckPoetryActivity.class);
        select(c.binding.spType, 1);
        select(c.binding.spType, 2);
        // Going from 诗 to 词 sets type_yun to clzy, the value sent with a 词 check.
        assertEquals("clzy", c.type_yun);
        login("13700001262");
        ARouter.getInstance().build("/find/DuplicateCheckActivity").withString("content", "举头望明月").navigation();
        DuplicateCheckActivity a = follow(DuplicateCheckActivity.class);
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(R.id.rb_all);
        tap(a, R.id.tv_page_menu);
        await(() -> "无操作权限".equals(toast()));
        // After the refusal the menu entry is enabled again, so the check can be repeated.
        assertTrue(a.findViewById(R.id.tv_page_menu).isEnabled());
    }

    @Test // guests get the login dialog for the quiz; a started quiz counts as today's; a notice opens its page
    public void findTabQuizOnceADayAndNoticePage() {
        // main binds the audio service first, then builds MainActivity through setup.
        FragmentActivity main = main();
        tap(main, R.id.second);
        // Tapping R.id.second adds the Find tab under the tag nav_b_1. The test then waits for one
        // notice and templateId 1 to arrive from the server.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_1") != null);
        FindFragment find = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_1");
        await(() -> find.notices.size() == 1 && find.templateId == 1);
        tap(find.binding.cvDailyAnswer);
        assertNotNull(dialog(main, "BaseFragment"));
        // started takes the queued Intent, so the banner tap below is read on its own.
        started();
        // The first banner page is the first child of the banner's first child. Its Intent carries
        // the notice text as the webContent extra.
        View page = ((android.view.ViewGroup) find.binding.ivExploreBanner.getChildAt(0)).getChildAt(0);
        tap(page);
        assertEquals("每天完成五道题目可获得积分。", shadowOf(app()).getNextStartedActivity().getStringExtra("webContent"));

        login("13700001211");
        // Logged in, the tap shows a confirm dialog under FindFragment. Confirming starts the quiz
        // and marks today's quiz as done, so a second tap starts nothing and dailyDone is true.
        tap(find.binding.cvDailyAnswer);
        sure(main, "FindFragment");
        started();
        tap(find.binding.cvDailyAnswer);
        assertNull(started());
        assertTrue(find.dailyDone);
    }

    @Test // 20 rows a page, more on scrolling; long press deletes one row; clearing empties the user's history
    public void historyPagesDeletesAndClears() {
        String uid = login("13700001291");
        // 25 rows numbered 1 to 25 for this user. The list is newest first, so row 0 is 诗25 and
        // the 20-row first page runs from 诗25 down to 诗6.
        for (int i = 1; i <= 25; i++) FindJobsTest.read(uid, 2, i, "诗" + i, i);
        BrowsingHistoryActivity a = open("/find/BrowsingHistoryActivity", BrowsingHistoryActivity.class);
        await(() -> a.adapter.getItemCount() == 20);
        assertEquals("诗25", a.adapter.getItem(0).getTitle());
        // Loading more adds the remaining five rows, down to 诗1 at position 24.
        a.binding.refreshLayout.autoLoadMore();
        await(() -> a.adapter.getItemCount() == 25);
        assertEquals("诗1", a.adapter.getItem(24).getTitle());
        await(() -> a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // A long press asks for confirmation under the NewBieHelperActivity tag. Confirming
        // removes the row from the adapter and from LitePal (25 to 24).
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        sure(a, "NewBieHelperActivity");
        await(() -> a.adapter.getItemCount() == 24);
        assertEquals(24, LitePal.count(BrowsingHistoryInfo.class));
        // The menu entry clears all of the user's rows after the same confirmation. With none
        // left, a second tap only shows the 暂无记录 toast.
        tap(a, R.id.tv_page_menu);
        sure(a, "NewBieHelperActivity");
        assertEquals(0, LitePal.count(BrowsingHistoryInfo.class));
        tap(a, R.id.tv_page_menu);
        assertEquals("暂无记录", toast());
    }

    @Test // a row deleted from the first page does not push the next page's first row out of the list
    public void historyNextPageAfterADelete() {
        String uid = login("13700001292");
        for (int i = 1; i <= 25; i++) FindJobsTest.read(uid, 2, i, "诗" + i, i);
        BrowsingHistoryActivity a = open("/find/BrowsingHistoryActivity", BrowsingHistoryActivity.class);
        await(() -> a.adapter.getItemCount() == 20 && a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        sure(a, "NewBieHelperActivity");
        await(() -> a.adapter.getItemCount() == 19);
        // After 诗25 is deleted, the first page holds 19 rows (诗24 to 诗6). The next page must begin
        // at 诗5, giving 24 rows with 诗5 at position 19.
        a.binding.refreshLayout.autoLoadMore();
        await(() -> !a.binding.refreshLayout.isLoading());
        assertEquals(24, a.adapter.getItemCount());
        assertEquals("诗5", a.adapter.getItem(19).getTitle());
    }

    @Test // two multi-select questions each keep their own ticked codes
    public void surveyMultiSelectAnswersStayPerQuestion() {
        login("13700001302");
        ARouter.getInstance().build("/find/SurveyActivity").withInt("id", 1).navigation();
        SurveyActivity a = follow(SurveyActivity.class);
        await(() -> a.binding.llBasic.getChildCount() == 2);
        // Replaces the server's questions with two multi-select ones (codes m1 and m2), each with
        // options 甲/a and 乙/b, and renders them again.
        a.questions.clear();
        for (int q = 1; q <= 2; q++) {
            // Gson parses the lenient JSON, with its unquoted keys and single quotes, into
            // SurveyQuestionsBean.
            a.questions.add(new com.google.gson.Gson().fromJson("{id:" + q + ",code:'m" + q + "',type:1,type_next:2,visible:true,title:'多选',"
                    + "survey_options:{content:[{_sp_id:1,_sp_name:'甲',_sp_code:'a'},{_sp_id:2,_sp_name:'乙',_sp_code:'b'}]}}",
                    com.galdevex.poem.data.bean.SurveyInfo.DataBean.SurveyQuestionsBean.class));
        }
        // Each checkbox's view id is its option's _sp_id, so ticking id 1 in question 1 and id 2
        // in question 2 selects a and b. Each getResVal must hold only its own code.
        a.renderQuestions();
        ((android.widget.CheckBox) a.binding.llBasic.getChildAt(0).findViewById(1)).setChecked(true);
        ((android.widget.CheckBox) a.binding.llBasic.getChildAt(1).findViewById(2)).setChecked(true);
        await(() -> true);
        assertEquals("a", a.questions.get(0).getResVal());
        assertEquals("b", a.questions.get(1).getResVal());
    }

    @Test // a required question left open stops the submit; a second visit is read-only and shows the choice
    public void surveyRequiredAndAnsweredOnce() {
        login("13700001301");
        ARouter.getInstance().build("/find/SurveyActivity").withInt("id", 1).navigation();
        SurveyActivity a = follow(SurveyActivity.class);
        await(() -> a.binding.llBasic.getChildCount() == 2);
        tap(a.binding.btSubmit);
        // With question 1 open, submit toasts 第1题还未选择 and shows no confirm dialog.
        assertEquals("第1题还未选择", toast());
        assertNull(dialog(a, "SurveyActivity"));
        ((RadioGroup) a.binding.llBasic.getChildAt(0).findViewById(R.id.radioGroup)).check(0);
        tap(a.binding.btSubmit);
        sure(a, "SurveyActivity");
        await(() -> !a.binding.btSubmit.isEnabled());

        // On a second visit the screen is read-only: submit is gone, a dialog is shown, the text
        // input is disabled and the earlier choice, id 0, is restored.
        ARouter.getInstance().build("/find/SurveyActivity").withInt("id", 1).navigation();
        SurveyActivity again = follow(SurveyActivity.class);
        await(() -> again.binding.llBasic.getChildCount() == 2);
        assertEquals(View.GONE, again.binding.btSubmit.getVisibility());
        assertNotNull(dialog(again, "SurveyActivity"));
        assertFalse(again.binding.llBasic.getChildAt(1).findViewById(R.id.et_input).isEnabled());
        assertEquals(0, ((RadioGroup) again.binding.llBasic.getChildAt(0).findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test // a fill-in-blank sentence wider than the view goes on over further lines instead of past the right edge
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fillBlankLongSentenceWraps() {
        // NATIVE graphics mode gives real text measurement. The height of one short sentence is
        // the base, and the sentence repeated ten times must be taller, which shows it wrapped.
        FillBlankView v = open("/app/TestActivity", TestActivity.class).binding.fillBlankView;
        v.setText("春眠不觉晓");
        await(() -> true);
        int oneLine = v.getHeight();
        v.setText("春眠不觉晓，处处闻啼鸟。".repeat(10));
        await(() -> true);
        assertTrue(v.getHeight() + " vs " + oneLine, v.getHeight() > oneLine);
    }

    @Test // the own rank as the list shows it (the server's rank counts from 0)
    public void leaderboardSelfRankText() {
        LeaderBoardActivity a = open("/find/LeaderBoardActivity", LeaderBoardActivity.class);
        await(() -> a.binding.tvSelfRank.getText().length() > 0);
        // The table traces the mapping: -1 is unknown; 0 and 9 show as 第1名 and 第10名 (rank plus
        // one); 10 and 19 show as beyond 10; 20 and 59 as 20+; 60 and 99 as 60+; 100 as 100+.
        int[] ranks = {-1, 0, 9, 10, 19, 20, 59, 60, 99, 100};
        String[] shown = {"未知", "第1名", "第10名", "10名开外", "10名开外", "20+名", "20+名", "60+名", "60+名", "100+名"};
        for (int i = 0; i < ranks.length; i++) {
            // Calling showSelfRank directly overwrites whatever the server's rank put in the text.
            a.showSelfRank(ranks[i]);
            assertEquals("我的排名：" + shown[i], a.binding.tvSelfRank.getText().toString());
        }
    }

    /**
     * Sets the spinner position, then awaits so the selection's effects can be seen by the next
     * step.
     */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        await(() -> true);
    }

    /**
     * Pauses for real time between searches. An interruption becomes an AssertionError, so the
     * test fails instead of going on early.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
