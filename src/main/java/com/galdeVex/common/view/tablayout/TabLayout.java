/*
 * Subclasses Material's TabLayout without changing its behaviour, so layouts and code can refer to
 * the app's own type.
 */
package com.galdevex.common.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 应用的标签栏：Material TabLayout（newTab、addTab、选中监听、setupWithViewPager 跟随 ViewPager）。
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(@NonNull Context context) {
        super(context);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ViewPager 翻页时让标签栏跟着滚动并选中对应标签。
     */
    public static class TabLayoutPageChangeListener extends TabLayoutOnPageChangeListener {
        /**
         * Register it with the ViewPager's addOnPageChangeListener; the inherited listener does
         * all the tab syncing.
         */
        public TabLayoutPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }
    }
}
