/*
 * Binds each poem of a topic or poet result into book_item_result; BaseQuickAdapter creates and
 * reuses the rows, and this class only maps the title, source line and digest.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.AncientPoetWithPoemInfo;

/**
 * 专题或诗人的古诗列表: 题目、朝代·作者、摘要.
 */
public class PoemAdapter extends BaseQuickAdapter<AncientPoetWithPoemInfo.DataBean.AncientPoemsBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AncientPoetWithPoemInfo.DataBean.AncientPoemsBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.poemTitle, item.getTitle());
        // The dynasty and the poet name fill the placeholders of the dynasty_link_point string in
        // that order, so the string resource decides the separator and layout.
        holder.setText(R.id.poemFrom, String.format(getContext().getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoetName()));
        holder.setText(R.id.poemAbstract, item.getDigest());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_result, parent);
    }
}
