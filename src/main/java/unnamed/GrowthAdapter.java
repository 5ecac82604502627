/*
 * Binds each growth task to a mine_item_growth row: name and description as given, and a state
 * text that is either the done string or the task's points.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.UserLevelInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Growth tasks of the level page: name, description, and "+points" or done when finished today.
 */
public class GrowthAdapter extends BaseQuickAdapter<UserLevelInfo.DataBean.AllGrowthBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable UserLevelInfo.DataBean.AllGrowthBean item) {
        // A null item binds nothing.
        if (item == null) return;
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_desc, item.getDesc());
        // An unfinished task with 5 points shows "+5"; a finished one shows mine_task_done
        // whatever its points.
        holder.setText(R.id.tv_state, item.isFinish() ? getContext().getString(R.string.mine_task_done) : "+" + item.getPoints());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_growth, parent);
    }
}
