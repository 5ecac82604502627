/*
 * Binds each literature entry to a list row: its name, a cover loaded from a URL built from the
 * cover value, and a lock icon for private entries.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.LiteratureListInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class LiteratureListAdapter extends BaseQuickAdapter<LiteratureListInfo.DataBean.LiteratureBean, QuickViewHolder> {


    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LiteratureListInfo.DataBean.LiteratureBean item) {
        // A null item leaves the row as it was.
        if (item == null) return;
        holder.setText(R.id.tv_name, item.getName());
        holder.setSelected(R.id.tv_name, true);
        // Shows a default image while loading and rounds the cover corners by 20 pixels.
        Glide.with(getContext())
                .load(StringUtils.toImageUrl(item.getCover()))
                .placeholder(R.drawable.default_literature)
                .transform(new RoundedCorners(20))
                .into((ImageView) holder.getView(R.id.iv_cover));
        // The lock shows only when privacy equals 1; any other value hides it.
        holder.setVisible(R.id.iv_lock,item.getPrivacy()==1);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new QuickViewHolder(R.layout.mine_item_literature_list, parent);
    }
}
