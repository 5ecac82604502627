/*
 * Keeps one expanded flag per group next to BeanGroupAdapter's data. For a folded group,
 * getChildCount reports zero children, so only its header shows, and bindHeader turns the arrow to
 * match. setData must run before expandGroup or collapseGroup, because both index the flag list by
 * group position.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.galdevex.poem.find.R;
import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Duplicate-check hits: a group a checked line (its header shows the line), its children the
 * similar works (title and content). Groups start expanded; a header tap folds them.
 */
public class DuplicateGroupAdapter<G, C> extends BeanGroupAdapter<G, C> {
    /**
     * One flag per group position, rebuilt in setData.
     */
    public final List<Boolean> expanded = new ArrayList<>();
    /**
     * Fills each child's tv_content; the base class fills its tv_title through childTitle.
     */
    public final Getter<C, String> childContent;

    public DuplicateGroupAdapter(Context context, Getter<G, String> groupContent, Getter<G, List<C>> similarity,
                                 Getter<C, String> childTitle, Getter<C, String> childContent) {
        super(context, R.layout.find_item_expandable_header, R.id.tv_title, R.layout.find_item_expandable_child, R.id.tv_title,
                groupContent, similarity, childTitle);
        this.childContent = childContent;
    }

    @Override
    public void setData(List<G> data) {
        // The flags are rebuilt before super.setData, so counts read during that call already see
        // every group as open. Any folding is lost on the next setData.
        expanded.clear();
        for (G ignored : data) expanded.add(true);
        super.setData(data);
    }

    public boolean isExpanded(int groupPosition) {
        // A position past the list counts as folded, so a call before setData yields zero children
        // instead of an exception.
        return groupPosition < expanded.size() && expanded.get(groupPosition);
    }

    @Override
    public void expandGroup(int groupPos) {
        // The flag is set first so getChildCount reports the new count when the base adapter runs.
        // The header is then redrawn to turn its arrow.
        expanded.set(groupPos, true);
        super.expandGroup(groupPos);
        notifyItemChanged(getHeaderPosition(groupPos));
    }

    @Override
    public void collapseGroup(int groupPos) {
        expanded.set(groupPos, false);
        super.collapseGroup(groupPos);
        notifyItemChanged(getHeaderPosition(groupPos));
    }

    @Override
    public int getChildCount(int groupPosition) {
        int count = super.getChildCount(groupPosition);
        return isExpanded(groupPosition) ? count : 0;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        super.bindHeader(holder, groupPosition);
        // The arrow sits at 0 degrees when the group is open and -90 when it is folded.
        holder.itemView.findViewById(R.id.iv_state).setRotation(isExpanded(groupPosition) ? 0 : -90);
    }

    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        C child = getChild(groupPosition, childPosition);
        // A null child leaves both text views unbound.
        if (child == null) return;
        super.bindChild(holder, groupPosition, childPosition);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(childContent.get(child));
    }
}
