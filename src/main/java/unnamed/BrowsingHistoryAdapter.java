/*
 * Binds browsing history entries to find_item_browse_history rows. Each row gets a tag, the title,
 * and the time formatted by DateUtils2.formatDateTime.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.BrowsingHistoryInfo;
import com.galdevex.poem.find.R;

/**
 * Browsing history rows: what was read (type 1 a work, else a poem), its title and when.
 */
public class BrowsingHistoryAdapter extends BaseQuickAdapter<BrowsingHistoryInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable BrowsingHistoryInfo item) {
        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        // Any type other than 1 gets the poem label.
        holder.setText(R.id.tv_tg, item.getType() == 1 ? "作品" : "古诗词");
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getTime()));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_browse_history, parent);
    }
}
