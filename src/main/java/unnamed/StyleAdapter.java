/*
 * The adapter keeps the selected row index itself rather than in the items; selectPosition redraws
 * the affected rows, and binding shows the check only on the row at that index.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.ShareStyleInfo;

/**
 * Share style picker of LongPicShareActivity: one row per style, the selected one shows its check.
 */
public class StyleAdapter extends BaseQuickAdapter<ShareStyleInfo, QuickViewHolder> {

    /**
     * The start value -1 means no row is selected, so selectPosition redraws the old row only when
     * it is 0 or more.
     */
    public int selectedPosition = -1;

    /* 选中样式，刷新旧的和新的选中项 */
    public void selectPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        // The new row is redrawn even when it equals the old one: selecting row 2 twice rebinds
        // row 2 twice.
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ShareStyleInfo data) {
        if (data == null) return;
        holder.setText(R.id.tv_name, data.getName());
        holder.setVisible(R.id.iv_select, position == selectedPosition);
    }

    @Override
    public @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_view_style, parent);
    }
}
