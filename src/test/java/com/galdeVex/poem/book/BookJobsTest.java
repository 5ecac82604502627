/*
 * Robolectric end-to-end tests that drive the book screens the way a user would, then check what
 * they show, what they store and what they send. Each step taps a view or routes to a screen. It
 * takes the intent that step started with next() and builds the target activity from it with
 * open(), so every screen runs with the extras its caller really put in. Screen data arrives
 * asynchronously, so each assertion waits behind an await() on the adapter, binding or database
 * state it reads. Collections and browsing history are checked in the LitePal database, copied
 * text on the system clipboard, and corrections through the server's pending-review count.
 */
package com.galdevex.poem.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.galdeVex.poem.R;
import com.galdevex.poem.book.ui.BookFragment;
import com.galdevex.poem.book.ui.correct.CorrectActivity;
import com.galdevex.poem.book.ui.couplets.CoupletsKindActivity;
import com.galdevex.poem.book.ui.couplets.CoupletsListActivity;
import com.galdevex.poem.book.ui.detail.PoemDetailActivity;
import com.galdevex.poem.book.ui.kind.EnumActivity;
import com.galdevex.poem.book.ui.pic.LongAncientPoemShareActivity;
import com.galdevex.poem.book.ui.rhyme.CiPaiDetailActivity;
import com.galdevex.poem.book.ui.rhyme.CiPaiListActivity;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.find.ui.poetry.SplicingPoemActivity;
import com.galdevex.poem.mine.ui.collection.CollectionActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BookThemeFragment;
import unnamed.HomeFragment;
import unnamed.LocalCollectionFragment;
import unnamed.PoemAnnotationFragment;
import unnamed.PoemAppreciationFragment;
import unnamed.PoemTranslationFragment;
import unnamed.PoetFragment;

