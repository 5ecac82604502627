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

public class WorkItemBinder2 implements Binders.Binder2<WorkInfo, ItemViewHolder> {
    public Context context;



    public WorkItemBinder2(Context context) {
        this.context = context;
    }

    @Override
    public void bind(@NonNull ItemViewHolder holder, int position, @Nullable WorkInfo item) {
        // A null item leaves the holder showing whatever it was bound to before.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_style, context.getString(R.string.kuo, item.getPoeticStyle()));
        holder.setText(R.id.tv_title, item.getTitle());

        ImageView iv = (ImageView) holder.findView(R.id.iv_pic);
        // The thumbnail view is shown only when the thumbnail string is non-empty. Otherwise it is
        // GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            iv.setVisibility(View.VISIBLE);
            List<Uri> images = StringUtils3.toUriList(item.getThumbImgList());
            // Only the first Uri in the list is loaded. It is center-cropped, then its corners are
            // rounded.
            ImageLoader.with(context)
                    .load(images.get(0))

                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCropTransformation(), new RoundedCornersTransform(20))
                    .into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(R.layout.com_item_poem, parent);
        return holder;
    }
}
