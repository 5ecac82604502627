package unnamed;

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

public class WorkItemDelegate implements Binders.Binder2<WorkInfo, ItemViewHolder> {

    public Context context;

    public WorkItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @Nullable WorkInfo bean) {
        if (bean == null) return;
        holder.setText(R.id.tv_title, bean.getTitle());
        ImageView ivPic = (ImageView) holder.findViewById(R.id.iv_pic);
        // A null or empty thumbnail string hides the image and skips loading.
        if (TextUtils.isEmpty(bean.getThumbImgList())) {
            ivPic.setVisibility(View.GONE);
            return;
        }
        // Reset to visible because a recycled holder may still be hidden from an earlier item.
        ivPic.setVisibility(View.VISIBLE);
        // Only the first image is shown. get(0) needs toUriList to return at least one entry for
        // any non-empty string.
        List<Uri> imgs = StringUtils3.toUriList(bean.getThumbImgList());
        // The crop runs before the rounding, so the corners are cut from the cropped image.
        ImageLoader.with(context).load(imgs.get(0))
                .placeholder(R.drawable.iv_default_pic)
                .transform(new CenterCropTransformation(), new RoundedCornersTransform(20))
                .into(ivPic);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(R.layout.com_item_type_essay, parent);
    }
}
