/*
 * List adapter for followed users. A full bind fills the avatar, name, signature and follow button
 * label. A payload bind updates only that label from a Bundle's "state". State 1 selects the
 * cancel-follow string, and any other value selects the follow string.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

/**
 * 关注列表
 *
 */
public class UserAttentionAdapter2 extends BaseQuickAdapter<AFUserInfo.DataBean.UserBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AFUserInfo.DataBean.UserBean item, @NonNull List<?> payloads) {
        // Only the first payload is read. A state of -1, which is also what a missing key yields,
        // leaves the label as it is.
        if (payloads.get(0) instanceof Bundle) {
            int state = ((Bundle) payloads.get(0)).getInt("state", -1);
            if (state != -1) {
                holder.setText(R.id.tv_attention, getContext().getString(state == 1 ? R.string.com_cancel_attention : R.string.com_add_attention));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AFUserInfo.DataBean.UserBean item) {
        if (item == null) {
            return;
        }
        // The button is enabled and marked selected on every full bind, replacing whatever state a
        // reused holder carried.
        holder.setEnabled(R.id.tv_attention, true);
        holder.setText(R.id.tv_attention, getContext().getString(item.getState() == 1 ? R.string.com_cancel_attention : R.string.com_add_attention));
        holder.getView(R.id.tv_attention).setSelected(true);
        // The raw avatar string goes through StringUtils.toUrl, is loaded center-cropped by Glide,
        // and the default avatar shows as the placeholder.
        Glide.with(getContext()).load(StringUtils.toUrl(item.getUserAvatar())).centerCrop().placeholder(R.drawable.iv_default_avatar).into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getUserNickName());
        holder.setText(R.id.tv_sign, signOrDefault(item.getUserSign()));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_attention, parent);
    }

    /**
     * A null or empty signature falls back to the no-signature string, because TextUtils.isEmpty
     * treats both as empty.
     */
    public final String signOrDefault(String sign) {
        return TextUtils.isEmpty(sign) ? getContext().getString(R.string.com_no_self_sign) : sign;
    }
}
