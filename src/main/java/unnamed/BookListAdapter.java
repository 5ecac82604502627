/*
 * Fills the grouped list with masterpiece kinds as groups and their detail beans as books. It uses
 * the base's name binding and adds the cover and a download mark. downloadStates keeps a state per
 * book gid. setDownloadState records a state and refreshes each row showing that gid, and
 * bindChild reads the map back, so the mark survives rebinding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdevex.poem.data.bean.MasterPieceKindInfo;
import com.galdevex.poem.study.R;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Masterpieces grouped by kind: a header with the kind name, then the books (cover and name).
 * The download mark shows while a book is downloading (state 1).
 */
public class BookListAdapter extends BeanGroupAdapter<MasterPieceKindInfo, MasterPieceKindInfo.DetailBean> {
    /**
     * Keyed by gid. A gid with no entry counts as not downloading.
     */
    public final Map<String, Integer> downloadStates = new HashMap<>();

    public BookListAdapter(Context context) {
        super(context, R.layout.study_layout_book_category, R.id.tv_title, R.layout.study_item_book_list, R.id.name,
                MasterPieceKindInfo::getName, MasterPieceKindInfo::getDetail, MasterPieceKindInfo.DetailBean::getName);
    }

    public MasterPieceKindInfo.DetailBean getBookItem(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition);
    }

    /**
     * Returns the first book, across all kinds, whose gid equals the given one, or null. Kinds
     * with no detail list are skipped.
     */
    public MasterPieceKindInfo.DetailBean findBook(String gid) {
        for (MasterPieceKindInfo kind : items) {
            if (kind.getDetail() == null) continue;
            for (MasterPieceKindInfo.DetailBean bean : kind.getDetail()) {
                if (bean.getGid() != null && bean.getGid().equals(gid)) return bean;
            }
        }
        return null;
    }

    /**
     * The state is stored even when no row shows the gid. setData does not clear this map, so a
     * later bind still picks the state up.
     */
    public void setDownloadState(String gid, int state) {
        downloadStates.put(gid, state);
        for (int g = 0; g < items.size(); g++) {
            for (int c = 0; c < getChildCount(g); c++) {
                MasterPieceKindInfo.DetailBean bean = getBookItem(g, c);
                if (bean != null && gid != null && gid.equals(bean.getGid())) {
                    // getFlatPosition turns the group and child indexes into the single list
                    // position of the row before it is refreshed.
                    notifyItemChanged(getFlatPosition(g, c));
                }
            }
        }
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        MasterPieceKindInfo.DetailBean bean = getBookItem(groupPosition, childPosition);
        // When the bean is missing, the row is left as it was last bound.
        if (bean == null) return;
        super.bindChild(holder, groupPosition, childPosition);
        Glide.with(context).load(bean.getCover()).into((ImageView) holder.itemView.findViewById(R.id.cover));
        Integer state = downloadStates.get(bean.getGid());
        // Only state 1 shows the mark. Any other value, or no entry, hides it.
        holder.itemView.findViewById(R.id.iv_download).setVisibility(state != null && state == 1 ? View.VISIBLE : View.GONE);
    }
}
