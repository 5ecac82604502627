package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.R;

/**
 * Binds a server chat tip item, showing only its message text in the tip layout.
 */
public class ServerChatTipDelegate implements Binders.Binder2<ServerChatInfo, ItemViewHolder> {
    public Context context;

    public ServerChatTipDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @Nullable ServerChatInfo bean) {
        // A null item leaves the recycled holder's views as they were.
        if(bean == null) return;
        holder.setText(R.id.tv_msg, bean.getContent());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(R.layout.im_item_tip, parent);
    }
}
