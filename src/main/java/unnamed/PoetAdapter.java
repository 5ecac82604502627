package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.DynastyInfo;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 诗人列表: 每个朝代一组, 组头是朝代名, 子项是诗人名.
 */
public class PoetAdapter extends GroupedAdapter {
    public List<DynastyInfo> dynasties = new ArrayList<>();

    public PoetAdapter(Context context) {
        super(context);
    }

    public void setDynasties(List<DynastyInfo> dynasties) {
        this.dynasties = dynasties == null ? new ArrayList<>() : dynasties;
        notifyDataSetChanged();
    }

    public DynastyInfo.AncientPoetBean getPoet(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= dynasties.size()) {
            return null;
        }
        List<DynastyInfo.AncientPoetBean> poets = dynasties.get(groupPosition).getAncientPoet();
        return poets == null || childPosition < 0 || childPosition >= poets.size() ? null : poets.get(childPosition);
    }

    /**
     * 侧边栏第 section 项对应朝代组头的位置.
     */
    public int getPositionForSection(int section) {
        return getHeaderPosition(section);
    }

    @Override
    public int getGroupCount() {
        return dynasties.size();
    }

    @Override
    public int getChildCount(int groupPos) {
        List<DynastyInfo.AncientPoetBean> poets = dynasties.get(groupPos).getAncientPoet();
        return poets == null ? 0 : poets.size();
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
        return R.layout.book_item_ancient_poet_title;
    }

    @Override
    public int getFooterLayoutId(int footerViewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int childViewType) {
        return R.layout.book_item_ancient_poet;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_group_title)).setText(dynasties.get(groupPosition).getName());
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(getPoet(groupPosition, childPosition).getName());
    }
}
