/*
 * Passes BeanGroupAdapter the header and child layouts, their text view ids, and three getters:
 * the theme name, its child list, and each child's name.
 */
package unnamed;

import android.content.Context;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CoupletsThemeKindInfo;

/**
 * 对联分类网格: 每个主题一组, 组头是主题名, 子项是分类名.
 */
public class CoupletsKindAdapter extends BeanGroupAdapter<CoupletsThemeKindInfo.DataBean, CoupletsThemeKindInfo.DataBean.ChildrenBean> {
    public CoupletsKindAdapter(Context context) {
        super(context, R.layout.book_item_couplets_kind_grid_title, R.id.tv_theme_title, R.layout.book_item_couplets_kind_grid_content, R.id.tv_theme_name,
                CoupletsThemeKindInfo.DataBean::getName, CoupletsThemeKindInfo.DataBean::getChildren, CoupletsThemeKindInfo.DataBean.ChildrenBean::getName);
    }

    /**
     * Gives callers outside the adapter the adapter position of a theme's header, looked up by
     * group index.
     */
    public int getPositionForGroupHeader(int groupPosition) {
        return getHeaderPosition(groupPosition);
    }
}
