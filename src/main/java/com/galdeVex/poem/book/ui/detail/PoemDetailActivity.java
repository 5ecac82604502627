/*
 * Shows one poem by id. poemId comes from the injected "id" extra or, after recreation, from the
 * saved bundle. init builds the tabs, the pager and the audio player, then posts message 1 to a
 * main-thread handler, which fetches the poem over the network. On success the result goes into
 * the view model, and message 2 makes the handler read it back, fill the title, the dynasty line
 * and the pinyin content, and save a browsing-history row. MMKV tables "setting_tb" and "init_tb"
 * hold script variant, pinyin mode and font settings. Collections are LitePal rows keyed by poem
 * id and user, driven by debounced clicks and a popup menu.
 */
package com.galdevex.poem.book.ui.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityDetailBinding;
import com.galdevex.poem.data.bean.AncientPoemDetailInfo;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.data.bean.LongPicShareInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.view.PinyinTextView;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import unnamed.AnimationControl;
import unnamed.AudioPlayer;
import unnamed.ChineseConverter;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.FontSettingsDialog;
import unnamed.HttpClient;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.MenuPopup;
import unnamed.Logger;
import unnamed.OnTextActionListener;
import unnamed.PinyinUtils;
import unnamed.PoemAnnotationFragment;
import unnamed.PoemAppreciationFragment;
import unnamed.BasePermissionFragment;
import unnamed.PoemContentFragment;
import unnamed.PoemDetailViewModel;
import unnamed.PoemService;
import unnamed.PoemTranslationFragment;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.TextActionAdapter;
import unnamed.TextStyleHelper;
import unnamed.ToastUtils;

/**
 * Other screens open this activity by building this path and pass the poem id as the int extra
 * "id", which the injector copies into poemId.
 */
@Route(path = "/book/DetailActivity", group = "book")
public class PoemDetailActivity extends BaseActivity {

    /**
     * Inflated in onCreate and set to null in onDestroy, so callbacks that can run late, such as
     * setPlayingState and showCollectionResult, check it before use.
     */
    public BookActivityDetailBinding binding;

    /**
     * Origin marker read from the "fromSite" extra and from the saved bundle. The collection
     * button is enabled only when it is 0.
     */
    public int fromSite = 0;

    /**
     * Filled from the "id" extra. It becomes -1 after restoring a bundle that lacks "poemId";
     * checkCollected, saveCollection, removeCollection and the errata item treat -1 as no poem.
     */
    @Autowired(name = "id")
    public int poemId;
    /**
     * Null until the handler's message 2 copies the view model's value. Share, audio and
     * saveCollection return early while it is null.
     */
    @Nullable
    public AncientPoemDetailInfo.DataBean poemData;
    /**
     * Created in init, then released and set to null in onDestroy. Both audio toggles return early
     * when it is null.
     */
    public AudioPlayer audioPlayer;

    public PoemDetailViewModel viewModel;

    public MenuPopup popupMenu;

    /**
     * Cached in init and swapped on ivSlidUp by panel state: the up arrow while collapsed, the
     * down arrow in every other state.
     */
    public Drawable arrowUpIcon;
    public Drawable arrowDownIcon;

    /**
     * Built in setupViews around the title and dynasty views. Every debounced click clears their
     * selections, and onDestroy releases them, so setupViews must have run before either happens.
     */
    public TextStyleHelper titleDecorator;
    public TextStyleHelper fromDecorator;

    /**
     * Attached to the pinyin content view in setupViews. onCharClick has an empty body, so
     * character taps have no effect.
     */
    public final PinyinTextView.OnCharClickListener charClickListener =
            PoemDetailActivity::onCharClick;


    /**
     * Shared by both decorators to act on text the user selects in the title or the dynasty line.
     */
    public final OnTextActionListener textActionListener = new TextActionAdapter() {
        @Override
        public void onLookup(CharSequence selectedText) {
            super.onLookup(selectedText);

            // An empty selection does nothing. A single character opens a dictionary lookup page
            // and longer selections open a general web search. The text is URL-encoded so that
            // spaces and CJK characters survive in the query.
            if (!StringUtils.isEmpty(selectedText)) {
                String query = Uri.encode(selectedText.toString());
                String url = "https://hanyu.baidu.com/zici/s?wd=" + query;
                if (selectedText.length() > 1) {
                    url = "https://www.baidu.com/s?wd=" + query;
                }
                // The in-app web screen receives the address under "webContent". CLEAR_TOP clears
                // any screens above an existing instance of it instead of stacking another copy.
                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("webContent", url)
                        .navigation();
            }

        }

        @Override
        public void onCopy(CharSequence selectedText) {
            super.onCopy(selectedText);

            // The confirmation toast shows only for non-empty selections.
            if (!StringUtils.isEmpty(selectedText)) {
                //提示
                ToastUtils.show(getString(R.string.com_copy_success));
            }
        }
    };


