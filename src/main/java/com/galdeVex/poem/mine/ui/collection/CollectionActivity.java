/*
 * Hosts a two-page ViewPager of collection lists, with the local page at index 0 and the cloud
 * page at index 1, and two header tabs kept in step with the pager. onCreate inflates the binding
 * and then calls init, which builds the fragment list, attaches the page listener and adapter, and
 * opens the page named by startIndex. It then calls setupListeners, which wires the back button
 * and the two tabs. Tab clicks and swipes both go through selectTab, which updates the tab
 * highlights and the pager's current page.
 */
package com.galdevex.poem.mine.ui.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityCollectionBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressHelper;
import unnamed.BasePermissionFragment;
import unnamed.CollectionFragment;
import unnamed.CollectionPagerAdapter;
import unnamed.LocalCollectionFragment;

/**
 *
 * <p>
 * Description: 我的收藏列表
 */
@Route(group = "mine", path = "/mine/CollectionActivity")
public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "index" extra by the generated injector. Only 0 and 1 select a tab; any
     * other value leaves both tabs unselected and the pager on its default first page.
     */
    @Autowired(name = "index")
    public int startIndex;

    /**
     * Order matters: position 0 is the local list and position 1 is the cloud list, matching the
     * indexes that selectTab and the tab clicks use.
     */
    public List<BasePermissionFragment> fragments;

    public MineActivityCollectionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        setupListeners();
    }


    /**
     * 初始化
     */
    public final void init() {
        fragments = new ArrayList<>();
        fragments.add(LocalCollectionFragment.newInstance());
        fragments.add(CollectionFragment.newInstance());

        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager(), fragments));
        selectTab(startIndex);
    }


    /**
     * 设置监听
     */
    public final void setupListeners() {
        binding.ivHeadBack.setOnClickListener(this);
        binding.tvLocal.setOnClickListener(this);
        binding.tvCloud.setOnClickListener(this);
    }


    /**
     * 选择
     */
    public final void selectTab(int index) {
        if (index == 0) {
            binding.tvLocal.setSelected(true);
            binding.tvCloud.setSelected(false);
            binding.viewPager.setCurrentItem(0);
        } else if (index == 1) {
            binding.tvLocal.setSelected(false);
            binding.tvCloud.setSelected(true);
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper gets the first chance to consume back, and the default back handling
        // runs only when it returns false.
        if (!BackPressHelper.handleBack(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        } else if (v.getId() == R.id.tv_local) {
            selectTab(0);
        } else if (v.getId() == R.id.tv_cloud) {
            selectTab(1);
        }
    }

    /**
     * Makes swipes update the tab highlights. The setCurrentItem call inside selectTab then
     * targets the page that is already shown.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
