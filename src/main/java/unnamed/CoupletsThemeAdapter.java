/*
 * Binds theme names into rows of the book_item_couplets_theme layout and marks as selected the row
 * whose id equals selectedId. Setting a new id rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CoupletsThemeInfo;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class CoupletsThemeAdapter extends BaseQuickAdapter<CoupletsThemeInfo.DataBean, QuickViewHolder> {

    /**
     * Starts at -1, so no row is marked unless an item's id is -1.
     */
    public int selectedId = -1;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CoupletsThemeInfo.DataBean data) {
        if (data == null) {
            return;
        }
        int viewId = R.id.name;
        holder.setText(viewId, data.getName());
        View root = holder.getView(viewId);
        // The selected state goes on the name view itself, not on the row root.
        root.setSelected(selectedId == data.getId());
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // The whole list is rebound because both the old and the new selected rows need to change.
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_couplets_theme, parent);
    }
}
