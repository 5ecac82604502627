/*
 * Lists the directory entries of a literature preview and colours the entry that matches
 * currentPosition. setCurrentPosition moves the highlight by rebinding only the old row and the
 * new row.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.LiteraturePreListInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Catalog of the literature preview: one title per page; the page shown is in the theme colour.
 */
public class CatalogAdapter extends BaseQuickAdapter<LiteraturePreListInfo.DataBean.DirectoryBean, QuickViewHolder> {

    /**
     * Defaults to 0, so whichever item has index 0 is highlighted until setCurrentPosition is
     * called.
     */
    public int currentPosition;

    public void setCurrentPosition(int position) {
        int old = currentPosition;
        currentPosition = position;
        // Both rows are refreshed: the old one to lose the theme colour and the new one to gain
        // it. The bind compares each item's getIndex with currentPosition, while these calls use
        // the value as an adapter position.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LiteraturePreListInfo.DataBean.DirectoryBean item) {
        if (item == null) return;
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setTextColor(R.id.tv_name, ResourceHelper.getInstance().getColor(
                item.getIndex() == currentPosition ? R.color.theme_color : R.color.title_color));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_literature_pre_dict_list, parent);
    }
}
