package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.galdevex.poem.data.bean.DuplicateCheckInfo;
import com.galdevex.poem.find.R;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Duplicate-check hits among ancient poems: a group a checked line (its header shows the line),
 * its children the similar poems. Groups start expanded; a header tap folds them.
 */
public class AncientAdapter extends GroupedAdapter {
    public final List<DuplicateCheckInfo.DataBean.AncientBean> items = new ArrayList<>();
    public final List<Boolean> expanded = new ArrayList<>();

    public AncientAdapter(Context context) {
        super(context);
    }

    public void setData(List<DuplicateCheckInfo.DataBean.AncientBean> data) {
        items.clear();
        expanded.clear();
        items.addAll(data);
        for (int i = 0; i < items.size(); i++) expanded.add(true);
        invalidateData();
    }

    public boolean isExpanded(int groupPosition) {
        return groupPosition < expanded.size() && expanded.get(groupPosition);
    }

    @Override
    public void expandGroup(int groupPos) {
        expanded.set(groupPos, true);
        super.expandGroup(groupPos);
        notifyItemChanged(getHeaderPosition(groupPos));
    }

    @Override
    public void collapseGroup(int groupPos) {
        expanded.set(groupPos, false);
        super.collapseGroup(groupPos);
        notifyItemChanged(getHeaderPosition(groupPos));
    }

    public DuplicateCheckInfo.DataBean.AncientBean.SimilarityBean getChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= items.size()) return null;
        List<DuplicateCheckInfo.DataBean.AncientBean.SimilarityBean> children = items.get(groupPosition).getSimilarity();
        return children == null || childPosition < 0 || childPosition >= children.size() ? null : children.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<DuplicateCheckInfo.DataBean.AncientBean.SimilarityBean> children = items.get(groupPosition).getSimilarity();
        return !isExpanded(groupPosition) || children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.find_item_expandable_header;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return R.layout.find_item_expandable_child;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(items.get(groupPosition).getContent());
        holder.itemView.findViewById(R.id.iv_state).setRotation(isExpanded(groupPosition) ? 0 : -90);
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        DuplicateCheckInfo.DataBean.AncientBean.SimilarityBean child = getChild(groupPosition, childPosition);
        if (child == null) return;
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(child.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(child.getContent());
    }
}
