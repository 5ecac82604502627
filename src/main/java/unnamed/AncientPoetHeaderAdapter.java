/*
 * Binds a single poet record into a header view inflated from book_layout_poet_header. The adapter
 * library calls onCreateViewHolder to build the holder, then onBindViewHolder fills in the name,
 * the dynasty and an introduction.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.AncientPoetWithPoemInfo;

public class AncientPoetHeaderAdapter extends BaseSingleItemAdapter<AncientPoetWithPoemInfo.DataBean.AncientPoetBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @Nullable AncientPoetWithPoemInfo.DataBean.AncientPoetBean ancientPoetBean) {
        // A null item leaves the holder's views as they are.
        if (ancientPoetBean == null) {
            return;
        }

        holder.setText(R.id.tv_name, ancientPoetBean.getName());
        holder.setText(R.id.tv_dynasty, ancientPoetBean.getDynasty());
        // A null or empty intro shows the fixed text 无; otherwise the intro is parsed as HTML so
        // its markup renders as styled text.
        if (TextUtils.isEmpty(ancientPoetBean.getIntro())) {
            holder.setText(R.id.tv_intro, "无");
        } else {
            holder.setText(R.id.tv_intro, Html.fromHtml(ancientPoetBean.getIntro()));
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.book_layout_poet_header, viewGroup);
    }
}
