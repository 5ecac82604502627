/*
 * Binds each points task into a mine_item_integral row, where the task's finish flag sets both the
 * button's text and whether it can be tapped.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.UserIntegralInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Points tasks: name, description, "+points", and a bt_state button that is off once done today.
 */
public class IntegralAdapter extends BaseQuickAdapter<UserIntegralInfo.DataBean.AllIntegralBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable UserIntegralInfo.DataBean.AllIntegralBean item) {
        // A null item leaves the recycled row showing whatever was bound to it before.
        if (item == null) return;
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_desc, item.getDesc());
        // Points show with a plus sign, so 5 points reads "+5".
        holder.setText(R.id.tv_state, "+" + item.getPoints());
        holder.setText(R.id.bt_state, getContext().getString(item.isFinish() ? R.string.mine_task_done : R.string.mine_task_todo));
        // A finished task's button is disabled, so the task can't be started again from this row.
        holder.setEnabled(R.id.bt_state, !item.isFinish());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_integral, parent);
    }
}