    /**
     * Feeds the detail pages to the pager. The page count comes from the book_poemTab string
     * array. Fragments the pager instantiates are remembered by position, so getItem can hand the
     * same instance back.
     */
    public class PoemPagerAdapter extends FragmentStatePagerAdapter {

        public String[] tabTitles;
        // 使用 SparseArray 缓存每个位置的 Fragment
        public final SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public PoemPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

            tabTitles = PoemDetailActivity.this.getResources().getStringArray(R.array.book_poemTab);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each position reuses the fragment cached by instantiateItem if one exists, and
            // otherwise creates a new one: 0 PoemContentFragment, 1 PoemTranslationFragment, 2
            // PoemAppreciationFragment, 3 PoemAnnotationFragment.
            if (position == 0) {
                return getCachedFragment(position) == null ? PoemContentFragment.newInstance() :
                        getCachedFragment(position);
            } else if (position == 1) {
                return getCachedFragment(position) == null ? PoemTranslationFragment.newInstance() :
                        getCachedFragment(position);
            } else if (position == 2) {
                return getCachedFragment(position) == null ? PoemAppreciationFragment.newInstance
                        () : getCachedFragment(position);
            } else if (position == 3) {
                return getCachedFragment(position) == null ? PoemAnnotationFragment.newInstance() :
                        getCachedFragment(position);
            }
            // Any position past 3 gets a plain Fragment, which instantiateItem cannot cast to
            // BasePermissionFragment, so book_poemTab must keep at most four entries.
            return new Fragment();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The cast requires every page fragment to be a BasePermissionFragment. The cache
            // entry for a position is replaced each time that position is instantiated.
            BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            // 缓存 Fragment
            fragmentCache.put(position, fragment);
            return fragment;
        }

        // 方法获取缓存的 Fragment
        public Fragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The page count equals the number of tab titles, so the array's length decides which
            // of getItem's branches can be reached.
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 根据 NestedScrollView 的滚动位置计算滚动偏移量，供 SlidingUpPanelLayout 使用
     */
    public class NestedScrollHelper extends ScrollableViewHelper {

        @Override
        public int getScrollableViewScrollPosition(View scrollableView, boolean scrollUp) {
            // Scrolling up returns how far the view has already scrolled from the top. Scrolling
            // down returns the distance left to the bottom, which is the child's bottom minus the
            // viewport's bottom. For example, child bottom 2000, height 800 and scrollY 1000 give
            // 200.
            if (scrollUp) {
                return binding.nestedSV.getScrollY();
            } else {
                NestedScrollView nestedSV = binding.nestedSV;
                return nestedSV.getChildAt(0).getBottom() - (nestedSV.getHeight() + nestedSV.getScrollY());
            }
        }
    }

