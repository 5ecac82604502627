/*
 * Turns WorkDraftInfo items into draft-box rows for a BaseQuickAdapter. onCreateViewHolder
 * inflates each row from mine_item_draft_box. The full onBindViewHolder fills in the title, the
 * formatted update time, a genre/style label and a strip of thumbnails. The payload overload looks
 * only at the first payload, and only when it is a Bundle. Labels come from string resources
 * filled with the item's genre and style names, and each thumbnail path is loaded by Glide into
 * its own freshly inflated ImageView.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

/**
 * Binds WorkDraftInfo drafts into QuickViewHolder rows: title, update time, genre/style label and a
 * strip of thumbnails.
 */
public class DraftBoxAdapter extends BaseQuickAdapter<WorkDraftInfo, QuickViewHolder> {

    /**
     * Partial-update bind: only the first element of payloads is inspected, and it is read as a
     * Bundle carrying a "status" int.
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WorkDraftInfo item, @NonNull List<?> payloads) {
        Object o = payloads.get(0);
        if (o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            bundle.getInt("status");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WorkDraftInfo item) {
        // A null item returns early, so the row keeps whatever the holder showed before.
        if (item == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the title view is gone in either
        // case.
        holder.setGone(R.id.tv_title, TextUtils.isEmpty(item.getTitle()));
        // 题目
        holder.setText(R.id.tv_title, item.getTitle());
        // 时间
        holder.setText(R.id.tv_time, DateUtils2.formatTime(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));

        // For genre ids 3, 4 and 5 the label is only the genre name in the com_kuo format, and any
        // style name is ignored.
        if (item.getGenreId() == 3
                || item.getGenreId() == 4
                || item.getGenreId() == 5) {
            holder.setText(R.id.tv_style, String.format(getContext().getString(R.string.com_kuo), item.getGenreName()));
        } else {
            // Other genres show the plain genre name when there is no style. With a style, both
            // names go into com_kuo_s_kuo.
            if (TextUtils.isEmpty(item.getStyleName())) {
                holder.setText(R.id.tv_style, item.getGenreName());
            } else {
                holder.setText(R.id.tv_style, String.format(getContext().getString(R.string.com_kuo_s_kuo), item.getGenreName(), item.getStyleName()));
            }
        }

        // 加载缩略图
        LinearLayout llGallery = holder.getView(R.id.ll_gallery);
        List<String> paths = StringUtils.splitToList(item.getImg());
        // Holders are recycled, so the old thumbnails must be cleared first; otherwise the images
        // of earlier items would pile up in the strip.
        llGallery.removeAllViews();
        for (String path : paths) {
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.com_item_image, null);
            // Each image is requested at a fixed 240x160 size and shows ic_picture_error as its
            // placeholder until the load finishes.
            Glide.with(getContext()).load(StringUtils.toUrl(path)).placeholder(R.drawable.ic_picture_error)
                    .override(240, 160)
                    .into(imageView);
            llGallery.addView(imageView);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_draft_box, parent);
    }
}
