/*
 * Binds comment replies into list rows. Each row shows a circular Glide-loaded avatar, the
 * nickname, a VIP badge and nickname colour, the creation date and the content text. When a reply
 * targets another user, the content is built as a reply label, the target's name, a full-width
 * colon and then the text; otherwise the plain content is shown.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.ReplyListInfo;
import com.galdevex.poem.work.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class CommentReplyAdapter extends BaseQuickAdapter<ReplyListInfo.DataBean.ReplyBean, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ReplyListInfo.DataBean.ReplyBean item) {
        // A null item returns early, so the recycled row keeps whatever its previous binding left
        // in its views.
        if (item == null) {
            return;
        }
        // The same default avatar is shown while loading and when loading fails.
        Glide.with(getContext())
                .load(StringUtils.toImageUrl(item.getAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .circleCrop()
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_nickName, item.getNickName());

        // Both branches set visibility and colour because rows are reused, and a non-VIP row must
        // clear styling left by an earlier VIP binding.
        if (item.isVIP()) {
            holder.setVisible(R.id.iv_vip_verify, true);
            holder.setTextColor(R.id.tv_nickName, ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            holder.setVisible(R.id.iv_vip_verify, false);
            holder.setTextColor(R.id.tv_nickName, ResourceHelper.getInstance().getColor(R.color.title_color));
        }
        holder.setText(R.id.tv_date, item.getCreate_time());
        // 根据回复id判断是否回复了别人
        TextView contentView = holder.getView(R.id.tv_content);
        // A non-zero pid with a uid different from to_uid marks a reply to someone else. A
        // top-level reply or a reply to oneself shows plain content. getUid must not return null
        // here, or equals throws.
        if (item.getPid() != 0 && !item.getUid().equals(item.getTo_uid())) {
            // 获取对应的资源
            int summaryColor = ResourceHelper.getInstance().getColor(R.color.item_summary_color);
            CharSequence spannable = SpannableBuilder.from(getContext().getString(R.string.com_reply))
                    .append(item.getToNName())
                    .setForegroundColor(summaryColor)
                    .append("：")
                    .append(item.getContent())
                    .create();
            contentView.setText(spannable);
        } else {
            final CharSequence builderString = SpannableBuilder.from(item.getContent()).create();
            contentView.setText(builderString);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout.
        return new QuickViewHolder(R.layout.core_item_comment_detail, parent);
    }
}
