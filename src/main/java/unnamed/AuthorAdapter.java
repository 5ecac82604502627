/*
 * Lists recommended authors in core_item_recommend_author rows with avatar, VIP badge, name and a
 * follow button. A full bind fills every view; a Bundle payload carrying "hasAttention" rewrites
 * only the button text, so a follow change does not reload the avatar.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.GoodAuthorInfo;
import com.galdevex.poem.work.R;

import java.util.List;

public class AuthorAdapter extends BaseQuickAdapter<GoodAuthorInfo.DataBean.ListBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GoodAuthorInfo.DataBean.ListBean item) {
        if (item == null) return;
        // A failed load falls back to the same default avatar used as the placeholder.
        Glide.with(getContext()).load(StringUtils.encodeUrl(item.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar).error(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setVisible(R.id.iv_vip, item.isVIP());
        holder.setText(R.id.tv_name, item.getUserNickName());
        setAttention(holder, item.getHasAttention());
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GoodAuthorInfo.DataBean.ListBean item, @NonNull List<?> payloads) {
        // Only the first payload is inspected; anything else, or a Bundle without that key, falls
        // back to a full bind.
        if (payloads.get(0) instanceof Bundle && ((Bundle) payloads.get(0)).containsKey("hasAttention")) {
            setAttention(holder, ((Bundle) payloads.get(0)).getInt("hasAttention"));
        } else {
            onBindViewHolder(holder, position, item);
        }
    }

    public final void setAttention(QuickViewHolder holder, int hasAttention) {
        // 1 means already followed and shows the cancel text; 0 or any other value shows the
        // follow text.
        holder.setText(R.id.bt_addAttention, getContext().getString(hasAttention == 1 ? R.string.com_cancel_attention : R.string.com_add_attention));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_recommend_author, parent);
    }
}
