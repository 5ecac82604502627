// Stands in for com.groupedadapter.holder.BaseViewHolder (GroupedRecyclerViewAdapter, JitPack only;
// re-packaged here as the code names it). Holder type of unnamed/GroupedAdapter.
package com.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
