/*
 * Binds a received image message row in a multi-type list adapter. onCreate inflates the receiver
 * image layout, and onBind shows a role badge or marker, loads the sender avatar, sizes the image
 * view through sizeImageParams and loads the thumbnail through loadImage. Both helpers are public,
 * so the binding path runs through whichever versions the instance provides.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ReceiverImageItemProvider implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {

    public Context context;

    public ReceiverImageItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Sets a fixed 480 by 360 size whatever the message, modifying and returning the same params
     * object.
     */
    public ViewGroup.LayoutParams sizeImageParams(ViewGroup.LayoutParams params, ServerChatInfo item) {
        params.width = 480;
        params.height = 360;
        return params;
    }

    /**
     * The same drawable stands in while loading and on failure; the image is center-cropped before
     * its corners are rounded with radius 20.
     */
    public void loadImage(String thumbUrl, ImageView imageView) {
        Glide.with(context).load(StringUtils.toGlideUrl(thumbUrl))
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .apply(new RequestOptions())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(imageView);
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo item) {
        if (item == null) {
            return;
        }
        TextView tvTag = holder.getView(R.id.tv_tag);
        // Both indicators are hidden first because holders are reused, so a row would otherwise
        // keep an earlier row's badge; role 1 shows the marker, 2 and 3 show their tag text, and
        // any other role shows neither.
        holder.setGone(R.id.ll_d_n, true);
        tvTag.setVisibility(View.GONE);
        if (item.getRole() == 1) {
            holder.setVisible(R.id.ll_d_n, true);
        } else if (item.getRole() == 2) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(context.getString(R.string.verify_people));
        } else if (item.getRole() == 3) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(context.getString(R.string.vip_people));
        }

        Glide.with(context).load(StringUtils.toGlideUrl(item.getFrom_avatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_headImg));

        ImageView imageView = holder.getView(R.id.iv_img);

        // The params are set back onto the view after resizing so that it lays out at the new
        // size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams = sizeImageParams(layoutParams, item);
        imageView.setLayoutParams(layoutParams);

        loadImage(item.getThumb_url(), imageView);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same receiver image layout.
        return new QuickViewHolder(R.layout.im_item_receiver_img, parent);
    }
}
