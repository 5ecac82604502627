package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CoupletsThemeKindInfo;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 对联分类网格: 每个主题一组, 组头是主题名, 子项是分类名.
 */
public class CoupletsKindAdapter extends GroupedAdapter {
    public List<CoupletsThemeKindInfo.DataBean> themes = new ArrayList<>();

    public CoupletsKindAdapter(Context context) {
        super(context);
    }

    public void setData(List<CoupletsThemeKindInfo.DataBean> themes) {
        this.themes = themes == null ? new ArrayList<>() : themes;
        notifyDataSetChanged();
    }

    public CoupletsThemeKindInfo.DataBean getGroup(int groupPosition) {
        return groupPosition >= 0 && groupPosition < themes.size() ? themes.get(groupPosition) : null;
    }

    public CoupletsThemeKindInfo.DataBean.ChildrenBean getChild(int groupPosition, int childPosition) {
        CoupletsThemeKindInfo.DataBean group = getGroup(groupPosition);
        if (group == null || group.getChildren() == null || childPosition < 0 || childPosition >= group.getChildren().size()) {
            return null;
        }
        return group.getChildren().get(childPosition);
    }

    public int getPositionForGroupHeader(int groupPosition) {
        return getHeaderPosition(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return themes.size();
    }

    @Override
    public int getChildCount(int groupPos) {
        CoupletsThemeKindInfo.DataBean group = getGroup(groupPos);
        return group == null || group.getChildren() == null ? 0 : group.getChildren().size();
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
    public int getHeaderLayoutId(int headerViewType) {
        return R.layout.book_item_couplets_kind_grid_title;
    }

    @Override
    public int getFooterLayoutId(int footerViewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int childViewType) {
        return R.layout.book_item_couplets_kind_grid_content;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_theme_title)).setText(themes.get(groupPosition).getName());
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_theme_name)).setText(getChild(groupPosition, childPosition).getName());
    }
}
