package com.galdevex.poem.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.common.view.ChoiceButton;
import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.poem.data.bean.StudyQuestionInfo;
import com.galdevex.poem.find.ui.lovely.ASRankingListActivity;
import com.galdevex.poem.study.ui.StudyActivity;
import com.galdevex.poem.study.ui.answer.AnswerHistoryActivity;
import com.galdevex.poem.study.ui.answer.AnswersActivity;
import com.galdevex.poem.study.ui.game.EntranceGameActivity;
import com.galdevex.poem.study.ui.listen.ListenDetailActivity;
import com.galdevex.poem.study.ui.listen.ListenKindActivity;
import com.galdevex.poem.study.ui.masterpiece.BookListActivity;
import com.galdevex.poem.study.ui.masterpiece.PDFActivity;
import com.galdevex.poem.study.ui.masterpiece.TextActivity;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AlertDialog2;
import unnamed.AnalysisDialog;
import unnamed.ExplainDialog;
import com.galdevex.poem.data.service.AudioService;
import unnamed.AudioPlayerUtil;
import unnamed.EditSpan;
import unnamed.FindFragment;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.RankingAdapter;
import unnamed.StudyAnswerFragment;

/** The study jobs, each from MainActivity's tabs where the app has a way in, else from its route, with the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest extends AppTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** the Find tab's daily quiz: five questions answered and checked one by one; the result is noted and listed. */
    @Test
    public void dailyQuizIsAnsweredCheckedAndNoted() {
        Session.login(server, "13905500001", "secret55");
        FindFragment find = tab(R.id.second, "nav_b_1");
        await(() -> find.templateId == 1);
        Ui.tap(find.binding.cvDailyAnswer);
        Ui.tap(((AlertDialog2) Ui.fragment(find.requireActivity(), "FindFragment")).binding.btSure);
        AnswersActivity quiz = Ui.next(null);
        String[] answers = {"A", "B", "A;B;D", "更上一层楼", "A"};
        for (int i = 0; i < answers.length; i++) {
            int site = i;
            await(() -> page(quiz, site) != null && page(quiz, site).question != null);
            StudyAnswerFragment page = page(quiz, i);
            answer(page, answers[i]);
            View menu = quiz.findViewById(R.id.bt_page_menu);
            assertEquals(View.VISIBLE, menu.getVisibility());
            Ui.tap(menu);
            assertEquals(i == 1 ? "回答错误" : "回答正确", page.binding.tvAnswerResult.getText().toString());
            if (i == 0) { // 提示: the question's explanation
                Ui.tap(page.binding.tvTip);
                ExplainDialog tip = Ui.fragment(quiz, "AnswerFragment");
                assertEquals("出自《静夜思》。", tip.binding.tvTip.getText().toString());
                tip.dismiss();
            }
            if (i < answers.length - 1) Ui.tap(menu);
        }
        AnalysisDialog result = Ui.fragment(quiz, "AnswersActivity");
        await(() -> result.binding != null && result.binding.tvRightNum.length() > 0);
        assertEquals("答对：4", result.binding.tvRightNum.getText().toString());

        Ui.tap(find.binding.cvRank);
        ASRankingListActivity ranks = Ui.next(null);
        Ui.tap(ranks.findViewById(R.id.tv_page_menu));
        AnswerHistoryActivity notes = Ui.next(ranks);
        await(() -> notes.adapter.getItemCount() == 1);
        assertEquals(4, notes.adapter.getItems().get(0).getRight_num());
        assertEquals(40, notes.adapter.getItems().get(0).getScore());
    }

    /** a noted quiz puts its taker on the day's ranking with the score, and the own rank is shown. */
    @Test
    public void rankingsListTheDaysScores() {
        String uid = Session.login(server, "13905600001", "secret56");
        takeQuiz(3);
        Ui.tap(((FindFragment) tab(R.id.second, "nav_b_1")).binding.cvRank);
        ASRankingListActivity ranks = Ui.next(null);
        RankingAdapter[] day = new RankingAdapter[1];
        await(() -> (day[0] = dayList(ranks)) != null && !day[0].getItems().isEmpty());
        int at = -1;
        for (int i = 0; i < day[0].getItems().size(); i++) if (uid.equals(day[0].getItems().get(i).getUid())) at = i;
        assertTrue(at >= 0);
        assertEquals(30, day[0].getItems().get(at).getScore());
        TextView self = ranks.findViewById(R.id.tv_self_rank);
        await(() -> self.length() > 0);
        assertTrue(self.getText().toString(), self.getText().toString().contains(at < 10 ? "第" + (at + 1) + "名" : "10+名"));
    }

    /**
     * the game entrance shows the game's project from the server (its tokens to pick); a match needs the
     * game socket, whose address is a hidden string with no table, so the screen stops at its disconnect notice.
     */
    @Test
    public void gameEntranceStopsAtTheUnreachableGameSocket() {
        Session.login(server, "13905700001", "secret57");
        View games = ((FindFragment) tab(R.id.second, "nav_b_1")).binding.recyclerView;
        await(() -> Ui.texts(games).contains("诗词对战"));
        Ui.tap(Ui.item(games, "诗词对战"));
        EntranceGameActivity game = Ui.next(null);
        TextView tip = game.findViewById(R.id.tv_select_tip);
        await(() -> tip.length() > 0);
        assertEquals("与他人比拼诗词知识。", tip.getText().toString());
        assertTrue(Ui.texts(game.findViewById(R.id.fhRecyclerView)).containsAll(List.of("花", "月", "春")));
        Ui.tap(game.findViewById(R.id.bt_r_begin));
        AlertDialog2 notice = Ui.fragment(game, "GameBaseActivity");
        assertTrue(notice.isDialogShowing());
        assertTrue(Ui.texts(notice.getView()).contains("与服务器的连接已断开，是否重新连接？"));
    }

    /**
     * the recitation kinds lead to a group's list; its three free tracks go to the player and play through
     * AudioService's ExoPlayer. The service is bound as MainActivity binds it at the app's start; Robolectric binds
     * services only to what the test hands it. From the route: the Home tab handles the tool "jdld" but its menu
     * (HomeFragment.setupMenu) doesn't list it.
     */
    @Test
    public void recitationListPlaysAFreeTrack() {
        Session.login(server, "13905800001", "secret58");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<AudioService> service = org.robolectric.Robolectric.buildService(AudioService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, AudioService.class),
                service.get().onBind(null));
        ListenKindActivity kinds = Ui.open(ARouter.getInstance().build("/study/ListenKindActivity"));
        AudioPlayerUtil.ServiceBinding audio = AudioPlayerUtil.bindService(kinds, null);
        View list = kinds.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(list).contains("唐诗诵读"));
        Ui.tap(Ui.item(list, "唐诗诵读"));
        ListenDetailActivity detail = Ui.next(kinds);
        await(() -> detail.items != null);
        assertEquals("唐诗诵读", ((TextView) detail.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals(6, detail.items.size());
        Ui.tap(detail.findViewById(R.id.iv_toggle_pause));
        await(AudioPlayerUtil::isPlaying);
        assertEquals(3, AudioPlayerUtil.getPlaylist().size());
        assertTrue(AudioPlayerUtil.getCurrentTrackId() >= 1 && AudioPlayerUtil.getCurrentTrackId() <= 3);
        Ui.tap(detail.findViewById(R.id.iv_toggle_pause)); // paused, the track stays till the next one is asked for
        await(() -> !AudioPlayerUtil.isPlaying());
        int first = AudioPlayerUtil.getTrackIndex();
        Ui.tap(detail.findViewById(R.id.iv_skip_next));
        await(() -> AudioPlayerUtil.getTrackIndex() == (first + 1) % 3);
        Ui.tap(detail.findViewById(R.id.iv_skip_prev));
        await(() -> AudioPlayerUtil.getTrackIndex() == first);
        AudioPlayerUtil.unbindService(audio);
        service.destroy();
    }

    /**
     * the masterpieces are listed by kind; a book's first tap fetches it from the server, the next opens it: a
     * text one in the text reader, a PDF one in the PDF reader, its first page drawn; two PDF books, each on its own text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void masterpiecesOpenInTheTextAndPdfReaders() throws java.io.IOException {
        Session.login(server, "13905900001", "secret59");
        View tools = ((HomeFragment) tab(R.id.first, "nav_b_0")).binding.menuRecyclerView;
        await(() -> Ui.texts(tools).contains("名著欣赏"));
        Ui.tap(Ui.item(tools, "名著欣赏"));
        BookListActivity books = Ui.next(null);
        View list = books.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(list).contains("唐诗选读"));
        download(list, "唐诗选读", "book-ts");
        Ui.tap(Ui.item(list, "唐诗选读"));
        TextActivity text = Ui.next(books);
        assertEquals("唐诗选读", text.collBook.getTitle());
        await(() -> text.pageLoader.getPageStatus() == 2);
        // under automatic brightness the setting dialog's bar shows the system's 0-255 brightness
        android.provider.Settings.System.putInt(text.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        android.provider.Settings.System.putInt(text.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 100);
        Ui.tap(text.findViewById(R.id.tv_setting));
        await(() -> text.settingDialog.binding != null);
        assertEquals(100, text.settingDialog.binding.sbBrightness.getProgress());

        download(list, "诗词格律简编", "book-pdf");
        Ui.tap(Ui.item(list, "诗词格律简编"));
        PDFActivity pdf = Ui.next(books);
        assertEquals("诗词格律简编", ((TextView) pdf.findViewById(R.id.tv_page_title)).getText().toString());
        // its first page is drawn (pdfbox-android): the server's line of text inks the white page
        ViewPager pages = (ViewPager) pdf.binding.pdfView.getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        int ink = 0;
        for (int y = 0; y < page.getHeight(); y++) for (int x = 0; x < page.getWidth(); x++) if (page.getPixel(x, y) != Color.WHITE) ink++;
        assertEquals(Color.WHITE, page.getPixel(0, 0));
        assertTrue("the text is drawn", ink > 100);
        assertTrue(pdfText("book-pdf").contains("三、平仄：一句之中平仄交替"));
        download(list, "声律启蒙", "book-slqm"); // a second PDF book opens on its own text
        Ui.tap(Ui.item(list, "声律启蒙"));
        PDFActivity second = Ui.next(books);
        assertEquals("声律启蒙", ((TextView) second.findViewById(R.id.tv_page_title)).getText().toString());
        assertTrue(pdfText("book-slqm").contains("云对雨，雪对风"));
    }

    /** a book id with no saved book, or no book id: the text reader says so and closes, and is destroyed cleanly; the PDF reader says so. */
    @Test
    public void textReaderWithoutItsBookCloses() {
        for (com.alibaba.android.arouter.facade.Postcard route : List.of(ARouter.getInstance().build("/study/TextActivity")
                .withString("bookId", "no-such-book"), ARouter.getInstance().build("/study/TextActivity"))) {
            route.navigation();
            org.robolectric.android.controller.ActivityController<TextActivity> reader = org.robolectric.Robolectric.buildActivity(
                    TextActivity.class, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
            assertTrue(reader.get().isFinishing());
            assertEquals(List.of("书籍信息查询失败"), Ui.toast());
            reader.destroy();
        }
        ARouter.getInstance().build("/study/PDFActivity").navigation(); // the PDF reader with no book id says so too
        org.robolectric.Robolectric.buildActivity(PDFActivity.class, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        assertEquals(List.of("书籍信息查询失败"), Ui.toast());
    }

    /** the standalone study page shows its header and closes from it. */
    @Test
    public void studyPageOpensAndCloses() {
        StudyActivity study = Ui.open(ARouter.getInstance().build("/study/StudyActivity"));
        View head = study.findViewById(R.id.container);
        assertTrue(Ui.texts(head).contains(study.getString(R.string.study_app_name)));
        Ui.tap(head.findViewById(R.id.iv_head_back));
        assertTrue(study.isFinishing());
    }

    // ---- steps ----

    /** MainActivity as the app's start opens it (AudioService bound as a device binds it), the bottom bar's button
     *  tapped; the tab's fragment by its tag. */
    static <T extends Fragment> T tab(int button, String tag) {
        bindAudioServiceAsDevice();
        MainActivity main = Ui.start(org.robolectric.Robolectric.buildActivity(MainActivity.class));
        Ui.tap(main.findViewById(button));
        await(() -> Ui.fragment(main, tag) != null && Ui.fragment(main, tag).getView() != null);
        return Ui.fragment(main, tag);
    }

    /** Takes and notes the day's quiz through the app's service calls, the given number answered right. */
    static void takeQuiz(int right) {
        PoemService api = HttpClient.create(PoemService.class);
        StudyQuestionInfo quiz = api.queryKnowledge(2, 1).blockingFirst();
        HashMap<String, Object> note = new HashMap<>();
        note.put("gid", quiz.getData().getKnowledge().getGid());
        note.put("right_num", right);
        note.put("wrong_num", quiz.getData().getQuestions().size() - right);
        note.put("income", 0);
        note.put("score", right * 10);
        api.noteKnowledge(note).blockingFirst();
    }

    static StudyAnswerFragment page(AnswersActivity quiz, int site) {
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyAnswerFragment && ((StudyAnswerFragment) f).site == site && f.getView() != null) {
                return (StudyAnswerFragment) f;
            }
        }
        return null;
    }

    /** Answers a page as a user does: taps the options, or taps the blank and types into it. */
    static void answer(StudyAnswerFragment page, String answer) {
        if (page.question.getType() == 3) {
            TextView content = page.binding.tvQuestionContent;
            Spanned text = (Spanned) content.getText();
            int at = text.getSpanStart(text.getSpans(0, text.length(), EditSpan.class)[0]);
            Layout layout = content.getLayout();
            int line = layout.getLineForOffset(at);
            touch(content, layout.getPrimaryHorizontal(at) + content.getTotalPaddingLeft() + 1,
                    (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + content.getTotalPaddingTop());
            page.binding.etInput.setText(answer);
            Ui.idle(400);
            return;
        }
        ChoiceButtonGroup group = page.question.getType() == 1 ? page.singleChoiceGroup
                : page.question.getType() == 2 ? page.multipleChoiceGroup : page.judgeGroup;
        for (String option : answer.split(";")) {
            for (int i = 0; i < group.getChildCount(); i++) {
                ChoiceButton b = (ChoiceButton) group.getChildAt(i);
                if (b.getOptions().equals(option)) Ui.tap(b);
            }
        }
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle(100);
    }

    private static RankingAdapter dayList(ASRankingListActivity ranks) {
        for (Fragment f : ranks.getSupportFragmentManager().getFragments()) {
            if (f instanceof unnamed.MonthRankingFragment) return ((unnamed.MonthRankingFragment) f).adapter;
        }
        return null;
    }

    /** The text of the file the PDF reader opens for the book (pdfbox-android's PDFTextStripper). */
    private static String pdfText(String gid) throws java.io.IOException {
        String path = org.litepal.LitePal.where("bookId = ?", gid).find(com.galdevex.poem.study.weight.txt.bean.CollBookBean.class).get(0).getPath();
        try (com.tom_roush.pdfbox.pdmodel.PDDocument doc = com.tom_roush.pdfbox.pdmodel.PDDocument.load(new java.io.File(path))) {
            return new com.tom_roush.pdfbox.text.PDFTextStripper().getText(doc);
        }
    }

    /** A book's first tap: the list's downloader fetches it; its completion saves the book. */
    private static void download(View list, String name, String gid) {
        Ui.tap(Ui.item(list, name));
        await(() -> !org.litepal.LitePal.where("bookId = ?", gid).find(
                com.galdevex.poem.study.weight.txt.bean.CollBookBean.class).isEmpty());
    }

    /** A UTF-8 text book that opens with an ASCII character is read as UTF-8, not as GBK. */
    @Test
    public void utf8BookOpeningWithAsciiIsReadAsUtf8() throws java.io.IOException {
        java.io.File book = java.io.File.createTempFile("book", ".txt");
        java.nio.file.Files.write(book.toPath(), "1 静夜思\n床前明月光".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(com.galdevex.poem.study.weight.txt.utils.Charset.UTF8, unnamed.CharsetDetector.detectCharset(book.getPath()));
    }
}
