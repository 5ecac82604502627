/*
 * Binds literature works to list rows using the work-literature item layout. Each row shows the
 * genre, the title and the creation time formatted as a date string.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.LiteratureWorkInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class LiteratureWorkAdapter extends BaseQuickAdapter<LiteratureWorkInfo.DataDTO.LiteratureDTO, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable LiteratureWorkInfo.DataDTO.LiteratureDTO book) {
        // A null item is skipped, which leaves a recycled row's earlier content in place.
        if (book == null){
            return;
        }
        itemViewHolder.setText(R.id.tv_genre,book.getGenreName());
        itemViewHolder.setText(R.id.tv_title,book.getTitle());
        // The raw create time is passed through DateUtils2 before it is displayed.
        itemViewHolder.setText(R.id.tv_date, DateUtils2.toDateString(book.getCreateTime()));

    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // The same layout serves every view type.
        return new QuickViewHolder(R.layout.mine_item_work_literature, viewGroup);
    }
}
