/*
 * Wraps Material's TabLayoutMediator so a TabLayout and a ViewPager2 are linked with one attach
 * call.
 */
package com.galdevex.common.view.tablayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 把 TabLayout 和 ViewPager2 连起来：attach() 后按页数建标签（标题由 strategy 给出），标签和页面互相跟随。
 */
public class TabPagerMediator {

    private final TabLayoutMediator mediator;

    public TabPagerMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                            @NonNull TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);
    }

    /**
     * The ViewPager2 needs its adapter before this call, and attaching twice throws
     * IllegalStateException.
     */
    public void attach() {
        mediator.attach();
    }
}
