/*
 * Binds each poet search result to book_item_poet_search and asks the name's ColorTextView to
 * highlight the keyword. The keyword comes from setKeyword. searchKey is read from resources when
 * the adapter is attached to a RecyclerView, which happens before any row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.SearchInfo;

/**
 * 诗人搜索结果, 名字里的关键词高亮.
 */
public class PoetSearchAdapter extends BaseQuickAdapter<SearchInfo.DataBean.AncientPoetBean, QuickViewHolder> {
    public String keyword;
    public String searchKey;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchInfo.DataBean.AncientPoetBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.dynasty, item.getDynasty());
        ColorTextView name = holder.getView(R.id.name);
        // A null keyword is passed as an empty string. setKeyword triggers no redraw, so a new
        // keyword only affects rows bound afterwards.
        name.highlight(keyword == null ? "" : keyword, searchKey);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        searchKey = getContext().getResources().getString(R.string.com_c_search_key);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_poet_search, parent);
    }
}
