/*
 * RecyclerView adapter that binds search result items into the book_item_ancient_poem_search
 * layout. Each row shows a title, a line formatted from dynasty and poet name, and a digest.
 * Matches are highlighted in the title and digest ColorTextViews using two values. highlightText
 * comes from outside through setHighlightText. searchKey is read from a string resource in
 * onAttachedToRecyclerView and stays null for any bind that happens before attachment.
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

/**
 * 搜索界面的适配器
 */
public class PoemSearchAdapter extends BaseQuickAdapter<SearchInfo.DataBean.AncientPoemBean, QuickViewHolder> {

    // 用来高亮的字符
    public String highlightText;
    public String searchKey;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchInfo.DataBean.AncientPoemBean item) {
        // A null item binds nothing, so the holder keeps whatever content it showed before.
        if (item == null) {
            return;
        }
        holder.setVisible(R.id.title, true);
        holder.setVisible(R.id.abStr, true);

        // title
        holder.setText(R.id.title, item.getTitle());
        ColorTextView title = holder.getView(R.id.title);
        title.highlight(highlightText, searchKey);

        // poem author
        holder.setText(R.id.poet_dynasty, String.format(getContext().getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoetName()));

        // digest
        if (StringUtils.isEmpty(item.getDigest())) {
            // When the digest is empty, an ellipsis stands in so the row is not left blank.
            holder.setText(R.id.abStr, "...");
        } else {
            holder.setText(R.id.abStr, item.getDigest());
        }
        ColorTextView digest = holder.getView(R.id.abStr);
        // The title receives highlightText as is, but here a null highlightText is replaced with
        // an empty string.
        digest.highlight(highlightText == null ? "" : highlightText, searchKey);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = getContext();
        searchKey = context.getResources().getString(R.string.com_c_search_key);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_ancient_poem_search, parent);
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }
}
