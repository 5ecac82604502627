/*
 * Binds each growth entry of a user-level response to a row inflated from
 * mine_item_growth_raiders, showing its name joined to its points, and its description.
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

public class GrowthRaidersAdapter extends BaseQuickAdapter<UserLevelInfo.DataBean.AllGrowthBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable UserLevelInfo.DataBean.AllGrowthBean item) {
        // A null item leaves the recycled row's previous text in place.
        if (item == null) return;
        // For a name "Sign in" with points 5, the row reads "Sign in + 5".
        holder.setText(R.id.tv_name, item.getName() + " + " + item.getPoints());
        holder.setText(R.id.tv_desc, item.getDesc());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_growth_raiders, parent);
    }

}