    /**
     * Keeps the pager in step with tab taps. Tapping the tab that is already selected expands the
     * sliding panel.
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
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    };


    /**
     * Sequences the load on the main looper. Message 1 starts the network fetch. Message 2, sent
     * from the fetch's success callback, reads the view model and fills the screen. Any other code
     * is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    //网络加载
                    loadPoemDetail();
                    break;

                case 2: //更新界面
                    // Reads the value that loadPoemDetail's onSuccess stored through
                    // viewModel.setPoemData.
                    poemData = viewModel.getPoemLiveData().getValue();

                    if (poemData != null) {

                        // 设置音频
                        binding.ibListen.setVisibility(TextUtils.isEmpty(poemData.getAudio()) ? View.GONE : View.VISIBLE);

                        // Script choice: 1 renders the title and dynasty line in traditional
                        // characters. 0 (the default) and any other value leave the text as
                        // stored. The popup's id 1 branch writes 1 or 2 here.
                        int type = MMKV.mmkvWithID("setting_tb").decodeInt("SETTING_L_B_chinese", 0);

                        // 题目
                        String title = poemData.getTitle();
                        if (!TextUtils.isEmpty(title) && type == 1) {
                            title = ChineseConverter.toTraditional(title);
                        }
                        binding.tvTitle.setText(title);
                        binding.poemTitle.setText(title);

                        // 朝代与作者
                        String from = String.format(getString(R.string.dynasty_link_point), poemData.getDynasty(), poemData.getPoet_name());
                        if (!TextUtils.isEmpty(from) && type == 1) {
                            from = ChineseConverter.toTraditional(from);
                        }
                        binding.poemFrom.setText(from);

                        // 内容
                        String content = poemData.getContent();
                        // 拼音
                        String pinyin = poemData.getPinyin();

                        //拼音
                        int soundType = MMKV.mmkvWithID("setting_tb")
                                .decodeInt("SETTING_L_B_pinyin", 1);

                        // 设置内容拼音显示
                        binding.poemContent.setWrapMode(isWrapStyle(poemData.getStyleId()));

                        // For wrap styles, every whitespace character is removed before the
                        // content is paired with pinyin.
                        if(isWrapStyle(poemData.getStyleId())) {
                            content = content.replaceAll("\\s", "").replaceAll("[ \n\r\t]", "");
                        }

                        // zipWithPinyin pairs the content with its pinyin string. The mode is 2
                        // when the pinyin setting is non-zero (default 1) and 1 when it is 0, the
                        // same mapping the popup's pinyin item applies.
                        binding.poemContent.setPinyinSpans(PinyinUtils.zipWithPinyin(content, pinyin),
                                soundType != 0 ? 2 : 1);

                        // 加入浏览记录
                        long timeStamp = System.currentTimeMillis();

                        // Each successful load inserts a new history row with the current time,
                        // type 2, poemId and the current user as owner.
                        BrowsingHistoryInfo browsingHistoryInfo = new BrowsingHistoryInfo();
                        browsingHistoryInfo.setWpId(poemId);
                        browsingHistoryInfo.setTime(timeStamp);
                        browsingHistoryInfo.setType(2);
                        browsingHistoryInfo.setTitle(poemData.getTitle());
                        browsingHistoryInfo.setOwner(getUserId());

                        // saveAsync does the insert off the main thread. The listener only logs
                        // whether it succeeded.
                        browsingHistoryInfo.saveAsync().listen(result ->
                                Logger.info("PoemDetailActivity", "浏览记录保存" + (result ? "成功" : "失败")));
                    }

                    //收藏操作
                    binding.ibCollection.setSelected(checkCollected());

                    // These run even when poemData is null, so the loading and error overlays are
                    // cleared either way after message 2.
                    hideLoadNoData(); //隐藏错误页面
                    hideLoading(); //隐藏加载页面
                    break;
            }
        }
    };

    /**
     * Fetches on the IO scheduler and delivers on the main thread. bindUntilEvent ends delivery
     * when the activity is destroyed, so no callback reaches the binding after onDestroy has set
     * it to null.
     */
    public final void loadPoemDetail() {
        HttpClient.create(PoemService.class)
                .queryPoemDetail(poemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<AncientPoemDetailInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        // Disables more, share and listen, because they need loaded data, and
                        // shows the no-data view with a fixed message. The collection button keeps
                        // the state init gave it.
                        hideLoading();
                        binding.ibMore.setEnabled(false);
                        binding.ibShare.setEnabled(false);
                        binding.ibListen.setEnabled(false);

                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未查询到相关诗词");
                    }

                    @Override
                    public void onSuccess(AncientPoemDetailInfo result) {
                        super.onSuccess(result);

                        Logger.info("PoemDetailActivity", result.toString());

                        // Stores the payload in the view model and leaves all view updates to
                        // message 2.
                        viewModel.setPoemData(result.getData());
                        //通知进入下一步；更新视图
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the id and the origin so a recreated activity reloads the same poem with the same
        // collection-button state.
        outState.putInt("poemId", poemId);
        outState.putInt("fromSite", fromSite);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BookActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The intent extra is read first; a saved bundle then overrides both fields. A bundle
        // without "poemId" yields -1.
        if (getIntent() != null) {
            fromSite = getIntent().getIntExtra("fromSite", 0);
        }

        if (savedInstanceState != null) {
            poemId = savedInstanceState.getInt("poemId", -1);
            fromSite = savedInstanceState.getInt("fromSite", 0);
        }

        // Obtained through ViewModelProvider on this activity, so the same instance is returned
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(PoemDetailViewModel.class);
        viewModel.loadPoem(poemId);

        // init posts message 1 instead of loading directly. The handler therefore runs the fetch
        // after onCreate returns, by which time setupViews has built the decorators that message
        // handling and clicks depend on.
        init();

        applayTextSetting();

        setupViews();
    }

    /**
     * Used as the fade click listener: tapping the dimmed area collapses the panel.
     */
    private void collapsePanel(View view) {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Applies the saved text settings from "init_tb": a bold flag, a size and a font file path.
     * The title size defaults to 18 and is scaled by 1.5 on tablets, so 18 becomes 27. A path that
     * is not a file falls back to the default typeface.
     */
    public final void applayTextSetting() {
        // 更新标题设置内容
        MMKV mmkv = MMKV.mmkvWithID("init_tb");

        boolean isTitleBold = mmkv.decodeBool("txt_t_b", false);
        float titleSize = mmkv.decodeFloat("txt_t_s", 18f);
        if (DeviceUtils.isTablet(appContext)) {
            titleSize = titleSize * 1.5F;
        }
        String titleFontPath = mmkv.decodeString("txt_t_fp", "");

        TextPaint paint = binding.poemTitle.getPaint();

        // 加粗
        paint.setFakeBoldText(isTitleBold);
        // Changing the paint directly does not request a redraw, so the view is invalidated.
        binding.poemTitle.invalidate();
        // 字体大小
        binding.poemTitle.setTextSize(titleSize);
        // 字体样式
        binding.poemTitle.setTypeface(FileUtils.isFilePath(titleFontPath) ? Typeface.createFromFile(titleFontPath) : null);

        // The dynasty line uses the same bold, size and font settings as the title.
        TextPaint fromPaint = binding.poemFrom.getPaint();

        // 加粗
        fromPaint.setFakeBoldText(isTitleBold);
        binding.poemFrom.invalidate();
        // 字体大小
        binding.poemFrom.setTextSize(titleSize);
        // 字体样式
        binding.poemFrom.setTypeface(FileUtils.isFilePath(titleFontPath) ? Typeface.createFromFile(titleFontPath) : null);


        // 更新正文设置内容
        boolean isContentBold = mmkv.decodeBool("txt_c_b", false);
        // The content size defaults to 48 and is also scaled by 1.5 on tablets. It is passed to
        // the pinyin view truncated to an int, so 48 becomes 72 and a saved 17.5 becomes 17.
        float contentSize = mmkv.decodeFloat("txt_c_s", 48F);
        if (DeviceUtils.isTablet(appContext)) {
            contentSize = contentSize * 1.5F;
        }
        String contentFontPath = mmkv.decodeString("txt_c_fp", "");

        // 加粗
        binding.poemContent.getPaint().setFakeBoldText(isContentBold);
        // 字体大小
        binding.poemContent.setTextSize((int) contentSize);
        // 字体样式
        binding.poemContent.setTypeface(FileUtils.isFilePath(contentFontPath) ?
                Typeface.createFromFile(contentFontPath) : null);
    }

    /**
     * Wires the panel, the buttons and the decorators. It must run before any click or message 2,
     * because both use the decorators.
     */
    public final void setupViews() {

        // Gives the panel the scroll offsets computed by NestedScrollHelper.
        binding.slidingLayout.setScrollableViewHelper(new NestedScrollHelper());

        // 面板滑动监听
        binding.slidingLayout.addPanelSlideListener(
                new SlidingUpPanelLayout.PanelSlideListener() {
                    // The toolbar title fades in over the upper half of the slide: offset 0.5
                    // gives alpha 0, 0.75 gives 0.5 and 1 gives 1. Below half, the title stays
                    // invisible.
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        // 根据滑动偏移设置标题透明度
                        if (slideOffset >= 0.5) {
                            binding.tvTitle.setAlpha((slideOffset - 0.5f) * 2);
                        } else {
                            binding.tvTitle.setAlpha(0);
                        }
                    }

                    // ivSlidUp is selected only when the panel is collapsed. The click handler
                    // reads this flag to choose between expanding and collapsing.
                    @Override
                    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                                    SlidingUpPanelLayout.PanelState newState) {
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            binding.ivSlidUp.setSelected(true);
                            binding.ivSlidUp.setImageDrawable(arrowUpIcon);
                        } else {
                            binding.ivSlidUp.setSelected(false);
                            binding.ivSlidUp.setImageDrawable(arrowDownIcon);
                        }
                    }
                });
        binding.slidingLayout.setFadeOnClickListener(this::collapsePanel);

