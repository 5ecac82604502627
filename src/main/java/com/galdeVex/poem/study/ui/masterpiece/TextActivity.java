/*
 * Reader screen that looks up one stored book by its bookId, shows its text in a PageView driven
 * by a PageLoader, and surrounds it with slide-in top and bottom menus, a chapter drawer, a
 * chapter seek bar, a night mode toggle, a settings dialog and volume key page turning. onCreate
 * runs loadBook, then setupInsets, bindListeners and openBook, so pageLoader and chapterAdapter
 * exist before any listener or callback uses them. The loader reports chapter and status changes
 * back through its ChapterCallback, which keeps the drawer list and seek bar in step. Battery,
 * clock and system brightness changes reach the loader or window through a receiver and a content
 * observer tied to the activity's lifecycle. The static accessors at the end let the anonymous
 * listener classes reach fields through an explicit activity reference.
 */
package com.galdevex.poem.study.ui.masterpiece;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityBookTextBinding;
import com.galdevex.poem.study.weight.txt.bean.CollBookBean;
import com.galdevex.poem.study.weight.txt.page.PageView;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import org.litepal.LitePal;

import unnamed.ActivityStack;
import unnamed.BrightnessUtils;
import unnamed.ChapterAdapter;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.PageLoader;
import unnamed.ReadSettings;
import unnamed.SettingDialog;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TxtChapter;

/**
 * 阅读界面
 */
@Route(group = "study", path = "/study/TextActivity")
public class TextActivity extends BaseActivity implements SettingDialog.SettingListener {


    /**
     * Filled by the generated ARouter injector from the "bookId" intent extra. It is left
     * unchanged when the extra is absent, and the empty default matches no book.
     */
    @Autowired(name = "bookId")
    public String bookId = "";
    /**
     * Inflated in onCreate before anything else touches a view; every view lookup in this class
     * goes through it.
     */
    public StudyActivityBookTextBinding binding;
    // 页面加载器
    public PageLoader pageLoader;

    //动画类
    public Animation topInAnimation;
    /**
     * These animations stay null until initAnimations loads them on the first toggleMenu call;
     * showReadMenu and hideReadMenu rely on that having happened.
     */
    public Animation hideTopAnimation;
    public Animation bottomInAnimation;
    public Animation bottomOutAnimation;

    // 亮度调节监听
    public final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    /**
     * The observer compares each changed URI against these three to pick its branch.
     */
    public final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Given as a raw settings key rather than a Settings constant; changes to it matter only while
     * automatic brightness is on.
     */
    public final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");

    //设置
    public SettingDialog settingDialog;
    /**
     * Read from ReadSettings at the end of loadBook and flipped by the night mode button; it
     * decides both the button's label and what is passed to PageLoader.setNightMode.
     */
    public boolean nightMode = false;
    /**
     * Read once in loadBook; when true, refreshSystemUi also hides the navigation bar and
     * refreshSystemBars shows it again.
     */
    public boolean fullScreen = false;

    //书籍对象
    public CollBookBean collBook;

    /**
     * Its list positions are chapter indices, the same numbers used by skipToChapter, selectItem
     * and the seek bar progress.
     */
    public ChapterAdapter chapterAdapter;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = StudyActivityBookTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Held through a WeakReference so the stack entry does not by itself keep a destroyed
        // activity in memory.
        ActivityStack.getInstance().push(new WeakReference<>(this));

