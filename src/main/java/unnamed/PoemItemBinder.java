/*
 * Binds and creates the poem rows for a multi-type adapter. onCreate inflates one row layout
 * regardless of item type. onBind then fills in the style and title and shows or hides the
 * thumbnail. The image view is shown only when the item has a thumbnail list; otherwise it is set
 * to GONE. That matters because recycled holders would otherwise keep an image view made visible
 * by an earlier binding.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.WorkInfo;

import java.util.List;

public class PoemItemBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {
    public Context context;

    public PoemItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        if (item == null) return;
        // The poetic style is inserted into the kuo format string rather than shown as given.
        holder.setText(R.id.tv_style, context.getString(R.string.kuo, item.getPoeticStyle()));
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        if (!TextUtils.isEmpty(item.getThumbImgList())) {//有图处理逻辑
            imageView.setVisibility(View.VISIBLE);
            // The thumbnail string is turned into URIs, and only the first one is loaded, with a
            // placeholder, center crop and rounded corners of radius 20.
            List<Uri> uris = StringUtils.toUriList(item.getThumbImgList());
            Glide.with(context).load(uris.get(0))
                    .placeholder(R.drawable.iv_default_pic)//占位
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int itemType) {
        // The Context parameter here shadows the field, and itemType is not used.
        return new QuickViewHolder(R.layout.com_item_type_poem, parent);
    }
}
