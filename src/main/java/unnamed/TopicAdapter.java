/*
 * Binds topic beans into one-line rows that show only the topic's title, inflated from the
 * topic-select item layout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.TopicListInfo;
import com.galdevex.poem.work.R;

/**
 * Topics of the topic list and of the topic picker: one title a row.
 */
public class TopicAdapter extends BaseQuickAdapter<TopicListInfo.DataBean.TopicBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TopicListInfo.DataBean.TopicBean item) {
        // A null item leaves the recycled row unchanged and does not blank it, so it may still
        // show an earlier title.
        if (item == null) {
            return;
        }
        // The title is the only field bound. Any other field of the bean is not shown.
        holder.setText(R.id.tv_title, item.getTitle());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_topic_select, parent);
    }
}
