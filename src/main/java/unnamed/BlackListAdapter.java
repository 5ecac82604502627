/*
 * Fills each row of a user list from a PoetBean, using one QuickViewHolder layout for every row.
 * Binding puts the bean's avatar, nickname and sign into that layout. The avatar is loaded through
 * Glide with a placeholder and no animation, and signOrDefault swaps an empty sign for a fixed
 * resource string.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.BlackListInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class BlackListAdapter extends BaseQuickAdapter<BlackListInfo.DataBean.PoetBean, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable BlackListInfo.DataBean.PoetBean bean) {
        // A null item leaves the holder as it is, with nothing bound or cleared.
        if (bean == null) return;
        // Glide ties the load to the adapter's context. The placeholder shows until the image
        // arrives, and dontAnimate skips the fade-in.
        Glide.with(getContext()).load(StringUtils.toUrl(bean.getUserAvatar())).dontAnimate().placeholder(R.drawable.iv_default_avatar).into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, bean.getUserNickName());
        holder.setText(R.id.tv_sign, signOrDefault(bean.getUserSign()));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_black_list, parent);
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so either one shows com_no_self_sign; a
     * blank such as " " is not empty and is shown as is.
     */
    public final String signOrDefault(String sign) {
        return TextUtils.isEmpty(sign) ? getContext().getString(R.string.com_no_self_sign) : sign;
    }
}
