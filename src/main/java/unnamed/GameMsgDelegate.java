/*
 * Binds GameMsgInfo items into the send-poem item layout of a multi-item list adapter. A full bind
 * sets the avatar, the content text, a status icon and a description line. A payload bind
 * refreshes only the status icon and description, then highlights the item's token in the content.
 * The avatar comes from the stored user record in MMKV, not from the item, so every row shows the
 * same image.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.study.R;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class GameMsgDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<GameMsgInfo, QuickViewHolder> {
    public Context context;
    public String searchKey;

    public GameMsgDelegate(Context context) {
        this.context = context;
        // Read once at construction and passed as the second argument to highlight on every
        // payload bind.
        searchKey = context.getResources().getString(R.string.com_c_search_key);
    }

    public String getUserHeadImage() {
        // Reads key USER_H_I from the "user_tb" MMKV store; if the key is absent, this returns the
        // empty string.
        MMKV spUtil = MMKV.mmkvWithID("user_tb");
        return spUtil.decodeString("USER_H_I", "");
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.study_item_send_poem, parent);
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable GameMsgInfo item) {
        if (item == null) {
            return;
        }

        // Glide shows iv_default_avatar as the placeholder while the image URL built from the
        // stored value loads.
        Glide.with(context).load(StringUtils.toImageUrl(getUserHeadImage())).placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_headImg));

        holder.setText(R.id.tv_content, item.getContent());

        // Status 1 shows g_r_s and 0 shows g_w_s; every other value, including 2 or -1, falls
        // through to g_e_s.
        if (item.getStatus() == 1) {
            holder.setImageResource(R.id.iv_state, R.drawable.g_r_s);
        } else if (item.getStatus() == 0) {
            holder.setImageResource(R.id.iv_state, R.drawable.g_w_s);
        } else {
            holder.setImageResource(R.id.iv_state, R.drawable.g_e_s);
        }

        // The poem's title, dynasty and poet are revealed only when poem data exists and the
        // status is not 0. A status-0 item, or one without poem data, shows the com_more_hide text
        // instead.
        if (item.getPoemData() != null && item.getStatus() != 0) {
            holder.setText(R.id.tv_desc, String.format(context.getString(R.string.com_poem_dynasty_poet),
                    item.getPoemData().getTitle(), item.getPoemData().getDynasty(), item.getPoemData().getPoetName()));
        } else {
            holder.setText(R.id.tv_desc, context.getString(R.string.com_more_hide));
        }

        holder.setVisible(R.id.tv_desc, true);
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable GameMsgInfo item, @NonNull List<?> payloads) {
        BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onBind(holder, position, item, payloads);
        if (item == null) {
            return;
        }
        if (item.getStatus() == 1) {
            holder.setImageResource(R.id.iv_state, R.drawable.g_r_s);
        } else if (item.getStatus() == 0) {
            holder.setImageResource(R.id.iv_state, R.drawable.g_w_s);
        } else if (item.getStatus() == 2) {
            holder.setImageResource(R.id.iv_state, R.drawable.g_e_s);
        }

        // This path does not check status, so a status-0 item with poem data shows the details
        // here, though the full bind hides them.
        if (item.getPoemData() != null) {
            holder.setText(R.id.tv_desc, String.format(context.getString(R.string.com_poem_dynasty_poet),
                    item.getPoemData().getTitle(), item.getPoemData().getDynasty(), item.getPoemData().getPoetName()));
        } else {
            holder.setText(R.id.tv_desc, context.getString(R.string.com_more_hide));
        }

        ColorTextView tvContent = holder.getView(R.id.tv_content);
        // The second argument is the resource string read in the constructor, not a per-item
        // value.
        tvContent.highlight(item.getToken(), searchKey);
    }
}
