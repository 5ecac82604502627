/*
 * Binds user entries to list rows. Each row shows a circular avatar loaded by Glide, the nickname,
 * and the signature, or a default text when the user has none.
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

import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class UserAttentionAdapter extends BaseQuickAdapter<AFUserInfo.DataBean.UserBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, final int position, @Nullable AFUserInfo.DataBean.UserBean item) {
        // A null item leaves the row's views as they were.
        if (item == null) {
            return;
        }
        // The avatar address passes through StringUtils.toUrl first, and the default avatar
        // drawable shows until the image loads.
        Glide.with(getContext())
                .load(StringUtils.toUrl(item.getUserAvatar()))
                .circleCrop()
                .placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getUserNickName());
        holder.setText(R.id.tv_sign, getSignOrDefault(item.getUserSign()));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_attention, parent);
    }

    public final String getSignOrDefault(String sign) {
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one gets
        // the string resource text instead.
        if (TextUtils.isEmpty(sign)) {
            return getContext().getString(R.string.com_no_self_sign);
        }
        return sign;
    }
}
