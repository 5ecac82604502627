/*
 * Binds each MessageInfo into the mine_item_message layout, with one view type for all rows,
 * setting the title and time text as given.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Message centre rows: title, time, and the unread tag while state is 0.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageInfo, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MessageInfo item) {
        if (item == null) return;
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.time, item.getTime());
        // Set on every bind: the tag is shown only when state is exactly 0 and hidden for any
        // other value, so a reused holder never keeps a previous row's tag.
        holder.setVisible(R.id.iv_readTag, item.getState() == 0);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_message, parent);
    }
}
