/*
 * Picks a delegate per message in viewType. msg_type 20 and 21 map to their own types. For any
 * other message, the sender is compared with the user id stored in MMKV to choose the own side or
 * the other side, and msg_type 2 means an image. setMessages replaces the list and addMessages
 * puts an older page on top, both after reversing the page. addMessage appends one message and
 * scrolls to it. getImageUris gathers the full image URLs of every image message in list order,
 * and indexOfImage finds one among them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The customer-service conversation, oldest message first: the user's own text (1) and images (3),
 * the other side's text (2) and images (4), the history divider (msg_type 20) and tips (msg_type 21).
 * Pages read newest first are turned round before they are shown.
 */
public class ChatMessageAdapter extends BaseMultiItemAdapter<ServerChatInfo> {
    /**
     * Used by the delegates for Glide loads and string lookups.
     */
    public final Context context;

    public ChatMessageAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(1, new SendTextDelegate());
        addItemType(2, new ReceiverTextDelegate());
        addItemType(3, new SendImageDelegate());
        addItemType(4, new ReceiverImageItemProvider(context));
        addItemType(20, new ServerChatBinder(context));
        addItemType(21, new ServerChatTipDelegate(context));
        // The type is computed from the item at each lookup rather than stored on it.
        onItemViewType((position, list) -> viewType(list.get(position)));
    }

    public final int viewType(ServerChatInfo item) {
        // The divider and tip types return before the sender check, so they look the same whoever
        // sent them.
        if (item.getMsg_type() == 20 || item.getMsg_type() == 21) {
            return item.getMsg_type();
        }
        // Objects.equals lets a null from_uid be compared without throwing.
        boolean send = Objects.equals(item.getFrom_uid(), MMKV.mmkvWithID("user_tb").decodeString("USER_I", ""));
        // msg_type 2 is an image: type 3 when the user sent it, 4 otherwise. Every other msg_type
        // is text, type 1 or 2.
        if (item.getMsg_type() == 2) {
            return send ? 3 : 4;
        }
        return send ? 1 : 2;
    }

    public void addMessage(ServerChatInfo item) {
        add(item);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(getItemCount() - 1);
        }
    }

    public void setMessages(List<ServerChatInfo> newestFirst) {
        // The page is copied first, so reversing leaves the caller's list as it was. For example,
        // a page [c, b, a] is shown as a, b, c.
        List<ServerChatInfo> list = new ArrayList<>(newestFirst);
        Collections.reverse(list);
        submitList(list);
    }

    /**
     * An older page, read newest first, goes above the messages already shown.
     */
    public void addMessages(List<ServerChatInfo> newestFirst, boolean scrollToBottom) {
        List<ServerChatInfo> list = new ArrayList<>(newestFirst);
        Collections.reverse(list);
        // Inserting at 0 places the reversed page, still in order, above the current first
        // message. For example, shown [d, e] and a page [c, b, a] become a, b, c, d, e.
        addAll(0, list);
        // Scrolls only when asked to and when the adapter is attached to a list.
        if (scrollToBottom && getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(getItemCount() - 1);
        }
    }

    public List<Uri> getImageUris() {
        List<Uri> uris = new ArrayList<>();
        for (ServerChatInfo item : getItems()) {
            // Only image messages (msg_type 2) count, from either sender. Each uses the full url
            // rather than the thumbnail shown in the row.
            if (item.getMsg_type() == 2) {
                uris.add(Uri.parse(StringUtils.formatUrl(item.getUrl())));
            }
        }
        return uris;
    }

    public int indexOfImage(Uri uri) {
        // A uri that is not found gives 0, the first image, instead of -1. The list is rebuilt on
        // every call.
        return Math.max(getImageUris().indexOf(uri), 0);
    }

    public final void bindCommon(QuickViewHolder holder, ServerChatInfo item) {
        Glide.with(context).load(StringUtils.toGlideUrl(item.getFrom_avatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_headImg));
        // The ll_d_n view shows only for role 1.
        holder.setGone(R.id.ll_d_n, item.getRole() != 1);
        holder.setText(R.id.tv_chat_time, item.getCreate_time());
    }

    public final void loadImage(QuickViewHolder holder, ServerChatInfo item) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The image view is fixed at 480 by 360 pixels before loading, so every thumbnail takes
        // the same space. The image is cropped to fill it, with corners rounded by 20 pixels.
        params.width = 480;
        params.height = 360;
        imageView.setLayoutParams(params);
        Glide.with(context).load(StringUtils.toGlideUrl(item.getThumb_url()))
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(imageView);
    }

    /**
     * The user's own text message: the common parts, the sender name and the content.
     */
    public class SendTextDelegate implements OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {
        @NonNull
        @Override
        public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.im_item_send_text, parent);
        }

        @Override
        public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo item) {
            if (item == null) return;
            bindCommon(holder, item);
            holder.setText(R.id.tv_name, item.getFrom_name());
            holder.setText(R.id.tv_msg, item.getContent());
        }
    }

    /**
     * The user's own image message: the common parts, the sender name and the thumbnail through
     * loadImage.
     */
    public class SendImageDelegate implements OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {
        @NonNull
        @Override
        public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.im_item_send_img, parent);
        }

        @Override
        public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo item) {
            if (item == null) return;
            bindCommon(holder, item);
            holder.setText(R.id.tv_name, item.getFrom_name());
            loadImage(holder, item);
        }
    }

    /**
     * The other side's text; staff carry the role group, reviewers and VIP users a tag, as in
     * ReceiverImageItemProvider.
     */
    public class ReceiverTextDelegate implements OnMultiItemAdapterListener<ServerChatInfo, QuickViewHolder> {
        @NonNull
        @Override
        public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.im_item_receiver_text, parent);
        }

        @Override
        public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable ServerChatInfo item) {
            if (item == null) return;
            bindCommon(holder, item);
            // The tag shows for roles 2 and 3 only, and every other role hides it.
            holder.setGone(R.id.tv_tag, item.getRole() != 2 && item.getRole() != 3);
            if (item.getRole() == 2) {
                holder.setText(R.id.tv_tag, context.getString(R.string.verify_people));
            } else if (item.getRole() == 3) {
                holder.setText(R.id.tv_tag, context.getString(R.string.vip_people));
            }
            holder.setText(R.id.tv_msg, item.getContent());
        }
    }
}
