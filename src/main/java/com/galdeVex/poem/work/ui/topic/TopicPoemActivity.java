/*
 * Shows one topic as a collapsing header, filled from a topic-detail request, above a two-tab
 * pager with hot at position 0 and latest at position 1, whose fragments are built for topicId.
 * onCreate inflates the binding and then calls initViews to wire the tabs, pager, view model and
 * refresh. Only after that does setListeners attach the clicks and header scroll listener and
 * start the request, because those steps read fields that initViews sets. Pull-to-refresh writes 1
 * into the IntValuesViewModel value for the current tab, and a value of 2 on either value ends the
 * refresh.
 */
package com.galdevex.poem.work.ui.topic;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.data.bean.TopicInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityTopicPoemBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BasePermissionFragment;
import unnamed.DebouncedClickListener;
import unnamed.IntValuesViewModel;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WorkListFragment;
import unnamed.HttpClient;
import unnamed.TopicWorkFragment;

/**
 * 话题诗歌
 */

@Route(path = "/core/TopicPoemActivity", group = "core")
public class TopicPoemActivity extends BaseActivity
{
    /**
     * Topic to show, filled from the intent extra "id" by the companion injector and passed to
     * both tab fragments and to the write screen.
     */
    @Autowired(name = "id")
    public int topicId;

    public CoreActivityTopicPoemBinding binding;

    public IntValuesViewModel viewModel;

    /**
     * Pixel distance of app bar scroll over which the title fades in. It is 0 until initViews
     * reads dp_16, and updateTitleAlpha divides by it.
     */
    public int scrollRange = 0;

    public String[] tabTitles;

    /**
     * Index of the selected tab, 0 for hot and 1 for latest, which decides the view model value
     * that a refresh writes.
     */
    public int currentTab = 0;

    /**
     * Topic title, null until a load succeeds with data, and sent to the write screen as
     * topicTitle.
     */
    public String title;

