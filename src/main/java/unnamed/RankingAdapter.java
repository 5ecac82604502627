/*
 * Binds RankingInfo.DataBean.RankBean entries into find_item_ranking_list rows, showing the
 * avatar, a nickname colored by VIP status, a formatted score and a rank badge or number. The
 * current user's id is loaded from MMKV once at construction and marks the matching row with a
 * self tag.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galdevex.poem.data.bean.RankingInfo;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.Objects;

public class RankingAdapter extends BaseQuickAdapter<RankingInfo.DataBean.RankBean, QuickViewHolder> {

    /**
     * Compared with each rank's uid on every bind; it is not refreshed after construction.
     */
    public String currentUserId;

    public RankingAdapter() {
        currentUserId = loadCurrentUserId();
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable RankingInfo.DataBean.RankBean rank) {
        if (rank == null)
            return;

        Glide.with(getContext())
                .load(StringUtils.toImageUrl(rank.getAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_cover));
        TextView nickName = holder.getView(R.id.tv_name);
        nickName.setText(rank.getNickName());
        // Both colors are resolved on each bind before one is picked by the VIP flag.
        int vip_color = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
        int title_color = ResourceHelper.getInstance().getColor(R.color.item_title_color);
        if (rank.isVip()) {
            nickName.setTextColor(vip_color);
        } else {
            nickName.setTextColor(title_color);
        }
        holder.setVisible(R.id.tv_self_tag, Objects.equals(rank.getUid(), currentUserId));
        // The com_score string is used as a format pattern for the score, and Locale.CHINA fixes
        // the number formatting whatever the device locale is.
        holder.setText(R.id.tv_score, String.format(Locale.CHINA, getContext().getString(R.string.com_score), rank.getScore()));
        AppCompatImageView iv_badge = holder.getView(R.id.iv_rank);
        // All branches set both rank views since holders are reused; the top three positions show
        // badge images and the rest show position plus one, so position 9 shows "10".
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
        return new QuickViewHolder(R.layout.find_item_ranking_list, parent);
    }

    /**
     * Reads key USER_I from the user_tb MMKV store and falls back to an empty string when the key
     * is absent.
     */
    public final String loadCurrentUserId() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return mmkv.decodeString("USER_I", "");
    }

}
