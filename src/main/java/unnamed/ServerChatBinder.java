package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.R;

public class ServerChatBinder implements Binders.Binder2<ServerChatInfo, ItemViewHolder> {
    public Context context;

    public ServerChatBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(@NonNull ItemViewHolder holder, int position, @Nullable ServerChatInfo serverChat) {
        // A null message leaves the holder showing its previous content.
        if (serverChat == null) {
            return;
        }
        // Only the message text is bound. No other view in the item changes here.
        holder.setText(R.id.tv_msg, serverChat.getContent());
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(R.layout.im_item_fgx, parent);
        return holder;
    }
}
