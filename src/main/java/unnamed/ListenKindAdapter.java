package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdevex.poem.data.bean.ListenKindInfo;
import com.galdevex.poem.study.R;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recitation kinds: each kind is a group whose header shows its name and whose children are its
 * albums (cover and name).
 */
public class ListenKindAdapter extends GroupedAdapter {
    public final List<ListenKindInfo.DataDTO> items = new ArrayList<>();

    public ListenKindAdapter(Context context) {
        super(context);
    }

    public void setData(List<ListenKindInfo.DataDTO> data) {
        items.clear();
        if (data != null) items.addAll(data);
        invalidateData();
    }

    public ListenKindInfo.DataDTO.ChildrenDTO getChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= items.size()) return null;
        List<ListenKindInfo.DataDTO.ChildrenDTO> children = items.get(groupPosition).getChildren();
        return children == null || childPosition < 0 || childPosition >= children.size() ? null : children.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<ListenKindInfo.DataDTO.ChildrenDTO> children = items.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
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
        return R.layout.study_item_kind_listen_title;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return R.layout.study_item_kind_listen_content;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_kind_name)).setText(items.get(groupPosition).getName());
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        ListenKindInfo.DataDTO.ChildrenDTO child = getChild(groupPosition, childPosition);
        if (child == null) return;
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(child.getName());
        Glide.with(context).load(child.getCover()).into((ImageView) holder.itemView.findViewById(R.id.iv_cover));
    }
}
