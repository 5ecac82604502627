/*
 * Shows resource search results, one row per resource with its name, and highlights the search
 * keyword in that name.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.SearchInfo;

/**
 * 资源搜索结果: 资源名称(关键词高亮).
 */
public class ResourceSearchAdapter extends BaseQuickAdapter<SearchInfo.DataBean.ResourceBean, QuickViewHolder> {
    /**
     * Set by the owner to the current search term; a null keyword is passed as an empty string, so
     * no text is highlighted.
     */
    public String keyword;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchInfo.DataBean.ResourceBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.name, item.getName());
        ColorTextView name = holder.getView(R.id.name);
        // Runs after setText so the highlight applies to the name just bound.
        name.highlight(keyword == null ? "" : keyword, getContext().getString(R.string.com_c_search_key));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_others_search, parent);
    }
}
