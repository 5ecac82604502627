/*
 * Binds exchange items to list rows. Each row inflates the redeem-center item layout and shows the
 * item's name, description and point cost.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.IntegralExchangeInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class ExchangeAdapter extends BaseQuickAdapter<IntegralExchangeInfo.DataBean.ExchangeBean, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable IntegralExchangeInfo.DataBean.ExchangeBean exchangeBean) {
        // A null item binds nothing, so a recycled row keeps the text it showed before.
        if (exchangeBean == null) {
            return;
        }
        itemViewHolder.setText(R.id.tv_name, exchangeBean.getName());
        itemViewHolder.setText(R.id.tv_desc, exchangeBean.getDesc());


        // Shows only the magnitude of the points, so both -50 and 50 display as "50".
        itemViewHolder.setText(R.id.tv_score, String.valueOf(Math.abs(exchangeBean.getPoints())));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // Every view type gets the same layout, because viewType is not consulted.
        return new QuickViewHolder(R.layout.mine_item_redeem_center, viewGroup);
    }
}
