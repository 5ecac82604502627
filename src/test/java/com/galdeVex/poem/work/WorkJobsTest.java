/*
 * Drives the works module's user journeys under Robolectric, one test per job: the Home feed and
 * its tabs, recommended works, choosing genre tabs, liking, collecting, following, commenting,
 * sharing and reporting a work, writing and publishing, drafts, picking a location, topics, and
 * resubmitting a rejected work. Each test seeds data through base-class helpers such as
 * passed(...), which returns the new work's id. It logs in as the role it needs, then taps through
 * the real screens. Asynchronous loads are awaited on the main looper, and the UI's state is
 * checked against what the server stores.
 */
package com.galdevex.poem.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.galdeVex.poem.ui.login.CodeLoginActivity;
import com.galdeVex.poem.ui.login.LoginActivity;
import com.galdevex.poem.data.bean.PoeticStyleInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.mine.ui.report.ReportActivity;
import com.galdevex.poem.mine.ui.second.DraftBoxActivity;
import com.galdevex.poem.work.ui.create.AncientPoemActivity;
import com.galdevex.poem.work.ui.home.PoeticTypeActivity;
import com.galdevex.poem.mine.ui.attention.GoodAuthorActivity;
import com.galdevex.poem.work.ui.home.RecommendActivity;
import com.galdevex.poem.work.ui.location.LocationDetailActivity;
import com.galdevex.poem.work.ui.location.POIListActivity;
import com.galdevex.poem.work.ui.pic.LongCreatePicShareActivity;
import com.galdevex.poem.work.ui.state.FailWorkDetailActivity;
import com.galdevex.poem.work.ui.state.StateWorksActivity;
import com.galdevex.poem.work.ui.topic.TopicAddActivity;
import com.galdevex.poem.work.ui.topic.TopicListActivity;
import com.galdevex.poem.work.ui.topic.TopicPoemActivity;
import com.galdevex.poem.work.ui.topic.TopicSelectActivity;
import com.galdevex.poem.work.ui.works.CommentDetailActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AlertDialog2;
import unnamed.BottomListDialog;
import unnamed.FailedWorksFragment;
import unnamed.HomeFragment;
import unnamed.ReplyInputDialog;
import unnamed.WorkAdapter;
import unnamed.WorkReportFragment;
import unnamed.WorkShareDialog;

