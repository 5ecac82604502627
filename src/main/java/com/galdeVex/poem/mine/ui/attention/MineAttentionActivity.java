/*
 * Hosts two pages in a ViewPager, attention first and fans second, with two header tabs that show
 * which page is selected. The starting page comes from the routed "index" field. Tab clicks and
 * page swipes both go through selectTab, which keeps the tab highlight and the pager position in
 * step.
 */
package com.galdevex.poem.mine.ui.attention;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityMineAttentionBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttentionFragment;
import unnamed.BasePermissionFragment;
import unnamed.CollectionPagerAdapter;
import unnamed.FansFragment;

@Route(group = "mine", path = "/mine/MineAttentionActivity")
public class MineAttentionActivity extends BaseActivity implements View.OnClickListener {
    public MineActivityMineAttentionBinding binding;
    /**
     * Filled from the route's "index" extra, where 0 means attention and 1 means fans. Any other
     * value leaves both tabs unselected and the pager on its default page.
     */
    @Autowired(name = "index")
    public int index;
    /**
     * Only page selection matters here. A swipe moves the tab highlight through selectTab.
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

    /**
     * Sets the selected state on both tabs and moves the pager. When this is called from
     * onPageSelected, setCurrentItem targets the page that is already shown.
     */
    public final void selectTab(int index) {
        if (index == 0) {
            binding.tvAttention.setSelected(true);
            binding.tvFans.setSelected(false);
            binding.viewPager.setCurrentItem(0);
        } else if (index == 1) {
            binding.tvAttention.setSelected(false);
            binding.tvFans.setSelected(true);
            binding.viewPager.setCurrentItem(1);
        }
    }

    public final void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvAttention.setOnClickListener(this);
        binding.tvFans.setOnClickListener(this);
    }

    public final void init() {
        // The list order sets the page indexes that selectTab uses: attention is 0 and fans is 1.
        List<BasePermissionFragment> fragments = new ArrayList<>();
        fragments.add(AttentionFragment.newInstance());
        fragments.add(FansFragment.newInstance());
        // The listener is added before the adapter and the first selectTab, so the page change
        // made by the first selection also goes through it.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager(), fragments));
        selectTab(index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_attention) {
            selectTab(0);
        } else if (v.getId() == R.id.tv_fans) {
            selectTab(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MineActivityMineAttentionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        bindListeners();
    }
}
