/*
 * Binds one couplet item into the book_item_couplets_list_sxh row: three lines of text, a row of
 * tag chips in a ZFlowLayout, and a description that hides when empty. The chips are rebuilt from
 * scratch on every bind.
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

import java.util.Locale;

/**
 * 对联条目(上联、下联、横批): CoupletsMultiAdapter 的类型 1.
 */
public class CoupletContentBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<CoupletsListInfo.DataBean.DlBean, QuickViewHolder> {
    /**
     * Used only to get the LayoutInflater for the tag chips.
     */
    public Context context;

    public CoupletContentBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable CoupletsListInfo.DataBean.DlBean item) {
        if (item == null) return;
        holder.setText(R.id.tv_sl, item.getSl());
        holder.setText(R.id.tv_xl, item.getXl());
        holder.setText(R.id.tv_hp, item.getHp());

        ZFlowLayout flowLayout = holder.getView(R.id.fl_tag);
        // Holders are recycled, so old chips must be cleared first or they would pile up with the
        // new item's chips.
        flowLayout.removeAllViews();
        ComLayoutTagTextviewBinding tag = ComLayoutTagTextviewBinding.inflate(LayoutInflater.from(context), flowLayout, false);
        // The first chip always shows the character count; for example, 7 becomes " 7 言".
        tag.getRoot().setText(String.format(Locale.CHINA, " %1$d 言", item.getDLChartNum()));
        flowLayout.addView(tag.getRoot());
        if (!TextUtils.isEmpty(item.getTag_name())) {
            // Tag names arrive as one comma-separated string, so "a,b" adds two chips after the
            // count chip.
            for (String word : item.getTag_name().split(",")) {
                tag = ComLayoutTagTextviewBinding.inflate(LayoutInflater.from(context), flowLayout, false);
                tag.getRoot().setText(word);
                flowLayout.addView(tag.getRoot());
            }
        }

        // The view is hidden for a null or empty desc, but the text is still set so the row never
        // shows another item's description.
        holder.setGone(R.id.tv_desc, TextUtils.isEmpty(item.getDesc()));
        holder.setText(R.id.tv_desc, item.getDesc());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.book_item_couplets_list_sxh, parent);
    }
}
