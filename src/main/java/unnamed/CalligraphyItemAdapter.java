/*
 * Binds calligraphy work items for a multi-type list adapter: each row inflates one fixed layout,
 * and binding shows the first thumbnail of the work in a sized, rounded image. Items that are
 * null, or whose thumbnail string is empty, leave the image view unchanged.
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

public class CalligraphyItemAdapter implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {
    public Context context;

    public CalligraphyItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(
            @NonNull QuickViewHolder itemViewHolder,
            int position,
            @Nullable WorkInfo bean) {
        if (bean == null) {
            return;
        }
        ImageView ivPic = itemViewHolder.getView(R.id.iv_pic);

        // The picture takes two thirds of the screen width and a 0.618 height ratio; a
        // 1080-pixel-wide screen gives 720 by 444, since the cast truncates 444.96.
        int deviceScreenWidth = DeviceUtils.getScreenWidth(context) * 2 / 3;
        int deviceScreenHeight = (int) (deviceScreenWidth * 0.618);

        if (!TextUtils.isEmpty(bean.getThumbImgList())) {
            ivPic.setLayoutParams(
                    new LinearLayout.LayoutParams(deviceScreenWidth, deviceScreenHeight));
            List<Uri> thirdImgList = StringUtils.toUris(bean.getThumbImgList());
            // CenterCrop runs before RoundedCorners(20), so the corners are cut on the already
            // cropped image.
            Glide.with(context)
                    .load(thirdImgList.get(0))
                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(ivPic);
        }

    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(
            @NonNull Context context,
            @NonNull ViewGroup parent,
            int viewType) {
        // viewType is ignored; every type this listener serves gets the same layout.
        return new QuickViewHolder(R.layout.com_item_type_calligraphy, parent);
    }
}
