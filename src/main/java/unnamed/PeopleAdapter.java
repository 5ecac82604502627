/*
 * Binds one user row: onCreateViewHolder inflates verify_item_people, and onBindViewHolder loads
 * the avatar, colours and labels the user-state and VIP-state badges, and formats the VIP expiry
 * text. Badge backgrounds are drawables resolved with the adapter context's theme, and all text
 * comes from the bean's accessors.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.galdevex.poem.data.bean.PeopleInfo;
import com.galdevex.poem.verify.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PeopleAdapter extends BaseQuickAdapter<PeopleInfo.DataBean.UserBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable PeopleInfo.DataBean.UserBean userBean) {
        if (userBean == null) {
            return;
        }

        // Glide center-crops the avatar and rounds its corners by 20 pixels, showing
        // iv_default_avatar until the image loads; the bean's avatar value passes through
        // StringUtils.toImageUrl first.
        com.bumptech.glide.Glide.with(getContext())
                .load(StringUtils.toImageUrl(userBean.getAvatar()))
                .transform(new CenterCrop(), new RoundedCorners(20))
                .placeholder(R.drawable.iv_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_avatar));

        holder.setText(R.id.tv_name, userBean.getNickName());

        TextView tvUserState = holder.getView(R.id.tv_user_state);
        int uState = R.drawable.green_rect_shape;
        // A u_state of 0 gives green, 1 or 2 gives red, and any other value, such as 3 or -1,
        // gives grey.
        if (userBean.getU_state() == 0) {
            uState = R.drawable.green_rect_shape;
        } else if (userBean.getU_state() == 1 || userBean.getU_state() == 2) {
            uState = R.drawable.red_rect_shape;
        } else {
            uState = R.drawable.grey_rect_shape;
        }
        tvUserState.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), uState, getContext().getTheme()));
        holder.setText(R.id.tv_user_state, userBean.user_status());
        TextView tvVipState = holder.getView(R.id.tv_vip_state);
        int vState = 0;
        // A vip_state of -1, 3 or 5 maps to red, 1 to black, 2 to orange and 4 to green; any other
        // value leaves vState at 0.
        if (userBean.vip_state() == -1) {
            vState = R.drawable.red_rect_shape;
        } else if (userBean.vip_state() == 1) {
            vState = R.drawable.black_rect_shape;
        } else if (userBean.vip_state() == 2) {
            vState = R.drawable.orange_rect_shape;
        } else if (userBean.vip_state() == 3) {
            vState = R.drawable.red_rect_shape;
        } else if (userBean.vip_state() == 4) {
            vState = R.drawable.green_rect_shape;
        } else if (userBean.vip_state() == 5) {
            vState = R.drawable.red_rect_shape;
        }
        // A zero vState clears the badge background to null, so a recycled holder does not keep an
        // earlier item's colour.
        tvVipState.setBackground(vState == 0 ? null : ResourcesCompat.getDrawable(getContext().getResources(), vState, getContext().getTheme()));
        tvVipState.setText(userBean.vip_status());

        String vipTime = userBean.vip_time();
        // An empty expiry time is replaced by the is_null string before it is formatted into
        // expiration_date_.
        if (TextUtils.isEmpty(userBean.vip_time())) {
            vipTime = getContext().getString(R.string.is_null);
        }

        holder.setText(R.id.tv_vip_time, String.format(getContext().getString(R.string.expiration_date_), vipTime));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.verify_item_people, parent);
    }
}