        // loadBook creates pageLoader and chapterAdapter, so it must run before bindListeners and
        // openBook. It also reads fullScreen, which the posted refreshSystemUi uses. With no book
        // it finishes the page instead.
        loadBook();
        // finish() only marks the activity as finishing, so setup has to stop here; pageLoader is
        // still null on this path and the calls below would fail.
        if (isFinishing()) {
            return;
        }
        setupInsets();
        bindListeners();
        // Opened only after bindListeners, so the loader's onChaptersLoaded and onChapterChanged
        // callbacks already reach the adapter and seek bar.
        pageLoader.openBook();
        // Posted so the immersive flags are applied once the view is attached to its window rather
        // than in the middle of onCreate.
        binding.pageView.post(this::refreshSystemUi);
        // Must follow setContentView, since it edits the bottom menu's existing layout params.
        updateBottomMargin();
    }

    public final void loadBook() {
        // Matches on the bookId column; an empty or unknown id yields an empty list.
        List<CollBookBean> collBookBeans = LitePal
                .where("bookId = ?", bookId)
                .find(CollBookBean.class);

        if (collBookBeans.isEmpty()) { //id错误
            ToastUtils.show("书籍信息查询失败");
            finish();
            return;
        }
        // If several rows share the id, only the first returned one is read.
        collBook = collBookBeans.get(0);
        chapterAdapter = new ChapterAdapter();
        //初始化RecyclerView
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(appContext));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(20));
        binding.recyclerView.setAdapter(chapterAdapter);

        //初始化PageLoader
        pageLoader = binding.pageView.createPageLoader(collBook);

        // The backdrop takes the loader's page colour so the area around the page matches it.
        binding.rlView.setBackgroundColor(pageLoader.getBackgroundColor());

        settingDialog = new SettingDialog();
        // The dialog gets the same loader, so setting changes act on the page being read.
        settingDialog.setPageLoader(pageLoader);
        //默认不能滑动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayout.setFocusableInTouchMode(false);

        updateNightModeButton();


        //注册电池广播
        final IntentFilter batteryChangedFilter = new IntentFilter();
        batteryChangedFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryChangedFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level is delivered right
        // after registering; the receiver is only registered once a book is found, which onDestroy
        // mirrors with its collBook check.
        registerReceiver(batteryTimeReceiver, batteryChangedFilter);
        DeviceUtils.setStatusBarTransparent(this);
        nightMode = ReadSettings.getInstance().isNightModeEnabled();
        fullScreen = ReadSettings.getInstance().isFullScreenEnabled();
    }

    //Toolbar 出现
    public final void showReadMenu() {
        binding.readAblTopMenu.setVisibility(View.VISIBLE);
        binding.readLlBottomMenu.setVisibility(View.VISIBLE);
        binding.readAblTopMenu.startAnimation(topInAnimation);
        binding.readLlBottomMenu.startAnimation(bottomInAnimation);
        // Brings the system bars back while the menus are shown.
        refreshSystemBars();
    }

    //Toolbar 消失
    public final void hideReadMenu(boolean hideSystemUi) {
        binding.readAblTopMenu.startAnimation(hideTopAnimation);
        binding.readLlBottomMenu.startAnimation(bottomOutAnimation);
        binding.readAblTopMenu.setVisibility(View.GONE);
        binding.readLlBottomMenu.setVisibility(View.GONE);
        //隐藏提示
        binding.readTvPageTip.setVisibility(View.GONE);
        // The center tap and the category button pass true; the setting button passes false so the
        // bars stay visible while the dialog opens.
        if (hideSystemUi) {
            refreshSystemUi();
        }

    }

    /**
     * 亮度调节监听
     */
    public final ContentObserver brightnessObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Forwards with a null uri, which matches none of the three URIs and so ends in the
            // log branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);

            // Brightness changes are only mirrored while the settings dialog is on screen; the
            // observer's own changes are ignored.
            if (selfChange
                    || settingDialog == null
                    || !settingDialog.isDialogShowing()) {
                return;
            }

            //亮度调节模式改变
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
            }
            // 亮度进度改变,且为手动模式
            else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(TextActivity.this)) {
                // In manual mode the window brightness is set to the current system value, so the
                // reading page follows the system slider.
                BrightnessUtils.setWindowBrightness(TextActivity.this, BrightnessUtils.getBrightness(TextActivity.this));
            }
            //亮度调节值改变,且为自动模式
            else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(TextActivity.this)) {

                // In automatic mode the window override is cleared, so the system's automatic
                // brightness applies again.
                BrightnessUtils.resetWindowBrightness(TextActivity.this);
            } else {
                Logger.log("TextActivity", "亮度调整 其他");
            }
        }
    };
    /**
     * 注册亮度观察者
     */
    public final void registerBrightnessObserver() {
        if (brightnessObserver != null) {
            ContentResolver resolver = getContentResolver();
            // 反注册
            resolver.unregisterContentObserver(brightnessObserver);
            resolver.registerContentObserver(BRIGHTNESS_MODE_URI, false, brightnessObserver);
            resolver.registerContentObserver(BRIGHTNESS_URI, false, brightnessObserver);
            resolver.registerContentObserver(BRIGHTNESS_ADJ_URI, false, brightnessObserver);
        }
    }
    public final BroadcastReceiver batteryTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Raw level extra, 0 if absent, passed to the loader for its battery display.
                int level = intent.getIntExtra("level", 0);
                getPageLoader(TextActivity.this).updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // TIME_TICK arrives once a minute, which is when the loader's clock display is
                // refreshed.
                getPageLoader(TextActivity.this).updateTime();
            }
        }
    };


    /**
     * 取消注册亮度观察者
     */
    public final void unregisterBrightnessObserver() {
        ContentResolver resolver = getContentResolver();
        resolver.unregisterContentObserver(brightnessObserver);
    }


    public final BaseQuickAdapter.OnItemClickListener<TxtChapter> chapterClickListener = new BaseQuickAdapter.OnItemClickListener<TxtChapter>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<TxtChapter, ?> baseQuickAdapter, @NonNull View view, int position) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            // The clicked list position is the chapter index, so it goes straight to the loader.
            getPageLoader(TextActivity.this).skipToChapter(position);
        }
    };
    /**
     * The button shows the mode it switches to: with night mode on it reads the day label with a
     * sun icon, otherwise the night label with a moon icon.
     */
    public final void updateNightModeButton() {
        if (nightMode) {
            binding.tvNightMode.setText(getString(R.string.study_mode_day));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_wb_sunny);
            binding.tvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            binding.tvNightMode.setText(getString(R.string.study_mode_night));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_moon);
            binding.tvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }
    /**
     * Seek bar progress is a chapter index, from 0 to chapters.size() - 1 as set in
     * onChaptersLoaded.
     */
    public SeekBar.OnSeekBarChangeListener chapterSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser) {
            // 拖动进度条的时候如果菜单没有隐藏则直接显示
            if (binding.readLlBottomMenu.getVisibility() == View.VISIBLE) {
                // The tip shows the title of the chapter under the thumb while dragging, only
                // while the bottom menu is visible.
                binding.readTvPageTip.setText(getChapterAdapter(TextActivity.this).getItem(progress).getTitle());
                //弹出显示
                binding.readTvPageTip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The jump happens only on release, and only when the target differs from the loader's
            // current chapter, so releasing on the same chapter does not reload it.
            int goalProgress = binding.sbChapter.getProgress();
            //进行切换
            if (goalProgress != getPageLoader(TextActivity.this).getCurrentPosition()) {
                getPageLoader(TextActivity.this).skipToChapter(goalProgress);
            }

            //隐藏提示
            binding.readTvPageTip.setVisibility(View.GONE);
        }
    };

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick( View v) {
            int id = v.getId();
            if (id == R.id.tv_category) {
                // Before the chapters have loaded the list is empty and there is nothing to
                // select.
                if (!getChapterAdapter(TextActivity.this).getItems().isEmpty()) {
                    getChapterAdapter(TextActivity.this).selectItem(getPageLoader(TextActivity.this).getChapterPos());
                }
                // The menu is showing when this button is tapped, so the toggle hides it before
                // the drawer slides in.
                toggleMenuFor(TextActivity.this, true);
                binding.drawerLayout.openDrawer(Gravity.START);
            } else if (id == R.id.tv_night_mode) {
                if (isNightMode(TextActivity.this)) {
                    setNightMode(TextActivity.this, false);
                } else {
                    setNightMode(TextActivity.this, true);
                }
                // The flag is flipped first, then the loader and the button label are updated from
                // its new value.
                getPageLoader(TextActivity.this).setNightMode(isNightMode(TextActivity.this));
                refreshNightMode(TextActivity.this);
            } else if (id == R.id.tv_setting) {
                // Menus are hidden without re-entering immersive mode, so the system bars stay
                // while the dialog is up.
                toggleMenuFor(TextActivity.this, false);
                getSettingDialog(TextActivity.this).show(getSupportFragmentManager(), "TextActivity");
            } else if (id == R.id.tv_pre_chapter) {
                if (getPageLoader(TextActivity.this).hasPrevChapter()) {
                    getChapterAdapter(TextActivity.this).selectItem(getPageLoader(TextActivity.this).getChapterPos());
                }
            } else if (id == R.id.tv_next_chapter) {
                if (getPageLoader(TextActivity.this).hasNextChapter()) {
                    getChapterAdapter(TextActivity.this).selectItem(getPageLoader(TextActivity.this).getChapterPos());
                }
            }
        }
    };
