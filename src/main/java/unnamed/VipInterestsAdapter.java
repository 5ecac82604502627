/*
 * List adapter that inflates mine_item_interests for each VIPInterestsInfo and fills its name and
 * description text views.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.VIPInterestsInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class VipInterestsAdapter extends BaseQuickAdapter<VIPInterestsInfo, QuickViewHolder> {

    @Override
    public @NonNull
    QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_interests, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable VIPInterestsInfo item) {
        // A null item leaves the recycled row untouched, so the row keeps whatever text it showed
        // before.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_desc, item.getDesc());
    }

}
