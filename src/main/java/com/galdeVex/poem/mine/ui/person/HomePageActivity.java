/*
 * Shows a user's profile page: a collapsing header with avatar, nickname, counts and background,
 * above a tab pager of profile fragments. onCreate inflates the binding, pads the toolbar, and
 * builds the views, menu and view model. It then wires the clicks and starts loadUserInfo, whose
 * result is stored in userInfo, passed to the view model and drawn by updateUserInfoViews. Follow,
 * unfollow, block and unblock requests do not edit the page directly; they post event-bus events
 * that onMessageEvent routes back to updateFollowState or to a reload. Header icon and status-bar
 * colors come from sampling the background bitmap with Palette and change as the app bar scrolls.
 */
package com.galdevex.poem.mine.ui.person;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.palette.graphics.Palette;

import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.data.bean.HomePageUserInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityHomePageBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialog2;
import unnamed.BasePermissionFragment;
import unnamed.BlackListChangeEvent;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.EmptyFragment;
import unnamed.NetworkExceptionEvent;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.LoginStateEvent;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PoemService;
import unnamed.MenuPopup;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.TextRangePair;
import unnamed.ToastUtils;
import unnamed.UserInfoFragment;
import unnamed.UserInfoViewModel;
import unnamed.UserWorksFragment;
import unnamed.BaseEvent;
@Route(path = "/mine/HomePageActivity", group = "mine")
public class HomePageActivity extends BaseActivity {

    /**
     * Used as the log tag and as the fragment tag for the dialogs this page shows.
     */
    private static final String LOG_TAG = "HomePageActivity";

    // 头部背景是否偏暗
    public boolean isDarkHeader = false;
    /**
     * Id of the profile owner, filled by HomePageActivity$$ARouter$$Autowired from the "userId"
     * extra; compared with getUserId() to tell the user's own page from another user's.
     */
    @Autowired(name = "userId")
    public String userId;
    /**
     * Inflated first in onCreate; the setup steps that follow read every view through it.
     */
    public MineActivityHomePageBinding binding;
    /**
     * Built by initMenu and shown from the more button; updateBlackListMenuText checks it for null
     * before use.
     */
    public MenuPopup popupMenu;
    /**
     * Activity-scoped view model that receives each successfully loaded profile.
     */
    public UserInfoViewModel viewModel;
    /**
     * Last loaded profile, null until the first successful load. Click, menu and event handlers
     * check it before acting, and updateFollowState and onUserInfoChanged edit it in place.
     */
    public HomePageUserInfo.DataBean userInfo;
    /**
     * Full-screen avatar viewer; onBackPressed asks it whether it is showing.
     */
    public ImageWatcherHelper imageWatcher;

    /**
     * Loaded from R.array.homepage_tab; its length sets both the page count and the offscreen page
     * limit.
     */
    public String[] tabTitles;
    /**
     * Avatar image string from the "share_avatar" extra; loaded into the avatar view and split
     * into URIs for the image viewer.
     */
    @Autowired(name = "share_avatar")
    public String shareAvatar;

    /**
     * Set by applyPaletteColors to header_ic_color or white, then read while the app bar scrolls.
     */
    public int iconColor;

    /**
     * Serves the profile tabs: position 0 is user info, 1 is works, and anything else is an empty
     * fragment. Fragments passed through instantiateItem are cached by position so that create can
     * return a live one instead of building another.
     */
    @SuppressWarnings("unused")
    public class HomePageTabAdapter extends FragmentStatePagerAdapter {

        /**
         * Position-keyed cache of live page fragments; entries are added in instantiateItem and
         * removed in destroyItem.
         */
        public final SparseArray<Fragment> fragments = new SparseArray<>();

