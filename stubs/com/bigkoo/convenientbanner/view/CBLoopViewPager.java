// Stands in for com.bigkoo.convenientbanner.view.CBLoopViewPager (ConvenientBanner, JCenter only): a
// horizontal RecyclerView that settles on one page at a time. Used by ConvenientBanner and the
// include_viewpager bindings.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CBLoopViewPager extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public CBLoopViewPager(Context context) {
        this(context, null);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /** Adapter position of the page in view, or -1 before the first layout. */
    public int getCurrentItem() {
        View page = snapHelper.findSnapView(getLayoutManager());
        return page == null ? -1 : getChildAdapterPosition(page);
    }
}
