package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.WorkInfo;

import java.util.List;

/**
 * Binds WorkInfo items to the com_item_essay layout.
 */
public class WorkInfoAdapter implements MultiItemAdapter.ItemDelegate<WorkInfo, ItemViewHolder> {

    public Context context;

    public WorkInfoAdapter(Context context){
        this.context  = context;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(com.galdevex.poem.data.R.layout.com_item_essay,parent);
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper, int position, @Nullable WorkInfo item) {
        if (item == null) {
            return;
        }

        helper.setText(com.galdevex.poem.data.R.id.tv_title, item.getTitle());
        ImageView ivArticle = (ImageView) helper.getView(com.galdevex.poem.data.R.id.iv_pic);

        // An empty or null thumbnail list hides the image. GONE also removes the space it takes in
        // the layout.
        if (!TextUtils.isEmpty(item.getThumbImgList())) {
            ivArticle.setVisibility(View.VISIBLE);
            List<Uri> uriList = StringUtils2.toUriList(item.getThumbImgList());
            // Only the first URI is shown. It is centre-cropped first and then passed through
            // BlurTransform(20).
            ImageLoader.with(context)
                    .load(uriList.get(0))
                    .placeholder(com.galdevex.poem.data.R.drawable.iv_default_pic)
                    .transform(new CenterCropTransform(), new BlurTransform(20))
                    .into(ivArticle);
        } else {
            ivArticle.setVisibility(View.GONE);
        }
    }
}