        public HomePageTabAdapter(@NonNull FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Returns the cached fragment for the position if there is one, otherwise a new instance;
         * positions 2 and above all yield an EmptyFragment.
         */
        public final Fragment create(int position) {
            if (position == 0) {
                return getCachedFragment(position) == null ? UserInfoFragment.newInstance() : getCachedFragment(position);
            } else if (position == 1) {
                return getCachedFragment(position) == null ? UserWorksFragment.newInstance() : getCachedFragment(position);
            } else if (position == 2) {
                return getCachedFragment(position) == null ? EmptyFragment.newInstance() : getCachedFragment(position);
            } else {
                return getCachedFragment(position) == null ? EmptyFragment.newInstance() : getCachedFragment(position);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the entry first means a later create for this position builds a new
            // fragment instead of returning the destroyed one.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Whatever the base adapter returns, an existing fragment or one newly made through
            // getItem, is cached. The cast needs each page fragment to be a
            // BasePermissionFragment, or a ClassCastException is thrown.
            BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        public Fragment getCachedFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reads tabTitles, so the adapter must only be set after initViews has assigned it.
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return create(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    // 图片查看
    public final ImageWatcher.OnStateChangedListener listener = new ImageWatcher.OnStateChangedListener() {
        @Override
        public void onStateChangeUpdate(ImageWatcher imageWatcher, @NonNull ImageView view, int pos, @NonNull Uri uri, float value, int type) {

        }

        @Override
        public void onStateChanged(ImageWatcher imageWatcher, int pos, @NonNull Uri uri, int type) {

        }
    };

    /**
     * Moves the pager to the tapped tab; the page change listener added in initViews handles the
     * other direction, from pager to tab.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Dispatches on the view id of the header controls. The follow branch needs a login, a loaded
     * userInfo and a userId, and toggles on hasAttention, where 1 means already followed.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finishAfterTransition();
            } else if (v.getId() == R.id.iv_more) {
                popupMenu.show();
            } else if (v.getId() == R.id.civ_avatar) {
                // Without an avatar string there is nothing to preview; a string that yields no
                // URIs is also ignored.
                if (TextUtils.isEmpty(shareAvatar)) {
                    return;
                }
                List<Uri> uris = StringUtils.toUriList(shareAvatar);
                if (!uris.isEmpty()) {
                    imageWatcher.show(uris, 0);
                }
            } else if (v.getId() == R.id.tv_editUser) {
                ARouter.getInstance()
                        .build("/mine/UserEditActivity")
                        .withInt("index", 0)
                        .navigation();
            } else if (v.getId() == R.id.tv_attention) {
                // The login check comes before the userInfo check, so a logged-out user gets the
                // tip even before the profile has loaded.
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                if (userInfo == null || TextUtils.isEmpty(userId)) {
                    return;
                }
                // The button does not change here; the result comes back through the TextRangePair
                // event posted when the request succeeds.
                if (userInfo.getHasAttention() == 1) {
                    cancelAttention(userId);
                } else {
                    addAttention(userId);
                }
            } else if (v.getId() == R.id.tv_attention_num) {
                // On the user's own page this opens their own follow list at index 0; on another
                // user's page it opens the shared list with type 0 and that user's id. The fans
                // branch below does the same with 1.
                if (Objects.equals(getUserId(), userId)) {
                    // 我的关注
                    ARouter.getInstance().build("/mine/MineAttentionActivity")
                            .withInt("index", 0)
                            .navigation();
                } else {
                    // 用户的关注
                    ARouter.getInstance()
                            .build("/mine/AttentionAndFanActivity")
                            .withInt("type", 0)
                            .withString("userId", userId)
                            .navigation();
                }
            } else if (v.getId() == R.id.tv_fans_num) {
                if (Objects.equals(getUserId(), userId)) {
                    // 我的粉丝
                    ARouter.getInstance().build("/mine/MineAttentionActivity")
                            .withInt("index", 1)
                            .navigation();
                } else {
                    // 用户的粉丝
                    ARouter.getInstance()
                            .build("/mine/AttentionAndFanActivity")
                            .withInt("type", 1)
                            .withString("userId", userId)
                            .navigation();
                }
            }
        }
    };

    /**
     * Copies the trimmed nickname to the clipboard and toasts the result; returning true consumes
     * the long press.
     */
    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String content = binding.tvNickName.getText().toString().trim();
            boolean copyResult = StringUtils.copyToClipboard(appContext, content);
            ToastUtils.show(copyResult ? getString(R.string.com_copy_success) : getString(R.string.com_copy_fail));
            return true;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // captureHomeBg runs 300 ms later on this thread's Handler and works out the icon colors
        // again after onPause reset them.
        DeviceUtils.clearStatusBarColor(this);
        new Handler().postDelayed(this::captureHomeBg, 300L);
    }

    private void captureHomeBg() {
        // Title alpha follows the scroll fraction (see onAppBarOffsetChanged), so above 0.8 the
        // app bar is mostly collapsed and the header is not sampled.
        if (binding.tvTitle.getAlpha() > 0.8) {
            return;
        }
        // The drawing cache is turned on only for this capture and turned off again once the
        // bitmap has been passed on.
        binding.homeBg.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.homeBg.getDrawingCache());
        changeIconColorFromBitmap(bitmap);
        binding.homeBg.destroyDrawingCache();
        binding.homeBg.setDrawingCacheEnabled(false);
    }

    public final void adjustToolbarPadding() {
        try {
            // Pads the toolbar content down by the status-bar height and adds that height to the
            // toolbar's height. Any exception is printed and the layout stays as inflated.
            int statusBarHeight = DeviceUtils.getStatusBarHeight(appContext);
            binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
            float dp10 = getResources().getDimension(R.dimen.dp_10);
            layoutParams.height = DeviceUtils.dpToPx(appContext, dp10) + statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While the image viewer is showing, back does nothing here; the activity is only left
        // once the viewer is hidden.
        if (!imageWatcher.isShow()) {
            super.onBackPressed();
        }
    }

    /**
     * Creates the objects that later callbacks use: avatar, image viewer, scroll listener, view
     * model, tabs and popup menu. onCreate must run it before bindClickListeners starts the first
     * load.
     */
    public final void initViews() {
        // The avatar comes from the launch extra, not from the loaded profile, so it appears
        // before the request returns.
        Glide.with(appContext)
                .load(StringUtils.toImageUrl(shareAvatar))
                .placeholder(R.drawable.iv_default_avatar)
                .into(binding.civAvatar);

        imageWatcher = ImageWatcherHelper
                .create(this, new ImageWatcherConfig())
                .setTranslucentStatus(DeviceUtils.getStatusBarHeight(appContext))
                .setOnStateChangedListener(listener)
                .setErrorImage(R.drawable.ic_picture_error);

        float dp33 = getResources().getDimension(R.dimen.dp_33);
        int maxAppBarOffset = DeviceUtils.dpToPx(appContext, dp33);

        // The title starts hidden; onAppBarOffsetChanged fades it in as the header collapses.
        binding.tvTitle.setAlpha(0);
        // Integer resource used below as the red, green and blue channels of the toolbar's fading
        // background.
        int baseColor = ResourceHelper.getInstance().getInteger(R.integer.top_toolbar_num);
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset)
                -> onAppBarOffsetChanged(maxAppBarOffset, baseColor, appBarLayout, verticalOffset));

        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);

        // tablayout
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Must be set before setAdapter, because getCount and getPageTitle read it.
        tabTitles = getResources().getStringArray(R.array.homepage_tab);

        // A limit equal to the tab count keeps all tab pages attached instead of destroying
        // off-screen ones.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setAdapter(new HomePageTabAdapter(getSupportFragmentManager()));

        // 初始化menu
        initMenu(binding.ivMore);
    }

