/*
 * Shows recitation kinds as groups with their albums as children. The constructor gives the base
 * class both row layouts, their text view ids, and getters for a group's name, its children and a
 * child's name. bindChild adds only the album cover on top of the base binding.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdevex.poem.data.bean.ListenKindInfo;
import com.galdevex.poem.study.R;
import com.groupedadapter.holder.BaseViewHolder;

/**
 * Recitation kinds: each kind is a group whose header shows its name and whose children are its
 * albums (cover and name).
 */
public class ListenKindAdapter extends BeanGroupAdapter<ListenKindInfo.DataDTO, ListenKindInfo.DataDTO.ChildrenDTO> {
    public ListenKindAdapter(Context context) {
        super(context, R.layout.study_item_kind_listen_title, R.id.tv_kind_name, R.layout.study_item_kind_listen_content, R.id.tv_name,
                ListenKindInfo.DataDTO::getName, ListenKindInfo.DataDTO::getChildren, ListenKindInfo.DataDTO.ChildrenDTO::getName);
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        ListenKindInfo.DataDTO.ChildrenDTO child = getChild(groupPosition, childPosition);
        // A null child returns before the base binding, so neither its name nor its cover is set.
        if (child == null) return;
        super.bindChild(holder, groupPosition, childPosition);
        Glide.with(context).load(child.getCover()).into((ImageView) holder.itemView.findViewById(R.id.iv_cover));
    }
}
