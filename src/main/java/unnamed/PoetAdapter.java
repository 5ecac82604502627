/*
 * Turns a list of dynasties into a grouped list by handing BeanGroupAdapter the header and child
 * layouts and three getters; the remaining methods only forward to its methods under other names.
 */
package unnamed;

import android.content.Context;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.DynastyInfo;

import java.util.List;

/**
 * 诗人列表: 每个朝代一组, 组头是朝代名, 子项是诗人名.
 */
public class PoetAdapter extends BeanGroupAdapter<DynastyInfo, DynastyInfo.AncientPoetBean> {
    public PoetAdapter(Context context) {
        // The three getters give a dynasty's header name, its list of poets and each poet's name.
        super(context, R.layout.book_item_ancient_poet_title, R.id.tv_group_title, R.layout.book_item_ancient_poet, R.id.tv_name,
                DynastyInfo::getName, DynastyInfo::getAncientPoet, DynastyInfo.AncientPoetBean::getName);
    }

    public void setDynasties(List<DynastyInfo> dynasties) {
        setData(dynasties);
    }

    public DynastyInfo.AncientPoetBean getPoet(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition);
    }

    /**
     * 侧边栏第 section 项对应朝代组头的位置.
     */
    public int getPositionForSection(int section) {
        return getHeaderPosition(section);
    }
}
