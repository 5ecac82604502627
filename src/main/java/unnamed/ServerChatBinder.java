/*
 * Binds one item type of a multi-type list adapter: onCreate inflates the im_item_fgx layout into
 * a QuickViewHolder, and onBind puts a ServerChatInfo's content into the tv_msg text view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.R;

public class ServerChatBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {
    public Context context;

    public ServerChatBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo serverChat) {
        // A null item leaves the recycled holder unchanged, so it keeps whatever text it showed
        // before.
        if (serverChat == null) {
            return;
        }
        holder.setText(R.id.tv_msg, serverChat.getContent());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.im_item_fgx, parent);
    }
}
