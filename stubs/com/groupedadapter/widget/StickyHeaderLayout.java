// Stands in for com.groupedadapter.widget.StickyHeaderLayout (GroupedRecyclerViewAdapter): wraps the
// RecyclerView of an unnamed/GroupedAdapter and pins the header of the group at the top, pushed up by
// the next group's header. Callers: CoupletsKindActivity, BookThemeFragment and their bindings.
package com.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.GroupedAdapter;

public class StickyHeaderLayout extends FrameLayout {

    public interface OnStickyChangedListener {
        void onStickyChanged(int oldGroupPosition, int newGroupPosition);
    }

    private FrameLayout stickyLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> watchedAdapter;
    private final SparseArray<RecyclerView.ViewHolder> headerHolders = new SparseArray<>();
    private int stickyGroup = -1;
    private OnStickyChangedListener onStickyChangedListener;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            post(() -> updateStickyView(true));
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children that are not a RecyclerView, and any RecyclerView after the first, are added
        // without complaint here, while the library's layout throws when it gets anything but a
        // single RecyclerView child.
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    updateStickyView(false);
                }
            });
            stickyLayout = new FrameLayout(getContext());
            addView(stickyLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnStickyChangedListener(OnStickyChangedListener onStickyChangedListener) {
        this.onStickyChangedListener = onStickyChangedListener;
    }

    /** rebind: the data changed, so the pinned header is bound again even in the same group. */
    private void updateStickyView(boolean rebind) {
        // A layout manager that is not a LinearLayoutManager, such as a
        // StaggeredGridLayoutManager, leaves the header unpinned here, whereas the library's
        // layout also finds the first visible item of a staggered grid.
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof GroupedAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        GroupedAdapter adapter = (GroupedAdapter) recyclerView.getAdapter();
        if (watchedAdapter != adapter) {
            if (watchedAdapter != null) {
                watchedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            watchedAdapter = adapter;
            adapter.registerAdapterDataObserver(dataObserver);
            headerHolders.clear();
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int group = first < 0 ? -1 : adapter.getGroupPosition(first);
        int headerPosition = adapter.getHeaderPosition(group);
        if (group != stickyGroup || rebind) {
            int oldGroup = stickyGroup;
            stickyGroup = group;
            stickyLayout.removeAllViews();
            if (headerPosition >= 0) {
                int viewType = adapter.getItemViewType(headerPosition);
                RecyclerView.ViewHolder holder = headerHolders.get(viewType);
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(stickyLayout, viewType);
                    headerHolders.put(viewType, holder);
                }
                adapter.onBindViewHolder(holder, headerPosition);
                stickyLayout.addView(holder.itemView);
            }
            if (onStickyChangedListener != null && group != -1 && group != oldGroup) {
                onStickyChangedListener.onStickyChanged(oldGroup, group);
            }
        }
        float offset = 0;
        int nextHeaderPosition = adapter.getHeaderPosition(group + 1);
        View nextHeader = nextHeaderPosition < 0 ? null : recyclerView.getLayoutManager().findViewByPosition(nextHeaderPosition);
        if (nextHeader != null && nextHeader.getTop() < stickyLayout.getHeight()) {
            offset = nextHeader.getTop() - stickyLayout.getHeight();
        }
        stickyLayout.setTranslationY(offset);
    }
}
