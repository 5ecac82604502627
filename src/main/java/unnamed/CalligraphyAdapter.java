/*
 * Binds WorkInfo items for a multi-item quick adapter. onCreate builds every holder from the
 * calligraphy item layout, and onBind sizes the holder's image view and loads the item's first
 * thumbnail into it with Glide. Items without a thumbnail list, and null items, leave the image
 * view untouched.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.WorkInfo;

import java.util.List;

public class CalligraphyAdapter implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {
    public Context context;

    public CalligraphyAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        if (null == item) return;
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // The image is two thirds of the screen wide and 0.618 of that tall. For example, a 1080
        // px screen gives 720 px, and 720 × 0.618 = 444.96, which is truncated to 444 px.
        int imgWidth = DeviceUtils.getScreenWidth(context) * 2 / 3;
        int imgHeight = (int) (imgWidth * 0.618);

        //设置展示的图片
        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            iv_pic.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgHeight));
            // Only the first URI parsed from the thumbnail string is shown. The placeholder stays
            // visible until the load completes. The image is center-cropped first and then given
            // corners with a 20 px radius.
            List<Uri> uris = StringUtils.toUriList(item.getThumbImgList());
            Glide
                    .with(context)
                    .load(uris.get(0))
                    .placeholder(R.drawable.iv_default_pic)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(20)
                    ).into(iv_pic);
        }

    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every item type gets the same layout.
        return new QuickViewHolder(R.layout.com_item_calligraphy,parent);
    }
}