/** The Book tab, poets, a poem's detail, collecting, the long picture, corrections, ci-pai, couplets. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest extends BookTest {

    @Test // Book tab -> kinds and themes from the server -> a theme's poems -> a poem's detail
    public void bookTabListsThemesAndAThemesPoems() {
        BookThemeFragment themes = page(bookTab(), BookThemeFragment.class);
        // Waits for two groups, one for each of the two kinds checked below; before the load
        // finishes, both adapters are still empty.
        await(() -> themes.themeGridAdapter.getGroupCount() == 2);
        assertEquals("题材", themes.kindAdapter.getItem(0).getName());
        assertEquals("节令", themes.kindAdapter.getItem(1).getName());
        // tapRow taps the row showing this text; the intent that tap starts is then taken with
        // next().
        tapRow(themes.binding.recyclerGrid, "思乡");
        EnumActivity list = open(EnumActivity.class, next());
        assertEquals("思乡", text(list.binding.layoutHead.tvPageTitle));
        await(() -> list.adapter.getItems().size() == 1);
        assertEquals("静夜思", list.adapter.getItem(0).getTitle());
        tapRow(list.binding.layoutRecyclerView.recyclerView, "静夜思");
        Intent detail = next();
        assertEquals(PoemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is addressed only by the poem id carried under "id"; here the theme's
        // only poem has id 1.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test // Book tab, poet page (local list by dynasty) -> a poet's poems under the poet's header
    public void poetPageListsAPoetsPoems() {
        BookFragment tab = bookTab();
        // Tapping the poet label has to move the pager to its second page (index 1) and mark the
        // label selected.
        tap(tab.binding.tvPoet);
        assertEquals(1, tab.binding.viewPager.getCurrentItem());
        assertTrue(tab.binding.tvPoet.isSelected());
        PoetFragment poets = page(tab, PoetFragment.class);
        // Poets are grouped by dynasty; two groups means the list has loaded.
        await(() -> poets.adapter.getGroupCount() == 2);
        tapRow(poets.binding.recyclerView, "李清照");
        Intent intent = next();
        assertEquals(9, intent.getIntExtra("poetId", 0));
        EnumActivity list = open(EnumActivity.class, intent);
        await(() -> list.adapter.getItems().size() == 1);
        assertEquals("如梦令·常记溪亭日暮", list.adapter.getItem(0).getTitle());
        // The single adapter placed before the poem list is the poet's header.
        assertEquals(1, list.concatAdapter.getBeforeAdapterList().size());
        assertEquals("李清照", list.poetHeaderAdapter.getItem().getName());
    }

    @Test // the Home tab's banner -> a poem's text, source, listen button, translation (its tab), appreciation and annotation; the visit goes into the browsing history
    public void poemDetailShowsTheTextAndItsNotes() {
        // The banner's first child holds its pages, which appear only after the banner data loads;
        // hence the wait on its child count.
        ViewGroup banner = (ViewGroup) ((HomeFragment) tab(R.id.first, "nav_b_0")).binding.ivBanner.getChildAt(0);
        await(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        PoemDetailActivity d = open(PoemDetailActivity.class, next());
        // poemData stays null until the detail request answers, so every detail assertion waits on
        // it.
        await(() -> d.poemData != null);
        assertEquals("静夜思", text(d.binding.poemTitle));
        assertEquals("唐 · 李白", text(d.binding.poemFrom));
        assertEquals(View.VISIBLE, d.binding.ibListen.getVisibility()); // its free recitation is its audio
        // The listen button plays this audio path, so a visible button goes with a non-empty audio
        // file.
        assertTrue(d.poemData.getAudio().endsWith("/file/listen/1-1.wav"));
        // a five-character quatrain (style 1) is laid out line by line at its sentence ends, its breaks dropped
        assertTrue(d.binding.poemContent.wrapMode);
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", text(d.binding.poemContent));
        PoemAppreciationFragment appreciation = find(d, PoemAppreciationFragment.class);
        PoemAnnotationFragment annotation = find(d, PoemAnnotationFragment.class);
        assertEquals("以月光起兴，由疑霜到望月再到思乡，语浅情深。", text(appreciation.binding.tvContent));
        assertEquals("疑：好像。举头：抬头。", text(annotation.binding.tvContent));
        // The "译文" label is found by its text, but clicks are handled by an enclosing view. The
        // loop climbs parents until it reaches a clickable one.
        View tab = find(d.binding.tabLayout, "译文");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tap(tab);
        PoemTranslationFragment translation = find(d, PoemTranslationFragment.class);
        // Translation is the pager's second page.
        assertEquals(1, d.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, translation.binding.tvContent.getVisibility());
        assertEquals("明亮的月光洒在床前，好像地上结了一层霜。抬头望着天上的明月，低下头来思念远方的故乡。", text(translation.binding.tvContent));
        // The history row is written asynchronously. It is looked up by its wpId column, which is
        // queried as the string "1".
        await(() -> LitePal.where("wpId = ?", "1").count(BrowsingHistoryInfo.class) == 1);
        assertEquals(2, LitePal.findAll(BrowsingHistoryInfo.class).get(0).getType());
    }

    @Test // collect a poem from its detail; it is listed in Mine's local collections
    public void collectedPoemIsListedInCollections() {
        // Collecting is refused to guests, so a login comes first.
        login("13800000161");
        PoemDetailActivity d = route("/book/DetailActivity", PoemDetailActivity.class, "id", 2);
        await(() -> d.poemData != null);
        tap(d.binding.ibCollection);
        // The selected state changes only after the save completes, so the toast and the stored
        // row are read after it.
        await(() -> d.binding.ibCollection.isSelected());
        assertEquals("收藏成功", toast());
        LocalCollectionInfo row = LitePal.findAll(LocalCollectionInfo.class).get(0);
        assertEquals(2, row.getPoemId());
        assertEquals("春晓", row.getTitle());
        // Mine's collection screen must list the row saved above, showing the poem's poet.
        CollectionActivity mine = route("/mine/CollectionActivity", CollectionActivity.class);
        LocalCollectionFragment local = find(mine, LocalCollectionFragment.class);
        await(() -> local.adapter.getItems().size() == 1);
        assertEquals("孟浩然", local.adapter.getItem(0).getPoetName());
    }

    @Test // an acrostic from the Home tab's tools shared as a long picture, saved to the album
    public void splicedPoemIsSavedAsALongPicture() {
        login("13800000171");
        // homeTool opens the Home tab tool with this label.
        homeTool("藏头诗");
        SplicingPoemActivity s = open(SplicingPoemActivity.class, next());
        ((android.widget.EditText) s.findViewById(R.id.et_key)).setText("春");
        tap(s.findViewById(R.id.bt_start_create));
        // An acrostic's result begins with its key character, so this waits for generation with
        // the key "春".
        await(() -> text(s.findViewById(R.id.tv_result)).startsWith("春"));
        String poem = text(s.findViewById(R.id.tv_result));
        tap(s.findViewById(R.id.iv_page_menu));
        // The page menu opens as a popup window; its item at index 1 leads to the long-picture
        // share screen.
        ViewGroup menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.galdevex.common.R.id.contain);
        tap(menu.getChildAt(1));
        LongAncientPoemShareActivity pic = open(LongAncientPoemShareActivity.class, next());
        assertEquals("春", text(pic.binding.tvTitle));
        assertEquals(poem, text(pic.binding.tvContent));
        // Saving finishes the activity and writes a screenshot file, so the file is checked only
        // after finishing.
        tap(pic.binding.llSave);
        await(pic::isFinishing);
        assertEquals("已保存到相册", toast());
        assertTrue(new java.io.File(pic.screenshotPath).length() > 0);
    }

    @Test // poem detail menu -> errata -> the report reaches the server
    public void correctionIsSent() {
        login("13800000181");
        // The reviewer role lets waitingCorrections read the pending-correction count; the count
        // is taken before submitting.
        server.setRole("13800000181", "reviewer");
        int before = waitingCorrections();
        PoemDetailActivity d = route("/book/DetailActivity", PoemDetailActivity.class, "id", 3);
        await(() -> d.poemData != null);
        tap(d.binding.ibMore);
        // Menu item 4 is errata; its intent carries the poem title so the report names its poem.
        tap(d.popupMenu.findItemView(4));
        Intent intent = next();
        assertEquals("登鹳雀楼", intent.getStringExtra("ancient_poemTitle"));
        CorrectActivity c = open(CorrectActivity.class, intent);
        c.binding.etContent.setText("“依山尽”一作“依山近”，请核对。");
        tap(c.binding.btSubmit);
        // Success clears the input, and the reviewer count must grow by exactly one.
        await(() -> "提交成功".equals(toast()));
        assertEquals("", text(c.binding.etContent));
        assertEquals(before + 1, waitingCorrections());
    }

    @Test // the Home tab's tools -> ci-pai list -> a ci-pai's pattern
    public void ciPaiListAndDetail() {
        login("13800000191");
        homeTool("词牌");
        CiPaiListActivity list = open(CiPaiListActivity.class, next());
        RecyclerView rows = list.findViewById(R.id.recycler_poem);
        // Three ci-pai rows means the list has loaded.
        await(() -> rows.getAdapter().getItemCount() == 3);
        tapRow(rows, "如梦令");
        CiPaiDetailActivity d = open(CiPaiDetailActivity.class, next());
        // The description is filled last among the detail's texts, so a non-empty description
        // means the pattern has arrived.
        await(() -> text(d.findViewById(R.id.tv_desc)).length() > 0);
        assertEquals("如梦令（钦定词谱）", text(d.findViewById(R.id.tv_name)));
        assertEquals("仄韵，又名《忆仙姿》《宴桃源》", text(d.findViewById(R.id.tv_alias)));
        assertEquals("共收录 1 种变体", text(d.findViewById(R.id.tv_tip)));
        assertTrue(text(d.findViewById(R.id.tv_text)).startsWith("中仄中平平仄（韵）"));
        assertEquals("第五、六句为二字叠句（正体）", text(d.findViewById(R.id.tv_demo_feature)));
    }

    @Test // the Home tab's tools -> couplet themes and kinds -> a kind's couplets; copying one
    public void coupletKindsAndAKindsCouplets() {
        login("13800000201");
        homeTool("对联");
        CoupletsKindActivity kinds = open(CoupletsKindActivity.class, next());
        await(() -> kinds.gridAdapter.getGroupCount() == 2);
        assertEquals("春联", kinds.listAdapter.getItem(0).getName());
        tapRow(kinds.binding.recyclerGrid, "通用春联");
        CoupletsListActivity list = open(CoupletsListActivity.class, next());
        assertEquals("通用春联", text(list.binding.layoutHead.tvPageTitle));
        await(() -> list.adapter.getItems().size() == 3);
        RecyclerView rows = list.binding.recyclerView;
        // Adapter items come before layout binds their rows, so this also waits for a bound view
        // holder at position 0.
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        android.view.View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("天增岁月人增寿", text(first.findViewById(R.id.tv_sl)));
        assertEquals("四季长春", text(first.findViewById(R.id.tv_hp)));
        tap(first.findViewById(R.id.iv_copy));
        // A copy joins the upper line, the lower line and the horizontal scroll with newlines.
        assertEquals("天增岁月人增寿\n春满乾坤福满门\n四季长春", clipboard());
    }

    // ---- helpers of these jobs ----

    static <T extends androidx.fragment.app.Fragment> T find(Activity a, Class<T> type) {
        // A one-slot array lets the lambda hand back the fragment it finds, since a captured local
        // cannot be reassigned.
        Object[] found = new Object[1];
        // Waits until a fragment of the type is attached and its view is created, so its binding
        // can be read by the caller.
        await(() -> (found[0] = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()
                .stream().filter(type::isInstance).findFirst().orElse(null)) != null
                && ((androidx.fragment.app.Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the clipboard's first item, which the copy buttons set.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Corrections waiting for review, as the reviewer dashboard reads them (the caller is a reviewer). */
    static int waitingCorrections() {
        // Blocks on the first reply of the user-info call and reads the count of corrections
        // awaiting review from its wait-works data.
        return unnamed.HttpClient.create(unnamed.PoemService.class).useInfo().blockingFirst().getData().getWaitWorks().getWaitCorrection();
    }
}
