/*
 * Binds a banner item to a row. bindViews looks up the image and the type label in the row, and
 * bind relies on those views to load the banner image through Glide and to decide whether the
 * label shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galdevex.poem.data.bean.BannerInfo;
import com.galdevex.poem.work.R;

public class BannerViewHolder extends BindingViewHolder<BannerInfo.DataDTO>{

    public final Context context;
    public ImageView imageView;

    public TextView typeView;

    public BannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void bindViews(View itemView) {
        imageView = itemView.findViewById(R.id.img);
        typeView = itemView.findViewById(R.id.tv_type);
    }

    @Override
    public void bind(BannerInfo.DataDTO data) {
        // The image address is converted by StringUtils.toImageUrl first. The default banner
        // drawable shows while the image loads and if loading fails, and the image cross-fades in
        // when it arrives.
        Glide.with(context).load(StringUtils.toImageUrl(data.getImg()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.iv_default_banner)
                .error(R.drawable.iv_default_banner)
                .into(imageView);
        // Reset to hidden on every bind so a label from a previous item does not persist. Only
        // type 4 makes it visible with the advertisement text, and every other type leaves it
        // hidden.
        typeView.setVisibility(View.GONE);
        if (data.getType()==0 || data.getType() == 1 || data.getType() == 2 || data.getType()==3) {
        }else if (data.getType()==4) {
            typeView.setVisibility(View.VISIBLE);
            typeView.setText(context.getString(R.string.advertisement));
        } else {
            data.getType();
        }
    }
}
