/*
 * Binds FunctionInfo items to list rows of the verify_item_function_project layout. It chooses a
 * cover background from the item's drawable code and shows the title with a "#" prefix.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.galdevex.poem.data.bean.FunctionInfo;
import com.galdevex.poem.verify.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class FunctionAdapter extends BaseQuickAdapter<FunctionInfo, QuickViewHolder> {
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context,
                                             @NonNull ViewGroup parent,
                                             int viewType) {
        return new QuickViewHolder(R.layout.verify_item_function_project, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder itemViewHolder, int position, @Nullable FunctionInfo item) {
        // A null item leaves the row as it is, with whatever values its previous binding set.
        if (item == null) {
            return;
        }
        // Codes 1 and 2 pick their own backgrounds; any other value, 0 included, falls back to
        // type_bg_0.
        int drawable = R.drawable.type_bg_0;
        if (item.getBgDrawable() == 1) {
            drawable = R.drawable.type_bg_1;
        } else if (item.getBgDrawable() == 2) {
            drawable = R.drawable.type_bg_2;
        }
        itemViewHolder.setImageDrawable(R.id.iv_cover, ResourcesCompat.getDrawable(getContext().getResources(),
                drawable, getContext().getTheme()));

        itemViewHolder.setText(R.id.tv_name, "#" + item.getTitle());
        // Marking the name view selected lets a TextView set up for marquee scrolling move its
        // text.
        itemViewHolder.setSelected(R.id.tv_name, true);
    }
}