    /**
     * verticalOffset is 0 when fully expanded and negative as the app bar scrolls up;
     * maxAppBarOffset is the distance at which the header counts as collapsed. With
     * maxAppBarOffset 100 and offset -50, the title alpha is 0.5 and the toolbar alpha is
     * 50*255/100 = 127 after integer division. At -100 or below, the collapsed branch sets fixed
     * colors.
     */
    private void onAppBarOffsetChanged(int maxAppBarOffset, int baseColor, AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset > -maxAppBarOffset) {
            binding.ivBack.getDrawable().setTint(Color.rgb(iconColor, iconColor, iconColor));
            binding.ivMore.getDrawable().setTint(Color.rgb(iconColor, iconColor, iconColor));
            binding.tvTitle.setAlpha(-verticalOffset / (float) maxAppBarOffset);

            int alpha = -verticalOffset * 255 / (maxAppBarOffset);
            binding.toolbar.setBackgroundColor(Color.argb(alpha, baseColor, baseColor, baseColor));

            // 状态栏图标颜色
            if (Math.abs((float) verticalOffset / maxAppBarOffset) > 0.5) {
                DeviceUtils.setLightStatusBar(this, !isDarkSkin());
            } else {
                DeviceUtils.setLightStatusBar(this, !isDarkHeader);
            }
        } else {
            int collapsedIconColor = ResourceHelper.getInstance().getColor(R.color.header_ic_color);
            binding.ivBack.getDrawable().setTint(collapsedIconColor);
            binding.ivMore.getDrawable().setTint(collapsedIconColor);
            binding.tvTitle.setAlpha(1f);
            int toolbarColor = ResourceHelper.getInstance().getColor(R.color.toolbar_color);
            binding.toolbar.setBackgroundColor(toolbarColor);
        }
        // Pull-to-zoom on the header is only allowed while the app bar is fully expanded, at
        // offset 0.
        binding.headZoomLayout.setZoomEnable(verticalOffset >= 0);
    }

