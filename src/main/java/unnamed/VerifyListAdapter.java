/*
 * Binds review queue entries into rows that show the queue's name and its waiting count.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.VerifyListInfo;
import com.galdevex.poem.verify.R;

/**
 * The review queues of VerifyListActivity: the queue's name and how many works wait in it.
 */
public class VerifyListAdapter extends BaseQuickAdapter<VerifyListInfo.DataBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable VerifyListInfo.DataBean item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_name, item.getName());
        // String.valueOf makes setText show the number as text instead of treating the int as a
        // resource id.
        holder.setText(R.id.tv_count, String.valueOf(item.getCount()));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.verify_item_verify_list, parent);
    }
}