/**
 * Runs only on Android P and later, where setupInsets installs it.
 */
private WindowInsets onApplyCutoutInsets( View v, WindowInsets insets) {
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            int left = cutout.getSafeInsetLeft();
            int top = cutout.getSafeInsetTop();
            int right = cutout.getSafeInsetRight();
            int bottom = cutout.getSafeInsetBottom();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pageView.getLayoutParams();
            // Both the page and the top menu get the cutout's safe insets as margins; for example
            // a notch whose safe top inset is 80 px pushes both down by 80 px.
            params.setMargins(left, top, right, bottom);
            params = (RelativeLayout.LayoutParams) binding.readAblTopMenu.getLayoutParams();
            params.setMargins(left, top, right, bottom);
        }
        // The system window insets are consumed, so they are not applied again further down the
        // hierarchy.
        return insets.consumeSystemWindowInsets();
    }
  @Override
    public void onSettingsChanged() {
        // Called by the settings dialog after a change, since some settings can alter the system
        // bars.
        refreshSystemUi();
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        // Keeps the backdrop matching the page when the dialog changes its colour.
        binding.rlView.setBackgroundColor(color);
    }


    @Override
    public void onBackPressed() {

        // With the menu shown, back hides it only when full screen is off; with full screen on,
        // the press does nothing and the activity stays open.
        if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
            if (!ReadSettings.getInstance().isFullScreenEnabled()) {
                toggleMenu( false);
            }
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            //关闭
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
public final void initAnimations() {
        // A non-null topInAnimation means all four were loaded, so they are loaded only once.
        if (topInAnimation != null) {
            return;
        }
        topInAnimation = AnimationUtils.loadAnimation(this, R.anim.com_slide_in_top);
        hideTopAnimation = AnimationUtils.loadAnimation(this, R.anim.com_slide_out_top);
        bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.com_slide_in_bottom);
        bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.com_slide_out_bottom);
        // Only the two exit animations get a fixed duration of 200 ms; the entry animations keep
        // their resource values.
        hideTopAnimation.setDuration(200);
        bottomOutAnimation.setDuration(200);
    }
    /**
     * Returns true when a tap was used to close something, so isPageTurnAllowed can turn that tap
     * into no page turn.
     */
    public final boolean dismissMenus() {
        // Immersive mode is re-applied on every call, even when nothing is dismissed.
        refreshSystemUi();
        //优先隐藏 menu
        if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu( true);
            return true;
        }
        if (settingDialog.isShowing()) {
            // Dismissing with state loss allowed avoids an exception if the activity state has
            // already been saved.
            settingDialog.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
    public final void toggleMenu(boolean hideSystemUi) {
        initAnimations();
        // The top menu's visibility alone decides whether this call hides or shows both menus.
        if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
            //隐藏
            hideReadMenu( hideSystemUi);
        } else {
            // 显示
            binding.readAblTopMenu.setVisibility(View.VISIBLE);
            binding.readLlBottomMenu.setVisibility(View.VISIBLE);
            binding.readAblTopMenu.startAnimation(topInAnimation);
            binding.readLlBottomMenu.startAnimation(bottomInAnimation);
            showReadMenu();
        }
    }
    public final void setupInsets() {
        // DisplayCutout only exists from API 28, so earlier versions get no cutout margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.drawerLayout.setOnApplyWindowInsetsListener(this::onApplyCutoutInsets);
        }
    }
    public final void refreshSystemBars() {
        // Leaves immersive mode so the bars appear; the navigation bar is shown explicitly only in
        // full screen mode, where refreshSystemUi hid it.
        DeviceUtils.exitFullscreen(this);
        if (fullScreen) {
            DeviceUtils.showNavigationBar(this);
        }
    }
    public final void bindListeners() {
        pageLoader.setChapterCallback(new PageLoader.ChapterCallback() {
            @Override
            public void onStatusChanged(int status) {
                // 状态 1 与 3 时禁止拖动章节进度条
                if (getPageLoader(TextActivity.this).getPageStatus() == 1
                        || getPageLoader(TextActivity.this).getPageStatus() == 3) {
                    binding.sbChapter.setEnabled(false);
                } else {
                    binding.sbChapter.setEnabled(true);
                }
            }

            @Override
            public void onChapterChanged(int pos) {
                // Keeps the drawer selection on the chapter the loader moved to.
                getChapterAdapter(TextActivity.this).selectItem(pos);
                binding.sbChapter.post(()->{ setSeekProgress(pos);});
            }
            private void setSeekProgress(int progress) {
                binding.sbChapter.setProgress(progress);
            }
            @Override
            public void onFirstChapter() {
                ToastUtils.show(getString(R.string.study_in_first_chapter));
            }
            @Override
            public void onLastChapter() {
                ToastUtils.show(getString(R.string.study_in_last_chapter));
            }
            @Override
            public void onPageChanged(int pos) {
            }
            @Override
            public void onChaptersLoaded(List<TxtChapter> chapters) {
                for (TxtChapter bean : chapters) {
                    // Titles are rewritten on the chapter objects themselves before the list goes
                    // to the adapter, so the drawer and the seek bar tip show the formatted
                    // titles.
                    bean.setTitle(StringUtils.formatTitle(bean.getTitle(), binding.pageView.getContext()));
                }
                getChapterAdapter(TextActivity.this).submitList(chapters);
                // The maximum is the last chapter index: ten chapters give 9, and an empty list
                // gives 0 instead of -1.
                binding.sbChapter.setMax(Math.max(0, chapters.size() - 1));
                binding.sbChapter.setProgress(0);
            }
        });
        binding.pageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void onTouchStart() {
            }
            @Override
            public void onTouchEnd() {
            }
            @Override
            public void cancel() {
            }
            @Override
            public void onCenterClick() {
                toggleMenuFor(TextActivity.this, true);
            }
            @Override
            public boolean isPageTurnAllowed() {
                // The first tap with a menu or dialog open only closes it; a page turn is allowed
                // only when nothing was dismissed.
                return !tryDismissMenus(TextActivity.this);
            }
        });
        binding.tvPreChapter.setOnClickListener(clickListener);
        binding.tvNextChapter.setOnClickListener(clickListener);
        binding.tvCategory.setOnClickListener(clickListener);
        binding.tvNightMode.setOnClickListener(clickListener);
        binding.tvSetting.setOnClickListener(clickListener);

        chapterAdapter.setOnItemClickListener(chapterClickListener);
        binding.sbChapter.setOnSeekBarChangeListener(chapterSeekListener);


    }
    public final void refreshSystemUi() {
        //隐藏虚拟按键
        DeviceUtils.enterFullscreenImmersive(TextActivity.this);
        if (fullScreen) {
            DeviceUtils.hideNavigationBar(TextActivity.this);
        }
    }
  public final void updateBottomMargin() {
        // Reads the setting itself rather than the fullScreen field.
        if (ReadSettings.getInstance().isFullScreenEnabled()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.readLlBottomMenu.getLayoutParams();
            // In full screen mode the navigation bar can sit over the bottom menu, so the menu is
            // lifted by the bar's height; otherwise the margin is 0.
            params.bottomMargin = DeviceUtils.getNavigationBarHeight();
            binding.readLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.readLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            binding.readLlBottomMenu.setLayoutParams(params);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onDestroy.
        registerBrightnessObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive mode can be lost while the activity is in the background, so it is applied
        // again on each return.
        refreshSystemUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the reading position each time the page leaves the foreground, so a later open can
        // resume there.
        pageLoader.savePosition();
    }
    @Override
    public void onDestroy() {
        // 取消电池广播注册 (registered in loadBook once the book is found)
        if (collBook != null) {
            unregisterReceiver(batteryTimeReceiver);
        }
        // 取消亮度监听
        unregisterBrightnessObserver();
        // 关闭加载器
        if (pageLoader != null) {
            // Closed once and cleared, so a second onDestroy path cannot close it again.
            pageLoader.close();
            pageLoader = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        boolean prev = keyCode == KeyEvent.KEYCODE_VOLUME_UP; //音量上键
        boolean next = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN; //音量下键
        // Volume keys turn pages only when the setting is on; otherwise they pass to the default
        // handling.
        boolean enable = ReadSettings.getInstance() .isVolumeKeyTurnEnabled();
        if (enable && prev) {
            // The loader's result is returned as whether the key was handled.
            return getPageLoader(TextActivity.this).prevPage();
        }
        if (enable && next) {
            return getPageLoader(TextActivity.this).nextPage();
        }
         return super.onKeyDown(keyCode, event);
    }

    public static Uri getBrightnessModeUri(TextActivity activity) {
        // These static accessors let the anonymous listeners above reach fields through an
        // explicit activity reference.
        return activity.BRIGHTNESS_MODE_URI;
    }

    public static boolean isNightMode(TextActivity activity) {
        return activity.nightMode;
    }

    public static boolean setNightMode(TextActivity activity, boolean nightMode) {
        activity.nightMode = nightMode;
        // Returns the value just stored, not the previous one.
        return nightMode;
    }

    public static ChapterAdapter getChapterAdapter(TextActivity activity) {
        return activity.chapterAdapter;
    }

    public static boolean tryDismissMenus(TextActivity activity) {
        // Returns whether a menu or the settings dialog was closed.
        return activity.dismissMenus();
    }

    public static PageLoader getPageLoader(TextActivity activity) {
        return activity.pageLoader;
    }

    public static SettingDialog getSettingDialog(TextActivity activity) {
        return activity.settingDialog;
    }

    public static void refreshNightMode(TextActivity activity) {
        activity.updateNightModeButton();
    }

    public static Uri getBrightnessUri(TextActivity activity) {
        return activity.BRIGHTNESS_URI;
    }

    public static void toggleMenuFor(TextActivity activity, boolean hideSystemUi) {
        // The flag says whether hiding the menu also re-applies immersive mode.
        activity.toggleMenu(hideSystemUi);
    }

    public static Uri getBrightnessAdjUri(TextActivity activity) {
        return activity.BRIGHTNESS_ADJ_URI;
    }
}
