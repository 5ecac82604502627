/*
 * Binds announcement rows from PlacardItemInfo into the find_item_placard layout; BaseQuickAdapter
 * creates and reuses the rows, so this class only maps item fields onto views.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.PlacardItemInfo;
import com.galdevex.poem.find.R;

/**
 * Announcement list: title, description and, when the notice has one, its picture.
 */
public class PlacardAdapter extends BaseQuickAdapter<PlacardItemInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable PlacardItemInfo item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_title, item.getTitle());
        // The description is rendered as HTML markup, and an empty or null one becomes blank text,
        // so a reused row never keeps the previous notice's text.
        holder.setText(R.id.tv_desc, TextUtils.isEmpty(item.getDesc()) ? "" : Html.fromHtml(item.getDesc()));
        boolean hasImage = !TextUtils.isEmpty(item.getImgUrl());
        // Visibility is set on every bind, both ways, because rows are reused: a row bound to a
        // notice without a picture must hide a cover left from an earlier notice.
        holder.setGone(R.id.iv_cover, !hasImage);
        if (hasImage) {
            Glide.with(getContext()).load(StringUtils.normalizeUrl(item.getImgUrl())).into((ImageView) holder.getView(R.id.iv_cover));
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_placard, parent);
    }
}
