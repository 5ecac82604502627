// Stands in for com.bigkoo.convenientbanner.listener.OnItemClickListener (ConvenientBanner, JCenter only).
// Callers: HomeFragment, FindFragment, WorkTypeFragment, LoopingListAdapter.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
