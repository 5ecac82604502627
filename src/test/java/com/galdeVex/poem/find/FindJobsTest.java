/*
 * Drives the Find tab and the find module's screens under Robolectric against the server
 * replacement. Each screen is reached as a user reaches it, through MainActivity's tabs or the
 * Home tab's tool menu, or else by its ARouter route. Each test then checks what the screen shows
 * and what it starts or sends. The helpers at the end build fixtures: taps in the tool box,
 * history rows saved as the detail screens save them, and a work published and then passed through
 * the verify path. Each test logs in with its own phone number, because the server is shared.
 */
package com.galdevex.poem.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.data.bean.PlacardItemInfo;
import com.galdevex.poem.data.bean.SurveyInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.find.ui.help.TreasureBoxActivity;
import com.galdevex.poem.find.ui.helper.BrowsingHistoryActivity;
import com.galdevex.poem.find.ui.helper.NewBieHelperActivity;
import com.galdevex.poem.find.ui.helper.SurveyActivity;
import com.galdevex.poem.find.ui.lovely.ASRankingListActivity;
import com.galdevex.poem.find.ui.lovely.LeaderBoardActivity;
import com.galdevex.poem.find.ui.placard.PlacardActivity;
import com.galdevex.poem.find.ui.poetry.CheckPoetryActivity;
import com.galdevex.poem.find.ui.poetry.ChineseActivity;
import com.galdevex.poem.find.ui.poetry.DuplicateCheckActivity;
import com.galdevex.poem.find.ui.poetry.SplicingPoemActivity;
import com.galdevex.poem.find.ui.poetry.YunWordActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import unnamed.AncientAdapter;
import unnamed.FindFragment;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.LabeledCode;
import unnamed.PlacardDialog;
import unnamed.PoemService;

