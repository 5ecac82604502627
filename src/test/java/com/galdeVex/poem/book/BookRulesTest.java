package com.galdevex.poem.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.galdeVex.poem.R;
import com.galdevex.poem.book.ui.correct.CorrectActivity;
import com.galdevex.poem.book.ui.couplets.CoupletsListActivity;
import com.galdevex.poem.book.ui.detail.PoemDetailActivity;
import com.galdevex.poem.book.ui.kind.EnumActivity;
import com.galdevex.poem.book.ui.rhyme.CiPaiListActivity;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The rules the book jobs rest on: empty and unknown results, paging, collect/uncollect, login and text checks, stored text settings. */
@RunWith(RobolectricTestRunner.class)
public class BookRulesTest extends BookTest {

    @Test // a theme or poet the server has no poems for shows the empty panel; no theme id sends nothing
    public void themeOrPoetWithoutPoemsShowsTheEmptyPanel() {
        EnumActivity theme = route("/book/EnumActivity", EnumActivity.class, "resultFrom", 0, "themeId", 99);
        await(() -> theme.loadNoDataView != null);
        assertEquals(View.VISIBLE, theme.loadNoDataView.getVisibility());
        EnumActivity poet = route("/book/EnumActivity", EnumActivity.class, "resultFrom", 1, "poetId", 99);
        await(() -> poet.loadNoDataView != null);
        EnumActivity none = route("/book/EnumActivity", EnumActivity.class, "resultFrom", 0);
        await(() -> !none.binding.layoutRecyclerView.refreshLayout.isRefreshing());
        assertNull(none.loadNoDataView);
        assertEquals(0, none.adapter.getItems().size());
    }

    @Test // a poet's header is added once however often the list reloads; the last page ends loading
    public void poetHeaderStaysSingleAndTheLastPageEndsLoading() {
        EnumActivity list = route("/book/EnumActivity", EnumActivity.class, "resultFrom", 1, "poetId", 2);
        await(() -> list.adapter.getItems().size() == 2);
        list.binding.layoutRecyclerView.refreshLayout.autoRefresh();
        await(() -> !list.binding.layoutRecyclerView.refreshLayout.isRefreshing());
        list.loadMoreListener.onLoadMore(list.binding.layoutRecyclerView.refreshLayout);
        await(() -> !list.binding.layoutRecyclerView.refreshLayout.isLoading());
        assertEquals(1, list.currentPage);
        assertEquals(2, list.adapter.getItems().size());
        assertEquals(1, list.concatAdapter.getBeforeAdapterList().size());
    }

    @Test // a poem the server doesn't have: the empty panel, and more/share/listen are switched off
    public void unknownPoemDisablesItsActions() {
        PoemDetailActivity d = route("/book/DetailActivity", PoemDetailActivity.class, "id", 999);
        await(() -> d.loadNoDataView != null);
        assertEquals("未查询到相关诗词", text(d.loadNoDataView.findViewById(R.id.loadNoDataText)));
        assertFalse(d.binding.ibMore.isEnabled());
        assertFalse(d.binding.ibShare.isEnabled());
        assertFalse(d.binding.ibListen.isEnabled());
    }

    @Test // collecting needs a login; a second tap (or a later visit's tap) takes the poem out again
    public void collectNeedsLoginAndTogglesTheStoredRow() {
        PoemDetailActivity guest = detail(5);
        assertEquals(View.GONE, guest.binding.ibListen.getVisibility()); // its recitation is paid: no audio
        tap(guest.binding.ibCollection);
        assertNotNull(guest.getSupportFragmentManager().findFragmentByTag("BaseActivity"));
        assertEquals(0, LitePal.count(LocalCollectionInfo.class));
        login("13800000301");
        PoemDetailActivity d = detail(5);
        tap(d.binding.ibCollection);
        await(() -> LitePal.count(LocalCollectionInfo.class) == 1);
        PoemDetailActivity again = detail(5);
        await(() -> again.binding.ibCollection.isSelected());
        tap(again.binding.ibCollection);
        assertEquals(0, LitePal.count(LocalCollectionInfo.class));
        assertFalse(again.binding.ibCollection.isSelected());
        assertEquals("取消收藏", toast());
    }

    @Test // a collect whose save answers after the screen was closed is stored and does not crash
    public void collectSavedAfterTheScreenClosed() {
        login("13800000302");
        ARouter.getInstance().build("/book/DetailActivity").withInt("id", 5).navigation();
        ActivityController<PoemDetailActivity> c = Robolectric.buildActivity(PoemDetailActivity.class, next()).setup();
        await(() -> c.get().poemData != null);
        c.get().binding.ibCollection.performClick();
        c.pause().stop().destroy();
        await(() -> LitePal.count(LocalCollectionInfo.class) == 1);
    }

