/*
 * Lists the customers in the staff inbox, one row each with avatar, name, last message, time and
 * unread count. A diff callback compares lists. A Bundle payload updates only the fields it holds;
 * any other payload, or none, rebinds the whole row.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.CustomInfo;
import com.galdevex.poem.im.R;

import java.util.List;
import java.util.Objects;

/**
 * The staff inbox of ServerMsgListActivity: one row a customer with avatar, name, last message,
 * time and unread count. A Bundle payload (avatar, name, date, lastMsg) refreshes only those texts.
 */
public class ServerMsgAdapter extends BaseDifferAdapter<CustomInfo, QuickViewHolder> {

    public ServerMsgAdapter() {
        super(new CustomInfoDiffCallback());
    }

    /**
     * Returns the index of the first row with this uid, or -1 when no row has it; Objects.equals
     * lets a null uid match a null one.
     */
    public int findPositionByUid(String uid) {
        List<CustomInfo> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getUid(), uid)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.im_item_chat_msg_list, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CustomInfo item) {
        if (item == null) {
            return;
        }
        loadAvatar(holder, item.getAvatar());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_last_msg, item.getLast_msg());
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnread()));
        // A count of zero or less hides the badge.
        holder.setGone(R.id.tv_unread, item.getUnread() <= 0);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CustomInfo item, @NonNull List<?> payloads) {
        // Only the first payload is read, and only if it is a Bundle; otherwise the full bind
        // runs.
        if (payloads.isEmpty() || !(payloads.get(0) instanceof Bundle)) {
            onBindViewHolder(holder, position, item);
            return;
        }
        Bundle bundle = (Bundle) payloads.get(0);
        // Each key present replaces just that view; the unread badge is not in the payload, so it
        // keeps its last value.
        if (bundle.containsKey("avatar")) {
            loadAvatar(holder, bundle.getString("avatar"));
        }
        if (bundle.containsKey("name")) {
            holder.setText(R.id.tv_name, bundle.getString("name"));
        }
        if (bundle.containsKey("date")) {
            holder.setText(R.id.tv_time, bundle.getString("date"));
        }
        if (bundle.containsKey("lastMsg")) {
            holder.setText(R.id.tv_last_msg, bundle.getString("lastMsg"));
        }
    }

    public final void loadAvatar(QuickViewHolder holder, String avatar) {
        // An empty or null address shows the default avatar directly, with no Glide request.
        if (TextUtils.isEmpty(avatar)) {
            holder.setImageResource(R.id.iv_avatar, R.drawable.iv_default_avatar);
            return;
        }
        // The default avatar shows while the image loads.
        Glide.with(getContext()).load(StringUtils.toGlideUrl(avatar))
                .placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_avatar));
    }
}
