package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.LocationInfo;
import com.galdevex.poem.work.R;

import java.util.Objects;

/**
 * Places to attach to a work. Row 0 is always the "no location" row; the row of the place chosen
 * before (its POI id) carries the check mark, or row 0 when none was chosen.
 */
public class PoiAdapter extends BaseQuickAdapter<LocationInfo, QuickViewHolder> {
    public String selectedPoiId;

    public void setSelectedPoiId(String selectedPoiId) {
        this.selectedPoiId = selectedPoiId;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LocationInfo item) {
        if (item == null) {
            return;
        }
        if (position == 0) {
            holder.setText(R.id.title, "不显示位置");
            holder.setGone(R.id.address, true);
            holder.setVisible(R.id.iv_select, TextUtils.isEmpty(selectedPoiId));
            return;
        }
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.address, item.getAddress());
        holder.setGone(R.id.address, TextUtils.isEmpty(item.getAddress()));
        holder.setVisible(R.id.iv_select, !TextUtils.isEmpty(selectedPoiId) && Objects.equals(selectedPoiId, item.getHotPointID()));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.core_item_poi_location, parent);
    }
}