    /**
     * 菜单
     */
    public final void initMenu(View anchor) {
        // Builds the five-item popup. Ids 1 to 5 link each item to its holder here and to a case
        // in onMenuItemClick, so the two must stay in step.
        popupMenu = new MenuPopup(appContext, anchor);

        MenuItem refreshItem = new MenuItem();
        refreshItem.setId(1);
        refreshItem.setTitle(getString(R.string.com_refresh));
        popupMenu.addItem(refreshItem);

        MenuItem editItem = new MenuItem();
        editItem.setId(2);
        editItem.setTitle(getString(R.string.com_edit_info_np));
        popupMenu.addItem(editItem);

        MenuItem pointsItem = new MenuItem();
        pointsItem.setId(3);
        pointsItem.setTitle(getString(R.string.com_watch_points));
        popupMenu.addItem(pointsItem);

        MenuItem reportItem = new MenuItem();
        reportItem.setId(4);
        reportItem.setTitle(getString(R.string.com_report));
        popupMenu.addItem(reportItem);

        MenuItem blackItem = new MenuItem();
        blackItem.setId(5);
        blackItem.setTitle(getString(R.string.com_pull_black));
        popupMenu.addItem(blackItem);

        MenuItemClickHolder refreshHolder = popupMenu.findItemView(1);
        MenuItemClickHolder editHolder = popupMenu.findItemView(2);
        MenuItemClickHolder pointsHolder = popupMenu.findItemView(3);
        MenuItemClickHolder reportHolder = popupMenu.findItemView(4);
        MenuItemClickHolder blackHolder = popupMenu.findItemView(5);

        // The user's own page shows edit and points, while another user's page shows report and
        // block; refresh is hidden in both.
        if (Objects.equals(userId, getUserId())) {
            refreshHolder.setVisible(false);
            editHolder.setVisible(true);
            pointsHolder.setVisible(true);
            reportHolder.setVisible(false);
            blackHolder.setVisible(false);
        } else {
            // 他人主页
            refreshHolder.setVisible(false);
            editHolder.setVisible(false);
            pointsHolder.setVisible(false);
            reportHolder.setVisible(true);
            blackHolder.setVisible(true);
        }
        // During onCreate userInfo is still null here, so the block text is left as set above;
        // loadUserInfo calls this again on success.
        updateBlackListMenuText();

        popupMenu.setListener(this::onMenuItemClick);
    }

    public final void updateBlackListMenuText() {
        // Switches item 5 between block and unblock text based on hasPullBlack, where 1 means
        // blocked; without a popup or a profile it does nothing.
        if (popupMenu != null) {
            MenuItemClickHolder blackHolder = popupMenu.findItemView(5);
            if (userInfo != null) {
                if (userInfo.getHasPullBlack() == 1) {
                    blackHolder.setText(getString(R.string.com_cancel_pull_black));
                } else {
                    blackHolder.setText(getString(R.string.com_pull_black));
                }
            }
        }
    }

