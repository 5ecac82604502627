/*
 * Binds one couplet entry for a multi-item list. onCreate inflates book_item_couplets_list_h, and
 * onBind fills the hp text, a flow layout of tags and an optional description. The stored context
 * is used to inflate each tag view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.common.databinding.ComLayoutTagTextviewBinding;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CoupletsListInfo;
import com.galdevex.view.ZFlowLayout;

public class CoupletsListAdapter implements BaseMultiItemAdapter.OnMultiItemAdapterListener<CoupletsListInfo.DataBean.DlBean, QuickViewHolder> {

    public Context context;

    public CoupletsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable CoupletsListInfo.DataBean.DlBean dlBean) {
        if (dlBean == null) {
            return;
        }

        holder.setText(R.id.tv_hp, dlBean.getHp());

        ZFlowLayout flowLayoutTag = holder.getView(R.id.fl_tag);
        // Holders are recycled, so old tag views are cleared first; without this, tags from
        // earlier items would pile up.
        flowLayoutTag.removeAllViews();
        if (!TextUtils.isEmpty(dlBean.getTag_name())) {
            // A tag_name of "a,b" yields two tag views; split drops trailing empty pieces but
            // keeps inner ones, so "a,,b" also adds an empty tag.
            for (String tag : dlBean.getTag_name().split(",")) {
                ComLayoutTagTextviewBinding tagBinding = ComLayoutTagTextviewBinding.inflate(LayoutInflater.from(context), flowLayoutTag, false);
                tagBinding.getRoot().setText(tag);
                flowLayoutTag.addView(tagBinding.getRoot());
            }
        }

        // The description is hidden when desc is null or empty and shown otherwise, so a recycled
        // holder never keeps an earlier visibility.
        holder.setGone(R.id.tv_desc, TextUtils.isEmpty(dlBean.getDesc()));
        holder.setText(R.id.tv_desc, dlBean.getDesc());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_couplets_list_h, parent);
    }
}