/** One test a job of the works module, each from its screen's start as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest extends WorkTest {
    /**
     * Three separate accounts let likes, follows and reviews come from users other than the
     * writer. The detail screen treats a work's own author differently, as WorkRulesTest checks,
     * so the reader must never be the author.
     */
    static final String AUTHOR = "13910000001", READER = "13910000002", REVIEWER = "13910000003";

    /** The works a feed fragment of the Home tab lists (its RecyclerView's WorkAdapter). */
    static List<WorkInfo> feed(Fragment f) {
        // requireView throws while the fragment has no view, so callers await getView() != null
        // before calling feed, as homeFeed does with the latest tab.
        RecyclerView rv = f.requireView().findViewById(R.id.recyclerView);
        // The cast assumes the feed tab's RecyclerView is backed by WorkAdapter. getItems gives
        // the adapter's current items, so it reflects the last page the tab loaded.
        return ((WorkAdapter) rv.getAdapter()).getItems();
    }

    /** Home, tab 0 of MainActivity (tag nav_b_0), the tab the app's start shows. */
    static HomeFragment homeTab() {
        // MainActivity adds the Home fragment after it starts, so the tag lookup is polled until
        // it finds it. The cast then relies on tag nav_b_0 holding a HomeFragment.
        FragmentActivity main = main();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0");
    }

    @Test
    public void homeFeed() throws Exception {
        // The third argument is the style and the second the genre: the modern work below is genre
        // 2, which the 现代诗 tab filters on. The last flag is true only for good, the work expected
        // in the recommended list.
        int good = passed(AUTHOR, 1, 1, "鹿柴", "空山不见人，但闻人语响。返景入深林，复照青苔上。", REVIEWER, true);
        int modern = passed(AUTHOR, 2, 21, "雨巷", "撑着油纸伞，独自彷徨在悠长的雨巷", REVIEWER, false);
        // login returns the account's uid, kept to find the author's row in the recommended-author
        // list. The reader logs in last, so Home is seen by the reader.
        String author = login(AUTHOR);
        login(READER);
        HomeFragment h = homeTab();
        // Home loads its kind titles, banner, recommended works and authors separately. Waiting
        // for all four keeps the checks below from reading a half-filled screen.
        await(() -> h.kindTitles != null && h.bannerLoaded && h.workAdapter.getItemCount() > 0 && h.authorAdapter.getItemCount() > 0);
        // A tab's index is its position in this list: 0 is 关注, 1 is 最新 and 3 is 现代诗. This is why
        // the child fragments f0, f1 and f3 are used below.
        assertEquals(Arrays.asList("关注", "最新", "古诗词", "现代诗", "对联", "书法", "散文"), Arrays.asList(h.kindTitles));
        assertEquals("静夜思", h.bannerList.get(0).getContent());
        // The banner's first child is the pager holding its pages, and the pages appear only after
        // layout, hence the wait on its child count.
        android.view.ViewGroup pager = (android.view.ViewGroup) h.binding.ivBanner.getChildAt(0);
        await(() -> pager.getChildCount() > 0);
        android.widget.ImageView banner = pager.getChildAt(0).findViewById(R.id.img);
        // the served picture fills the 150dp strip (Glide crops it to the view)
        await(() -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicWidth() == banner.getWidth());
        shown(banner);
        assertEquals(h.binding.ivBanner.getHeight(), banner.getHeight());
        // Home's work section is the recommended list. The flagged work must be in it, and every
        // item must carry good 1.
        assertTrue(h.workAdapter.getItems().stream().anyMatch(w -> w.getWork_id() == good));
        assertTrue(h.workAdapter.getItems().stream().allMatch(w -> w.getGood() == 1));
        // The child fragments of Home's tab pager are tagged f plus the tab index. f1 is looked up
        // without a tap or wait, so it already exists while tab 0 is showing. The modern work, not
        // flagged good, must still show in this latest feed.
        Fragment latest = h.getChildFragmentManager().findFragmentByTag("f1");
        await(() -> latest.getView() != null && feed(latest).stream().anyMatch(w -> w.getWork_id() == modern));
        // Tab 3's fragment is awaited after the tap before its feed is read.
        tap(h.binding.tabLayout.getTabAt(3).view);
        await(() -> h.getChildFragmentManager().findFragmentByTag("f3") != null);
        Fragment modernTab = h.getChildFragmentManager().findFragmentByTag("f3");
        await(() -> modernTab.getView() != null && !feed(modernTab).isEmpty());
        // Genre 2 is the genre the modern work was passed with, and every item in the 现代诗 tab must
        // share it.
        assertTrue(feed(modernTab).stream().allMatch(w -> w.getGenre_id() == 2));
        // at is the author's index among the recommended authors. get() throws if the author is
        // not listed, failing the test here rather than at the tap.
        int at = h.authorAdapter.getItems().indexOf(h.authorAdapter.getItems().stream().filter(u -> u.getUid().equals(author)).findFirst().get());
        tap(row(h.binding.authorRecyclerView, at).findViewById(R.id.bt_addAttention));
        // The follow shows up as the adapter item's hasAttention turning 1 once the server has
        // answered.
        await(() -> h.authorAdapter.getItems().get(at).getHasAttention() == 1);
        tap(h.binding.tabLayout.getTabAt(0).view);
        await(() -> h.getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment attention = h.getChildFragmentManager().findFragmentByTag("f0");
        // the attention tab was loaded with the others (empty then); the user pulls it to refresh
        ((RefreshLayout) attention.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The reader now follows the author, so the refreshed attention feed must hold the
        // author's modern work.
        await(() -> attention.getView() != null && feed(attention).stream().anyMatch(w -> w.getWork_id() == modern));
        tap(h.binding.tvMoreRecommendAuthor);
        // The more link opens GoodAuthorActivity. Its list must also include the author whose work
        // was passed above.
        GoodAuthorActivity authors = started(GoodAuthorActivity.class);
        await(() -> authors.adapter.getItems().stream().anyMatch(u -> u.getUid().equals(author)));
        // Tapping row 0 must open the detail of the adapter's first item, so the started
        // activity's workId equals that item's id.
        tap(row(h.binding.workRecyclerView, 0));
        assertEquals(h.workAdapter.getItems().get(0).getWork_id(), started(WorkDetailActivity.class).workId);
    }

    /** A guest who paged on in Home's latest and 古诗词 tabs logs in: both tabs load again from their first page. */
    @Test
    public void loggingInReloadsTheFeedTabsFromTheirFirstPage() throws Exception {
        // Sixteen works are one more than a page of 15, so each tab has a second page to load.
        for (int i = 0; i < 16; i++) {
            passed(AUTHOR, 1, 1, "春" + i, JUEJU, REVIEWER, false);
        }
        login(READER);
        MMKV.mmkvWithID("user_tb").clearAll(); // the reader opens the app as a guest
        MMKV.mmkvWithID("oauth_tb").clearAll();
        HomeFragment h = homeTab();
        await(() -> h.kindTitles != null);
        List<Fragment> tabs = new ArrayList<>();
        for (String tag : new String[]{"f1", "f2"}) {
            // A tag's second character is the tab index: "f1" gives '1' - '0' = 1 and "f2" gives
            // 2, the 最新 and 古诗词 tabs.
            tap(h.binding.tabLayout.getTabAt(tag.charAt(1) - '0').view);
            await(() -> h.getChildFragmentManager().findFragmentByTag(tag) != null);
            Fragment f = h.getChildFragmentManager().findFragmentByTag(tag);
            // A first page holds 15 works. Load more must grow the tab past 15 before the tab
            // counts as paged on.
            await(() -> f.getView() != null && feed(f).size() == 15);
            ((RefreshLayout) f.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
            await(() -> feed(f).size() > 15);
            tabs.add(f);
        }
        // Tapping the avatar as a guest opens the code login, and its phone icon leads to the
        // password login used here.
        tap(h.binding.ivAvatar);
        tap(started(CodeLoginActivity.class).findViewById(R.id.iv_phone));
        Activity in = started(LoginActivity.class);
        ((TextView) in.findViewById(R.id.et_account)).setText(READER);
        ((TextView) in.findViewById(R.id.et_password)).setText(PASSWORD);
        tap(in.findViewById(R.id.bt_login));
        // After the login each tab must be back at exactly one page of 15 with 15 distinct ids.
        // Appending the new first page to the old items would show more than 15 or repeat ids.
        for (Fragment f : tabs) {
            await(() -> feed(f).size() == 15);
            assertEquals(15, feed(f).stream().map(WorkInfo::getWork_id).distinct().count());
        }
    }

    @Test
    public void moreRecommendedWorks() throws Exception {
        // Only the first work is flagged good; the second is passed without the flag.
        int good = passed(AUTHOR, 1, 1, "鹿柴", "空山不见人，但闻人语响。返景入深林，复照青苔上。", REVIEWER, true);
        passed(AUTHOR, 1, 1, "相思", "红豆生南国，春来发几枝。愿君多采撷，此物最相思。", REVIEWER, false);
        HomeFragment h = homeTab();
        await(() -> h.workAdapter.getItemCount() > 0);
        tap(h.binding.tvMoreRecommend);
        RecommendActivity r = started(RecommendActivity.class);
        RecyclerView list = r.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        unnamed.WorkAdapter works = (unnamed.WorkAdapter) list.getAdapter();
        // The more-recommended screen keeps Home's rule: every listed work is good, and the
        // flagged work is among them.
        assertTrue(works.getItems().stream().allMatch(w -> w.getGood() == 1));
        assertTrue(works.getItems().stream().anyMatch(w -> w.getWork_id() == good));
        tap(row(list, 0));
        assertEquals(works.getItems().get(0).getWork_id(), started(WorkDetailActivity.class).workId);
    }

    @Test
    public void customiseGenreTabs() {
        // route opens the activity by its router path and returns it. At the start five genres are
        // selectable.
        PoeticTypeActivity p = route("/core/PoeticTypeActivity", PoeticTypeActivity.class);
        await(() -> p.selectAdapter.getItemCount() == 5);
        // The head menu is tapped before and after the pick. The stored choice is checked only
        // after the second tap.
        tap(p.binding.layoutHead.tvPageMenu);
        row(p.binding.recyclerViewSelect, 1).performClick();
        // The looper is idled so work posted by the click runs before the current adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("现代诗", p.currentAdapter.getItems().get(0).getTitle());
        tap(p.binding.layoutHead.tvPageMenu);
        // The stored PoeticStyleInfo carries styleId 2 for 现代诗. A fresh screen reads that store,
        // so 1 genre is current and 4 stay selectable.
        assertEquals(2, LitePal.findAll(PoeticStyleInfo.class).get(0).getStyleId());
        PoeticTypeActivity again = route("/core/PoeticTypeActivity", PoeticTypeActivity.class);
        await(() -> again.currentAdapter.getItemCount() == 1 && again.selectAdapter.getItemCount() == 4);
    }

    @Test
    public void workDetailLikeCollectFollow() throws Exception {
        int id = passed(AUTHOR, 1, 1, "春晓", JUEJU, REVIEWER, false);
        login("13910000069");
        WorkDetailActivity a = detail(id);
        // The title is prefixed with the style name in brackets: a work passed with style 1 shows
        // as [五言绝句]春晓.
        assertEquals("[五言绝句]春晓", a.binding.tvTitle.getText().toString());
        // at receives the view's x and y in the window. A y above the decor view's height means
        // the text starts inside the visible window.
        int[] at = new int[2];
        a.findViewById(R.id.tv_content).getLocationInWindow(at);
        assertTrue(at[1] < a.getWindow().getDecorView().getHeight()); // a text-only work's text lies on screen
        tap(a.binding.bottomCommit.ivLike);
        await(() -> a.binding.bottomCommit.ivLike.isSelected());
        // One like from this reader turns the count text to "1 赞".
        assertEquals("1 赞", a.binding.tvLikeNum.getText().toString());
        tap(a.binding.bottomCommit.ivCollection);
        await(() -> a.binding.bottomCommit.ivCollection.isSelected());
        tap(a.binding.tvAttention);
        await(() -> a.binding.tvAttention.isSelected());
        // The server's copy must agree with the three selected buttons, so like, collection and
        // attention are each 1.
        WorkInfo seen = api().showWork(id).blockingFirst().getData();
        assertEquals(1, seen.getLike());
        assertEquals(1, seen.getCollection());
        assertEquals(1, seen.getAttention());
    }

    @Test
    public void commentReplyDelete() throws Exception {
        int id = passed(AUTHOR, 1, 1, "春晓", JUEJU, REVIEWER, false);
        login(READER);
        WorkDetailActivity a = detail(id);
        tap(a.binding.bottomCommit.tvComment);
        ReplyInputDialog in = dialog(a, "WorksDetailActivity");
        in.binding.etComment.setText("好诗");
        tap(in.binding.tvComment);
        await(() -> a.commentAdapter.getGroupCount() == 1);
        assertEquals("评论 1", a.binding.tvCommentNum.getText().toString());
        // The author takes over while the same detail stays open. The long-press menu is then
        // built for someone who did not write the comment, and its first entry replies.
        login(AUTHOR);
        row(a.binding.recyclerView, 0).performLongClick();
        BottomListDialog menu = dialog(a, "WorksDetailActivity");
        tap(menu.binding.llContain.getChildAt(0));
        ReplyInputDialog reply = dialog(a, "WorksDetailActivity");
        reply.binding.etComment.setText("谢谢");
        tap(reply.binding.tvComment);
        await(() -> a.commentAdapter.getItem(0).getChildCount() == 1);
        // Row 1 follows the comment's group row. Its tv_more opens CommentDetailActivity for that
        // comment, which shows one reply.
        tap(row(a.binding.recyclerView, 1).findViewById(R.id.tv_more));
        CommentDetailActivity c = started(CommentDetailActivity.class);
        await(() -> c.replyCount == 1);
        // The author long-presses the author's own reply. Its menu's first entry deletes it,
        // leaving 共0条回复.
        row(c.binding.recyclerView, 0).performLongClick();
        BottomListDialog mine = dialog(c, "CommentDetailAdapter");
        tap(mine.binding.llContain.getChildAt(0));
        await(() -> c.binding.tvNum.getText().toString().equals("共0条回复"));
        // Back as the reader, the detail must drop the deleted reply. The first entry of the
        // reader's own comment menu then deletes that comment.
        login(READER);
        await(() -> a.commentAdapter.getItem(0).getChildCount() == 0);
        row(a.binding.recyclerView, 0).performLongClick();
        BottomListDialog own = dialog(a, "WorksDetailActivity");
        tap(own.binding.llContain.getChildAt(0));
        // Deleting the only comment empties the groups and sets the count text back to 评论 0.
        await(() -> a.commentAdapter.getGroupCount() == 0);
        assertEquals("评论 0", a.binding.tvCommentNum.getText().toString());
    }

    @Test
    public void shareLongPicture() throws Exception {
        int id = passed(AUTHOR, 1, 1, "春晓", JUEJU, REVIEWER, false);
        login(READER);
        WorkDetailActivity a = detail(id);
        tap(a.binding.bottomCommit.ivShare);
        WorkShareDialog share = dialog(a, "WorksDetailActivity");
        // llImg in the share dialog opens the long-picture screen, which lays the work out with
        // its bracketed title.
        tap(share.binding.llImg);
        LongCreatePicShareActivity p = started(LongCreatePicShareActivity.class);
        assertEquals("[五言绝句]春晓", ((TextView) p.poemView.findViewById(R.id.tv_title)).getText().toString());
        tap(p.binding.llSave);
        // Saving reports 已保存到相册 and records the saved file's path, and the file must not be empty.
        await(() -> "已保存到相册".equals(lastToast()));
        assertTrue(new File(p.savedPicFilePath).length() > 0);
    }

    @Test
    public void reportWork() throws Exception {
        int id = passed(AUTHOR, 1, 1, "春晓", JUEJU, REVIEWER, false);
        login(READER);
        WorkDetailActivity a = detail(id);
        tap(a.binding.ivMenu);
        // For a reader, item 2 of the detail's popup menu is the report entry.
        tapMenu(2);
        ReportActivity r = started(ReportActivity.class);
        WorkReportFragment f = (WorkReportFragment) r.getSupportFragmentManager().getFragments().get(0);
        // tagId in the report fragment is the id of the work being reported.
        assertEquals(id, f.tagId);
        f.binding.reasonGroup.check(R.id.reasonFraud);
        tap(f.binding.submit);
        await(() -> r.getString(R.string.com_report_success).equals(lastToast()));
        // The success toast comes first, then the report screen closes itself.
        await(r::isFinishing);
    }

    @Test
    public void writePublishReview() throws Exception {
        login(AUTHOR);
        AncientPoemActivity p = ancient(1);
        p.binding.etTitle.setText("晓行");
        p.binding.etContent.setText("晓出城东门，霜花满野田。行人衣袖冷，鸡唱小桥边。");
        // publishFrom returns the refusal message, or null when there is none. A successful
        // publish also finishes the editor.
        assertEquals(null, publishFrom(p, p.binding.layoutHead.tvPageMenu));
        assertTrue(p.isFinishing());
        // checking returns the author's work waiting for review. Its style id is 1, matching the
        // editor opened with ancient(1).
        WorkInfo waiting = checking(AUTHOR);
        assertEquals("晓行", waiting.getTitle());
        assertEquals(1, waiting.getStyle_id());
        // A review with no note lets the work through. rejectedWorkEditedAndResubmitted passes the
        // same 0 with a note, and the work fails.
        review(REVIEWER, waiting.getWork_id(), 0, null);
        login(READER);
        assertEquals("晓行", detail(waiting.getWork_id()).workInfo.getTitle());
    }

    @Test
    public void draftRoundTrip() {
        login(AUTHOR);
        AncientPoemActivity p = ancient(1);
        p.binding.etTitle.setText("未完");
        p.binding.etContent.setText("山高月小");
        tap(p.binding.layoutHead.tvPageMenu);
        // In the ancient editor, head-menu item 1 saves a draft, and the notice's bt_sure confirms
        // it.
        tapMenu(1);
        tap(awaitNotice(p, null).requireView().findViewById(R.id.bt_sure));
        DraftBoxActivity box = route("/mine/DraftBoxActivity", DraftBoxActivity.class);
        await(() -> box.adapter.getItemCount() == 1);
        tap(row(box.binding.layoutRecycler.recyclerView, 0));
        // Tapping the draft reopens AncientPoemActivity with the saved title, content and style 1.
        AncientPoemActivity again = startedBy(box, AncientPoemActivity.class);
        await(() -> "未完".equals(again.binding.etTitle.getText().toString()));
        assertEquals("山高月小", again.binding.etContent.getText().toString());
        assertEquals(1, again.styleId);
    }

    /** 31 drafts, 15 a page: after one is deleted from the first page, loading more shows all 30 left. */
    @Test
    public void draftsPageOnAfterADelete() {
        String uid = login(AUTHOR);
        // The drafts are stored locally through LitePal for this uid, each with its own gid and
        // genre 1, so the box reads them without the server.
        for (int i = 1; i <= 31; i++) {
            com.galdevex.poem.data.bean.WorkDraftInfo d = new com.galdevex.poem.data.bean.WorkDraftInfo();
            d.setUid(uid);
            d.setGid("draft" + i);
            d.setGenreId(1);
            d.setTitle("稿" + i);
            d.save();
        }
        DraftBoxActivity box = route("/mine/DraftBoxActivity", DraftBoxActivity.class);
        // The box's first page shows 15 of the 31 drafts.
        await(() -> box.adapter.getItemCount() == 15);
        // A long press on a row asks to delete it, and AlertDialog2's sure button confirms.
        row(box.binding.layoutRecycler.recyclerView, 0).performLongClick();
        AlertDialog2 sure = dialog(box, "DraftBoxActivity");
        tap(sure.binding.btSure);
        await(() -> box.adapter.getItemCount() == 14);
        // 30 drafts remain after the delete. The first page now shows 14, the next load must add
        // 15 to reach 29, and the last adds the 30th. Paging on from offset 15 would skip the
        // draft that moved up into the first page.
        for (int shown : new int[]{29, 30}) {
            box.loadMoreListener.onLoadMore(box.binding.layoutRecycler.refreshLayout);
            await(() -> box.adapter.getItemCount() == shown);
        }
        // 稿1, the draft saved first, ends the list, so the box lists later saves first.
        assertEquals("稿1", box.adapter.getItem(29).getTitle());
    }

    @Test
    public void locationPickAndMap() throws Exception {
        System.setProperty("poem.map.url", server.baseUrl());
        login(AUTHOR);
        AncientPoemActivity p = ancient(1);
        // The location and storage permissions are granted on the application before the editor's
        // callback runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the location row asks for LookupStrings.textArray5, hidden strings whose table is empty: the grant the
        // request would bring is given to the editor's callback directly
        p.onPermissionGranted(2);
        POIListActivity poi = startedBy(p, POIListActivity.class);
        // A GPS fix near 116.4035, 39.9080 is fed to the POI screen's LocationManager. The list is
        // awaited past two rows so row 2 exists.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.4035);
        here.setLatitude(39.9080);
        shadowOf((LocationManager) poi.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView list = poi.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 2);
        tap(row(list, 2));
        // result hands the POI screen's result back to the editor, which shows the picked place's
        // name.
        result(p, poi);
        assertEquals("东长安街", p.binding.tvLocation.getText().toString());
        p.binding.etTitle.setText("长安");
        p.binding.etContent.setText(JUEJU);
        publishFrom(p, p.binding.layoutHead.tvPageMenu);
        WorkInfo w = checking(AUTHOR);
        // The stored location joins the city and the place name with a dot.
        assertEquals("北京市.东长安街", w.getLocation());
        review(REVIEWER, w.getWork_id(), 0, null);
        login(READER);
        WorkDetailActivity d = detail(w.getWork_id());
        tap(d.binding.tvLocation);
        LocationDetailActivity map = started(LocationDetailActivity.class);
        // The map opens at the picked place's coordinates, 116.4040 and 39.9075, not at the
        // simulated fix; the tolerance is 1e-6.
        assertEquals(116.4040, map.lon, 1e-6);
        assertEquals(39.9075, map.lat, 1e-6);
    }

    @Test
    public void topics() throws Exception {
        login(AUTHOR);
        tap(row(homeTab().binding.menuRecyclerView, 4)); // 话题
        TopicListActivity list = started(TopicListActivity.class);
        tap(list.binding.layoutHead.ivPageMenu);
        TopicAddActivity add = started(TopicAddActivity.class);
        add.binding.etTitle.setText("春日");
        add.binding.etContent.setText("写春天的诗");
        // Committing the new topic closes TopicAddActivity once it is saved.
        tap(add.binding.btCommit);
        await(add::isFinishing);
        AncientPoemActivity p = ancient(1);
        tap(p.binding.llTopic);
        TopicSelectActivity select = startedBy(p, TopicSelectActivity.class);
        await(() -> select.adapter.getItemCount() > 0);
        // Row 0 of the selector is taken, and the assertion below expects it to be the topic just
        // added.
        tap(row(select.binding.recyclerView, 0));
        result(p, select);
        assertEquals(p.topicTitle, "春日");
        p.binding.etTitle.setText("春日");
        p.binding.etContent.setText(JUEJU);
        publishFrom(p, p.binding.layoutHead.tvPageMenu);
        WorkInfo w = checking(AUTHOR);
        review(REVIEWER, w.getWork_id(), 0, null);
        login(READER);
        // The reader reopens the topic list after the review, so the topic with a passed work is
        // listed.
        TopicListActivity again = route("/core/TopicListActivity", TopicListActivity.class);
        await(() -> again.adapter.getItemCount() > 0);
        tap(row(again.binding.recyclerView, 0));
        TopicPoemActivity topic = started(TopicPoemActivity.class);
        await(() -> "春日".equals(topic.title));
        // The topic screen's topicId must equal the topicId the server stored on the reviewed
        // work.
        assertEquals(w.getTopicId(), topic.topicId);
    }

    @Test
    public void rejectedWorkEditedAndResubmitted() throws Exception {
        // Unlike passed, publish leaves the modern work waiting, so it can be rejected below.
        publish(AUTHOR, 2, 21, "夜行", "月光照在路上");
        int id = checking(AUTHOR).getWork_id();
        // A review with a note rejects the work. The note becomes the first entry in the failed
        // work's note list.
        review(REVIEWER, id, 0, "内容太短");
        login(AUTHOR);
        StateWorksActivity s = route("/core/StateWorksActivity", StateWorksActivity.class);
        // Fragment 0 of StateWorksActivity is the failed-works tab.
        FailedWorksFragment failed = (FailedWorksFragment) s.fragments.get(0);
        await(() -> failed.adapter.getItemCount() == 1);
        tap(row(failed.binding.recyclerView, 0));
        FailWorkDetailActivity f = started(FailWorkDetailActivity.class);
        await(() -> f.workInfo != null);
        assertEquals("内容太短", f.noteAdapter.getItems().get(0).getNote());
        tap(f.binding.layoutHead.ivPageMenu);
        // Menu item 1 asks to edit the work again. Once confirmed, the modern editor opens for
        // this genre-2 work, filled with its title.
        tapMenu(1);
        AlertDialog2 sure = dialog(f, "VerifyWDActivity");
        tap(sure.binding.btSure);
        com.galdevex.poem.work.ui.create.ModernPoemActivity edit = startedBy(f, com.galdevex.poem.work.ui.create.ModernPoemActivity.class);
        assertEquals("夜行", ((TextView) edit.findViewById(R.id.et_title)).getText().toString());
    }
}
