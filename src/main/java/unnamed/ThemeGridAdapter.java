package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.AncientKindWithThemeInfo;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 古籍专题网格: 每个分类一组, 组头是分类名, 子项是专题名.
 */
public class ThemeGridAdapter extends GroupedAdapter {
    public List<AncientKindWithThemeInfo.DataBean> themes = new ArrayList<>();

    public ThemeGridAdapter(Context context) {
        super(context);
    }

    public void setThemes(List<AncientKindWithThemeInfo.DataBean> themes) {
        this.themes = themes == null ? new ArrayList<>() : themes;
        notifyDataSetChanged();
    }

    public AncientKindWithThemeInfo.DataBean getGroupBean(int groupPosition) {
        return groupPosition >= 0 && groupPosition < themes.size() ? themes.get(groupPosition) : null;
    }

    public AncientKindWithThemeInfo.DataBean.ChildrenBean getChildBean(int groupPosition, int childPosition) {
        AncientKindWithThemeInfo.DataBean group = getGroupBean(groupPosition);
        if (group == null || group.getChildren() == null || childPosition < 0 || childPosition >= group.getChildren().size()) {
            return null;
        }
        return group.getChildren().get(childPosition);
    }

    public int getFirstPositionOfGroup(int groupPosition) {
        return getHeaderPosition(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return themes.size();
    }

    @Override
    public int getChildCount(int groupPos) {
        AncientKindWithThemeInfo.DataBean group = getGroupBean(groupPos);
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
        return R.layout.book_item_kind_grid_title;
    }

    @Override
    public int getFooterLayoutId(int footerViewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int childViewType) {
        return R.layout.book_item_kind_grid_content;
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
        ((TextView) holder.itemView.findViewById(R.id.tv_theme_name)).setText(getChildBean(groupPosition, childPosition).getName());
    }
}
