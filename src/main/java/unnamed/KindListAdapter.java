/*
 * Lists book kinds and highlights the chosen one: selectedId holds the chosen kind's id, and
 * binding marks a row's name view selected when its id matches, so the layout's selected state
 * shows the highlight.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.KindInfo;

/**
 * 古籍分类列表, 选中的分类高亮.
 */
public class KindListAdapter extends BaseQuickAdapter<KindInfo.DataBean, QuickViewHolder> {

    /**
     * Starts at -1, so no row is highlighted until selectKind is called, unless a kind has the id
     * -1.
     */
    public int selectedId = -1;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable KindInfo.DataBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.name, item.getName());
        holder.getView(R.id.name).setSelected(selectedId == item.getId());
    }

    public void selectKind(int id) {
        this.selectedId = id;
        // Every row is rebound, because both the previously selected row and the new one must
        // change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_kind_list, parent);
    }
}
