/*
 * Fills a room list: each GameListInfo.DataBean becomes a row inflated from
 * find_item_study_project, and only its title text is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.GameListInfo;
import com.galdevex.poem.find.R;

/**
 * Game rooms of the Find tab, one row a room, showing its title.
 */
public class GameAdapter extends BaseQuickAdapter<GameListInfo.DataBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GameListInfo.DataBean item) {
        // A null item is skipped, which leaves the recycled row's previous title in place.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_name, item.getTitle());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_study_project, parent);
    }
}