    @Test // a second account collects a poem another account has already collected: both rows are kept
    public void secondAccountCollectsTheSamePoem() {
        login("13800000303");
        tap(detail(5).binding.ibCollection);
        await(() -> LitePal.count(LocalCollectionInfo.class) == 1);
        login("13800000304");
        PoemDetailActivity d = detail(5);
        tap(d.binding.ibCollection);
        await(() -> d.binding.ibCollection.isSelected() || "收藏失败".equals(toast()));
        assertEquals("收藏成功", toast());
        assertEquals(2, LitePal.count(LocalCollectionInfo.class));
    }

    @Test // errata needs a login; submit is on only for non-blank text; a report without its poem is not sent
    public void correctionNeedsLoginTextAndItsPoem() {
        PoemDetailActivity guest = detail(4);
        tap(guest.binding.ibMore);
        tap(guest.popupMenu.findItemView(4));
        assertNotNull(guest.getSupportFragmentManager().findFragmentByTag("BaseActivity"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        login("13800000311");
        server.setRole("13800000311", "reviewer");
        int before = BookJobsTest.waitingCorrections();
        CorrectActivity c = route("/book/CorrectActivity", CorrectActivity.class, "id", 4);
        assertFalse(c.binding.btSubmit.isEnabled());
        c.binding.etContent.setText("   ");
        assertFalse(c.binding.btSubmit.isEnabled());
        c.binding.etContent.setText("“相思”一作“相忆”");
        assertTrue(c.binding.btSubmit.isEnabled());
        tap(c.binding.btSubmit);
        await(() -> true);
        assertEquals(before, BookJobsTest.waitingCorrections());
        assertNull(toast());
    }

    @Test // the ci-pai search narrows the list; a search with no match empties it
    public void ciPaiSearchNarrowsAndEmptiesTheList() {
        CiPaiListActivity a = route("/book/CiPaiListActivity", CiPaiListActivity.class);
        RecyclerView rows = a.findViewById(R.id.recycler_poem);
        await(() -> rows.getAdapter().getItemCount() == 3);
        ((EditText) a.findViewById(R.id.et_search)).setText("江南");
        tap(a.findViewById(R.id.tv_menu));
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertNotNull(find(rows, "忆江南"));
        ((EditText) a.findViewById(R.id.et_search)).setText("无此词牌");
        tap(a.findViewById(R.id.tv_menu));
        await(() -> rows.getAdapter().getItemCount() == 0 && a.loadNoDataView != null);
        assertEquals("没有找到类似数据", text(a.loadNoDataView.findViewById(R.id.loadNoDataText)));
    }

    @Test // a couplet with no horizontal scroll shows and copies two lines; a kind with no couplets shows the empty panel
    public void coupletWithoutHorizontalScrollAndEmptyKind() {
        CoupletsListActivity a = route("/book/CoupletsListActivity", CoupletsListActivity.class, "id", 21, "name", "名胜联");
        await(() -> a.adapter.getItems().size() == 1 && a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("白铁无辜铸佞臣", text(row.findViewById(R.id.tv_xl)));
        assertNull(row.findViewById(R.id.tv_hp));
        tap(row.findViewById(R.id.iv_copy));
        assertEquals("青山有幸埋忠骨\n白铁无辜铸佞臣", BookJobsTest.clipboard());
        CoupletsListActivity empty = route("/book/CoupletsListActivity", CoupletsListActivity.class, "id", 12, "name", "横批");
        await(() -> empty.loadNoDataView != null);
        assertEquals("没有找到相关内容", text(empty.loadNoDataView.findViewById(R.id.loadNoDataText)));
    }

    @Test // the stored traditional-text setting converts the title; the pinyin item flips the stored setting and its label
    public void storedTextSettingsShapeTheDetail() {
        MMKV.mmkvWithID("setting_tb").encode("SETTING_L_B_chinese", 1);
        PoemDetailActivity spring = detail(2);
        assertEquals("春曉", text(spring.binding.poemTitle));
        tap(spring.binding.ibMore);
        tap(spring.popupMenu.findItemView(5));
        assertEquals(0, MMKV.mmkvWithID("setting_tb").decodeInt("SETTING_L_B_pinyin", 1));
        assertEquals("显示拼音", text(spring.popupMenu.findItemView(5).binding.title));
        assertEquals(1, spring.binding.poemContent.mode);
    }

    static PoemDetailActivity detail(int id) {
        PoemDetailActivity d = route("/book/DetailActivity", PoemDetailActivity.class, "id", id);
        await(() -> d.poemData != null);
        return d;
    }
}
