/*
 * Binds WorkInfo items in a multi-type list adapter: onCreate inflates com_item_poem, and onBind
 * fills the style and title text and shows the first thumbnail, center-cropped with 20-pixel
 * rounded corners, or hides the image when there is none.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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

public class WorkItemBinder2 implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {
    public Context context;



    public WorkItemBinder2(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        if (item == null) {
            return;
        }
        // The poetic style is passed as a format argument to the kuo string resource.
        holder.setText(R.id.tv_style, context.getString(R.string.kuo, item.getPoeticStyle()));
        holder.setText(R.id.tv_title, item.getTitle());

        ImageView iv = (ImageView) holder.findView(R.id.iv_pic);
        // The thumbnail list arrives as one string that StringUtils turns into Uris; only the
        // first one is loaded.
        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            iv.setVisibility(View.VISIBLE);
            List<Uri> images = StringUtils.toUriList(item.getThumbImgList());
            Glide.with(context)
                    .load(images.get(0))

                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(iv);
        } else {
            // GONE rather than INVISIBLE, so the hidden image takes no space; setting visibility
            // on both branches stops a recycled row keeping the other state.
            iv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.com_item_poem, parent);
    }
}
