/*
 * Adapter delegate that inflates the im_item_tip layout for ServerChatInfo rows and puts each
 * item's content into tv_msg.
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

public class ServerChatTipDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {
    public Context context;

    public ServerChatTipDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo bean) {
        // A null item leaves tv_msg showing whatever text the holder already had.
        if(bean == null) return;
        holder.setText(R.id.tv_msg, bean.getContent());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.im_item_tip, parent);
    }
}