    public final AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset);

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener()
    {
        @Override
        public void onTabUnselected(TabLayout.Tab tab)
        {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab)
        {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            // Stored so refreshCurrentTab knows which list to signal; the pager is then moved to
            // the same page.
            currentTab = tab.getPosition();
            binding.viewPager.setCurrentItem(currentTab);
        }
    };

    public final OnRefreshListener refreshListener = this::refreshCurrentTab;

    public final DebouncedClickListener clickListener = new DebouncedClickListener()
    {
        @Override
        public void onDebouncedClick(View v)
        {
            int id = v.getId();
            if (id == R.id.iv_back)
            {
                finish();
            }
            else if (id == R.id.iv_edit)
            {
                // The write screen opens only with a network connection; otherwise a toast is
                // shown and nothing else happens.
                if(NetWorkTool.isNetworkAvailable(appContext))
                {
                    ARouter.getInstance()
                            .build("/core/WriteMenuActivity")
                            .withInt("TopicId", topicId)
                            .withString("topicTitle", title)
                            .navigation();
                }
                else
                {
                    ToastUtils.show(getString(R.string.com_network_unused));
                }
            }
        }
    };

    private void refreshCurrentTab(RefreshLayout refreshLayout)
    {
        // Hot (tab 0) is signalled through the second value and latest (tab 1) through the first,
        // the same pairing the observers in initViews use.
        switch (currentTab)
        {
            case 0:
                viewModel.setSecondValue(1); // 刷新热门
                break;
            case 1:
                viewModel.setFirstValue(1); // 刷新最新
                break;
        }
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout,
                                  int verticalOffset)
    {
        // verticalOffset is 0 with the bar fully expanded and grows negative as it collapses.
        // Within scrollRange the alpha is the collapsed fraction, so with scrollRange 48 px an
        // offset of -24 gives 0.5, and at -48 or beyond the alpha is 1.
        if (verticalOffset > -scrollRange)
        {
            float alpha = (float) -verticalOffset / scrollRange;
            binding.tvTitle.setAlpha(alpha);
        }
        else
        {
            binding.tvTitle.setAlpha(1f);
        }
    }

    private void onHotStateChanged(Integer state)
    {
        // Only state 2 ends the refresh animation; other values, including the 1 written by
        // refreshCurrentTab, do nothing here.
        if (state == 2)
        {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void onLatestStateChanged(Integer state)
    {
        // Same rule for the value tied to the latest tab.
        if (state == 2)
        {
            binding.refreshLayout.finishRefresh();
        }
    }

    public final void setListeners()
    {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivEdit.setOnClickListener(clickListener);
        // Added after initViews has run, so scrollRange is already set when offsets arrive.
        binding.appBar.addOnOffsetChangedListener(offsetListener);

        // 加载话题信息
        loadTopicInfo();
    }

    public final void initViews()
    {
        // 滚动高度
        scrollRange = getResources().getDimensionPixelSize(R.dimen.dp_16);

        // 标签
        tabTitles = new String[]{getString(R.string.com_hot), getString(R.string.com_latest)};

        // 标签布局
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]));

        // 绑定
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The adapter's getCount reads tabTitles, so the array must be built above before the
        // adapter is set.
        binding.viewPager.setAdapter(new TopicPagerAdapter(getSupportFragmentManager()));

        // 绑定数据
        viewModel = new ViewModelProvider(this).get(IntValuesViewModel.class);

        // Observers follow this activity's lifecycle. The second value maps to the hot tab and the
        // first to the latest tab, matching refreshCurrentTab.
        viewModel.getSecondValue().observe(this, this::onHotStateChanged);
        viewModel.getFirstValue().observe(this, this::onLatestStateChanged);

        // Set after viewModel exists, because a refresh writes into it.
        binding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    public final void loadTopicInfo()
    {
        // Runs the request on the IO scheduler and delivers results on the main thread, which lets
        // the callbacks touch views. Delivery stops when the activity is destroyed.
        HttpClient.create(PoemService.class).queryTopicDetail(topicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TopicInfo>()
                {
                    @Override
                    public void onFailure(int errorCode,
                                          String errorMsg)
                    {
                        // On any failure the header is hidden and both refresh and load-more are
                        // turned off, leaving only the placeholder view.
                        binding.headerView.setVisibility(View.GONE);
                        binding.refreshLayout.setEnableRefresh(false);
                        binding.refreshLayout.setEnableLoadMore(false);
                        // Error code 204 shows the empty view for a topic that no longer exists;
                        // every other code shows the load-error view.
                        if (errorCode == 204)
                        {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "该话题已不存在");
                        }
                        else
                        {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "话题查询失败");
                        }
                    }

                    @Override
                    public void onSuccess(TopicInfo topicInfo)
                    {
                        super.onSuccess(topicInfo);
                        // The header is made visible even when bindTopicInfo returns early on
                        // missing data.
                        bindTopicInfo(topicInfo);
                        binding.headerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                    }
                });
    }

    public final void bindTopicInfo(TopicInfo topicInfo)
    {
        // Without data nothing is bound and title stays null.
        if (topicInfo.getData() == null)
        {
            return;
        }

        title = topicInfo.getData().getTitle();

        // 标题
        binding.tvTitle.setText(getString(R.string.core_topic_title_, title));
        // The title starts hidden and is faded in by updateTitleAlpha as the app bar collapses.
        binding.tvTitle.setAlpha(0f);

        // 名称
        binding.tvName.setText(getString(R.string.core_topic_name_, title));

        // 参与人数
        binding.tvJoinNum.setText("");

        // 描述
        String desc = topicInfo.getData().getDesc();
        // An empty description shows the no-description string instead.
        binding.tvDesc.setText(StringUtils.isEmpty(desc) ? getString(R.string.com_no_desc) : desc);

        // 发起人
        if (!StringUtils.isEmpty(topicInfo.getData().getUid())
                && !topicInfo.getData().getUid().equals("0"))
        {
            // UID有效，展示用户信息不用兜底
        }
        else
        {
            // 给兜底的用户信息
            topicInfo.getData().setUserNickName(getString(R.string.app_name_full));
            topicInfo.getData().setUserAvatar("");
        }
        // For an empty or "0" uid, the branch above has written the full app name as nickname and
        // an empty avatar into topicInfo, so these lines read the fallback values. The avatar is
        // loaded into the cover with the launcher icon as placeholder and error image.
        binding.tvInitiator.setText(String.format(getString(R.string.core_topic_initiator_name_), topicInfo.getData().getUserNickName()));

        // 封面
        Glide.with(appContext)
                .load(topicInfo.getData().getUserAvatar())
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .dontAnimate()
                .into(binding.ivCover);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setListeners, since both use it.
        binding = CoreActivityTopicPoemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 视图
        initViews();

        // 设置一些点击事件
        setListeners();
    }

    /**
     * Pager adapter for the two tabs, which keeps each fragment it instantiates by position.
     */
    public class TopicPagerAdapter extends FragmentStatePagerAdapter
    {
        public final SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public TopicPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        public final Fragment createFragment(int position)
        {
            // Position 0 is the hot list and any other position the latest list. Each reuses the
            // cached fragment for its position when one exists, or builds a new one for topicId.
            if (position == 0)
            {
                return getCachedFragment(position) == null ?
                        WorkListFragment.newInstance(topicId) :
                        getCachedFragment(position);
            }
            else
            {
                return getCachedFragment(position) == null ?
                        TopicWorkFragment.newInstance(topicId) :
                        getCachedFragment(position);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container,
                                      int position)
        {
            // The cast requires both tab fragments to be BasePermissionFragment. Each returned
            // instance is cached by position, replacing any earlier entry.
            BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Nullable
        public Fragment getCachedFragment(int position)
        {
            return fragmentCache.get(position);
        }

        /**
         * Without the super call, a fragment is not removed from the fragment manager when its
         * page leaves the pager, and its cache entry stays.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container,
                                int position,
                                @NonNull Object object)
        {
            // no-op
        }

        @Override
        public int getCount()
        {
            // One page per tab title, so two pages; tabTitles must be set before the adapter is
            // attached.
            return tabTitles.length;
        }

        @Override
        @NonNull
        public Fragment getItem(int position)
        {
            // Delegates to createFragment, which may hand back a cached fragment instead of a new
            // one.
            return createFragment(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles come from tabTitles, so the position must be below its length.
            return tabTitles[position];
        }
    }
}
