/*
 * Shows each LocalCollectionInfo as one mine_item_collection row. The adapter keeps no state of
 * its own: onCreateViewHolder inflates the row and onBindViewHolder fills it.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Locally collected poems: title, "dynasty·poet" and digest.
 */
public class CollectionAdapter extends BaseQuickAdapter<LocalCollectionInfo, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LocalCollectionInfo item) {
        // A null item returns before any setText, so a recycled holder keeps the texts of the poem
        // it showed before.
        if (item == null) return;
        holder.setText(R.id.title, item.getTitle());
        // dynasty_link_point is a format pattern that takes the dynasty first and the poet name
        // second, in that order.
        holder.setText(R.id.from, String.format(getContext().getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoetName()));
        holder.setText(R.id.digest, item.getDigest());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_collection, parent);
    }
}
