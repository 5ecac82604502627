/*
 * Shows each TxtChapter title in a single-line platform list row, colouring the row at
 * selectedPosition differently from the rest.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * The chapter list of the txt reader; the chapter being read is shown in the theme color.
 */
public class ChapterAdapter extends BaseQuickAdapter<TxtChapter, QuickViewHolder> {
    /**
     * -1 matches no position, so nothing is highlighted until selectItem is called.
     */
    public int selectedPosition = -1;

    public void selectItem(int position) {
        selectedPosition = position;
        // The whole list is rebound because the previously selected position is not kept.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TxtChapter item) {
        TextView textView = holder.getView(android.R.id.text1);
        // A null item shows an empty title, so no stale text is left in the recycled row.
        textView.setText(item == null ? "" : item.getTitle());
        textView.setTextColor(position == selectedPosition ? 0xFF1AB9C2 : 0xFF333333);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(android.R.layout.simple_list_item_1, parent);
    }
}
