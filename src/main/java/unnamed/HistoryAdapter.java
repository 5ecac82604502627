/*
 * Lists saved search history: each HistoryInfo becomes a com_item_search_history row, and its
 * single text view gets the item's title.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdeVex.poem.R;
import com.galdevex.poem.data.bean.HistoryInfo;

/**
 * Search history rows (SearchActivity): one past keyword per row.
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HistoryInfo item) {
        // A null item is skipped, leaving the recycled row's old text in place.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_item_search_history, item.getTitle());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.com_item_search_history, parent);
    }
}
