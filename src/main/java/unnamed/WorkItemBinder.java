/*
 * Binds a work entry to a couplet row: the content is split into an upper and a lower line, the
 * title shows with a fallback, and an optional thumbnail is sized from the screen width and loaded
 * with Glide.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.WorkInfo;

import java.util.List;

public class WorkItemBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {


    public Context context;

    /**
     * The stored context supplies the screen width and the Glide request in onBind.
     */
    public WorkItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        // A null item leaves the row showing whatever it last held.
        if (item == null) return;
        String content = item.getContent();
        // Content holds two parts separated by "$$". Any other part count clears both text views.
        String[] contents = content.split("\\$\\$");
        if (contents.length == 2) {
            holder.setText(R.id.tv_up_content, contents[0]);
            holder.setText(R.id.tv_down_content, contents[1]);
        } else {
            holder.setText(R.id.tv_up_content, "");
            holder.setText(R.id.tv_down_content, "");
        }
        // A null or empty title shows "无" instead.
        holder.setText(R.id.tv_h_p, TextUtils.isEmpty(item.getTitle()) ? "无" :item.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        // The image takes two thirds of the screen width at a 0.618 aspect ratio; a 1080-pixel
        // screen gives 720 by 444.
        int width = DeviceUtils.getScreenWidth(context)*2/3;
        int height = (int) (width * 0.618);
        // Without thumbnails the view is hidden. Otherwise only the first URI is loaded.
        if(!TextUtils.isEmpty(item.getThumbImgList())){
            imageView.setVisibility(View.VISIBLE);
            // Layout params are set on every bind because the same view may have been hidden for
            // an earlier item.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width,height));
            List<Uri> uriList= StringUtils.toUriList(item.getThumbImgList());
            // The thumbnail is center-cropped before its corners are rounded by 20 pixels.
            Glide.with(context).load(uriList.get(0))
                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(imageView);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same couplet layout.
        return new QuickViewHolder(R.layout.com_item_couplets, parent);
    }

}
