/*
 * Checks the rules behind the works jobs. These cover who may see, comment on, collect or delete a
 * work, what each editor refuses before publishing, how the picture limit follows membership, that
 * topic names are unique, the boutique flag on drafts, and paging of comments and replies. The
 * tests reuse the base class's helpers to seed works, log in and open screens. Many end by asking
 * the server through api(), so the UI's state is compared with what was stored. photo answers an
 * editor's pending camera request with a JPEG it writes to the editor's own file.
 */
package com.galdevex.poem.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.work.ui.create.AncientPoemActivity;
import com.galdevex.poem.work.ui.create.CalligraphyActivity;
import com.galdevex.poem.work.ui.create.CoupletsActivity;
import com.galdevex.poem.work.ui.create.EssayActivity;
import com.galdevex.poem.work.ui.create.ModernPoemActivity;
import com.galdevex.poem.work.ui.topic.TopicAddActivity;
import com.galdevex.poem.work.ui.works.CommentDetailActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AlertDialog2;
import unnamed.BottomListDialog;

/** The rules, branches and error paths the works jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest extends WorkTest {
    /**
     * READER views others' works, REVIEWER reviews them, and MEMBER is made a VIP in the picture
     * test to raise the limit.
     */
    static final String READER = "13920000002", REVIEWER = "13920000003", MEMBER = "13920000004";

    /** Answers the camera the editor started with a photo written to the editor's file. */
    static void photo(Activity editor, File target) throws Exception {
        // The editor must already have started an activity for result. Otherwise the shadow
        // returns null and .intent fails here. The intent is kept so the result can answer that
        // same request.
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64×48 single-colour bitmap compressed as a quality-90 JPEG gives the editor a real
        // image at the path it holds.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(target)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with a null data intent: whatever the editor shows comes from the file written
        // above.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling runs the editor's result handling before the caller checks the picture adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWorkWaitsForReviewBeforeOthersSeeIt() throws Exception {
        String author = "13920000011";
        publish(author, 1, 1, "待审", JUEJU);
        int id = checking(author).getWork_id();
        // As its author, the waiting work shows the state stamp while the popup menu and the
        // bottom bar stay hidden.
        WorkDetailActivity own = detail(id);
        assertEquals(View.VISIBLE, own.binding.ivPoemState.getVisibility());
        assertEquals(View.GONE, own.binding.ivMenu.getVisibility());
        assertEquals(View.GONE, own.binding.bottomCommit.getRoot().getVisibility());
        login(READER);
        // For another reader the waiting work yields only the no-data text, so open is used and
        // that text is awaited.
        WorkDetailActivity other = open(id);
        await(() -> other.findViewById(R.id.loadNoDataText) != null);
        assertEquals(other.getString(R.string.work_note_exist), ((TextView) other.findViewById(R.id.loadNoDataText)).getText().toString());
        assertEquals(View.GONE, other.binding.bottomCommit.getRoot().getVisibility());
        // The works listed for style 101, up to 50 on page 1, must not include a work still
        // waiting for review. After the review the same query must include it.
        assertTrue(api().queryWorkByStyle(101, 1, 50).blockingFirst().getData().getWorks().stream().noneMatch(w -> w.getWork_id() == id));
        review(REVIEWER, id, 0, null);
        login(READER);
        assertEquals("待审", detail(id).workInfo.getTitle());
        assertTrue(api().queryWorkByStyle(101, 1, 50).blockingFirst().getData().getWorks().stream().anyMatch(w -> w.getWork_id() == id));
    }

    @Test
    public void likeAndCollectToggleBack() throws Exception {
        String author = "13920000012";
        int id = passed(author, 1, 1, "再看", JUEJU, REVIEWER, false);
        login(READER);
        WorkDetailActivity a = detail(id);
        tap(a.binding.bottomCommit.ivLike);
        await(() -> a.binding.bottomCommit.ivLike.isSelected());
        // A second tap undoes the like, and the count returns to "0 赞".
        tap(a.binding.bottomCommit.ivLike);
        await(() -> !a.binding.bottomCommit.ivLike.isSelected());
        assertEquals("0 赞", a.binding.tvLikeNum.getText().toString());
        tap(a.binding.ivMenu);
        // The title of popup item 1 follows the collection state: 收藏 before collecting, 取消收藏
        // after.
        assertEquals("收藏", ((TextView) a.popupMenu.findItemView(1).findViewById(R.id.title)).getText().toString());
        tapMenu(1);
        await(() -> a.workInfo.getCollection() == 1);
        tap(a.binding.ivMenu);
        assertEquals("取消收藏", ((TextView) a.popupMenu.findItemView(1).findViewById(R.id.title)).getText().toString());
        tapMenu(1);
        await(() -> a.workInfo.getCollection() == 0 && !a.binding.bottomCommit.ivCollection.isSelected());
        WorkInfo seen = api().showWork(id).blockingFirst().getData();
        // The server's copy confirms both toggles ended at 0.
        assertEquals(0, seen.getLikeNum());
        assertEquals(0, seen.getCollection());
    }

    @Test
    public void anAuthorMayNotCommentOrCollectOwnWorkButDeletesIt() throws Exception {
        String author = "13920000013";
        int id = passed(author, 1, 1, "自己", JUEJU, REVIEWER, false);
        WorkDetailActivity a = detail(id);
        // The follow button is hidden on a work the viewer wrote.
        assertEquals(View.GONE, a.binding.tvAttention.getVisibility());
        tap(a.binding.bottomCommit.tvComment);
        // Commenting on and collecting one's own work are refused with toasts, not hidden.
        assertEquals(a.getString(R.string.com_not_allow_comment_yourself), lastToast());
        tap(a.binding.bottomCommit.ivCollection);
        assertEquals(a.getString(R.string.com_not_allow_collect_yourself), lastToast());
        tap(a.binding.ivMenu);
        // Items 1 (collect) and 2 (report) are hidden for the author. Item 3 deletes the work
        // after confirmation.
        assertEquals(View.GONE, a.popupMenu.findItemView(1).getVisibility());
        assertEquals(View.GONE, a.popupMenu.findItemView(2).getVisibility());
        tapMenu(3);
        AlertDialog2 sure = dialog(a, "WorksDetailActivity");
        tap(sure.binding.btSure);
        await(a::isFinishing);
        login(READER);
        // Once deleted, the work opens to the no-data text for others.
        WorkDetailActivity gone = open(id);
        await(() -> gone.findViewById(R.id.loadNoDataText) != null);
    }

    @Test
    public void commentMenusFollowWhoWroteTheComment() throws Exception {
        String author = "13920000014";
        int id = passed(author, 1, 1, "评说", JUEJU, REVIEWER, false);
        login(READER);
        WorkDetailActivity a = detail(id);
        tap(a.binding.bottomCommit.tvComment);
        unnamed.ReplyInputDialog in = dialog(a, "WorksDetailActivity");
        // A comment of only spaces is refused: the input dialog stays added.
        in.binding.etComment.setText("  ");
        tap(in.binding.tvComment);
        assertTrue(in.isAdded());
        in.binding.etComment.setText("好");
        tap(in.binding.tvComment);
        await(() -> a.commentAdapter.getGroupCount() == 1);
        row(a.binding.recyclerView, 0).performLongClick();
        BottomListDialog mine = dialog(a, "WorksDetailActivity");
        // The writer's own comment menu starts with 删除, while another member's starts with 回复, and
        // its item 2 reports.
        assertEquals("删除", ((TextView) mine.binding.llContain.getChildAt(0)).getText().toString());
        tap(mine.binding.tvCancel);
        login(MEMBER);
        row(a.binding.recyclerView, 0).performLongClick();
        BottomListDialog others = dialog(a, "WorksDetailActivity");
        assertEquals("回复", ((TextView) others.binding.llContain.getChildAt(0)).getText().toString());
        tap(others.binding.llContain.getChildAt(2));
        com.galdevex.poem.mine.ui.report.ReportActivity r = started(com.galdevex.poem.mine.ui.report.ReportActivity.class);
        // Reporting a comment hosts CommentReportFragment in ReportActivity, not the work's report
        // fragment.
        assertTrue(r.getSupportFragmentManager().getFragments().get(0) instanceof unnamed.CommentReportFragment);
    }

    @Test
    public void theAncientEditorRefusesAnIncompleteWork() {
        String author = "13920000015";
        login(author);
        AncientPoemActivity p = editor(R.id.tv_w_ancient, AncientPoemActivity.class);
        await(() -> p.styleAdapter.getCount() > 1);
        // The checks come in order: style first, then title, then the line length for the chosen
        // style. publishFrom returns each refusal as its toast text.
        assertEquals(p.getString(R.string.core_poem_style_tip), publishFrom(p, p.binding.layoutHead.tvPageMenu));
        p.binding.spStyle.setSelection(1);
        p.binding.spPoetryYun.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(p.binding.layoutHead.tvPageMenu);
        // Saving a draft with no content is refused with its own toast, separate from the publish
        // checks.
        tapMenu(1);
        assertEquals(p.getString(R.string.no_content_to_support_save), lastToast());
        assertEquals(p.getString(R.string.core_poem_title_tip), publishFrom(p, p.binding.layoutHead.tvPageMenu));
        p.binding.etTitle.setText("短");
        p.binding.etContent.setText("白日依山尽，黄河入海流。");
        // The size check names the selected style. Two five-character lines are refused for 五言绝句.
        assertEquals(String.format(p.getString(R.string.com_poem_style_text_size_check), "五言绝句"),
                publishFrom(p, p.binding.layoutHead.tvPageMenu));
        // No attempt reached the server, so querying the checking works throws instead of
        // returning a work.
        assertThrows(RuntimeException.class, () -> api().queryCheckingWorks(1, 20).blockingFirst());
    }

    @Test
    public void aCiNeedsItsCiPaiAndMayGoWithoutTitle() throws Exception {
        String author = "13920000016";
        login(author);
        // ancient(5) opens the editor on the style whose id is 14.
        AncientPoemActivity p = ancient(5);
        assertEquals(14, p.styleId);
        p.binding.etContent.setText("常记溪亭日暮，沉醉不知归路。");
        // The title may be empty here, but the ci pai may not; without it publish is refused.
        assertEquals(p.getString(R.string.core_ci_pai_select_tip), publishFrom(p, p.binding.layoutHead.tvPageMenu));
        p.binding.etCp.setText("如梦令");
        publishFrom(p, p.binding.layoutHead.tvPageMenu);
        WorkInfo w = checking(author);
        assertEquals("如梦令", w.getCp_name());
        review(REVIEWER, w.getWork_id(), 0, null);
        login(READER);
        // With no title, the detail shows the ci pai after [词].
        assertEquals("[词]如梦令", detail(w.getWork_id()).binding.tvTitle.getText().toString());
    }

    @Test
    public void coupletLinesMatchAndTheScrollMayBeEmpty() throws Exception {
        String author = "13920000017";
        login(author);
        CoupletsActivity c = editor(R.id.tv_w_couplets, CoupletsActivity.class);
        // The upper and lower lines must match in length: 4 characters against 5 is refused.
        c.mBinding.etUpContent.setText("春风入户");
        c.mBinding.etDownContent.setText("喜气盈门来");
        assertEquals(c.getString(R.string.core_couplets_up_or_down_couplets_match_size_tip), publishFrom(c, c.mBinding.layoutHead.tvPageMenu));
        c.mBinding.etDownContent.setText("喜气盈门");
        // A given horizontal scroll has its own size check, and a four-character 万象更新 is refused.
        // Emptying it lets the couplet through.
        c.mBinding.etTitle.setText("万象更新");
        assertEquals(c.getString(R.string.core_couplets_horizontal_batch_match_size_tip), publishFrom(c, c.mBinding.layoutHead.tvPageMenu));
        c.mBinding.etTitle.setText("");
        publishFrom(c, c.mBinding.layoutHead.tvPageMenu);
        WorkInfo w = checking(author);
        // The two lines are stored joined by $$, and the detail splits them back into upper and
        // lower.
        assertEquals("春风入户$$喜气盈门", w.getContent());
        review(REVIEWER, w.getWork_id(), 0, null);
        login(READER);
        WorkDetailActivity d = detail(w.getWork_id());
        assertEquals("对联", d.binding.tvTitle.getText().toString());
        // An empty scroll is displayed as 无.
        assertEquals("无", ((TextView) d.coupletsView.findViewById(R.id.tv_h_p)).getText().toString());
        assertEquals("喜气盈门", ((TextView) d.coupletsView.findViewById(R.id.tv_down_content)).getText().toString());
    }

    @Test
    public void modernPoemsAndEssaysReachTheServerInTheirGenres() throws Exception {
        String author = "13920000018";
        login(author);
        ModernPoemActivity m = editor(R.id.tv_w_modern, ModernPoemActivity.class);
        android.widget.Spinner style = m.findViewById(R.id.sp_style);
        // The style spinner fills asynchronously. Selection 1 is set only once more than one entry
        // exists.
        await(() -> style.getAdapter() != null && style.getAdapter().getCount() > 1);
        style.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) m.findViewById(R.id.et_title)).setText("雨巷");
        ((TextView) m.findViewById(R.id.et_content)).setText("撑着油纸伞，独自彷徨在悠长的雨巷");
        View modernMenu = m.findViewById(R.id.tv_page_menu);
        publishFrom(m, modernMenu);
        // The modern editor sends genre 2.
        assertEquals(2, checking(author).getGenre_id());
        EssayActivity e = editor(R.id.tv_w_essay, EssayActivity.class);
        e.binding.etTitle.setText("秋声");
        e.binding.etContent.setText("短文");
        // The essay editor refuses too short a content: 短文 fails, while the full sentence below
        // passes.
        assertEquals(e.getString(R.string.core_content_words_little), publishFrom(e, e.binding.layoutHead.tvPageMenu));
        e.binding.etContent.setText("欧阳子方夜读书，闻有声自西南来者。");
        publishFrom(e, e.binding.layoutHead.tvPageMenu);
        WorkInfo essay = checking(author);
        // The essay reaches the server as genre 5 with its title.
        assertEquals(5, essay.getGenre_id());
        assertEquals("秋声", essay.getTitle());
    }

    @Test
    public void picturesFollowMembershipAndTravelWithTheWork() throws Exception {
        String author = "13920000019";
        login(author);
        CalligraphyActivity c = editor(R.id.tv_w_calligraphy, CalligraphyActivity.class);
        // Calligraphy refuses to publish without a picture.
        assertEquals(c.getString(R.string.core_calligraphy_pic_tip), publishFrom(c, c.binding.layoutHead.tvPageMenu));
        c.finish();
        AncientPoemActivity plain = ancient(1);
        // A plain account may attach one picture.
        assertEquals(1, plain.pictureAdapter.maxCount);
        // the camera permission names are hidden strings without a table (LookupStrings): the grant is given directly
        plain.onPermissionGranted(1);
        photo(plain, plain.cameraFile);
        // The test waits for the picture's state to reach 1 before publishing. With the single
        // slot used, the grid shows 1 cell and no add cell.
        await(() -> plain.pictureAdapter.getDataSize() == 1 && plain.pictureAdapter.getData().get(0).getState() == 1);
        assertEquals(1, plain.pictureAdapter.getItemCount());
        plain.binding.etTitle.setText("有图");
        plain.binding.etContent.setText(JUEJU);
        publishFrom(plain, plain.binding.layoutHead.tvPageMenu);
        WorkInfo w = checking(author);
        // The stored image list begins with the server's base URL.
        assertTrue(w.getImgList().startsWith(server.baseUrl()));
        // MEMBER logs in, is made a VIP on the server, and logs in again before opening the
        // editor.
        login(MEMBER);
        server.setVip(MEMBER, true);
        login(MEMBER);
        AncientPoemActivity vip = ancient(1);
        assertEquals(3, vip.pictureAdapter.maxCount);
        vip.onPermissionGranted(1);
        photo(vip, vip.cameraFile);
        await(() -> vip.pictureAdapter.getDataSize() == 1);
        // With a limit of 3 and one picture, the grid shows the picture plus the add cell, 2 in
        // all.
        assertEquals(2, vip.pictureAdapter.getItemCount());
    }

    @Test
    public void aTopicNeedsATitleAndAFreshName() {
        String author = "13920000020";
        login(author);
        TopicAddActivity add = route("/core/TopicAddActivity", TopicAddActivity.class);
        tap(add.binding.btCommit);
        // An empty title is refused with core_title_add_tip before anything is sent.
        assertEquals(add.getString(R.string.core_title_add_tip), lastToast());
        add.binding.etTitle.setText("咏梅");
        add.binding.etContent.setText("梅花");
        tap(add.binding.btCommit);
        await(add::isFinishing);
        TopicAddActivity again = route("/core/TopicAddActivity", TopicAddActivity.class);
        again.binding.etTitle.setText("咏梅");
        again.binding.etContent.setText("再写梅花");
        tap(again.binding.btCommit);
        // A second topic with the same title is refused by the server with 话题已存在. The commit
        // button is enabled again and the screen stays open.
        await(() -> "话题已存在".equals(lastToast()));
        assertTrue(again.binding.btCommit.isEnabled());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aBoutiqueDraftReopenedBelowTheCostPublishesAndKeepsItsGalleryPicture() throws Exception {
        String author = "13920000021";
        String uid = login(author);
        File gif = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "rain.gif");
        gif.getParentFile().mkdirs();
        // A small file starting with GIF89a in DCIM is the draft's gallery picture.
        java.nio.file.Files.write(gif.toPath(), "GIF89a".getBytes());
        // a draft saved with the boutique box ticked while the author's points reached the cost
        com.galdevex.poem.data.bean.WorkDraftInfo saved = boutiqueDraft(uid, "rainy-lane", "雨巷", "撑着油纸伞，独自彷徨在悠长的雨巷");
        saved.setImg(gif.getPath());
        saved.save();
        com.galdevex.poem.mine.ui.second.DraftBoxActivity box = route("/mine/DraftBoxActivity", com.galdevex.poem.mine.ui.second.DraftBoxActivity.class);
        await(() -> box.adapter.getItemCount() == 1);
        tap(row(box.binding.layoutRecycler.recyclerView, 0));
        ModernPoemActivity m = startedBy(box, ModernPoemActivity.class);
        android.widget.Spinner style = m.findViewById(R.id.sp_style);
        await(() -> style.getAdapter() != null && style.getAdapter().getCount() > 1);
        style.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView pictures = m.findViewById(R.id.recyclerView);
        // Deleting the picture in the editor drops it from the work only: the grid keeps its add
        // cell and the DCIM file stays.
        tap(row(pictures, 0).findViewById(R.id.iv_delete));
        assertEquals(1, pictures.getAdapter().getItemCount()); // the add cell
        assertTrue(gif.exists());
        // Publishing from the reopened boutique draft returns no refusal, and the work reaches
        // review titled 雨巷.
        assertEquals(null, publishFrom(m, m.findViewById(R.id.tv_page_menu)));
        assertEquals("雨巷", checking(author).getTitle());
    }

    /** a modern poem's draft, as saved with the boutique box ticked */
    private static com.galdevex.poem.data.bean.WorkDraftInfo boutiqueDraft(String uid, String gid, String title, String content) {
        // The draft is built but not saved, so callers can set more fields, such as the image,
        // before save().
        com.galdevex.poem.data.bean.WorkDraftInfo draft = new com.galdevex.poem.data.bean.WorkDraftInfo();
        draft.setUid(uid);
        draft.setGid(gid);
        // Genre 2 makes the draft box reopen it in ModernPoemActivity.
        draft.setGenreId(2);
        draft.setTitle(title);
        draft.setContent(content);
        draft.setBoutiqueFlag(1);
        return draft;
    }

    @Test
    public void aDraftSavedAgainWithTheBoutiqueBoxClearedIsStoredWithoutIt() {
        String uid = login("13920000023");
        com.tencent.mmkv.MMKV.mmkvWithID("user_tb").encode("USER_G", 5); // enough points for the boutique
        com.tencent.mmkv.MMKV.mmkvWithID("init_tb").encode("app_boutique_switch", true); // the server's setting, as the app's start stores it
        boutiqueDraft(uid, "dusk", "黄昏", "风吹过黄昏的山冈").save();
        com.galdevex.poem.mine.ui.second.DraftBoxActivity box = route("/mine/DraftBoxActivity", com.galdevex.poem.mine.ui.second.DraftBoxActivity.class);
        await(() -> box.adapter.getItemCount() == 1);
        tap(row(box.binding.layoutRecycler.recyclerView, 0));
        ModernPoemActivity m = startedBy(box, ModernPoemActivity.class);
        android.widget.CheckBox boutique = m.findViewById(R.id.cb_add_boutique);
        // The box starts ticked from the draft's boutique flag, and one tap clears it.
        await(boutique::isChecked);
        tap(boutique);
        tap(m.findViewById(R.id.tv_page_menu));
        tapMenu(2); // save the draft
        awaitNotice(m, null);
        // Found by its gid, the saved draft now has boutique flag 0.
        assertEquals(0, org.litepal.LitePal.where("gid = ?", "dusk").findFirst(com.galdevex.poem.data.bean.WorkDraftInfo.class).getBoutiqueFlag());
    }

    @Test
    public void laterCommentAndReplyPagesLoadAndAReplyReloadsTheFirstPage() throws Exception {
        int id = passed("13920000022", 1, 1, "多评", JUEJU, REVIEWER, false);
        login(READER);
        // The 16 comments are sent straight through the API, one more than the detail's first page
        // of 15.
        for (int i = 0; i < 16; i++) {
            HashMap<String, Object> comment = new HashMap<>();
            comment.put("workId", id);
            comment.put("content", "评" + i);
            api().commentWork(comment).blockingFirst();
        }
        // newest is the first comment on page 1 (15 a page), and the 16 replies below go to it.
        int newest = api().showWorkComment(id, 1, 15, 0).blockingFirst().getData().getComment().get(0).getId();
        for (int i = 0; i < 16; i++) {
            HashMap<String, Object> reply = new HashMap<>();
            reply.put("pid", 0);
            reply.put("commentId", newest);
            reply.put("content", "答" + i);
            api().replyComment(reply).blockingFirst();
        }
        WorkDetailActivity a = detail(id);
        // 15 comments load first, and the 16th arrives on load more.
        await(() -> a.commentAdapter.getGroupCount() == 15);
        a.binding.refreshLayout.autoLoadMore();
        await(() -> a.commentAdapter.getGroupCount() == 16);
        // Row 1's tv_more opens the comment detail with its replies.
        tap(row(a.binding.recyclerView, 1).findViewById(R.id.tv_more));
        CommentDetailActivity c = started(CommentDetailActivity.class);
        await(() -> c.adapter.getItems().size() == 15);
        c.binding.refreshLayout.autoLoadMore();
        await(() -> c.adapter.getItems().size() == 16);
        // Two seconds of idling let the refresh layout finish the last load before the next one is
        // asked for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(c.binding.refreshLayout.autoLoadMore()); // all 16 are shown: the footer says so
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        tap(c.binding.tvReply);
        unnamed.ReplyInputDialog in = dialog(c, "CommentDetailAdapter");
        in.binding.etComment.setText("再答");
        tap(in.binding.tvComment);
        // A new reply makes 17 and reloads the first page, leaving 15 items rather than 16 plus
        // one appended.
        await(() -> c.replyCount == 17);
        assertEquals(15, c.adapter.getItems().size());
        c.binding.refreshLayout.autoLoadMore();
        await(() -> c.adapter.getItems().size() == 17);
        // Load more after the reload brings the list to 17 with no reply id repeated.
        assertEquals(17, c.adapter.getItems().stream().map(r -> r.getId()).distinct().count());
    }
}
