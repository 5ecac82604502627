/*
 * Shows two pages, failed works and then pending works, in a ViewPager, with two header tabs that
 * stay in step with the pager. Tab clicks and page swipes both go through selectTab, which marks
 * one tab as selected and moves the pager to the matching index. The back icon finishes the
 * activity. The system back key runs the default behaviour only when
 * BackPressHelper.handleBackPressed returns false.
 */
package com.galdevex.poem.work.ui.state;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityStateListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePermissionFragment;
import unnamed.BackPressHelper;
import unnamed.PendingWorksFragment;
import unnamed.CollectionPagerAdapter;
import unnamed.FailedWorksFragment;

@Route(group = "core", path = "/core/StateWorksActivity")
public class StateWorksActivity extends BaseActivity implements View.OnClickListener {

    public CoreActivityStateListBinding binding;
    public List<BasePermissionFragment> fragments;

    /**
     * Swipes reach selectTab through onPageSelected, so the tab highlight follows the page as well
     * as the taps.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityStateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initPager();
        bindClicks();
    }

    /**
     * The order of adds fixes the page indexes: 0 is the failed list and 1 is the pending list.
     * selectTab and onClick use these indexes, so a reorder must change both. The final
     * selectTab(0) highlights the first tab on start.
     */
    public final void initPager() {
        fragments = new ArrayList<>();
        fragments.add(FailedWorksFragment.newInstance());
        fragments.add(PendingWorksFragment.newInstance());

        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager(),
                fragments));
        selectTab(0);
    }

    public final void bindClicks() {
        binding.ivHeadBack.setOnClickListener(this);
        binding.tvFail.setOnClickListener(this);
        binding.tvChecking.setOnClickListener(this);
    }

    /**
     * Only indexes 0 and 1 are handled; any other value leaves the tabs and the pager unchanged.
     */
    public final void selectTab(int type) {
        if (type == 0) {
            binding.tvFail.setSelected(true);
            binding.tvChecking.setSelected(false);
            binding.viewPager.setCurrentItem(0);
        } else if (type == 1) {
            binding.tvFail.setSelected(false);
            binding.tvChecking.setSelected(true);
            binding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // 未被拦截时才执行默认返回
        if (!BackPressHelper.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The fail tab maps to page 0 and the checking tab to page 1, matching the list order
        // built in initPager.
        int id = v.getId();
        if (id == R.id.iv_head_back) {
            finish();
        } else if (id == R.id.tv_fail) {
            selectTab(0);
        } else if (id == R.id.tv_checking) {
            selectTab(1);
        }
    }
}