        //点击事件
        binding.ivBack.setOnClickListener(clickListener);
        // clickListener is declared further down, but all field initializers run when the object
        // is constructed, before onCreate, so it is already set here.
        binding.ibMore.setOnClickListener(clickListener);
        binding.ibShare.setOnClickListener(clickListener);
        binding.ibListen.setOnClickListener(clickListener);
        binding.ibCollection.setOnClickListener(clickListener);
        binding.ivSlidUp.setOnClickListener(clickListener);

        // Both decorators use olive text at size 20 and a blue highlight, and share
        // textActionListener.
        titleDecorator = new TextStyleHelper.Builder(binding.poemTitle)
                .setTextColor(getResources().getColor(R.color.b_olive))
                .setTextSize(20)
                .setHighlightColor(getResources().getColor(R.color.b_blue))
                .build();

        fromDecorator = new TextStyleHelper.Builder(binding.poemFrom)
                .setTextColor(getResources().getColor(R.color.b_olive))
                .setTextSize(20)
                .setHighlightColor(getResources().getColor(R.color.b_blue))
                .build();

        titleDecorator.setActionListener(textActionListener);
        fromDecorator.setActionListener(textActionListener);

        binding.poemContent.setOnCharClickListener(charClickListener);
    }


    /**
     * Style ids 1–4 and 19–21 are wrap styles; any other id, including 0, is not. The result
     * drives the content wrap mode, whitespace stripping and the share payload's warpWord flag.
     */
    public final boolean isWrapStyle(int styleId) {
        return styleId == 1 || styleId == 2 || styleId == 3 || styleId == 4 || styleId == 19 || styleId == 20 || styleId == 21;
    }

    /**
     * Sets the defaults, builds the tabs, the pager, the audio player and the popup, shows the
     * loading view, and posts message 1 to start the fetch.
     */
    public final void init() {

        arrowUpIcon = ResourceHelper.getInstance().getDrawable(R.drawable.ic_arrow_up);
        arrowDownIcon = ResourceHelper.getInstance().getDrawable(R.drawable.ic_arrow_down);

        //默认值
        binding.tvTitle.setSelected(true);
        // ivSlidUp starts selected with the up arrow, which matches what onPanelStateChanged sets
        // for the collapsed state.
        binding.ivSlidUp.setSelected(true);
        binding.ivSlidUp.setImageDrawable(arrowUpIcon);

        //TAB标签
        String[] tabTitles = getResources().getStringArray(R.array.book_poemTab);

        // The tab titles come from the same array the adapter counts, so tabs and pages match one
        // to one. The pager then keeps up to 3 pages alive on each side of the current one, which
        // keeps all four pages once they are created.
        for (String tabTitle : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle));
        }

        //fragment 数据
        binding.viewPager.setOffscreenPageLimit(3);
        //加载数据
        binding.viewPager.setAdapter(new PoemPagerAdapter(getSupportFragmentManager()));
        //必须、页面监听
        binding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutPageChangeListener(binding.tabLayout));
        // Pager swipes move the tab through the page-change listener, and tab taps move the pager
        // through tabSelectedListener.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        //必须、viewPage
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Collecting is possible only when the screen was opened with fromSite 0, which is the
        // default.
        binding.ibCollection.setEnabled(fromSite == 0);

        // Player callbacks mirror playback on the player view: start shows playing, pause and
        // reset show stopped, and stop changes nothing.
        audioPlayer = new AudioPlayer(appContext);
        audioPlayer.setController(new AnimationControl() {
            @Override
            public void start() {
                // 音频开始播放
                setPlayingState(true);
            }

            @Override
            public void stop() {
            }

            @Override
            public void pause() {
                // 音频暂停播放
                setPlayingState(false);

            }

            @Override
            public void reset() {
                // 音频重置
                setPlayingState(false);

            }
        });

        // The player view's own toggle uses togglePlayback, which pauses and resumes, while the
        // listen button uses toggleAudio.
        binding.playerVoice.setOnToggleListener(() -> {
            // 切换播放/暂停状态
            togglePlayback();
        });

        //弹窗
        initPopupMenu(binding.ibMore);

        //加载动画
        showLoading(binding.layoutViewStub.loadingView);
        //开启网络加载
        handler.sendEmptyMessage(1);
    }

    /**
     * Guards against calls that arrive after onDestroy has set the binding to null.
     */
    public final void setPlayingState(boolean playing) {
        if (binding != null && binding.playerVoice != null) {
            binding.playerVoice.setPlaying(playing);
        }
    }

    /**
     * Pauses when playing. Otherwise it resumes an existing media player or, if there is none,
     * sets the poem's audio address (through StringUtils.safeString) and prepares it. Either way
     * the view shows the new state at once.
     */
    public final void togglePlayback() {
        if (poemData == null || audioPlayer == null) return;

        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            setPlayingState(false);
        } else {
            if (audioPlayer.hasMediaPlayer()) {
                audioPlayer.resume();
            } else {
                audioPlayer.setUrl(StringUtils.safeString(poemData.getAudio()));
                audioPlayer.prepare();
            }
            setPlayingState(true);
        }
    }

    /**
     * Back first collapses an expanded or anchored panel. In any other panel state it leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases the player before the binding is set to null. The decorators are released without a
     * null check, so setupViews must have run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        // 释放风格装饰器
        titleDecorator.release();
        fromDecorator.release();

        binding = null;
    }

    /**
     * Every click first clears the text selections in both decorators, then dispatches on the view
     * id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onDebouncedClick(View v) {

            int id = v.getId();

            titleDecorator.clearSelection();
            fromDecorator.clearSelection();

            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.ib_more) {
                //弹窗事件

                popupMenu.show();
            } else if (id == R.id.ib_share) {
                //分享界面

                if (poemData == null) {
                    ToastUtils.show(getString(R.string.com_request_fail));
                    return;
                }

                // Share needs loaded data. The payload carries the title, the dynasty, the poet,
                // the raw content, warpWord 1 or 0 from isWrapStyle, and the stored pinyin setting
                // (default 1).
                LongPicShareInfo longPicShareInfo = new LongPicShareInfo();
                longPicShareInfo.title = poemData.getTitle();
                longPicShareInfo.from = poemData.getDynasty();
                longPicShareInfo.author = poemData.getPoet_name();
                longPicShareInfo.content = poemData.getContent();
                longPicShareInfo.warpWord = isWrapStyle(poemData.getStyleId()) ? 1 : 0;

                // 设置拼音显示
                int soundType = MMKV.mmkvWithID("setting_tb")
                        .decodeInt("SETTING_L_B_pinyin", 1);
                longPicShareInfo.showPinyin = soundType;

                ARouter.getInstance()
                        .build("/common/LongPicShareActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withParcelable("shareInfo", longPicShareInfo)
                        .navigation();
            } else if (id == R.id.ib_listen) {
                //音频

                //用户登陆判断
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }

                // toggleAudio stops playback instead of pausing it, and also shows or hides the
                // player view.
                toggleAudio();
            } else if (id == R.id.ib_collection) {
                //收藏

                //用户登陆判断
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }

                // The collected state is read from the database on each click, not from the
                // button's selected flag.
                if (!checkCollected()) {
                    saveCollection();
                } else {
                    removeCollection();
                }
            } else if (id == R.id.iv_slidUp) {
                //控制界面布局

                //描点切换
                if (binding.ivSlidUp.isSelected()) {
                    // Selected means collapsed, as set in onPanelStateChanged, so this branch
                    // expands the panel and the other branch collapses it.
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called from saveAsync's listener, which can finish after onDestroy, so the binding is
     * checked before use.
     */
    private void showCollectionResult(boolean success) {
        ToastUtils.show(getString(success ? R.string.com_collection_success : R.string.com_collection_fail));
        if (binding != null) {
            binding.ibCollection.setSelected(success);
        }
    }

    // 数据库存储相关
    public final boolean checkCollected() {

        // -1 means there is no id, so no query runs. The query filters by poem id and current
        // user. The loop re-checks the id and returns true on the first match, so several matching
        // rows still count as collected.
        if (this.poemId == -1) return false;

        List<LocalCollectionInfo> collectionInfos = LitePal.where(("poemid=? and owner=?"),
                this.poemId + "", getUserId()).find(LocalCollectionInfo.class);
        for (LocalCollectionInfo info : collectionInfos) {
            if (info.getPoemId() == this.poemId) {
                return true;
            }
        }

        return false;
    }

    public final void saveCollection() {
        // The saved row takes its poem id from poemData.getId(), while checkCollected and
        // removeCollection look rows up by poemId.
        if (poemData == null || this.poemId == -1) return;

        LocalCollectionInfo collectionInfo = new LocalCollectionInfo();

        collectionInfo.setOwner(getUserId());
        collectionInfo.setPoemId(poemData.getId());
        collectionInfo.setDigest(poemData.getDigest());
        collectionInfo.setSaveDate(System.currentTimeMillis());
        collectionInfo.setDynasty(poemData.getDynasty());
        collectionInfo.setPoetName(poemData.getPoet_name());
        collectionInfo.setTheme(poemData.getTheme());
        collectionInfo.setTitle(poemData.getTitle());

        // The outcome sets both the toast and the button's selected state.
        collectionInfo.saveAsync().listen(this::showCollectionResult);
    }

    public final void removeCollection() {

        if (this.poemId == -1) return;

        // Deletes every row for this poem and user and returns how many rows went.
        int deleted = LitePal.deleteAll(LocalCollectionInfo.class, "poemid=? and owner=?",
                this.poemId + "", getUserId());

        Logger.debug("PoemDetailActivity", "toAbandon: num: " + deleted);

        // Exactly one deleted row deselects the button and shows the cancel toast. Any other count
        // leaves the button selected.
        binding.ibCollection.setSelected(deleted != 1);

        if (deleted == 1) {
            ToastUtils.show(getString(R.string.com_cancel_collection));
        }
    }


    // 初始化弹框界面
    public final void initPopupMenu(View anchor) {

        // Menu ids: 2 copy (visible only if the user was logged in when the menu was built), 3
        // text settings, 4 errata and 5 pinyin toggle. onPopupItemClick dispatches on these ids.
        popupMenu = new MenuPopup(appContext, anchor);

        MenuItem copyContent = new MenuItem();
        copyContent.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        copyContent.setId(2);
        copyContent.setTitle(getString(R.string.copy_content));
        copyContent.setVisible(isLoggedIn());//用户登陆，才有可能使用该功能

        popupMenu.addItem(copyContent);

        MenuItem textSet = new MenuItem();
        textSet.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_text_fields));
        textSet.setId(3);
        textSet.setTitle(getString(R.string.text_set));
        popupMenu.addItem(textSet);

        MenuItem errata = new MenuItem();
        errata.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_build));
        errata.setId(4);
        errata.setTitle(getString(R.string.com_errata));
        popupMenu.addItem(errata);

        MenuItem pinyin = new MenuItem();
        pinyin.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_tip_normal));
        pinyin.setId(5);

        int soundType = MMKV.mmkvWithID("setting_tb")
                .decodeInt("SETTING_L_B_pinyin", 1);

        // The pinyin item's value holds the stored setting as a string. Its title offers the
        // opposite of the current state: hiding pinyin when the setting is 1, showing it
        // otherwise.
        pinyin.setValue(String.valueOf(soundType));
        pinyin.setTitle(getString(soundType == 1 ? R.string.com_pinyin_gone : R.string.com_pinyin_visible));
        popupMenu.addItem(pinyin);


        popupMenu.setListener(this::onPopupItemClick);
    }

    /**
     * 弹窗菜单点击处理
     */
    private void onPopupItemClick(MenuItemClickHolder holder, MenuItem item) {

        // Each branch matches one menu item id, and an unknown id does nothing.
        int id = item.getId();

        // A stored 1 converts the on-screen text with variant 2 (simplified) and stores 2. Any
        // other value converts with variant 1 (traditional) and stores 1.
        if (id == 1) {
            //修改繁体与简体

            int soundType = MMKV.mmkvWithID("setting_tb")
                    .decodeInt("SETTING_L_B_chinese", 0);

            if (soundType == 1) {
                //简体字
                convertTextVariant(2);
                popupMenu.findItemView(item.getId()).setIconSelected(true);
                MMKV.mmkvWithID("setting_tb")
                        .encode("SETTING_L_B_chinese", 2);
            } else {
                //繁体字
                convertTextVariant(1);
                popupMenu.findItemView(item.getId()).setIconSelected(false);
                MMKV.mmkvWithID("setting_tb")
                        .encode("SETTING_L_B_chinese", 1);
            }

        } else if (id == 2) {
            //复制内容

            //截取数据
            //标题 + 朝代 + 作者 + 内容

            String copyData = binding.poemTitle.getText().toString() + "\n" +
                    binding.poemFrom.getText().toString() + "\n" + binding.poemContent.getText();

            //放置到系统剪贴板中
            boolean result = StringUtils.copyToClipboard(appContext, copyData);

            // The copied text is the title, the dynasty line and the content on separate lines.
            // The toast reports whether the clipboard call succeeded.
            ToastUtils.show(getString(result ? R.string.com_copy_success :
                    R.string.com_copy_fail));

        } else if (id == 3) {
            //界面设置

            if (!isLoggedIn()) {
                showLoginTip();
                return;
            }

            // Text settings require login. Dialog callbacks restyle the views at once: code 1
            // targets the title and the dynasty line, and any other code targets the content. An
            // empty font path resets to the default typeface.
            FontSettingsDialog fontSettingsDialog = FontSettingsDialog.newInstance();

            fontSettingsDialog.setListener(new FontSettingsDialog.OnFontChangeListener() {
                @Override
                public void onFontPathChanged(FontSettingsDialog dialog, int code, String fontPath) {
                    if (code == 1) {
                        //标题
                        if (TextUtils.isEmpty(fontPath)) {
                            binding.poemTitle.setTypeface(null);
                            binding.poemFrom.setTypeface(null);
                        } else {
                            binding.poemTitle.setTypeface(Typeface.createFromFile(fontPath));
                            binding.poemFrom.setTypeface(Typeface.createFromFile(fontPath));
                        }

                    } else {
                        //正文内容
                        if (TextUtils.isEmpty(fontPath)) {
                            binding.poemContent.setTypeface(null);
                        } else {
                            binding.poemContent.setTypeface(Typeface.createFromFile(fontPath));
                        }
                    }
                }

                @Override
                public void onBoldChanged(FontSettingsDialog dialog, int code, boolean isBold) {
                    if (code == 1) {
                        //标题
                        binding.poemTitle.getPaint().setFakeBoldText(isBold);
                        binding.poemTitle.invalidate();
                        binding.poemFrom.getPaint().setFakeBoldText(isBold);
                        binding.poemFrom.invalidate();
                    } else {
                        //正文内容
                        binding.poemContent.getPaint().setFakeBoldText(isBold);
                        binding.poemContent.invalidate();
                    }
                }

                @Override
                public void onSizeChanged(FontSettingsDialog dialog, int code, float fontSize) {
                    //适配平板

                    if (DeviceUtils.isTablet(appContext)) {
                        // Tablet sizes are scaled as in applayTextSetting, so 20 becomes 30. The
                        // content size is then truncated to an int.
                        fontSize = fontSize * 1.5F;
                    }

                    if (code == 1) {
                        //标题
                        binding.poemTitle.setTextSize(fontSize);
                        binding.poemFrom.setTextSize(fontSize);
                    } else {
                        //正文内容
                        binding.poemContent.setTextSize((int) fontSize);
                    }
                }
            });

            fontSettingsDialog.show(getSupportFragmentManager(), "PoemDetailActivity");

        } else if (id == 4) {
            //存在错别字

            if (poemId == -1 || binding.poemTitle.getText().toString().trim().isEmpty()) {
                // Errata needs a known id and a non-blank title, and then login. The id and the
                // displayed title go to the correction screen.
                Logger.warn("PoemDetailActivity", "ib_bug can not use! poemId= " + poemId);
                return;
            }

            //登录后才能使用
            if (!isLoggedIn()) {
                showLoginTip();
                return;
            }

            //进入纠错页面
            ARouter.getInstance()
                    .build("/book/CorrectActivity")
                    .withInt("id", poemId)
                    .withString("ancient_poemTitle", binding.poemTitle.getText().toString())
                    .navigation();

        } else if (id == 5) {
            //拼音显示设置

            if (Objects.equals(item.getValue(), "1")) {
                // A value of "1" (pinyin shown) flips to 0: the setting is stored as 0, the item
                // offers showing pinyin, and the content switches to mode 1. Any other value flips
                // to 1 and mode 2, the same mapping message 2 uses.
                popupMenu.findItemView(item.getId()).setText(getString(R.string.com_pinyin_visible));
                MMKV.mmkvWithID("setting_tb")
                        .encode("SETTING_L_B_pinyin", 0);
                item.setValue("0");
                binding.poemContent.setMode(1);
            } else {
                popupMenu.findItemView(item.getId()).setText(getString(R.string.com_pinyin_gone));
                MMKV.mmkvWithID("setting_tb")
                        .encode("SETTING_L_B_pinyin", 1);
                item.setValue("1");
                binding.poemContent.setMode(2);
            }
        }
    }

    public static void onCharClick(int index, String word, @Nullable String pinyin) {
    }

    /**
     * A variant of 1 converts to traditional characters; any other value converts to simplified.
     * The title is read from tvTitle and written to both title views. Each field is converted from
     * its displayed text, and empty fields are skipped.
     */
    public final void convertTextVariant(final int soundType) {

        String title = binding.tvTitle.getText().toString();
        String from = binding.poemFrom.getText().toString();
        String content = binding.poemContent.getText().toString();

        if (!TextUtils.isEmpty(title)) {
            // 转换标题
            title = soundType == 1 ? ChineseConverter.toTraditional(title) :
                    ChineseConverter.toSimplified(title);
            binding.tvTitle.setText(title);
            binding.poemTitle.setText(title);
        }

        if (!TextUtils.isEmpty(from)) {
            // 转换朝代
            from = soundType == 1 ? ChineseConverter.toTraditional(from) :
                    ChineseConverter.toSimplified(from);
            binding.poemFrom.setText(from);
        }

        if (!TextUtils.isEmpty(content)) {
            // 转换正文内容
            content = soundType == 1 ? ChineseConverter.toTraditional(content) :
                    ChineseConverter.toSimplified(content);
            binding.poemContent.setText(content);
        }
    }

    /**
     * When playing, it stops playback and hides the player view. Otherwise it sets the audio
     * address and prepares it from scratch, even when a paused player exists, then shows the
     * player view.
     */
    public final void toggleAudio() {
        if (poemData == null || audioPlayer == null) return;

        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            setPlayingState(false);
            binding.playerVoice.setVisibility(View.GONE);
        } else {
            audioPlayer.setUrl(StringUtils.safeString(poemData.getAudio()));
            audioPlayer.prepare();
            setPlayingState(true);
            binding.playerVoice.setVisibility(View.VISIBLE);
        }
    }

}
