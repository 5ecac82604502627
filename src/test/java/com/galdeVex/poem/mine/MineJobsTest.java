/*
 * Walks the Mine module's screens under Robolectric, one user story per test: users are registered
 * and logged in against the test server, screens are opened by ARouter route or by tapping through
 * from the Home tab, and the outcome is checked both on the views and on what the server's API
 * returns via blockingFirst. The last login is the acting user, so tests that need several
 * accounts create the others first and log in as themselves at the end. Activities started for a
 * result are built by hand from the recorded intent and their result is fed back with
 * receiveResult. Two helpers close the file: rowOf pages through an author list until a uid shows,
 * and follows counts a user's follows on the server.
 */
package com.galdevex.poem.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdevex.poem.mine.ui.attention.AttentionRecommendActivity;
import com.galdevex.poem.mine.ui.attention.GoodAuthorActivity;
import com.galdevex.poem.mine.ui.attention.MineAttentionActivity;
import com.galdevex.poem.mine.ui.collection.CollectionActivity;
import com.galdevex.poem.mine.ui.literature.LiteratureActivity;
import com.galdevex.poem.mine.ui.literature.LiteratureAddActivity;
import com.galdevex.poem.mine.ui.literature.LiteratureDetailActivity;
import com.galdevex.poem.mine.ui.literature.LiteraturePreviewActivity;
import com.galdevex.poem.mine.ui.literature.fragment.LiteratureCreateFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.galdevex.poem.mine.ui.person.DonateActivity;
import com.galdevex.poem.mine.ui.person.IntegralActivity;
import com.galdevex.poem.mine.ui.person.LevelActivity;
import com.galdevex.poem.mine.ui.person.PointsDetailActivity;
import com.galdevex.poem.mine.ui.person.RedeemCenterActivity;
import com.galdevex.poem.mine.ui.second.MemberActivity;
import com.galdevex.poem.mine.ui.third.HomeBgActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.FontManager;
import unnamed.AttentionFragment;
import unnamed.FindFragment;
import unnamed.CollectionFragment;
import unnamed.FansFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.mine.ui.person.HomePageActivity;
import com.galdevex.poem.mine.ui.report.ReportActivity;
import com.galdevex.poem.study.Ui;
import com.galdevex.poem.mine.ui.second.UserEditActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ActivityRouter;
import unnamed.AlertDialog2;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdeVex.poem.ui.web.WebDisplayActivity;
import com.galdeVex.poem.receiver.XMPushReceiver;
import com.galdeVex.poem.testing.Session;
import com.google.android.material.tabs.TabLayout;
import com.galdevex.poem.mine.ui.account.AccountSafeActivity;
import com.galdevex.poem.mine.ui.account.BindPhoneActivity;
import com.galdevex.poem.mine.ui.account.LogoutAccountActivity;
import com.galdevex.poem.mine.ui.second.AboutActivity;
import com.galdevex.poem.mine.ui.second.FeedBackActivity;
import com.galdevex.poem.mine.ui.second.MessageActivity;
import com.galdevex.poem.mine.ui.second.MessageDetailActivity;
import com.galdevex.poem.mine.ui.second.SettingActivity;
import com.galdevex.poem.mine.ui.third.BlackListActivity;
import com.galdevex.poem.mine.ui.third.FontSettingActivity;
import com.galdevex.poem.mine.ui.third.NoticeSettingActivity;
import com.galdevex.poem.mine.ui.third.TextSizeSettingActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import org.robolectric.util.ReflectionHelpers;
import unnamed.DeviceUtils;
import unnamed.FeedbackFragment;
import unnamed.FeedbackListFragment;
import unnamed.HomeFragment;
import unnamed.LocaleWrapper;
import unnamed.UserInfoFragment;
import unnamed.UserWorksFragment;

