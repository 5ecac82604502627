/*
 * Adapter that shows search-result works in a RecyclerView, filling each row's title, author
 * nickname and creation time and highlighting the keyword in the title. The keyword is set from
 * outside through setKeyword. The second highlight argument, searchKey, is loaded from string
 * resources when the adapter attaches to a RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.SearchInfo;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class SearchWorkAdapter extends BaseQuickAdapter<SearchInfo.DataBean.WorkBean, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable SearchInfo.DataBean.WorkBean workBean) {
        // A null item returns early, so a reused row keeps the text it showed before.
        if (workBean == null) {
            return;
        }
        itemViewHolder.setText(R.id.title, workBean.getTitle());
        itemViewHolder.setText(R.id.nickName, workBean.getUserNickName());
        itemViewHolder.setText(R.id.date, workBean.getCreateTime());
        ColorTextView textView = itemViewHolder.getView(R.id.title);
        // A null keyword becomes empty, so highlight always gets a string, while searchKey stays
        // null until the adapter is attached.
        String keyW = keyword == null ? "" : keyword;
        textView.highlight(keyW,searchKey);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.book_item_work_search, viewGroup);
    }

    public String searchKey;
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        searchKey = getContext().getResources().getString(R.string.com_c_search_key);
    }
}
