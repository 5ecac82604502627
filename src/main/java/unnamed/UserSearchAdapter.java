/*
 * Binds user search results: the avatar is loaded through Glide, then the nickname and signature
 * are set, and the current keyword is highlighted in the nickname.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.SearchInfo;

/**
 * 用户搜索结果: 头像, 昵称(关键词高亮), 签名.
 */
public class UserSearchAdapter extends BaseQuickAdapter<SearchInfo.DataBean.UserBean, QuickViewHolder> {
    /**
     * Set by the caller before rows are bound. It is read on every bind, so rows already on screen
     * keep their old highlight until they are bound again.
     */
    public String keyword;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchInfo.DataBean.UserBean item) {
        if (item == null) {
            return;
        }
        // The avatar string goes through StringUtils.toUrl first, and the placeholder shows while
        // the image loads.
        Glide.with(getContext()).load(StringUtils.toUrl(item.getUserAvatar())).placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getUserNickName());
        holder.setText(R.id.tv_sign, item.getUserSign());
        // This runs after the nickname text is set so that the highlight applies to the name just
        // bound. A null keyword is passed as "".
        ColorTextView name = holder.getView(R.id.tv_name);
        name.highlight(keyword == null ? "" : keyword, getContext().getString(R.string.com_c_search_key));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_user_search, parent);
    }
}
