/*
 * BaseQuickAdapter over RecommendAttentionInfo.DataBean.ListBean items. Each row's QuickViewHolder
 * is inflated from the mine_item_promotion layout in onCreateViewHolder, and onBindViewHolder then
 * receives that holder, its position and the item at that position.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.RecommendAttentionInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class RecommendAttentionAdapter extends BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // Every view type gets an QuickViewHolder inflated from mine_item_promotion, and viewType
        // is not consulted.
        return new QuickViewHolder(R.layout.mine_item_promotion, viewGroup);
    }

    /**
     * The item is marked Nullable, so code here cannot assume that an item is present for every
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable RecommendAttentionInfo.DataBean.ListBean listBean) {

    }
}
