/*
 * Binds leaderboard entries of LeaderBoardInfo.DataBean.ExcellentBean into rows of
 * find_item_liker_list, showing avatar, nickname, an attention toggle label and a rank marker. The
 * current user's id is read once from MMKV at construction and compared with each entry's uid to
 * swap the attention button for a self tag. A partial bind driven by a Bundle payload rewrites
 * only the attention label, while the full bind sets every view of the row.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galdevex.poem.data.bean.LeaderBoardInfo;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;

/**
 * 点赞用户排行列表 adapter
 */
public class LeaderBoardAdapter extends BaseQuickAdapter<LeaderBoardInfo.DataBean.ExcellentBean, QuickViewHolder> {

    /**
     * Read once in the constructor, so a later change to the stored id is not seen by this adapter
     * unless the field is reset.
     */
    public String currentUserId;

    public LeaderBoardAdapter() {
        currentUserId = loadCurrentUserId();
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LeaderBoardInfo.DataBean.ExcellentBean info, @NonNull List<?> payloads) {
        // Payload binds act only when the first payload is a Bundle: key "attention" equal to 1
        // shows the cancel text, any other value except the -1 default shows the add text, and -1
        // leaves the label untouched.
        if (payloads.get(0) instanceof Bundle) {
            Bundle payload = (Bundle) payloads.get(0);
            if (info == null)
                return;
            int isAttention = payload.getInt("attention", -1);
            if (isAttention != -1) {
                holder.setText(R.id.tv_attention, isAttention == 1 ? getContext().getString(R.string.com_cancel_attention) : getContext().getString(R.string.com_add_attention));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LeaderBoardInfo.DataBean.ExcellentBean info) {
        if (info == null)
            return;
        // The default avatar covers both loading and a failed load.
        Glide.with(getContext())
                .load(StringUtils.toImageUrl(info.getAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_cover));
        TextView nickName = holder.getView(R.id.tv_name);
        nickName.setText(info.getNickName());
        if (info.isVIP()) {
            nickName.setTextColor(ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            nickName.setTextColor(ResourceHelper.getInstance().getColor(R.color.title_color));
        }
        // Objects.equals keeps a null uid from throwing, and the two views are toggled opposite,
        // so a row shows either the attention button or the self tag.
        holder.setVisible(R.id.tv_attention, !Objects.equals(info.getUid(), currentUserId));
        holder.setVisible(R.id.tv_self_tag, Objects.equals(info.getUid(), currentUserId));
        holder.getView(R.id.tv_attention).setSelected(info.isAttention());
        holder.setText(R.id.tv_attention, info.isAttention() ? getContext().getString(R.string.com_cancel_attention) : getContext().getString(R.string.com_add_attention));
        AppCompatImageView iv_badge = holder.getView(R.id.iv_rank);
        // Every branch sets both rank views because holders are recycled; positions 0 to 2 get
        // badge images and later ones a number, e.g. position 3 shows "4".
        if (position == 0) {
            holder.setVisible(R.id.iv_rank, true);
            holder.setVisible(R.id.tv_rank, false);
            iv_badge.setImageDrawable(ResourceHelper.getInstance().getDrawable(R.drawable.iv_perfect_badge));
        } else if (position == 1) {
            holder.setVisible(R.id.iv_rank, true);
            holder.setVisible(R.id.tv_rank, false);
            iv_badge.setImageDrawable(ResourceHelper.getInstance().getDrawable(R.drawable.iv_good_badge));
        } else if (position == 2) {
            holder.setVisible(R.id.iv_rank, true);
            holder.setVisible(R.id.tv_rank, false);
            iv_badge.setImageDrawable(ResourceHelper.getInstance().getDrawable(R.drawable.iv_yes_badge));
        } else {
            holder.setVisible(R.id.iv_rank, false);
            holder.setVisible(R.id.tv_rank, true);
            holder.setText(R.id.tv_rank, String.valueOf(position + 1));
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_liker_list, parent);
    }

    public final String loadCurrentUserId() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return mmkv.decodeString("USER_I", "");
    }
}