/** The Mine tab and the screens of the mine module. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTest {

    @Test // the Mine tab is the fragment behind /mine/MineFragment (MainActivity tab 4 builds it by this route). Its
    // TAG and its MMKV keys are StringDecoder strings whose table is not in the code, so the class cannot initialise:
    // the job stays as the code makes it. This pins that state; it fails once the fragment can be built.
    public void mineTabFragmentNeedsItsHiddenStringTable() {
        // ExceptionInInitializerError the first time in this class loader, NoClassDefFoundError after
        assertThrows(LinkageError.class, () -> ARouter.getInstance().build("/mine/MineFragment").navigation());
    }

    @Test // another user's home page: their works, follow (fan count), block (menu, confirm), report (menu)
    public void homePageFollowsBlocksAndReports() {
        // The other user's work is set up first, so their works tab must list exactly that one
        // title.
        passedWork("13935036002", "秋夕");
        String other = login("13935036002");
        // Logging in as the viewer last makes the follow, block and report below act as that
        // viewer.
        login("13935036001");
        HomePageActivity home = open(ARouter.getInstance().build("/mine/HomePageActivity").withString("userId", other), HomePageActivity.class);
        // userInfo is loaded asynchronously; every check on the header waits for it.
        await(() -> home.userInfo != null);
        assertEquals("诗友6002", text(home.binding.tvNickName));
        View idRow = (View) ((UserInfoFragment) fragment(home, UserInfoFragment.class)).binding.tvId.getParent();
        shown(idRow);
        // Another user's ID is shown masked, and the row keeps its caption next to the value.
        assertEquals(List.of("ID", "***"), Ui.texts(idRow)); // the 资料 tab's values have captions
        UserWorksFragment works = (UserWorksFragment) fragment(home, UserWorksFragment.class);
        await(() -> works.workAdapter.getItemCount() == 1);
        assertEquals("秋夕", works.workAdapter.getItem(0).getTitle());
        tap(home.binding.tvAttention);
        // The follow request runs asynchronously, so the test waits for hasAttention before it
        // reads the fan count on the screen and on the server.
        await(() -> home.userInfo.getHasAttention() == 1);
        assertEquals(home.getString(R.string.com_fans_num_, 1), text(home.binding.tvFansNum));
        assertEquals(1, api().showUserHome(other).blockingFirst().getData().getFanCount());
        tap(home.binding.ivMore);
        // Menu item 5 is the block entry; it asks for confirmation, which sure answers.
        tap(home.popupMenu.findItemView(5));
        sure(home, "HomePageActivity");
        await(() -> home.userInfo.getHasPullBlack() == 1);
        // Blocking also clears the follow made above, so the fan count drops back from 1 to 0.
        assertEquals(0, home.userInfo.getFanCount());
        tap(home.binding.ivMore);
        tap(home.popupMenu.findItemView(4));
        // Report only launches ReportActivity; the launched intent is inspected for its class and
        // the userId extra instead of opening the screen.
        Intent report = started();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(other, report.getStringExtra("userId"));
    }

    @Test // edit profile from my home page (the Home tab's avatar): nickname and signature go to the server and the stored user
    public void userEditUpdatesNicknameAndSign() {
        login("13935037001");
        // The profile editor is reached as a user reaches it: the Home tab's avatar, then the edit
        // button on the user's own home page.
        tap(home().binding.ivAvatar);
        HomePageActivity home = follow(HomePageActivity.class);
        await(() -> home.userInfo != null);
        tap(home.binding.tvEditUser);
        UserEditActivity edit = follow(UserEditActivity.class);
        await(() -> edit.userInfo != null);
        tap(edit.binding.rlNickName);
        // Nickname and signature edits both use a dialog fragment tagged "HomeEditActivity"; each
        // is fetched right after its row is tapped.
        AlertDialog2 name = (AlertDialog2) dialog(edit, "HomeEditActivity");
        name.binding.etInput.setText("松风竹韵客");
        tap(name.binding.btSure);
        await(() -> "松风竹韵客".equals(text(edit.binding.tvNickName)));
        tap(edit.binding.rlSelfSign);
        AlertDialog2 sign = (AlertDialog2) dialog(edit, "HomeEditActivity");
        sign.binding.etInput.setText("举杯邀明月");
        tap(sign.binding.btSure);
        // The signature is awaited in the stored user under USER_S rather than on a view, then the
        // server copy is read back below.
        await(() -> "举杯邀明月".equals(MMKV.mmkvWithID("user_tb").decodeString("USER_S")));
        UserInfo.DataBean info = api().queryUserInfo().blockingFirst().getData();
        assertEquals("松风竹韵客", info.getNickName());
        assertEquals("举杯邀明月", info.getSign());
        assertEquals("松风竹韵客", MMKV.mmkvWithID("user_tb").decodeString("USER_N_N"));
    }

    @Test // home background: the picked image, cropped, is uploaded as the user's home background
    public void homeBackgroundUploadsTheCroppedImage() throws Exception {
        String me = login("13935038001");
        // The screen is opened with an empty homeBg extra.
        HomeBgActivity bg = open(ARouter.getInstance().build("/mine/HomeBgActivity").withString("homeBg", ""), HomeBgActivity.class);
        File picked = new File(bg.getCacheDir(), "picked.jpg");
        // A real 90×60 JPEG is written so the cropper has a decodable image to work on.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picked);
        bg.cropImage(Uri.fromFile(picked)); // what the album's result callback does with the picked image
        // cropImage starts the cropper for a result; the cropper is then built from that very
        // intent.
        Intent cropIntent = shadowOf(bg).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // The crop button is reached by its position in the cropper's view tree: second child of
        // the toolbar's second child.
        tap(((ViewGroup) bar.getChildAt(1)).getChildAt(1)); // the cropper's crop button
        // The crop result is handed back to the background screen as the system would deliver it.
        shadowOf(bg).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // compressed turns true once the cropped image is compressed and false again after the
        // upload, so the two waits bracket the upload.
        await(() -> bg.compressed);
        tap(bg.binding.btHbcSure);
        await(() -> !bg.compressed);
        // The stored background URL must point into the test server's upload folder.
        assertTrue(api().showUserHome(me).blockingFirst().getData().getHomeBg().startsWith(server.baseUrl() + "upload/"));
    }

    @Test // people to follow (the Home tab's empty follow feed), whom I follow and my fans (my home page's counts)
    public void recommendedAuthorIsFollowedAndListedWithMyFans() {
        String me = login("13935039001");
        // The fan follows the viewer while the fan is the logged-in user, so the fans tab later
        // has exactly one row.
        String fan = login("13935039003");
        api().addAttention(me).blockingFirst();
        passedWork("13935039002", "登鹳雀楼");
        String author = login("13935039002");
        // The viewer logs in last, after the author exists with a work.
        login("13935039001");
        HomeFragment h = home();
        await(() -> h.binding.tabLayout.getTabAt(0) != null);
        tap(h.binding.tabLayout.getTabAt(0).view);
        View[] none = new View[1];
        await(() -> {
            // "f0" is the tag ViewPager2's fragment adapter gives the page at position 0; the
            // no-data button appears there while the follow feed is empty, and the found view is
            // kept in none[0] because a lambda cannot assign a local variable.
            View f0 = h.getChildFragmentManager().findFragmentByTag("f0") == null ? null : h.getChildFragmentManager().findFragmentByTag("f0").getView();
            return f0 != null && (none[0] = f0.findViewById(R.id.bt_noData)) != null;
        });
        tap(none[0]);
        AttentionRecommendActivity rec = follow(AttentionRecommendActivity.class);
        // Authors are listed by number of works, so rowOf may have to load more pages before the
        // new author shows up.
        tapRow(rec.binding.layoutRecycler.recyclerView, rowOf(rec.adapter, rec.binding.layoutRecycler.refreshLayout, x -> x.getUid(), author), R.id.tv_attention);
        await(() -> follows(me) == 1);
        // the good authors (Home's "more" authors): the row's button unfollows a followed author, then follows again
        GoodAuthorActivity good = open(ARouter.getInstance().build("/mine/GoodAuthorActivity"), GoodAuthorActivity.class);
        // The same row index is used for both taps; the awaits check the server count and the
        // row's own hasAttention after each change.
        int row = rowOf(good.adapter, good.binding.layoutRecycler.refreshLayout, x -> x.getUid(), author);
        tapRow(good.binding.layoutRecycler.recyclerView, row, R.id.bt_addAttention);
        // The first tap unfollows, because the author is already followed from the recommendation
        // screen above.
        await(() -> follows(me) == 0 && good.adapter.getItem(row).getHasAttention() == 0);
        tapRow(good.binding.layoutRecycler.recyclerView, row, R.id.bt_addAttention);
        await(() -> follows(me) == 1);
        tap(h.binding.ivAvatar);
        tap(follow(HomePageActivity.class).binding.tvAttentionNum);
        MineAttentionActivity mine = follow(MineAttentionActivity.class);
        // The attention screen opens on the follows tab; tapping tvFans switches it to the fans
        // tab.
        AttentionFragment follows = (AttentionFragment) fragment(mine, AttentionFragment.class);
        await(() -> follows.adapter.getItemCount() == 1);
        assertEquals(author, follows.adapter.getItem(0).getUid());
        tap(mine.binding.tvFans);
        FansFragment fans = (FansFragment) fragment(mine, FansFragment.class);
        await(() -> fans.adapter.getItemCount() == 1);
        assertEquals(fan, fans.adapter.getItem(0).getUid());
    }

    @Test // my collections: a collected work is listed on the cloud tab
    public void collectedWorkIsListed() {
        int work = passedWork("13935040002", "春晓");
        login("13935040001");
        // The collection is made through the API as the logged-in user, so only the listing is
        // exercised on screen.
        api().doCollection(work).blockingFirst();
        // index 1 opens the cloud tab, whose fragment is the second in fragments.
        CollectionActivity c = open(ARouter.getInstance().build("/mine/CollectionActivity").withInt("index", 1), CollectionActivity.class);
        CollectionFragment cloud = (CollectionFragment) c.fragments.get(1);
        // The tab's adapter can still be null right after the screen opens, so the wait checks
        // that first.
        await(() -> cloud.adapter != null && cloud.adapter.getItemCount() == 1);
        assertEquals("春晓", cloud.adapter.getItem(0).getTitle());
    }

    @Test // points from the Home tab's sign-in: the first visit signs in, the detail lists the sign-in, the redeem centre lists the gifts
    public void pointsSignInDetailAndRedeemCentre() {
        login("13935041001");
        tap(home().binding.btSingIn);
        // With a trampoline IO scheduler, each request runs at once on the calling thread, so the
        // sign-in requests go out in order.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // the requests go out one by one, as the screen sends them
        IntegralActivity points;
        try {
            points = follow(IntegralActivity.class);
        } finally {
            // The default scheduler is restored in finally, even when follow fails, so later tests
            // keep normal IO threads.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        sure(points, "IntegralActivity");
        assertTrue(MMKV.mmkvWithID("user_tb").decodeBool("user_sign_in_flag", false));
        // One daily sign-in is worth 5 points, and the points screen must show the same figure as
        // the server.
        assertEquals(5, api().queryUserInfo().blockingFirst().getData().getIntegral());
        await(() -> points.data != null);
        assertEquals("5", text(points.binding.tvIntegral));
        // The page-menu text opens the points detail, where the sign-in is the only entry.
        tap(points.binding.layoutHead.tvPageMenu);
        PointsDetailActivity detail = follow(PointsDetailActivity.class);
        await(() -> detail.adapter.getItemCount() == 1);
        assertEquals("每日签到", detail.adapter.getItem(0).getName());
        tap(points.binding.rlExchange);
        RedeemCenterActivity redeem = follow(RedeemCenterActivity.class);
        await(() -> redeem.adapter.getItemCount() == 2);
        assertEquals("诗词书签", redeem.adapter.getItem(0).getName());
    }

    @Test // my level: the current level, the growth and what the next level needs
    public void levelShowsGrowthTowardsTheNextLevel() {
        login("13935042001");
        // A single sign-in through the API is the only growth, which leaves the user at 童生 with 95
        // still needed for 秀才.
        api().signIn(new HashMap<>()).blockingFirst();
        LevelActivity level = open(ARouter.getInstance().build("/mine/LevelActivity"), LevelActivity.class);
        await(() -> level.data != null);
        assertEquals(level.getString(R.string.com_level_, "童生"), text(level.binding.tvLevel));
        assertEquals("还差95升级到" + level.getString(R.string.com_level_, "秀才"), text(level.binding.tvLevelDesc));
    }

    @Test // the member centre of a user without VIP, its donate page
    public void memberCentreShowsNoVipAndLeadsToDonate() {
        login("13935043001");
        MemberActivity member = open(ARouter.getInstance().build("/mine/MemberActivity"), MemberActivity.class);
        // A user without VIP sees the not-opened text where the expiry date would be.
        assertEquals("诗友3001", text(top(member, R.id.tv_name)));
        assertEquals(member.getString(R.string.com_not_open_vip), text(top(member, R.id.tv_date)));
        tap(member.findViewById(R.id.bt_donate));
        DonateActivity donate = follow(DonateActivity.class);
        assertEquals(donate.getString(R.string.com_donate), text(donate.binding.layoutHead.tvPageTitle));
    }

    @Test // literature collections: one is created, listed, given one of my works from the add screen, previewed as a book
    public void literatureIsCreatedFilledAndPreviewed() {
        passedWork("13935044001", "山居秋暝");
        login("13935044001");
        // newCollectionPage leaves the screen on its create page (pageMode 1); saving switches it
        // back to the list (pageMode 0).
        LiteratureActivity lit = newCollectionPage();
        ((EditText) lit.findViewById(R.id.et_title)).setText("山居集");
        ((EditText) lit.findViewById(R.id.et_content)).setText("山中所作");
        tap(lit.binding.layoutHead.tvPageMenu);
        await(() -> lit.pageMode == 0);
        RecyclerView list = lit.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The saved name is also read from the server, not only from the list.
        assertEquals("山居集", api().queryLiteratureList(lit.getUserId()).blockingFirst().getData().getLiterature().get(0).getName());
        tapRow(list, 0, 0);
        LiteratureDetailActivity detail = follow(LiteratureDetailActivity.class);
        tap(detail.findViewById(R.id.iv_page_menu));
        // The menu is a popup window, so it is taken from the application's latest popup; the view
        // with id 1 is its 添加作品 entry.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(1)); // 添加作品
        Intent addIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The add screen, started for a result, is built by hand from the recorded intent, and its
        // result is delivered back to the detail screen.
        LiteratureAddActivity add = Robolectric.buildActivity(LiteratureAddActivity.class, addIntent).setup().get();
        await(() -> add.adapter.getItemCount() == 1);
        tapRow(add.binding.recyclerView, 0, 0);
        shadowOf(detail).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView works = detail.findViewById(R.id.recyclerView);
        await(() -> works.getAdapter().getItemCount() == 1);
        tap(detail.findViewById(R.id.fab_pre));
        LiteraturePreviewActivity preview = follow(LiteraturePreviewActivity.class);
        // The preview has one page for the cover plus one per work, so a single work gives two
        // pages.
        await(() -> preview.pageAdapter != null && preview.pageAdapter.getItemCount() == 2); // the cover, the work
    }

    /** the collections screen, turned to the page that creates a new one */
    private LiteratureActivity newCollectionPage() {
        // The page menu icon appears only once the screen has loaded, so the wait comes before the
        // tap that turns to the create page.
        LiteratureActivity lit = open(ARouter.getInstance().build("/mine/LiteratureActivity"), LiteratureActivity.class);
        await(() -> lit.binding.layoutHead.ivPageMenu.getVisibility() == View.VISIBLE);
        tap(lit.binding.layoutHead.ivPageMenu);
        await(() -> lit.pageMode == 1);
        return lit;
    }

    /**
     * A real 90×60 JPEG in the cache serves as the cover, so the image loader has an actual file
     * to decode.
     */
    private static File coverImage(LiteratureActivity lit) throws java.io.IOException {
        File cover = new File(lit.getCacheDir(), "cover.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", cover);
        return cover;
    }

    @Test // a new collection's cover, once set, opens in the image watcher when tapped
    public void literatureCoverTapOpensThePreview() throws Exception {
        login("13935044002");
        LiteratureActivity lit = newCollectionPage();
        // The create page is the nav host's primary navigation fragment, reached through its child
        // fragment manager.
        LiteratureCreateFragment create = (LiteratureCreateFragment) fragment(lit, NavHostFragment.class)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        File cover = coverImage(lit);
        // loadCoverImage is called directly with the file path, standing in for the compressed
        // crop result.
        create.loadCoverImage(cover.getAbsolutePath()); // what the cropped image's compression hands back
        tap(create.binding.ivBg);
        assertTrue(create.imageWatcher.isShowing());
    }

    @Test // leaving the new collection's screen right after its cover loads: the cover's colour check, 300 ms later, finds no view
    public void literatureCreateLeftJustAfterTheCoverLoads() throws Exception {
        login("13935044003");
        LiteratureActivity lit = newCollectionPage();
        LiteratureCreateFragment create = (LiteratureCreateFragment) fragment(lit, NavHostFragment.class)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        File cover = coverImage(lit);
        create.loadCoverImage(cover.getAbsolutePath());
        await(() -> create.binding.ivBg.getDrawable() != null);
        // The back button turns the screen to the list page and destroys the create page's view,
        // so its binding is null.
        tap(lit.binding.layoutHead.ivHeadBack);
        assertEquals(0, lit.pageMode);
        assertEquals(null, create.binding);
        // Moving the main looper one second forward runs the check that was posted 300 ms after
        // the load; the test fails if that check throws on the destroyed view.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test // leaving the new collection's screen right after it is saved: the move to the list, 300 ms later, finds no view
    public void literatureCreateLeftJustAfterItIsSaved() {
        login("13935044004");
        LiteratureActivity lit = newCollectionPage();
        ((EditText) lit.findViewById(R.id.et_title)).setText("田园集");
        ((EditText) lit.findViewById(R.id.et_content)).setText("田间所作");
        tap(lit.binding.layoutHead.tvPageMenu);
        // The success toast marks the save, which also posts the delayed move to the list page.
        await(() -> lit.getString(R.string.create_literature_success).equals(toast()));
        tap(lit.binding.layoutHead.ivHeadBack);
        assertEquals(0, lit.pageMode);
        // After the delayed move has had time to run, the screen must still be on the list page
        // the back button chose.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, lit.pageMode);
    }

    @Test // a push notification is kept; the app's start notifies it unread and the notice opens the message centre;
    // the push opens the message detail
    public void pushedMessageOpensInTheMessageDetail() {
        login("13935045001");
        MiPushMessage push = new MiPushMessage();
        // The message's fields are written by reflection, before it is handed to the receiver as
        // an arrived notification.
        ReflectionHelpers.setField(push, "messageId", "n1"); // a notice of the server's
        ReflectionHelpers.setField(push, "title", "系统通知");
        String link = server.baseUrl() + "public/upload/license/User_Protocol.html";
        ReflectionHelpers.setField(push, "content", "<p>欢迎来到诗词社区</p><a href=\"" + link + "\">用户协议</a>");
        push.getExtra().put("msg", "{\"code\":1}");
        // Arrival keeps the notice; the notification itself is shown by the app's start below.
        new XMPushReceiver().onNotificationMessageArrived(RuntimeEnvironment.getApplication(), push);
        home(); // the app's start shows the unread notice
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The unread notification has id 110; its content intent's saved intent is what a tap
        // would launch, here the message centre.
        Intent unread = shadowOf(shadowOf(notices).getNotification(110).contentIntent).getSavedIntent();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, unread).setup().get();
        // Clicking the push opens the message detail, whose web view loads the HTML content.
        new XMPushReceiver().onNotificationMessageClicked(centre, push);
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        assertTrue(shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data.contains("欢迎来到诗词社区"));
        // Handing the link to the web view client acts as a tap on it, which opens
        // WebDisplayActivity with that URL.
        shadowOf(detail.binding.webView).getWebViewClient().shouldOverrideUrlLoading(detail.binding.webView, link); // the link tapped
        assertEquals(link, shadowOf(follow(WebDisplayActivity.class).binding.webView).getLastLoadedUrl());
        tapRow(centre.binding.layoutRecycler.recyclerView, 0, 0); // the centre's row opens the notice's page
        // The centre's first row starts a page whose webContent is fetched and must contain the
        // notice's text.
        assertTrue(fetch(started().getStringExtra("webContent")).contains("每天完成五道题目可获得积分。"));
    }

    @Test // feedback from the app's shortcut: the form is sent and shows under my feedback
    public void feedbackIsSentAndListed() {
        login("13935046001");
        // feedback() opens the feedback screen as the app's shortcut does, and the form is its
        // first tab.
        FeedBackActivity fb = feedback();
        FeedbackFragment form = (FeedbackFragment) fragment(fb, FeedbackFragment.class);
        form.binding.radioGroup.check(R.id.rb_bug);
        form.binding.rgBusiness.check(R.id.rb_business_book);
        form.binding.etContent.setText("诗词详情页的注释显示不全。");
        tap(form.binding.btSubmit);
        await(() -> form.getString(R.string.com_push_success).equals(toast()));
        // The chosen business, 诗词书库, is prefixed between ## marks before the text, so the server
        // stores "##诗词书库##" followed by the entered content.
        assertEquals("##诗词书库##诗词详情页的注释显示不全。", api().queryFeedback(1, 20).blockingFirst().getData().getFeedback().get(0).getContent());
        ((TabLayout) fb.findViewById(R.id.tab_layout)).getTabAt(1).select();
        FeedbackListFragment mine = (FeedbackListFragment) fragment(fb, FeedbackListFragment.class);
        await(() -> mine.adapter.getItemCount() == 1);
    }

    @Test // the font screen, from the settings, downloads and applies a free font; a VIP-only one is refused
    public void fontScreenAppliesAFreeFontAndRefusesAPaidOne() {
        login("13935047001");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.rlFont);
        FontSettingActivity font = follow(FontSettingActivity.class);
        // The list holds four fonts; rows 1 and 2 are downloaded, and state 3 marks a finished
        // download.
        await(() -> font.adapter.getItemCount() == 4);
        assertEquals("DejaVu Sans 细体", font.adapter.getItem(1).getName());
        for (int row : new int[]{1, 2}) {
            tapRow(font.binding.recyclerView, row, 0); // downloads the file the server serves
            await(() -> font.adapter.getItem(row).getState() == 3);
        }
        RecyclerView rows = font.binding.recyclerView;
        // Row 2 is marked VIP-only; applying it opens a dialog with the tip and leaves the screen
        // open.
        shown(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_vip)); // the VIP-only font is marked
        tapRow(font.binding.recyclerView, 2, 0);
        tap(font.binding.layoutHead.tvPageMenu);
        assertEquals("该字体为会员专属字体", text(dialog(font, "FontSettingActivity").requireView().findViewById(R.id.tv_tip)));
        assertFalse(font.isFinishing());
        dialog(font, "FontSettingActivity").dismiss();
        tapRow(font.binding.recyclerView, 1, 0);
        // Applying the free font shows 应用成功 and closes the screen, while the select mark moves
        // from row 0 to row 1.
        tap(font.binding.layoutHead.tvPageMenu);
        assertEquals("应用成功", toast());
        assertTrue(font.isFinishing());
        shown(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select)); // the mark moved to the applied font
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).isShown());
        assertTrue(FontManager.getInstance().getFontPath().endsWith("font/dejavu_sans_light.ttf"));
        // The applied path must end in the downloaded file, and its exact length is checked, so a
        // partial download fails the test.
        assertEquals(355824, new File(FontManager.getInstance().getFontPath()).length());
    }

    @Test // text size: the large option is kept and applied to the screens
    public void textSizeIsKeptAndApplied() {
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvTextSize);
        TextSizeSettingActivity size = follow(TextSizeSettingActivity.class);
        tap(size.binding.tvOptionLarge);
        // The large option is stored as index 2.
        assertEquals(2, LocaleWrapper.getTextSizeIndex());
        assertTrue(size.binding.tvOptionLarge.isSelected());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A freshly built screen takes font scale 1.15, so the stored choice is applied when a
        // screen is created, not only on the open one.
        assertEquals(1.15f, again.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test // notification settings: night no-disturb on, chat notices off
    public void noticeSettingsAreKept() {
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvNotice);
        NoticeSettingActivity notice = follow(NoticeSettingActivity.class);
        // Notices start enabled; each row tap toggles its switch and writes it under setting_tb.
        assertTrue(notice.binding.scEnableNotice.isChecked());
        tap(notice.binding.rlPushNoDisturb);
        tap(notice.binding.rlChatEnableNotice);
        MMKV setting = MMKV.mmkvWithID("setting_tb");
        assertTrue(setting.decodeBool("SETTING_PUSH_PUSH_NO_DISTURB", false));
        // The default passed is true, so only a stored false lets this check pass.
        assertFalse(setting.decodeBool("SETTING_PUSH_CHAT_DISTURB", true));
    }

    @Test // the block list, from the settings: a blocked user is listed and removed
    public void blockedUserIsListedAndRemoved() {
        String other = login("13935050002");
        login("13935050001");
        // The block is made through the API as the viewer; the screen only lists it and removes
        // it.
        api().addBlacklist(other).blockingFirst();
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvPrivacy);
        BlackListActivity black = follow(BlackListActivity.class);
        await(() -> black.adapter.getItemCount() == 1);
        assertEquals(other, black.adapter.getItem(0).getTagUid());
        // Each row's tv_remove button removes that entry; the server must then report no block.
        tapRow(black.binding.layoutRecycler.recyclerView, 0, R.id.tv_remove);
        await(() -> black.adapter.getItems().isEmpty());
        assertEquals(0, api().showUserHome(other).blockingFirst().getData().getHasPullBlack());
    }

    @Test // other settings: recommendation switch, update check, about
    public void settingsSwitchRecommendationCheckUpdateAndShowAbout() {
        login("13935051001");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        // Recommendation starts on; the default true in the read below means only a stored false
        // passes.
        assertTrue(set.binding.scRecommend.isChecked());
        tap(set.binding.rlRecommend);
        assertFalse(MMKV.mmkvWithID("user_tb").decodeBool("per_recommend", true));
        tap(set.binding.rlCheckUpdate);
        // The update check reports that no newer APK exists.
        await(() -> set.getString(R.string.com_no_latest_apk).equals(toast()));
        tap(set.binding.tvAbout);
        AboutActivity about = follow(AboutActivity.class);
        assertTrue(text(about.binding.tvVersion).contains(DeviceUtils.getAppVersionName(about)));
        // Link 0 in the statement is the user agreement; the started page's webContent is fetched
        // and checked for its heading.
        tapLink(about.binding.tvStatement, 0); // the user agreement of this version
        assertTrue(fetch(started().getStringExtra("webContent")).contains("<h3>用户协议</h3>"));
    }

    @Test // the night switch loads the night skin (asset skin/ThemeNight.skin): the open screens take its colours, and back
    public void nightSwitchRecoloursTheScreensAndBack() {
        HomeFragment home = home();
        MainActivity main = (MainActivity) home.requireActivity();
        tap(main.findViewById(R.id.second)); // the Study tab, opened from the bottom navigation
        // The Study tab's fragment is looked up by its tag nav_b_1 once the bottom navigation has
        // added it.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_1") != null);
        FindFragment study = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_1");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.rlDayNight);
        // Skin mode 1 is night and 0 is day; each colour check waits for the switch to finish
        // first.
        await(() -> ActivityRouter.getInstance().getSkinMode() == 1);
        // Night colours: dark backgrounds of 0xFF1E1E1E and light text of 0xFFE0E0E0 on every
        // screen that is already open.
        assertEquals(0xFF1E1E1E, study.binding.cvDailyAnswer.getCardBackgroundColor().getDefaultColor()); // the Study tab's quiz card
        assertEquals(0xFF1E1E1E, main.binding.navView.barBackgroundColor);
        assertEquals(0xFF1E1E1E, ((ColorDrawable) home.binding.getRoot().getBackground()).getColor()); // the pages turn dark
        assertEquals(0xFFE0E0E0, set.binding.tvAccount.getCurrentTextColor()); // with light texts
        // The work detail is opened only after night is on, so it shows that new screens also
        // start dark.
        WorkDetailActivity work = open(ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id", 1), WorkDetailActivity.class);
        assertEquals(0xFF1E1E1E, ((ColorDrawable) work.binding.getRoot().getBackground()).getColor()); // a page opened at night
        tap(set.binding.rlDayNight);
        await(() -> ActivityRouter.getInstance().getSkinMode() == 0);
        // Day restores white backgrounds and 0xFF333333 text, including on the screen opened at
        // night.
        assertEquals(0xFFFFFFFF, main.binding.navView.barBackgroundColor);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) home.binding.getRoot().getBackground()).getColor());
        assertEquals(0xFF333333, set.binding.tvAccount.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) work.binding.getRoot().getBackground()).getColor());
        assertEquals(0xFFFFFFFF, study.binding.cvDailyAnswer.getCardBackgroundColor().getDefaultColor());
    }

    @Test // log out: the server ends the session and the stored user is cleared
    public void logOutEndsTheSessionAndClearsTheUser() {
        login("13935052001");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvLoginOut);
        sure(set, "SettingActivity");
        // The defaults are empty strings, so a removed key and a cleared value both count as
        // logged out.
        await(() -> MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "").isEmpty());
        assertEquals("", MMKV.mmkvWithID("user_tb").decodeString("USER_I", ""));
        assertFalse(set.isLoggedIn());
    }

    @Test // account and security: the binding rows go by their captions, the bound phone is shown, a new phone is bound with a code
    public void accountShowsPhoneAndBindsANewOne() {
        login("13935053001");
        SettingActivity set = open(ARouter.getInstance().build("/mine/SettingActivity"), SettingActivity.class);
        tap(set.binding.tvAccount);
        AccountSafeActivity safe = follow(AccountSafeActivity.class);
        // The bound phone is shown with its middle four digits masked.
        assertEquals("139****3001", text(safe.binding.tvPhone));
        // Without the QQ or WeChat app on the device, each binding row only shows a toast.
        tap(Ui.clickable(safe.binding.getRoot(), "QQ")); // each binding row is found by its caption
        assertEquals(safe.getString(R.string.com_uninstall_qq_client), toast());
        tap(Ui.clickable(safe.binding.getRoot(), "微信"));
        assertEquals(safe.getString(R.string.com_uninstall_weixin_client), toast());
        tap(Ui.clickable(safe.binding.getRoot(), "手机"));
        // The phone row starts the bind screen with type 2; the test then opens it directly with
        // type 1 to bind a new number.
        assertEquals(2, started().getIntExtra("type", 0));
        BindPhoneActivity bind = open(ARouter.getInstance().build("/mine/BindPhoneActivity").withInt("type", 1), BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13935053002");
        tap(bind.findViewById(R.id.tv_code));
        // The code is read from the test server once it has issued one for that number.
        await(() -> server.codeFor("13935053002") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.codeFor("13935053002"));
        tap(bind.findViewById(R.id.bt_finish));
        // Binding is complete when the stored phone and the server's copy both hold the new
        // number.
        await(() -> "13935053002".equals(MMKV.mmkvWithID("user_tb").decodeString("user_phone", "")));
        assertEquals("13935053002", api().queryUserInfo().blockingFirst().getData().getPhone());
    }

    @Test // delete the account: after the confirmation countdown the server removes the user
    public void accountIsDeletedAfterTheCountdown() {
        String me = login("13935054001");
        AccountSafeActivity safe = open(ARouter.getInstance().build("/mine/AccountSafeActivity"), AccountSafeActivity.class);
        tap(safe.binding.tvDestroyUser);
        LogoutAccountActivity delete = follow(LogoutAccountActivity.class);
        tap(delete.findViewById(R.id.bt_destroy));
        sure(delete, "LogoutAccountActivity");
        // The stored user id is cleared once the countdown and the confirmation are done.
        await(() -> MMKV.mmkvWithID("user_tb").decodeString("USER_I", "").isEmpty());
        HashMap<String, Object> again = new HashMap<>();
        again.put("phone", "13935054001");
        again.put("password", Session.hashed("mine2024"));
        try {
            api().login(again).blockingFirst();
            // AssertionError is an Error, not a RuntimeException, so a successful login escapes
            // the catch below and fails the test.
            throw new AssertionError("the account still logs in");
        } catch (RuntimeException gone) {
            // The login has to fail precisely because the account no longer exists (账号不存在), not
            // for some other reason.
            assertTrue(String.valueOf(gone.getMessage()).contains("账号不存在"));
        }
    }

    /** The user's row in a list of authors; authors with more works come first, so next pages load till it shows. */
    static <T> int rowOf(BaseQuickAdapter<T, ?> list, SmartRefreshLayout more, Function<T, String> uid, String user) {
        // Scans the rows loaded so far for the uid, returning its index; if it is missing, one
        // more page is loaded and the scan repeats.
        await(() -> list.getItemCount() > 0);
        while (true) {
            for (int i = 0; i < list.getItemCount(); i++) if (user.equals(uid.apply(list.getItem(i)))) return i;
            int shown = list.getItemCount();
            more.autoLoadMore();
            // Each pass must add rows, so if the uid never appears, the search ends only through
            // await's wait.
            await(() -> list.getItemCount() > shown);
        }
    }

    static int follows(String uid) {
        try {
            // Returns the total of the first page of follows; a query that throws, as
            // blockingFirst does on an error, counts as 0 follows.
            return api().queryUserAttention(uid, 1, 20).blockingFirst().getData().getTotal();
        } catch (RuntimeException none) {
            return 0;
        }
    }
}
