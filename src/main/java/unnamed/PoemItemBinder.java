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

public class PoemItemBinder implements Binders.Binder2<WorkInfo, ItemViewHolder> {
    public Context context;

    public PoemItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @Nullable WorkInfo item) {
        if (item == null) return;
        holder.setText(R.id.tv_style, context.getString(R.string.kuo, item.getPoeticStyle()));
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        if (!TextUtils.isEmpty(item.getThumbImgList())) {//有图处理逻辑
            imageView.setVisibility(View.VISIBLE);
            List<Uri> uris = StringUtils3.toUriList(item.getThumbImgList());
            ImageLoader.with(context).load(uris.get(0))
                    .placeholder(R.drawable.iv_default_pic)//占位
                    .transform(new CenterCropTransformation(), new RoundedCornersTransform(20))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(R.layout.com_item_type_poem, parent);
    }
}
