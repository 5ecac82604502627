/*
 * Shows a two-tab ranking page whose pager, tabs and own-rank header all follow the shared field
 * rankType (1 for the first tab, 3 for the second). onCreate must run init before bindListeners,
 * because bindListeners uses the view model and binding that init creates. The rank map in the
 * view model reaches the header by two paths: the LiveData observer when the map changes, and the
 * tab listener when the user switches tabs. Both read the map entry for the current rankType and
 * pass it to showSelfRank, which builds the rank text and the statistics period.
 */
package com.galdevex.poem.find.ui.lovely;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityAsRankingBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BasePermissionFragment;
import unnamed.CubePageTransformer;
import unnamed.DateUtils2;
import unnamed.DayRankingFragment;
import unnamed.DebouncedClickListener;
import unnamed.FragmentListAdapter;
import unnamed.IntMapViewModel;
import unnamed.MonthRankingFragment;
import unnamed.ResourceHelper;

/**
 * 排行榜页面
 */
@Route(group = "find", path = "/find/ASRankingListActivity")
public class ASRankingListActivity extends BaseActivity {

    public FindActivityAsRankingBinding binding;
    public IntMapViewModel rankViewModel;
    public String[] tabTitles;

    public List<BasePermissionFragment> fragments;
    /**
     * Selects the ranking period: 1 for the first tab and 3 for the second. It is the key into the
     * view model map and picks the string resources in showSelfRank.
     */
    public int rankType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityAsRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        super.onDestroy();
    }

    public final void init() {
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.note));
        // Scoped to this activity, so the map survives configuration changes and can be shared
        // with anything using the same owner.
        rankViewModel = new ViewModelProvider(this).get(IntMapViewModel.class);
        tabTitles = new String[]{getString(R.string.day_rank), getString(R.string.month_rank)};

        // attach() on the TabLayoutMediator below rebuilds the tabs from the pager adapter, and
        // its lambda sets the titles again.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]));
        // The selector gives tab text one color when selected and another when not.
        ColorStateList tabTextColors = ResourceHelper.getInstance().getColorStateList(R.drawable.tab_txt_selector);
        binding.tabLayout.setTabTextColors(tabTextColors);

        fragments = new ArrayList<>();
        fragments.add(new MonthRankingFragment());
        fragments.add(new DayRankingFragment());
        // The adapter takes the activity's fragment manager and lifecycle, so the pages are kept
        // with this activity.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        binding.viewPager.setPageTransformer(new CubePageTransformer());
        binding.viewPager.setAdapter(adapter);
        // Labels each tab from tabTitles by position, so tabTitles needs one entry per fragment or
        // this throws ArrayIndexOutOfBoundsException.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTitles[position]);
        }).attach();
    }

    /**
     * 页面头部的返回与“笔记”点击事件
     */
    public final DebouncedClickListener headClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_page_menu) {
                //跳转到答题历史
                ARouter.getInstance().build("/study/AnswerHistoryActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            }
        }
    };

    /**
     * tab标签切换
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            binding.viewPager.setCurrentItem(position);
            // Any position other than 0 counts as the second period (3).
            if (position == 0) {
                rankType = 1;
            } else {
                rankType = 3;
            }
            //更新排名方式
            Integer rank = rankViewModel.getMap().get(rankType);
            if (rank != null) {
                showSelfRank(rank);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 展示自己的排名
     */
    public final void showSelfRank(int rank) {
        // Kept when rank is -1.
        String rankStr = "名落孙山";
        if (rank != -1) {
            // Buckets from the top: 150 gives "100+名", 42 gives "10+名", 7 gives "第7名".
            if (rank > 100) {
                rankStr = "100+名";
            } else if (rank > 10) {
                rankStr = "10+名";
            } else if (rank > 3) {
                rankStr = "第" + rank + "名";
            } else {
                // Top three: rankType 1 shows the plain place, for example "第2名".
                if (rankType == 1) {
                    rankStr = "第" + rank + "名";
                } else {
                    // With rankType 3, places 1 to 3 get titles (2 gives "榜眼"); a value of 0 or
                    // below that is not -1 keeps the default.
                    if (rank == 1) rankStr = "状元";
                    else if (rank == 2) rankStr = "榜眼";
                    else if (rank == 3) rankStr = "探花";
                }
            }
        }
        // The resource is a format string whose result goes through Html.fromHtml, so markup in
        // the resource is rendered.
        binding.tvSelfRank.setText(Html.fromHtml(String.format(getString(rankType == 3 ?
                R.string.find_month_self_rank_ : R.string.find_day_self_rank_), rankStr)));
        //统计时间
        String timeRange = DateUtils2.getToday();
        // The second period shows the current month as "start ~ end"; otherwise the range is just
        // today.
        if (rankType == 3) {
            String[] startAndEnd = DateUtils2.getCurrentMonthRange();
            timeRange = startAndEnd[0] + " ~ " + startAndEnd[1];
        }
        binding.tvStatisticsTime.setText(String.format(Locale.CHINA, getString(R.string.statistics_time_), timeRange));
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(headClickListener);
        binding.layoutHead.tvPageMenu.setOnClickListener(headClickListener);
        // The observer is bound to this activity's lifecycle and reads the entry for whatever
        // rankType is current when the map changes.
        rankViewModel.getMapLiveData().observe(this, this::applySelfRank);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Does nothing when the map has no entry for the current rankType.
     */
    private void applySelfRank(HashMap<Integer, Integer> map) {
        Integer rank = map.get(rankType);
        if (rank != null) {
            showSelfRank(rank);
        }
    }
}
