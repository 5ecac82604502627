/*
 * Adapter delegate for WorkInfo rows using the com_item_type_essay layout. onBind sets the title
 * and, when the item has thumbnails, loads the first one with Glide, center-cropped with rounded
 * corners and a default placeholder. When there are no thumbnails, the picture view is hidden.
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

public class WorkItemDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {

    public Context context;

    public WorkItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo bean) {
        if (bean == null) return;
        holder.setText(R.id.tv_title, bean.getTitle());
        ImageView ivPic = holder.getView(R.id.iv_pic);
        // A null or empty thumbnail string hides the picture and skips loading. Visibility is set
        // in both branches because holders are reused across rows.
        if (TextUtils.isEmpty(bean.getThumbImgList())) {
            ivPic.setVisibility(View.GONE);
            return;
        }
        ivPic.setVisibility(View.VISIBLE);
        // Only the first parsed URI is shown; the list must not be empty here, or get(0) throws.
        List<Uri> imgs = StringUtils.toUriList(bean.getThumbImgList());
        // The load is tied to the context stored in the constructor, not the one passed to
        // onCreate; 20 is the corner radius in pixels.
        Glide.with(context).load(imgs.get(0))
                .placeholder(R.drawable.iv_default_pic)
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(ivPic);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.com_item_type_essay, parent);
    }
}