/** The Find tab, the poetry tools, placards, help, history, survey, leaderboard, tool box. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest extends FindTest {

    @Test // MainActivity tab 1 shows the daily quiz, the ranking card, the notice banner and the game rooms
    public void findTabShowsQuizRankingNoticesAndGames() {
        login("13700000211");
        FragmentActivity main = main();
        tap(main, R.id.second);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_1") != null);
        FindFragment find = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_1");
        // The tab is ready only when three asynchronous loads have landed: two game rooms in the
        // adapter, the quiz card shown, and exactly one notice page in the banner's inner
        // container. Asserting earlier would read half-filled views.
        await(() -> find.adapter.getItemCount() == 2 && find.binding.llKnowledge.getVisibility() == View.VISIBLE
                && ((ViewGroup) find.binding.ivExploreBanner.getChildAt(0)).getChildCount() == 1);
        assertEquals("诗词对战", find.adapter.getItem(0).getTitle());
        assertEquals(5, find.questionCount);
        started();
        tap(find.binding.cvRank);
        assertEquals(ASRankingListActivity.class.getName(), started());
        tap(find.binding.cvDailyAnswer);
        // The daily quiz tap goes through the dialog tagged FindFragment; only after that does the
        // next started screen carry templateId 1.
        sure(main, "FindFragment");
        Intent quiz = shadowOf(app()).getNextStartedActivity();
        assertEquals(1, quiz.getIntExtra("templateId", 0));
        await(() -> find.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The game room at adapter position 1 starts its screen with group_id 2.
        tap(find.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("group_id", 0));
    }

    @Test // Home tab tools -> metre check; each character's tone against the form, the tone and rhyme faults counted
    public void checksMetreAndFlagsTheBrokenLine() {
        login("13700000221");
        CheckPoetryActivity a = fromToolBox(3, CheckPoetryActivity.class);
        // Selects form index 1 in the type spinner. The wait on typeAdapter's selected position
        // makes sure the selection has been taken up before the text is checked.
        a.binding.spType.setSelection(1);
        await(() -> a.typeAdapter.getSelectedPosition() == 1);
        type(a, R.id.et_content, "远上寒山石径斜，白云生处有人家。停车坐爱枫林晚，霜叶红于二月花。");
        tap(a.binding.btSearch);
        // The result is delivered as JavaScript evaluated in the WebView, so the assertions read
        // the last evaluated script, not a TextView.
        await(() -> shadowOf(a.binding.wbResult).getLastEvaluatedJavascript() != null);
        String js = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertEquals(View.VISIBLE, a.binding.llResult.getVisibility());
        assertTrue(js, js.contains("七言绝句，押下平六麻韵，偶句皆押韵；平仄合律"));
        // In the script each break tag appears as <br\/>, with an escaped slash, so the Java
        // literal needs a doubled backslash.
        assertTrue(js, js.contains("第4句 霜叶红于二月花：韵脚「花」押韵<br\\/>格律：◎●◎○◎●○<br\\/>字声：○●○○●●○<br\\/>"));
        assertEquals("说明：○为平声，●为仄声，◎为可平可仄，检测结果仅供参考。", a.binding.tvCheckDesc.getText().toString());
        FindRulesTest.sleep(2300);
        type(a, R.id.et_content, "白日依山尽，黄水入海流。欲穷千里目，更上一层山。");
        tap(a.binding.btSearch);
        // js still holds the first result, so this waits for a new evaluation instead of matching
        // the old one.
        await(() -> !js.equals(shadowOf(a.binding.wbResult).getLastEvaluatedJavascript()));
        String js2 = shadowOf(a.binding.wbResult).getLastEvaluatedJavascript();
        assertTrue(js2, js2.contains("五言绝句，押下平十一尤韵，1处出韵；平仄1处不合"));
        // Worked case: the form ◎○◎●○ needs a level tone (○) at position 2. The line 黄水入海流 has the
        // oblique 水 (●) there, which gives the one metre fault named at 第2字.
        assertTrue(js2, js2.contains("格律：◎○◎●○<br\\/>字声：○●●●○　第2字「水」应平"));
        assertTrue(js2, js2.contains("韵书：平水韵　韵部：下平十一尤"));
        // The search button is enabled again after the second check, so another check can follow.
        assertTrue(a.binding.btSearch.isEnabled());
    }

    @Test // Home tab tools -> rhyme words of one character, then its dictionary page
    public void looksUpRhymeOfACharacter() {
        login("13700000231");
        YunWordActivity a = fromToolBox(4, YunWordActivity.class);
        type(a, R.id.et_key, "花");
        tap(a, R.id.tv_search);
        ViewGroup rows = a.findViewById(R.id.ll_contain);
        // Exactly one result row is awaited for 花 before its fields are read.
        await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("平水韵", ((TextView) row.findViewById(R.id.tv_rhyme_chart)).getText().toString());
        assertEquals("下平六麻", ((TextView) row.findViewById(R.id.tv_rhyme_part)).getText().toString());
        assertEquals("平", ((TextView) row.findViewById(R.id.tv_pz)).getText().toString());
        tap(a, R.id.tv_key);
        Intent web = shadowOf(app()).getNextStartedActivity();
        // The dictionary page is the search URL with the character itself as the wd parameter.
        assertEquals("https://hanyu.baidu.com/zici/s?wd=花", web.getStringExtra("webContent"));
    }

    @Test // Home tab tools -> compose: one five-character line starting with each given character
    public void composesLinesFromCharacters() {
        login("13700000241");
        SplicingPoemActivity a = fromToolBox(2, SplicingPoemActivity.class);
        type(a, R.id.et_key, "春花");
        tap(a, R.id.bt_start_create);
        await(() -> text(a, R.id.tv_result).contains("。"));
        // Worked case: a result like 春xxxx，花xxxx。 splits on commas, full stops and whitespace into
        // two lines. String.split drops the empty piece after the last full stop, so the count is
        // 2.
        String[] lines = text(a, R.id.tv_result).split("[，。\\s]+");
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].startsWith("春") && lines[0].length() == 5);
        assertTrue(lines[1], lines[1].startsWith("花") && lines[1].length() == 5);
    }

    @Test // tool box -> simplified to traditional, without login
    public void convertsSimplifiedToTraditional() {
        // No login call is made, so this covers the converter for a guest.
        ChineseActivity a = fromToolBox(5, ChineseActivity.class);
        type(a, R.id.et_content, "举头望明月，低头思故乡。");
        ((Spinner) a.findViewById(R.id.sp_type)).setSelection(1);
        await(() -> true);
        tap(a, R.id.bt_search);
        // The converted text replaces the input field's content in place, and a toast confirms it.
        assertEquals("舉頭望明月，低頭思故鄉。", text(a, R.id.et_content));
        assertEquals("转换成功", toast());
    }

    @Test // a reviewer checks a text against the ancient poems
    public void reviewerFindsDuplicatesAmongAncientPoems() {
        String phone = "13700000261";
        login(phone);
        // The role is set on the server after login. The duplicate check screen is then reached by
        // its route, with id 0 and the text to check.
        server.setRole(phone, "reviewer");
        ARouter.getInstance().build("/find/DuplicateCheckActivity").withInt("id", 0).withString("content", "举头望明月，低头思故乡").navigation();
        DuplicateCheckActivity a = follow(DuplicateCheckActivity.class);
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(R.id.rb_poem);
        tap(a, R.id.tv_page_menu);
        AncientAdapter ancient = (AncientAdapter) adapter(a, R.id.a_recyclerView);
        // Two groups are awaited after the poem radio button is checked and the menu tapped. The
        // first group's item holds the first line, and group 1's first child is the poem matching
        // the second line.
        await(() -> ancient.getGroupCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_a).getVisibility());
        assertEquals("举头望明月", ancient.items.get(0).getContent());
        assertEquals("静夜思", ancient.getChild(1, 0).getTitle());
        assertEquals("低头思故乡", ancient.getChild(1, 0).getContent());
    }

    @Test // the placard list opens a placard's page
    public void readsPlacards() {
        PlacardActivity a = open("/find/PlacardActivity", PlacardActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("社区公约", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        tap(row);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertTrue(fetch(web.getStringExtra("webContent")).contains("<h3>社区公约</h3><p>发布作品请遵守社区公约，作品经审核后公开。</p>"));
    }

    @Test // common questions, an item opens its page
    public void readsCommonQuestions() {
        NewBieHelperActivity a = open("/find/NewBieHelperActivity", NewBieHelperActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("作品为什么需要审核？", a.adapter.getItem(0).getTitle());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent web = shadowOf(app()).getNextStartedActivity();
        // For the first question the page extra ends with help/1, and sharing is switched on.
        assertTrue(web.getStringExtra("webContent").endsWith("help/1"));
        assertTrue(web.getBooleanExtra("canShare", false));
    }

    @Test // a work read on its detail screen is in the reader's history (not another user's rows); the row opens the work
    public void historyKeepsWhatTheUserRead() throws Exception {
        int id = publishAndPass("13700000292", "13700000293");
        login("13700000291");
        ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id", id).navigation();
        WorkDetailActivity detail = follow(WorkDetailActivity.class);
        // Opening the detail screen saves one history row. This wait makes sure that row exists
        // before another owner's row is added.
        await(() -> LitePal.count(BrowsingHistoryInfo.class) == 1);
        // This row belongs to someone else. The list showing a single item shows that the history
        // screen keeps only the reader's own rows.
        read("someone-else", 2, 2, "春晓", 2000);
        BrowsingHistoryActivity a = open("/find/BrowsingHistoryActivity", BrowsingHistoryActivity.class);
        await(() -> a.adapter.getItemCount() == 1 && a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertTrue(a.adapter.getItem(0).getTitle().contains("春日"));
        // The row's title equals what the detail screen displayed, so both refer to the same work.
        assertEquals(detail.binding.tvTitle.getText().toString(), a.adapter.getItem(0).getTitle());
        tap(a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent work = shadowOf(app()).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(id, work.getIntExtra("id", 0));
    }

    @Test // answer the questionnaire; the server keeps the answers
    public void answersSurvey() {
        // login returns the uid under which the answers are read back later.
        String uid = login("13700000301");
        ARouter.getInstance().build("/find/SurveyActivity").withInt("id", 1).navigation();
        SurveyActivity a = follow(SurveyActivity.class);
        await(() -> a.binding.llBasic.getChildCount() == 2);
        ((RadioGroup) a.binding.llBasic.getChildAt(0).findViewById(R.id.radioGroup)).check(1);
        ((TextView) a.binding.llBasic.getChildAt(1).findViewById(R.id.et_input)).setText("多些宋词");
        tap(a.binding.btSubmit);
        sure(a, "SurveyActivity");
        // Submit is disabled once the answers are accepted, which marks the point where the server
        // has them.
        await(() -> !a.binding.btSubmit.isEnabled());
        List<SurveyInfo.DataBean.SurveyAnswerBean.ReplyBean> reply = HttpClient.create(PoemService.class)
                .querySurveyWithAnswer(1, uid).blockingFirst().getData().getSurvey_answer().getReply();
        assertEquals("q1", reply.get(0).getCode());
        assertEquals("2", reply.get(0).getVal());
        assertEquals("多些宋词", reply.get(1).getVal());
    }

    @Test // the leaderboard lists authors of passed works; following one from the list
    public void leaderboardListsAuthorsAndFollows() throws Exception {
        login("13700000311");
        publishAndPass("13700000311", "13700000312");
        // This viewer has no passed works, which is why the self rank below reads 未知.
        login("13700000313");
        LeaderBoardActivity a = open("/find/LeaderBoardActivity", LeaderBoardActivity.class);
        // the server is shared by all test classes: the top author is whoever has most passed works and likes
        int[] row = {0};
        await(() -> a.adapter.getItemCount() > 0 && a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("我的排名：未知", a.binding.tvSelfRank.getText().toString());
        TextView follow = a.binding.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.tv_attention);
        tap(follow);
        // Waits until the adapter item turns to followed before checking that the button text now
        // offers to cancel.
        await(() -> a.adapter.getItem(row[0]).isAttention());
        assertEquals(a.getString(R.string.com_cancel_attention), follow.getText().toString());
    }

    @Test // the tool box lists six tools; guests open the metre check but are asked to log in for the others
    public void toolBoxOpensToolsAndAsksGuestsToLogIn() {
        TreasureBoxActivity a = open("/find/TreasureBoxActivity", TreasureBoxActivity.class);
        // The grid holds six tools, and position 3 is the metre check.
        assertEquals(6, a.menuAdapter.getItemCount());
        assertEquals("格律检测", a.menuAdapter.getItem(3).getName());
        tapItem(a, 3);
        assertEquals(CheckPoetryActivity.class.getName(), started());
        tapItem(a, 0);
        // For a guest, the first tool starts no screen; a dialog tagged BaseActivity asks for
        // login instead.
        assertNull(started());
        assertNotNull(dialog(a, "BaseActivity"));
    }

    // ---- helpers ----

    static void tapItem(TreasureBoxActivity box, int position) {
        // A row must be laid out before its view holder can be tapped, hence the wait.
        await(() -> box.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        tap(box.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The tool at the given position of the tool box's grid, opened as a user opens it: from the tool menu of
     *  MainActivity's Home tab, which holds all of them but the converter (position 5); that one only from the box,
     *  by its route (no screen opens the box). */
    static <T extends Activity> T fromToolBox(int position, Class<T> type) {
        if (position == 5) {
            tapItem(open("/find/TreasureBoxActivity", TreasureBoxActivity.class), position);
        } else {
            FragmentActivity main = main();
            await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
            RecyclerView menu = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0")).binding.menuRecyclerView;
            // Worked case: position 3 (格律检测) indexes this array to menu row 5. Only positions 0 to
            // 4 get here; position 5 is handled above and would run past the array.
            int row = new int[]{1, 2, 3, 5, 6}[position]; // 词牌, 对联, 藏头诗 (集句), 格律检测, 韵部查询 (韵字)
            await(() -> menu.findViewHolderForAdapterPosition(row) != null);
            tap(menu.findViewHolderForAdapterPosition(row).itemView);
        }
        return follow(type);
    }

    /** A history row as PoemDetailActivity and WorkDetailActivity save it. */
    static void read(String owner, int type, int id, String title, long time) {
        BrowsingHistoryInfo info = new BrowsingHistoryInfo();
        info.setWpId(id);
        info.setTime(time);
        info.setType(type);
        info.setTitle(title);
        info.setOwner(owner);
        // LitePal's save returns false when the row is not stored, so a failed insert stops the
        // test here.
        assertTrue(info.save());
    }

    /** A work published as the app's editors send it and passed by a reviewer through the verify path; its id. */
    static int publishAndPass(String author, String reviewer) throws Exception {
        login(author);
        // Genre, style, title and content go out together as one JSON text part.
        JSONObject work = new JSONObject(new HashMap<String, Object>() {{
            put("genreId", 1);
            put("styleId", 3);
            put("title", "春日");
            put("content", "胜日寻芳泗水滨，无边光景一时新。");
        }});
        PoemService api = HttpClient.create(PoemService.class);
        api.publishWork(RequestBody.create(work.toString(), MediaType.parse("text/plain")),
                List.of(MultipartBody.Part.createFormData("", ""))).blockingFirst();
        // The reviewer logs in first and is then given the reviewer role, so the verify list and
        // the verify calls below run with that role.
        login(reviewer);
        server.setRole(reviewer, "reviewer");
        int id = 0;
        // Every work the verify list returns is passed with result 1, not only this author's. id
        // ends holding the last listed work's id, and stays 0 if the list is empty.
        for (WorkInfo w : api.listVerifyWorks("0", 1, 50).blockingFirst().getData().getWorks()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("workId", id = w.getWork_id());
            map.put("result", 1);
            api.verifyWork(map).blockingFirst();
        }
        return id;
    }
}
