/*
 * Keeps the lines of a game in order. addMessage appends a line and scrolls the attached
 * RecyclerView to it. setSentenceCount appends a round separator only when the count differs from
 * the last one. The item's own viewType picks the delegate, and anything but 2 or 3 falls back to
 * the player's line. attachedView is set and cleared by the attach callbacks, so scrolling is
 * skipped while no list shows the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.study.R;

import java.util.ArrayList;

/**
 * The lines of a poem game: view type 1 the player's own lines, 2 the opponent's, 3 a round
 * separator added each time the sentence count moves on.
 */
public class ChatAdapter extends BaseMultiItemAdapter<GameMsgInfo> {
    public final Context context;
    /**
     * Starts at -1, so the first setSentenceCount call with any count other than -1 adds a
     * separator.
     */
    public int sentenceCount = -1;
    private RecyclerView attachedView;

    public ChatAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(1, new GameMsgDelegate(context));
        addItemType(2, new ReceiverDelegate());
        addItemType(3, new RoundItemDelegate(context));
        onItemViewType((position, list) -> {
            // Unknown values, 0 included, map to 1, so every item has a delegate.
            int type = list.get(position).getViewType();
            return type == 2 || type == 3 ? type : 1;
        });
    }

    public void addMessage(GameMsgInfo info) {
        add(info);
        // add appends at the end, so getItemCount() - 1 is the message just added.
        if (attachedView != null) attachedView.scrollToPosition(getItemCount() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedView = null;
    }

    public void setSentenceCount(int count) {
        // A repeated count adds nothing. For example, the counts 3, 3, 4 add two separators.
        if (count == sentenceCount) return;
        sentenceCount = count;
        GameMsgInfo round = new GameMsgInfo();
        round.setViewType(3);
        round.setRound(count);
        addMessage(round);
    }

    /**
     * Returns the index of the first item whose gid equals the given one, or -1 for a null gid or
     * no match.
     */
    public int findPosition(String gid) {
        if (gid == null) return -1;
        for (int i = 0; i < getItems().size(); i++) {
            if (gid.equals(getItems().get(i).getGid())) return i;
        }
        return -1;
    }

    /**
     * The opponent's line with the opponent's avatar and its check state.
     */
    public class ReceiverDelegate implements OnMultiItemAdapterListener<GameMsgInfo, QuickViewHolder> {
        @NonNull
        @Override
        public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.study_item_receiver_poem, parent);
        }

        @Override
        public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable GameMsgInfo item) {
            if (item == null) return;
            String avatar = item.getSend_user() == null ? null : item.getSend_user().getAvatar();
            Glide.with(context).load(avatar).placeholder(R.drawable.iv_default_avatar).into((ImageView) holder.getView(R.id.iv_headImg));
            holder.setText(R.id.tv_content, item.getContent());
            // Status 1 and status 0 each have their own icon. Any other status gets the third
            // icon.
            holder.setImageResource(R.id.iv_state, item.getStatus() == 1 ? R.drawable.g_r_s : item.getStatus() == 0 ? R.drawable.g_w_s : R.drawable.g_e_s);
            // The poem's title, dynasty and poet appear only when poem data exists and the status
            // is not 0. Otherwise the row shows the com_more_hide string.
            holder.setText(R.id.tv_desc, item.getPoemData() != null && item.getStatus() != 0
                    ? String.format(context.getString(R.string.com_poem_dynasty_poet), item.getPoemData().getTitle(), item.getPoemData().getDynasty(), item.getPoemData().getPoetName())
                    : context.getString(R.string.com_more_hide));
        }
    }
}
