/*
 * Binds each HelperInfo question to a find_item_newbie_helper row, setting only its title text.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.HelperInfo;
import com.galdevex.poem.find.R;

/**
 * Common questions, one title a row.
 */
public class HelperAdapter extends BaseQuickAdapter<HelperInfo.DataBean.QuestionBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HelperInfo.DataBean.QuestionBean item) {
        // A null item binds nothing, so the recycled row keeps its previous title.
        if (item != null) {
            holder.setText(R.id.tv_title, item.getTitle());
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.find_item_newbie_helper, parent);
    }
}
