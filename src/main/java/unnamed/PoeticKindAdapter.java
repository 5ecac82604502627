/*
 * Binds poetic-kind items into list rows. Each row shows the item's title and a state icon whose
 * image and visibility follow the item's state code. Every view type uses the same row layout.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galdevex.poem.data.bean.PoeticKindInfo;
import com.galdevex.poem.work.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class PoeticKindAdapter extends BaseQuickAdapter<PoeticKindInfo.DataBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable PoeticKindInfo.DataBean item) {
        // A null item leaves the row as it was last bound.
        if (item == null) return;
        AppCompatImageView iv_state = holder.getView(R.id.iv_state);
        holder.setText(R.id.tv_title, item.getTitle());
        // State 2 shows the delete icon and state 1 shows the add icon. State -1 and every other
        // value hide the icon.
        if (item.getState() == 2) {
            holder.setVisible(R.id.iv_state, true);
            iv_state.setImageDrawable(ResourceHelper.getInstance().getDrawable(R.drawable.ic_delete));
        } else if (item.getState() == 1) {
            holder.setVisible(R.id.iv_state, true);
            iv_state.setImageDrawable(ResourceHelper.getInstance().getDrawable(R.drawable.ic_add_small));
        } else if (item.getState() == -1) {
            holder.setVisible(R.id.iv_state, false);
        } else {
            holder.setVisible(R.id.iv_state, false);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_poetic_style, parent);
    }
}
