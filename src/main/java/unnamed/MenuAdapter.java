/*
 * Uses one row layout for every viewType and fills it from a MenuInfo: the icon by resource id and
 * the name as text.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.MenuInfo;
import com.galdevex.poem.work.R;

/**
 * Quick tools of the home page: icon and name.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MenuInfo item) {
        // A null item returns early and leaves the row's views unchanged.
        if (item == null) {
            return;
        }
        // setImageResource takes a resource id, so getIcon must return a drawable resource id.
        holder.setImageResource(R.id.iv_cover, item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_menu, parent);
    }
}
