/*
 * Supplies one item type for a multi-type adapter. onCreate inflates the round layout, and onBind
 * fills its round label using the context given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.study.R;

/**
 * 游戏轮次条目
 */
public class RoundItemDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<GameMsgInfo, QuickViewHolder> {
    public Context context;

    public RoundItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable GameMsgInfo item) {
        if (item == null) {
            return;
        }
        // The round is shown one-based, so a stored round of 0 is formatted into the string
        // resource as 1. A null item leaves the holder unchanged.
        holder.setText(R.id.tv_round, String.format(context.getString(R.string.com_current_round), item.getRound() + 1));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same fixed layout resource.
        return new QuickViewHolder(R.layout.study_item_round, parent);
    }
}
