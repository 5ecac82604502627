/*
 * Binds work items into review-list rows: genre (marked 已添加 when selected), title, creation time
 * and a review-state label. State 0 shows 待审核 in yellow, 2 shows 审核未通过 in red, 1 hides the state
 * row, and any other value shows an empty label in the summary color.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.SimpleWorkInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class WorkAdapter2 extends BaseQuickAdapter<SimpleWorkInfo.DataDTO.WorkDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SimpleWorkInfo.DataDTO.WorkDTO item) {
        // A null item skips binding, so the holder keeps whatever it last showed.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_genre, item.getGenreName() + (item.isSelected() ? "（已添加）" : ""));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getCreateTime());
        // Only state 1 hides the row; its text and color are still set below.
        holder.setVisible(R.id.ll_state, item.getState() != 1);
        holder.setText(R.id.tv_state, getStateText(item.getState()));
        holder.setTextColor(R.id.tv_state, getStateColor(item.getState()));
    }

    public final int getStateColor(int state) {
        if (state == 0) {
            return getContext().getResources().getColor(R.color.b_yellow);
        } else if (state == 2) {
            return getContext().getResources().getColor(R.color.b_red);
        }
        // The fallback color comes from ResourceHelper, not from the context's resources like the
        // two states above.
        return ResourceHelper.getInstance().getColor(R.color.item_summary_color);
    }

    public final String getStateText(int state) {
        if (state == 0) {
            return "待审核";
        } else if (state == 2) {
            return "审核未通过";
        }
        return "";
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_work_literature_add, parent);
    }
}
