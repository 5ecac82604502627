package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdevex.poem.data.bean.MasterPieceKindInfo;
import com.galdevex.poem.study.R;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Masterpieces grouped by kind: a header with the kind name, then the books (cover and name).
 * The download mark shows while a book is downloading (state 1).
 */
public class BookListAdapter extends GroupedAdapter {
    public final List<MasterPieceKindInfo> items = new ArrayList<>();
    public final Map<String, Integer> downloadStates = new HashMap<>();

    public BookListAdapter(Context context) {
        super(context);
    }

    public void setData(List<MasterPieceKindInfo> data) {
        items.clear();
        if (data != null) items.addAll(data);
        invalidateData();
    }

    public MasterPieceKindInfo.DetailBean getBookItem(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= items.size()) return null;
        List<MasterPieceKindInfo.DetailBean> detail = items.get(groupPosition).getDetail();
        return detail == null || childPosition < 0 || childPosition >= detail.size() ? null : detail.get(childPosition);
    }

    public MasterPieceKindInfo.DetailBean findBook(String gid) {
        for (MasterPieceKindInfo kind : items) {
            if (kind.getDetail() == null) continue;
            for (MasterPieceKindInfo.DetailBean bean : kind.getDetail()) {
                if (bean.getGid() != null && bean.getGid().equals(gid)) return bean;
            }
        }
        return null;
    }

    public void setDownloadState(String gid, int state) {
        downloadStates.put(gid, state);
        for (int g = 0; g < items.size(); g++) {
            for (int c = 0; c < getChildCount(g); c++) {
                MasterPieceKindInfo.DetailBean bean = getBookItem(g, c);
                if (bean != null && gid != null && gid.equals(bean.getGid())) {
                    notifyItemChanged(getFlatPosition(g, c));
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<MasterPieceKindInfo.DetailBean> detail = items.get(groupPosition).getDetail();
        return detail == null ? 0 : detail.size();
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
        return R.layout.study_layout_book_category;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return R.layout.study_item_book_list;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(items.get(groupPosition).getName());
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        MasterPieceKindInfo.DetailBean bean = getBookItem(groupPosition, childPosition);
        if (bean == null) return;
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(bean.getName());
        Glide.with(context).load(bean.getCover()).into((ImageView) holder.itemView.findViewById(R.id.cover));
        Integer state = downloadStates.get(bean.getGid());
        holder.itemView.findViewById(R.id.iv_download).setVisibility(state != null && state == 1 ? View.VISIBLE : View.GONE);
    }
}
