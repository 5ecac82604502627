/*
 * Binds listen-list items into study_item_listen_list rows. Each row shows the item's title and a
 * formatted dynasty and poet line. A state icon appears only on the row whose id equals
 * selectedId, and a lock icon appears when the item cannot play.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.ListenGroupInfo;
import com.galdevex.poem.study.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class ListenGroupAdapter extends BaseQuickAdapter<ListenGroupInfo.DataDTO.ListDTO, QuickViewHolder> {


    /**
     * Stays -1 until a selection is set, so no row shows the state icon unless some item's id is
     * -1.
     */
    public int selectedId = -1;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Redraws every row, because neither the previous nor the new selected row is tracked.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable ListenGroupInfo.DataDTO.ListDTO item) {
        if (item == null) return;
        itemViewHolder.setText(R.id.tv_title,item.getTitle());
        String desc = getContext().getString(R.string.dynasty_link_point);
        itemViewHolder.setText(R.id.tv_desc,String.format(desc,item.getDynasty(),item.getPoet_name()));
        itemViewHolder.setVisible(R.id.iv_state,selectedId == item.getId());
        itemViewHolder.setVisible(R.id.ic_lock,!item.canPlay());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.study_item_listen_list,viewGroup);
    }
}
