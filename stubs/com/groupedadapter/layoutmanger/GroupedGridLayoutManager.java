// Stands in for com.groupedadapter.layoutmanger.GroupedGridLayoutManager (GroupedRecyclerViewAdapter):
// a grid whose group headers, footers and empty view take a whole row. Callers: CoupletsKindActivity,
// ListenKindActivity, BookListActivity, BookThemeFragment.
package com.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.GroupedAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, final int spanCount, final GroupedAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemType(position) == GroupedAdapter.TYPE_CHILD && !adapter.isEmptyPosition(position) ? 1 : spanCount;
            }
        });
    }
}
