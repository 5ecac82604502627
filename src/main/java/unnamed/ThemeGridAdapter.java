/*
 * Shows categories as a grouped grid in which each category's name heads its group and the names
 * of its children fill the cells below it. The base BeanGroupAdapter gets two layout and text-id
 * pairs plus three readers for those names and lists, and the public methods here only forward
 * typed calls to it.
 */
package unnamed;

import android.content.Context;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.AncientKindWithThemeInfo;

import java.util.List;

/**
 * 古籍专题网格: 每个分类一组, 组头是分类名, 子项是专题名.
 */
public class ThemeGridAdapter extends BeanGroupAdapter<AncientKindWithThemeInfo.DataBean, AncientKindWithThemeInfo.DataBean.ChildrenBean> {
    public ThemeGridAdapter(Context context) {
        // The order is: the title layout and its text id, the content layout and its text id, then
        // the readers for a group's name, a group's child list and a child's name.
        super(context, R.layout.book_item_kind_grid_title, R.id.tv_theme_title, R.layout.book_item_kind_grid_content, R.id.tv_theme_name,
                AncientKindWithThemeInfo.DataBean::getName, AncientKindWithThemeInfo.DataBean::getChildren, AncientKindWithThemeInfo.DataBean.ChildrenBean::getName);
    }

    public void setThemes(List<AncientKindWithThemeInfo.DataBean> themes) {
        setData(themes);
    }

    public AncientKindWithThemeInfo.DataBean getGroupBean(int groupPosition) {
        return getGroup(groupPosition);
    }

    public AncientKindWithThemeInfo.DataBean.ChildrenBean getChildBean(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition);
    }

    public int getFirstPositionOfGroup(int groupPosition) {
        return getHeaderPosition(groupPosition);
    }
}
