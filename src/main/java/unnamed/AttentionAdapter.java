/*
 * Each row is built from mine_item_recommend_attention and filled in onBindViewHolder; the follow
 * text is recomputed on every bind, so changing hasSelected and rebinding the row updates it.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.RecommendAttentionInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Recommended users to follow: avatar, name, signature and a follow button (tv_attention) whose text
 * follows hasSelected.
 */
public class AttentionAdapter extends BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable RecommendAttentionInfo.DataBean.ListBean item) {
        // A null item leaves the recycled row's previous content in place.
        if (item == null) return;
        // The avatar path goes through StringUtils.toUrl before loading; the default avatar shows
        // until the image arrives.
        Glide.with(getContext()).load(StringUtils.toUrl(item.getUserAvatar())).placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getUserNickName());
        holder.setText(R.id.tv_sign, item.getUserSign());
        // true shows the cancel-follow string, false the follow string.
        holder.setText(R.id.tv_attention, getContext().getString(item.isHasSelected() ? R.string.com_cancel_attention : R.string.com_add_attention));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_recommend_attention, parent);
    }
}
