/*
 * Adapter delegate that fills one couplet row in a multi-type list: the two lines of text, a
 * wrapping row of tag chips and an optional description. onCreate inflates the row layout, and
 * onBind refreshes every part of it for the bound item. Binding clears and rebuilds the chip row
 * each time, so a recycled holder never keeps chips from a previous item.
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

public class CoupletTagBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<CoupletsListInfo.DataBean.DlBean, QuickViewHolder> {
    /**
     * Used only to obtain a LayoutInflater for the chips.
     */
    public Context context;

    public CoupletTagBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable CoupletsListInfo.DataBean.DlBean item) {
        // A null item leaves the holder exactly as it was.
        if (item == null) return;
        holder.setText(R.id.tv_sl, item.getSl());
        holder.setText(R.id.tv_xl, item.getXl());

        //标签
        ZFlowLayout flowLayout = holder.getView(R.id.fl_tag);
        // Rows are reused, so old chips are removed before new ones are added.
        flowLayout.removeAllViews();
        ComLayoutTagTextviewBinding tagVB = ComLayoutTagTextviewBinding.inflate(LayoutInflater.from(context), flowLayout, false);
        // The first chip always shows the item's count, e.g. 7 renders as " 7 言".
        tagVB.getRoot().setText(String.format(Locale.CHINA, " %1$d 言" , item.getDLChartNum()));
        flowLayout.addView(tagVB.getRoot());
        if (!TextUtils.isEmpty(item.getTag_name())) {
            // Each comma-separated entry becomes its own chip, e.g. "a,b" adds two chips after the
            // count chip.
            for (String word : item.getTag_name().split(",")) {
                tagVB = ComLayoutTagTextviewBinding.inflate(LayoutInflater.from(context), flowLayout, false);
                tagVB.getRoot().setText(word);
                flowLayout.addView(tagVB.getRoot());
            }
        }

        //描述
        holder.setGone(R.id.tv_desc, TextUtils.isEmpty(item.getDesc()));
        // The text is set even when the view is hidden, so an empty value also clears any leftover
        // text.
        holder.setText(R.id.tv_desc, item.getDesc());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup root, int viewType) {
        // Ignores the given context and view type and always inflates the same row layout.
        return new QuickViewHolder(R.layout.book_item_couplets_list_sx, root);
    }

}
