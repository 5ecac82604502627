/*
 * Feeds the literature preview pager. The view type is the item's own type value, so
 * onCreateViewHolder and onBindViewHolder both split on type 1. Type 1 gets the cover layout with
 * cover image, avatar, author and description; every other type gets the text layout. Image taps
 * on a work page go to the ImageWatcherHelper given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.poem.data.bean.LiteraturePreviewInfo;
import com.galdevex.poem.mine.R;

import java.util.List;

/**
 * Pages of the literature preview: type 1 is the cover (image, author, description), any other
 * type a work page (title, genre, text, images, page number). Tapping an image opens the watcher.
 */
public class PreviewPagerAdapter extends BaseQuickAdapter<LiteraturePreviewInfo.DataBean, QuickViewHolder> {

    public final ImageWatcherHelper imageWatcher;

    public PreviewPagerAdapter(Context context, ImageWatcherHelper imageWatcher) {
        this.imageWatcher = imageWatcher;
    }

    @Override
    protected int getItemViewType(int position, @NonNull List<? extends LiteraturePreviewInfo.DataBean> list) {
        // Returning the raw type makes every type other than 1 share the text layout, because
        // onCreateViewHolder maps only 1 to the cover.
        return list.get(position).getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LiteraturePreviewInfo.DataBean item) {
        if (item == null) return;
        if (item.getType() == 1) {
            LiteraturePreviewInfo.DataBean.CoverBean cover = item.getCover();
            // A type-1 item without cover data is left unbound, so its views keep whatever a
            // reused holder last showed.
            if (cover == null) return;
            Glide.with(getContext()).load(StringUtils.toImageUrl(cover.getCover())).placeholder(R.drawable.default_literature)
                    .into((ImageView) holder.getView(R.id.iv_cover));
            Glide.with(getContext()).load(StringUtils.toImageUrl(cover.getAvatar())).placeholder(R.drawable.iv_default_avatar)
                    .into((ImageView) holder.getView(R.id.civ_avatar));
            holder.setText(R.id.tv_author, cover.getAuthor());
            holder.setText(R.id.tv_desc, cover.getDesc());
            return;
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_type, item.getGenre_name());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_desc, item.getCreateTime());
        // The label is the adapter position over the item's total, so the item at position 3 with
        // a total of 10 shows 3/10.
        holder.setText(R.id.tv_page, position + "/" + item.getTotal());
        FlowImageLayout images = holder.getView(R.id.iv_pic);
        // No thumbnails hide the image block.
        images.callback = (clicked, imageViews, uris) -> imageWatcher.show(clicked, imageViews, uris);
        // Full images and thumbnails are both converted to URI lists; on a tap the watcher
        // receives the tapped view, the image views and the URIs.
        images.setImages(StringUtils.toUriList(item.getImgList()), StringUtils.toUriList(item.getThumbImgList()));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(viewType == 1 ? R.layout.mine_item_literature_cover : R.layout.mine_item_literature_text, parent);
    }
}
