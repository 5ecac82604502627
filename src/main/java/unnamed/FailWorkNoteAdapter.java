/*
 * Binds fail-history entries into rows of the core_item_fail_work_note layout, each showing the
 * entry's note, operation time and operator.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.work.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class FailWorkNoteAdapter extends BaseQuickAdapter<WorkInfo.FailHistoryBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo.FailHistoryBean item) {

        // A null item leaves the row's views as they were bound before.
        if (item == null) return;

        holder.setText(R.id.tv_note, item.getNote());
        holder.setText(R.id.tv_time, item.getOperate_time());
        // A null or empty operator shows the verify_user string resource instead.
        String operator = TextUtils.isEmpty(item.getOperator()) ? getContext().getString(R.string.verify_user) : item.getOperator();
        holder.setText(R.id.tv_operator, operator);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_fail_work_note, parent);
    }
}
