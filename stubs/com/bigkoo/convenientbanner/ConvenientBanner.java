// Stands in for com.bigkoo.convenientbanner.ConvenientBanner (ConvenientBanner, JCenter only): a looping
// page banner with dot indicators and timed turning, built on CBLoopViewPager and the app's own
// LoopingListAdapter. Callers: HomeFragment, FindFragment, WorkTypeFragment and their bindings.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoopingListAdapter;
import unnamed.ViewHolderFactory;

/**
 * A page banner on a CBLoopViewPager with indicator dots and timed turning. setPages builds a
 * LoopingListAdapter and scrolls to firstPosition, which is the middle copy when looping. Each
 * scroll that settles jumps back into that copy and repaints the dots. A posted task advances one
 * page per autoTurningTime while turning is set, and touches or detaching pause it.
 */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private int[] indicatorIds;
    private LoopingListAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private long autoTurningTime;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || adapter == null || adapter.getDataSize() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.smoothScrollToPosition(next < adapter.getItemCount() ? next : 0);
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, params);
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });
    }

    public <T> ConvenientBanner setPages(ViewHolderFactory holderCreator, List<T> datas) {
        LoopingListAdapter<T> pageAdapter = new LoopingListAdapter<>(holderCreator, datas, canLoop && datas.size() > 1);
        pageAdapter.setListener(onItemClickListener);
        adapter = pageAdapter;
        viewPager.setAdapter(pageAdapter);
        viewPager.scrollToPosition(firstPosition(0));
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (adapter != null) {
            adapter.setListener(onItemClickListener);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /** With looping on, turning past the last page comes back to the first one. */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null) {
            int page = currentPage();
            adapter.setLooping(canLoop && adapter.getDataSize() > 1);
            adapter.notifyDataSetChanged();
            viewPager.scrollToPosition(firstPosition(page));
        }
        return this;
    }

    /** ids[0] marks the other pages, ids[1] the page in view. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int count = adapter == null ? 0 : adapter.getDataSize();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicatorLayout.addView(dot);
            indicators.add(dot);
        }
        updateIndicators(currentPage());
        return this;
    }

    /**
     * The align argument is ignored and CENTER_HORIZONTAL is always added, unlike the library,
     * whose enum also offers left and right alignment.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return startTurning();
    }

    /** Turns every autoTurningTime milliseconds; before any time is given it does nothing. */
    public ConvenientBanner startTurning() {
        removeCallbacks(turnTask);
        turning = autoTurningTime > 0;
        if (turning) {
            postDelayed(turnTask, autoTurningTime);
        }
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /** A finger on the banner holds the turning until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && turning) {
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, autoTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private int currentPage() {
        int position = viewPager.getCurrentItem();
        int size = adapter == null ? 0 : adapter.getDataSize();
        return position < 0 || size == 0 ? 0 : position % size;
    }

    /** Looping lists hold the pages three times; the middle copy leaves room both ways. */
    private int firstPosition(int page) {
        return adapter != null && adapter.isLooping() ? adapter.getDataSize() + page : page;
    }

    private void onPageSettled() {
        int position = viewPager.getCurrentItem();
        if (adapter == null || position < 0) {
            return;
        }
        int size = adapter.getDataSize();
        if (adapter.isLooping() && (position < size || position >= size * 2)) {
            viewPager.scrollToPosition(firstPosition(position % size));
        }
        updateIndicators(position % size);
    }

    private void updateIndicators(int page) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == page ? indicatorIds[1] : indicatorIds[0]);
        }
    }
}
