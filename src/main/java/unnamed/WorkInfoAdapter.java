/*
 * Binds WorkInfo items to one item layout for a multi-type list adapter. Each row shows the title
 * and, when thumbnail text is present, the first image loaded with a placeholder, center crop and
 * blur; otherwise the image view is hidden.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.chad.library.adapter4.BaseMultiItemAdapter;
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

import com.galdevex.poem.data.bean.WorkInfo;

import java.util.List;

public class WorkInfoAdapter implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {

    /**
     * Context used for image loading, held for the adapter's lifetime.
     */
    public Context context;

    public WorkInfoAdapter(Context context){
        this.context  = context;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout.
        return new QuickViewHolder(com.galdevex.poem.data.R.layout.com_item_essay,parent);
    }

    @Override
    public void onBind(@NonNull QuickViewHolder helper, int position, @Nullable WorkInfo item) {
        // A null item leaves the row's views as they were.
        if (item == null) {
            return;
        }

        helper.setText(com.galdevex.poem.data.R.id.tv_title, item.getTitle());
        ImageView ivArticle = helper.getView(com.galdevex.poem.data.R.id.iv_pic);

        // Visibility is set on both branches because a recycled holder may keep the state of an
        // earlier row.
        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            ivArticle.setVisibility(View.VISIBLE);
            // Only the first URI from the parsed list is shown.
            List<Uri> uriList = StringUtils.toUriList(item.getThumbImgList());
            // Center crop is listed before the blur of 20, so the blur works on the cropped image.
            Glide.with(context)
                    .load(uriList.get(0))
                    .placeholder(com.galdevex.poem.data.R.drawable.iv_default_pic)
                    .transform(new CenterCrop(), new BlurTransform(20))
                    .into(ivArticle);
        } else {
            ivArticle.setVisibility(View.GONE);
        }
    }
}
