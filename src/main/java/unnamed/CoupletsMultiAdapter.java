/*
 * Shows a list of couplet entries with several row layouts, choosing each row's binder from the
 * numeric type the entry reports about itself.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.galdevex.poem.data.bean.CoupletsListInfo;

import java.util.List;

public class CoupletsMultiAdapter extends BaseMultiItemAdapter<CoupletsListInfo.DataBean.DlBean> {

    public CoupletsMultiAdapter(Context context) {
        // Type keys 1, 2 and 3 must match the values that getDLType returns for the entries.
        addItemType(1, new CoupletContentBinder(context));
        addItemType(2, new CoupletTagBinder(context));
        addItemType(3, new CoupletsListAdapter(context));
    }

    @Override
    public int getItemViewType(int position, @NonNull List<? extends CoupletsListInfo.DataBean.DlBean> list) {
        return list.get(position).getDLType();
    }

}
