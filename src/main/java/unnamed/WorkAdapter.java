/*
 * Shows WorkInfo items in a RecyclerView, choosing one of five registered item binders by each
 * item's genre_id. A full bind lets the base adapter run first, then fills shared fields in every
 * layout: status icons, genre, author avatar and name, relative date, and comment and like counts.
 * A partial bind with a Bundle payload updates only the name, avatar and counts that the Bundle
 * carries.
 */
package unnamed;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.WorkInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends BaseMultiItemAdapter<WorkInfo> {


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public WorkAdapter(Context context) {
        super(new ArrayList<>());
        // Each genre_id in the data must be one of these keys, 1 to 5.
        addItemType(1, new WorkSimpleBinder(context));
        addItemType(2, new WorkItemBinder2(context));
        addItemType(4, new CalligraphyAdapter(context));
        addItemType(3, new WorkItemBinder(context));
        addItemType(5, new WorkInfoAdapter(context));

    }

    @Override
    public int getItemViewType(int position, @NonNull List<? extends WorkInfo> data) {
        WorkInfo workInfo = data.get(position);
        // genre_id is used directly as the view type, so it selects the binder registered above.
        return workInfo.getGenre_id();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                        @Nullable WorkInfo item) {
        // super runs first so the type's binder binds before the shared fields below are set.
        super.onBindViewHolder(holder, position, item);
        // Every registered layout must contain these ids, since the results are used without null
        // checks.
        AppCompatImageView iv_ding = holder.itemView.findViewById(R.id.iv_ding);
        AppCompatImageView iv_jing = holder.itemView.findViewById(R.id.iv_jing);
        AppCompatTextView tv_genre = holder.itemView.findViewById(R.id.tv_genre);
        AppCompatImageView iv_avatar = holder.itemView.findViewById(R.id.iv_avatar);
        AppCompatTextView tv_nickName = holder.itemView.findViewById(R.id.tv_nickName);
        AppCompatTextView tv_date = holder.itemView.findViewById(R.id.tv_date);
        AppCompatTextView tv_comment_num = holder.itemView.findViewById(R.id.tv_comment_num);
        AppCompatTextView tv_like_num = holder.itemView.findViewById(R.id.tv_like_num);
        if (item == null) {
            return;
        }
        // Only the value 1 shows each icon; GONE also frees its space, for example good 0 hides
        // iv_jing.
        iv_ding.setVisibility(item.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        iv_jing.setVisibility(item.getGood() == 1 ? View.VISIBLE : View.GONE);
        tv_genre.setText(item.getPoetryGenre());
        // The default avatar is shown while loading and when loading fails.
        Glide.with(getContext())
                .load(StringUtils.safeString(item.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .into(iv_avatar);
        // Both branches set a colour, so a recycled view never keeps the previous item's name
        // colour.
        if (item.isVIP()) {
            tv_nickName.setTextColor(ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            tv_nickName.setTextColor(ResourceHelper.getInstance().getColor(R.color.title_color));
        }
        tv_nickName.setText(item.getUserNickName());
        tv_date.setText(DateUtils2.formatTimeAgo(item.getCreateTime()));
        tv_comment_num.setText(StringUtils.formatCount(item.getCommentNum()));
        tv_like_num.setText(StringUtils.formatCount(item.getLikeNum()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                @Nullable WorkInfo item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, position, item, payloads);
        // Only the first payload is read, and only when it is a Bundle; otherwise none of the
        // views below change.
        if (payloads.get(0) instanceof Bundle) {
            Bundle bundle = (Bundle) payloads.get(0);
            AppCompatTextView tv_nickName = holder.itemView.findViewById(R.id.tv_nickName);
            AppCompatImageView iv_avatar = holder.itemView.findViewById(R.id.iv_avatar);
            AppCompatTextView tv_comment_num = holder.itemView.findViewById(R.id.tv_comment_num);
            AppCompatTextView tv_like_num = holder.itemView.findViewById(R.id.tv_like_num);
            String userNickName = bundle.getString("userNickName");
            // Missing or empty strings leave the current text, so a name cannot be cleared this
            // way.
            if (!TextUtils.isEmpty(userNickName)) {
                tv_nickName.setText(userNickName);
            }
            String userAvatar = bundle.getString("userAvatar");
            if (!TextUtils.isEmpty(userAvatar)) {
                // dontAnimate shows the new avatar without a transition during this partial
                // refresh.
                Glide.with(getContext())
                        .load(StringUtils.safeString(userAvatar))
                        .placeholder(R.drawable.iv_default_avatar)
                        .error(R.drawable.iv_default_avatar)
                        .dontAnimate()
                        .into(iv_avatar);
            }
            // -1 marks an absent key; a Bundle with only likeNum 12 updates the like count alone.
            int count = bundle.getInt("commentNum", -1);
            if (count != -1) {
                tv_comment_num.setText(StringUtils.formatCount(count));
            }
            count = bundle.getInt("likeNum", -1);
            if (count != -1) {
                tv_like_num.setText(StringUtils.formatCount(count));
            }
        }

    }


}