    private void onMenuItemClick(MenuItemClickHolder holder, MenuItem menuItem) {
        switch (menuItem.getId()) {
            case 1:
                // 刷新
                loadUserInfo();
                break;
            case 2:
                // 编辑用户
                ARouter.getInstance().build("/mine/UserEditActivity").navigation();
                break;
            case 3:
                // 积分
                ARouter.getInstance().build("/mine/IntegralActivity").navigation();
                break;
            case 4:
                // 举报
                ARouter.getInstance()
                        .build("/mine/ReportActivity")
                        .withInt("type", 1)
                        .withString("userId", userId)
                        .navigation();
                break;
            case 5:
                // Blocking needs a login. The dialog and the action follow the current
                // hasPullBlack flag, and nothing is shown while userInfo is null.
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                // 拉黑
                if (userInfo != null && userInfo.getHasPullBlack() == 1) {
                    AlertDialog2.newInstance()
                            .setIconRes(R.mipmap.ic_launcher)
                            .setTitle(getString(R.string.com_notice))
                            .setMessage(
                                    getString(
                                            R.string.com_cancel_pull_black_person_tip,
                                            userInfo.getNickName()
                                    )
                            )
                            .setSureText(getString(R.string.com_sure))
                            .setCancelText(getString(R.string.com_cancel))
                            .setInputListener(
                                    new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            // The page updates through the BlackListChangeEvent
                                            // posted after the request, which triggers a reload.
                                            cancelPullBlack();
                                        }
                                    }
                            )
                            .show(getSupportFragmentManager(), LOG_TAG);
                } else if (userInfo != null) {
                    AlertDialog2.newInstance()
                            .setIconRes(R.mipmap.ic_launcher)
                            .setTitle(getString(R.string.warning))
                            .setMessage(
                                    getString(
                                            R.string.com_pull_black_person_tip,
                                            userInfo.getNickName()
                                    )
                            )
                            .setSureText(getString(R.string.com_sure))
                            .setCancelText(getString(R.string.com_cancel))
                            .setInputListener(
                                    new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            pullBlack();
                                        }
                                    }
                            )
                            .show(getSupportFragmentManager(), LOG_TAG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询用户信息
     */
    public final void loadUserInfo() {
        // Fetches the profile for userId on the IO scheduler and handles the result on the main
        // thread; bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed.
        HttpClient.create(PoemService.class)
                .showUserHome(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<HomePageUserInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Any loading view stays until the request ends.
                        hideLoading();
                        Logger.e(LOG_TAG, "showUserHome,error msg:" + msg);
                        // Code 10003 shows a non-cancelable dialog whose confirm button closes the
                        // page; other codes fall through to DefaultObserver's handling.
                        if (code == 10003) {
                            AlertDialog2.newInstance()
                                    .setIconRes(R.mipmap.ic_launcher)
                                    .setTitle(getString(R.string.com_tip))
                                    .setMessage("查询用户不存在")
                                    .setSureText(getString(R.string.com_sure))
                                    .withCancelable(false)
                                    .setInputListener(new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            finish();
                                        }
                                    })
                                    .show(getSupportFragmentManager(), LOG_TAG);
                            return;
                        }
                        super.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull HomePageUserInfo info) {
                        super.onSuccess(info);
                        hideLoading();
                        // userInfo is assigned before updateUserInfoViews and
                        // updateBlackListMenuText, which both read it; a null data field leads to
                        // the no-data view.
                        userInfo = info.getData();
                        viewModel.setUserInfo(info.getData());
                        updateUserInfoViews();
                        updateBlackListMenuText();
                    }
                });
    }

    public final void bindClickListeners() {
        // Attaches the handlers, then starts the first profile load; the nickname only gets a
        // long-click handler.
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivMore.setOnClickListener(clickListener);
        binding.civAvatar.setOnClickListener(clickListener);
        binding.tvEditUser.setOnClickListener(clickListener);
        binding.tvNickName.setOnLongClickListener(longClickListener);
        binding.tvAttention.setOnClickListener(clickListener);
        binding.tvFansNum.setOnClickListener(clickListener);
        binding.tvAttentionNum.setOnClickListener(clickListener);

        loadUserInfo();
    }

    public final void loadHomeBackground() {
        // Expects a non-null userInfo, which its only caller here checks. An empty value plays the
        // looping cloud animation, a "drawable#name" value loads a bundled drawable by the part
        // after '#', and any other value is loaded through Glide as an image URL.
        if (TextUtils.isEmpty(userInfo.getHomeBg())) {
            // A repeat count of INFINITE loops the cloud animation with no end.
            binding.homeBg.setRepeatCount(LottieDrawable.INFINITE);
            binding.homeBg.setAnimation(R.raw.clouds_in_the_sky);
            binding.homeBg.playAnimation();
        } else {
            // 自带背景图
            if (userInfo.getHomeBg().startsWith("drawable#")) {
                // Example: "drawable#bg1" splits into ["drawable", "bg1"]. "drawable#" splits into
                // ["drawable"] alone, because split drops trailing empty strings, so it falls back
                // to the clouds.
                String[] parts = userInfo.getHomeBg().split("#");
                if (parts.length > 1) {
                    Drawable backgroundDrawable = ResourceHelper.getInstance().getDrawable(getDrawableId(parts[1]));
                    binding.homeBg.setImageDrawable(backgroundDrawable);
                } else {
                    binding.homeBg.setRepeatCount(LottieDrawable.INFINITE);
                    binding.homeBg.setAnimation(R.raw.clouds_in_the_sky);
                    binding.homeBg.playAnimation();
                }
            } else {
                Glide.with(appContext)
                        .load(StringUtils.toImageUrl(userInfo.getHomeBg()))
                        .into(binding.homeBg);
            }
        }
    }

    /**
     * 修改前景色
     */
    public final void changeIconColorFromBitmap(Bitmap bitmap) {
        // Palette samples from topY down to the bottom edge, leaving out a top band of the
        // status-bar height plus the converted dp_8 height. It extracts at most 5 colors and
        // delivers the result asynchronously to applyPaletteColors.
        if (bitmap == null) {
            Logger.e(LOG_TAG, "bitmap is null in changeAddIconColor.");
            return;
        }
        int statusBarHeight = DeviceUtils.getStatusBarHeight(appContext);
        float toolbarHeight = getResources().getDimension(R.dimen.dp_8);
        int topY = statusBarHeight + DeviceUtils.dpToPx(appContext, toolbarHeight);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Palette
                .from(bitmap)
                .maximumColorCount(5)
                .setRegion(0, topY, width, height)
                .generate(this::applyPaletteColors);
    }

    private void applyPaletteColors(Palette palette) {
        // Takes the swatch with the largest pixel population as the dominant color; on a tie the
        // earlier swatch is kept. Luminance of 0.5 or more counts as light and gives
        // header_ic_color icons, while anything lower gives white icons. A white swatch has
        // luminance 1.0 and a black one 0.0. With a null palette or no swatches, nothing changes.
        Palette.Swatch maxSwatch = null;
        if (palette != null) {
            List<Palette.Swatch> swatches = palette.getSwatches();
            for (Palette.Swatch swatch : swatches) {
                if (maxSwatch == null || swatch.getPopulation() > maxSwatch.getPopulation()) {
                    maxSwatch = swatch;
                }
            }
        }
        if (maxSwatch != null) {
            double luminance = ColorUtils.calculateLuminance(maxSwatch.getRgb());
            if (luminance >= 0.5) {
                // 浅色
                isDarkHeader = false;
                iconColor = getResources().getColor(R.color.header_ic_color);
            } else {
                // 深色
                isDarkHeader = true;
                iconColor = Color.WHITE;
            }
            binding.ivBack.getDrawable().setTint(iconColor);
            binding.ivMore.getDrawable().setTint(iconColor);
            DeviceUtils.setLightStatusBar(this, !isDarkHeader);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist before adjustToolbarPadding and initViews touch
        // views, and initViews must create viewModel and popupMenu before bindClickListeners
        // starts the load whose success uses them.
        super.onCreate(savedInstanceState);
        binding = MineActivityHomePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbarPadding();

        initViews();

        bindClickListeners();
    }

    /**
     * 添加关注
     */
    public final void addAttention(String attentionId) {
        // On success the new state is posted as a TextRangePair with end 1 and the followed id as
        // text. onMessageEvent passes it to updateFollowState, which updates the count and button
        // here.
        HttpClient.create(PoemService.class)
                .addAttention(attentionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(@NonNull SimpleInfo info) {
                        super.onSuccess(info);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        TextRangePair textRangePair = new TextRangePair();
                        textRangePair.setEnd(1);
                        textRangePair.setText(attentionId);
                        EventBus.getDefault().post(textRangePair);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }

    /**
     * 删除关注
     */
    public final void cancelAttention(String attentionId) {
        // Works like addAttention, but with end 0, which updateFollowState treats as unfollowed.
        HttpClient.create(PoemService.class)
                .cancelAttention(attentionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(@NonNull SimpleInfo info) {
                        super.onSuccess(info);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        TextRangePair textRangePair = new TextRangePair();
                        textRangePair.setEnd(0);
                        textRangePair.setText(attentionId);
                        EventBus.getDefault().post(textRangePair);
                    }
                });
    }

    /**
     * 拉黑
     */
    public final void pullBlack() {
        // On success, posts a BlackListChangeEvent with type 1. onMessageEvent then reloads the
        // profile so the menu text follows the server's hasPullBlack, and it shows a snackbar
        // linking to settings.
        HttpClient.create(PoemService.class)
                .addBlacklist(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(@NonNull SimpleInfo info) {
                        super.onSuccess(info);
                        BlackListChangeEvent blackListChangeEvent = new BlackListChangeEvent();
                        blackListChangeEvent.setType(1);
                        blackListChangeEvent.setUserId(userId);
                        EventBus.getDefault().post(blackListChangeEvent);
                    }
                });
    }

    /**
     * 取消拉黑
     */
    public final void cancelPullBlack() {
        // Posts type 0, which triggers only the reload in onMessageEvent.
        HttpClient.create(PoemService.class)
                .cancelBlacklist(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(@NonNull SimpleInfo info) {
                        super.onSuccess(info);
                        BlackListChangeEvent blackListChangeEvent = new BlackListChangeEvent();
                        blackListChangeEvent.setType(0);
                        blackListChangeEvent.setUserId(userId);
                        EventBus.getDefault().post(blackListChangeEvent);
                    }
                });
    }

    /**
     * 更新用户数据
     */
    public final void updateUserInfoViews() {
        // Without a profile the no-data view is shown and the header views keep their earlier
        // contents.
        if (userInfo == null) {
            showDefaultLoadNoData(binding.noDataView, "信息查询失败");
            return;
        }
        loadHomeBackground();

        binding.tvTitle.setText(userInfo.getNickName());
        binding.tvNickName.setText(userInfo.getNickName());
        // Nickname color and the VIP badge are reset first, so a repeat call does not keep an
        // earlier VIP style.
        int darkNickNameColor = ResourceHelper.getInstance().getColor(R.color.title_color);
        binding.tvNickName.setTextColor(darkNickNameColor);
        binding.ivVipVerify.setVisibility(View.GONE);

        // On the user's own page VIP styling follows isVip2(); for other users it follows the
        // profile's isVIP flag.
        if (isCurrentUser(userInfo.getUid())) {
            if (isVip2()) {
                int vipColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
                binding.tvNickName.setTextColor(vipColor);
                binding.ivVipVerify.setVisibility(View.VISIBLE);
            }
        } else {
            if (userInfo.isVIP()) {
                int vipColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
                binding.tvNickName.setTextColor(vipColor);
                binding.ivVipVerify.setVisibility(View.VISIBLE);
            }
        }

        binding.tvAttentionNum.setText(getString(R.string.com_attention_num_, userInfo.getAttentionCount()));
        binding.tvFansNum.setText(getString(R.string.com_fans_num_, userInfo.getFanCount()));
        binding.tvWorkNum.setText(getString(R.string.com_work__num, userInfo.getWorksCount()));

        // The user's own page shows the edit button and hides follow. Other users get the follow
        // button, selected and labeled as unfollow when hasAttention is 1.
        if (Objects.equals(getUserId(), userInfo.getUid())) {
            // 我自己
            binding.tvAttention.setVisibility(View.GONE);
            binding.tvEditUser.setVisibility(View.VISIBLE);
        } else {
            // 别人
            binding.tvEditUser.setVisibility(View.GONE);
            binding.tvAttention.setVisibility(View.VISIBLE);
            if (userInfo.getHasAttention() == 1) {
                binding.tvAttention.setSelected(true);
                binding.tvAttention.setText(getString(R.string.com_cancel_attention));
            } else {
                binding.tvAttention.setSelected(false);
                binding.tvAttention.setText(getString(R.string.com_add_attention));
            }
        }

        // Sex 0 and 1 pick the two icons; any other value clears the image with resource 0.
        switch (userInfo.getSex()) {
            case 0:
                binding.ivSex.setImageResource(R.drawable.ic_man_min);
                break;
            case 1:
                binding.ivSex.setImageResource(R.drawable.ic_woman_min);
                break;
            default:
                binding.ivSex.setImageResource(0);
                break;
        }

        // State 0 leaves the tip hidden, 1 and 2 pick the two ban texts, and any other nonzero
        // value gets the third text.
        binding.tvForbidTip.setVisibility(View.GONE);
        int state = userInfo.getState();
        if (state != 0) {
            binding.tvForbidTip.setVisibility(View.VISIBLE);
            if (state == 1) {
                binding.tvForbidTip.setText(getString(R.string.forbid_temporarily));
            } else if (state == 2) {
                binding.tvForbidTip.setText(getString(R.string.forbid_forever));
            } else {
                binding.tvForbidTip.setText(getString(R.string.unsocial_state));
            }
        }
    }

    public final void updateFollowState(String userId, int type) {
        // Applies a follow change only when it is for the user shown here. Type 1 adds a fan; any
        // other type removes one, and the type itself is stored as hasAttention. Example: 10 fans
        // with type 1 gives 11, and 0 fans with type 0 gives -1, which is clamped to 0. The header
        // is then redrawn from userInfo.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userInfo == null || !Objects.equals(userInfo.getUid(), userId)) {
            return;
        }

        int delta = type == 1 ? 1 : -1;
        int fanNum = userInfo.getFanCount() + delta;
        if (fanNum < 0) {
            fanNum = 0;
        }

        userInfo.setFanCount(fanNum);
        userInfo.setHasAttention(type);
        updateUserInfoViews();
    }

    public final void onUserStateChanged(int type, int state) {
        // Acts only for state 2: hides the no-network view and reloads if no profile has loaded
        // yet, keeping an existing one.
        if (state != 2) {
            return;
        }
        hideNoNetView();
        if (userInfo == null) {
            loadUserInfo();
        }
    }

    public final void onUserInfoChanged(InfoBean event) {
        // Applies a profile edit from an InfoBean whose summary must equal the shown userId. Poet
        // updates the nickname, category the avatar, and content the home background; empty fields
        // leave the view as it is.
        if (event == null) {
            return;
        }
        if (!Objects.equals(event.getSummary(), userId)) {
            return;
        }
        if (!TextUtils.isEmpty(event.getPoet())) {
            binding.tvNickName.setText(event.getPoet());
        }
        if (!TextUtils.isEmpty(event.getCategory())) {
            Glide.with(appContext).load(StringUtils.toImageUrl(event.getCategory()))
                    .placeholder(R.drawable.iv_default_avatar)
                    .into(binding.civAvatar);
        }
        // Sex is read from userInfo, not from the event, so the icon only changes after a reload.
        if (userInfo != null) {
            switch (userInfo.getSex()) {
                case 0:
                    binding.ivSex.setImageResource(R.drawable.ic_man_min);
                    break;
                case 1:
                    binding.ivSex.setImageResource(R.drawable.ic_woman_min);
                    break;
                default:
                    binding.ivSex.setImageResource(0);
                    break;
            }
        }
        if (!TextUtils.isEmpty(event.getContent())) {
            if (userInfo != null) {
                // Storing the new background in userInfo stops a later updateUserInfoViews from
                // putting the old one back.
                userInfo.setHomeBg(event.getContent());
            }
            Glide.with(appContext).load(StringUtils.toImageUrl(event.getContent())).into(binding.homeBg);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Delivered on the main thread. The base class handles the event first, then follow,
        // block, profile-edit, network and login events are routed by type.
        super.onMessageEvent(event);
        if (event instanceof TextRangePair) {
            TextRangePair textRangePair = (TextRangePair) event;
            updateFollowState(textRangePair.getText(), textRangePair.getEnd());
        } else if (event instanceof BlackListChangeEvent) {
            BlackListChangeEvent blackListChangeEvent = (BlackListChangeEvent) event;
            int type = blackListChangeEvent.getType();
            // Reloads for both block directions so hasPullBlack and the menu text match the
            // server; only blocking (type 1) shows the snackbar.
            loadUserInfo();
            if (type == 1) {
                Snackbar.make(
                        binding.appBar,
                        getString(R.string.com_pull_black_person_warm_tip), Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.com_go), HomePageActivity::openSettings).show();
            }
        } else if (event instanceof InfoBean) {
            onUserInfoChanged((InfoBean) event);
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent followStateEvent = (NetworkExceptionEvent) event;
            if (followStateEvent.getState() == 2) {
                onUserStateChanged(followStateEvent.getType(), followStateEvent.getState());
            }
        } else if (event instanceof LoginStateEvent) {
            int value = ((LoginStateEvent) event).getValue();
            // Login value 0 shows the loading view and reloads; both load callbacks hide it again.
            if (value == 0) {
                showLoading(binding.loadingView);
                loadUserInfo();
            }
        }
    }

    /**
     * Takes a View so it matches View.OnClickListener and can be passed as the snackbar action.
     */
    @SuppressWarnings("unused")
    public static void openSettings(View v) {
        ARouter.getInstance()
                .build("/mine/SettingActivity")
                .navigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the back and more icons to the vector color while the page is paused; the delayed
        // capture in onResume samples the header again.
        int color = ResourceHelper.getInstance().getColor(R.color.vector_color);
        binding.ivBack.getDrawable().setTint(color);
        binding.ivMore.getDrawable().setTint(color);
    }
}
