/*
 * Shows a mixed list of works, choosing an item binder from each item's genre id and then filling
 * views that all item layouts share. A full bind sets the two icon views (visible when topSite or
 * good is 1), genre, comment count, relative date, like count and review state. A payload bind
 * carrying a Bundle updates only the comment and like counts. Both bind paths must be kept in step
 * when these fields change.
 */
package unnamed;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import android.content.Context;
import android.os.Bundle;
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

public class WorkListAdapter extends BaseMultiItemAdapter<WorkInfo> {

    public WorkListAdapter(Context context) {
        super(new ArrayList<>());

        // These type ids are the values getItemViewType returns from getGenre_id, so a new genre
        // needs a binder registered here.
        addItemType(1, new ArticleItemBinder(context));
        addItemType(2, new PoemItemBinder(context));
        addItemType(4, new CalligraphyItemAdapter(context));
        addItemType(3, new CoupletItemBinder(context));
        addItemType(5, new WorkItemDelegate(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int posInList, @Nullable WorkInfo data) {
        super.onBindViewHolder(holder, posInList, data);
        // Each item layout registered in the constructor is expected to contain all seven ids,
        // since the setters below use the views without null checks.
        AppCompatImageView ivDing = holder.itemView.findViewById(R.id.iv_ding);
        AppCompatImageView ivJing = holder.itemView.findViewById(R.id.iv_jing);
        AppCompatTextView tvGenre = holder.itemView.findViewById(R.id.tv_genre);
        AppCompatTextView tvDate = holder.itemView.findViewById(R.id.tv_date);
        AppCompatTextView tvComment = holder.itemView.findViewById(R.id.tv_comment);
        AppCompatTextView tvLikeNum = holder.itemView.findViewById(R.id.tv_like_num);
        AppCompatTextView tvState = holder.itemView.findViewById(R.id.tv_state);
        if (data == null) return;

        ivDing.setVisibility(data.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        ivJing.setVisibility(data.getGood() == 1 ? View.VISIBLE : View.GONE);
        tvGenre.setText(data.getPoetryGenre());
        tvComment.setText(String.valueOf(data.getCommentNum()));
        tvDate.setText(DateUtils2.formatTimeAgo(data.getCreateTime()));
        tvLikeNum.setText(StringUtils.formatCount(data.getLikeNum()));
        // States 0 and 2 get a colored label, orange and red respectively; any other state shows
        // empty text.
        if (data.getState() == 0) {
            tvState.setText("待审核");
            tvState.setTextColor(getContext().getResources().getColor(R.color.b_orange));
        } else if (data.getState() == 2) {
            tvState.setText("未通过");
            tvState.setTextColor(getContext().getResources().getColor(R.color.b_red));
        } else {
            tvState.setText("");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable WorkInfo item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, position, item, payloads);
        // Only the first payload is inspected; a Bundle there marks a partial update.
        if (payloads.get(0) instanceof Bundle) {
            Bundle diff = (Bundle) payloads.get(0);
            AppCompatTextView tvComment = holder.itemView.findViewById(R.id.tv_comment);
            AppCompatTextView tvLikeNum = holder.itemView.findViewById(R.id.tv_like_num);
            // -1 marks a missing key for both counts, so a Bundle holding only likeNum 1200
            // updates just the like count, formatted by StringUtils.formatCount.
            int commentNum = diff.getInt("commentNum", -1);
            if (commentNum != -1) {
                tvComment.setText(String.valueOf(commentNum));
            }
            int likeNum = diff.getInt("likeNum", -1);
            if (likeNum != -1) {
                tvLikeNum.setText(StringUtils.formatCount(likeNum));
            }
        }
    }

    @Override
    public int getItemViewType(int position, @NonNull List<? extends WorkInfo> data) {
        // The genre id is used directly as the view type and must match the ids registered in the
        // constructor.
        return data.get(position).getGenre_id();
    }
}
