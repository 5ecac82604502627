package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.study.R;

/**
 * 游戏轮次条目
 */
public class RoundItemDelegate implements MultiItemAdapter.ItemDelegate<GameMsgInfo, ItemViewHolder> {
    public Context context;

    public RoundItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position, @Nullable GameMsgInfo item) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        // Rounds are stored from zero and shown from one, so round 0 reads as "1" in the formatted
        // text.
        holder.setText(R.id.tv_round, String.format(context.getString(R.string.com_current_round), item.getRound() + 1));
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(R.layout.study_item_round, parent);
    }
}
