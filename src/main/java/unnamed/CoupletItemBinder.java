/*
 * Binds a WorkInfo couplet to a row of a multi-type adapter: onCreate inflates the couplet row
 * layout, and onBind fills the two line texts, the title and an optional thumbnail. The thumbnail
 * box is two thirds of the screen width wide and 0.618 times that width tall, and Glide loads the
 * first URI parsed from the thumbnail list into it with center crop and rounded corners.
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

/**
 * 对联列表项
 */
public class CoupletItemBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkInfo, QuickViewHolder> {

    public Context context;

    public CoupletItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        // A null item leaves the recycled row showing whatever it last bound.
        if (item == null) {
            return;
        }
        // Content holds both lines joined by a literal "$$" (escaped, since $ is special in a
        // regex); any other split clears the two text views.
        String[] upDown = item.getContent().split("\\$\\$");
        if (upDown.length == 2) {
            holder.setText(R.id.tv_up_content, upDown[0]);
            holder.setText(R.id.tv_down_content, upDown[1]);
        } else {
            holder.setText(R.id.tv_up_content, "");
            holder.setText(R.id.tv_down_content, "");
        }
        // A null or empty title shows a fixed placeholder text instead.
        holder.setText(R.id.tv_h_p, TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle());

        ImageView ivPic = holder.getView(R.id.iv_pic);

        // Example: a 1080-pixel-wide screen gives width 720 and height (int)(720 × 0.618) = 444.
        int newWidth = DeviceUtils.getScreenWidth(context) * 2 / 3;
        int newHeight = (int) (newWidth * 0.618);

        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
            // Only the first URI is used, so get(0) needs parseUris to return at least one URI for
            // a non-empty list string.
            List<Uri> uris = StringUtils.parseUris(item.getThumbImgList());
            Glide.with(context)
                    .load(uris.get(0))
                    .placeholder(R.drawable.iv_default_pic)
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(ivPic);
        } else {
            // Clearing the request keeps a load still pending from the row's earlier item from
            // filling this view after it is hidden.
            Glide.with(context).clear(ivPic);
            ivPic.setImageDrawable(null);
            ivPic.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.com_item_type_couplets, parent);
    }

}
