/*
 * Binds each tool box entry to one find_item_box_menu row, setting the icon drawable and the name.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.BoxMenuInfo;
import com.galdevex.poem.find.R;

/**
 * Tool box entries: icon and name.
 */
public class BoxMenuAdapter extends BaseQuickAdapter<BoxMenuInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable BoxMenuInfo item) {
        // A null item leaves the recycled holder showing whatever it last showed.
        if (item == null) {
            return;
        }
        holder.setImageDrawable(R.id.iv_cover, item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_box_menu, parent);
    }
}
