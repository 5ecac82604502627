package unnamed;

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

/**
 * Shows the first thumbnail of a WorkInfo; a null bean leaves the row untouched.
 */
public class CalligraphyItemAdapter implements MultiItemAdapter.ItemDelegate<WorkInfo, ItemViewHolder> {
    public Context context;

    public CalligraphyItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void convert(
            @NonNull ItemViewHolder itemViewHolder,
            int position,
            @Nullable WorkInfo bean) {
        if (bean == null) {
            return;
        }
        ImageView ivPic = itemViewHolder.getView(R.id.iv_pic);

        // Width is two thirds of the screen, height width × 0.618, truncated: a 1080 px screen
        // gives 720 × 444.
        int deviceScreenWidth = DeviceUtils.getScreenWidth(context) * 2 / 3;
        int deviceScreenHeight = (int) (deviceScreenWidth * 0.618);

        // With no thumbnails the image view keeps its current size and picture.
        if (!TextUtils.isEmpty(bean.getThumbImgList())) {
            ivPic.setLayoutParams(
                    new LinearLayout.LayoutParams(deviceScreenWidth, deviceScreenHeight));
            List<Uri> thirdImgList = StringUtils3.toUris(bean.getThumbImgList());
            ImageLoader.with(context)
                    .load(thirdImgList.get(0))
                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCropTransformation(), new RoundedCornersTransform(20))
                    .into(ivPic);
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(
            @NonNull Context context,
            @NonNull ViewGroup parent,
            int viewType) {
        return new ItemViewHolder(R.layout.com_item_type_calligraphy, parent);
    }
}
