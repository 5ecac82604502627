/*
 * Adapts a list of group beans to the grouped-list base. The three getters read a group's name,
 * its child list and a child's name, and the four ids pick the header and child layouts and the
 * text views that show those names. setData replaces the groups. The counts, lookups and binds all
 * read the same items list, so positions are always those of the last setData. getGroup and
 * getChild return null for positions out of range, while getChildCount and bindHeader index items
 * directly.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped list over beans: each bean is a group whose header shows its name and whose children
 * are its list, each child showing its name; no footers. The subclasses give the layouts, the ids
 * and the getters, and bind more of a child where they show more.
 */
public abstract class BeanGroupAdapter<G, C> extends GroupedAdapter {
    /**
     * Reads one value off a bean. The constructor takes three of these, most simply as method
     * references.
     */
    public interface Getter<T, V> {
        V get(T bean);
    }

    /**
     * Groups in display order. Subclasses read this list too, as BookListAdapter does.
     */
    public final List<G> items = new ArrayList<>();
    public final int headerLayoutId, headerTextId, childLayoutId, childTextId;
    public final Getter<G, String> groupName;
    public final Getter<G, List<C>> children;
    public final Getter<C, String> childName;

    public BeanGroupAdapter(Context context, int headerLayoutId, int headerTextId, int childLayoutId, int childTextId,
                            Getter<G, String> groupName, Getter<G, List<C>> children, Getter<C, String> childName) {
        super(context);
        this.headerLayoutId = headerLayoutId;
        this.headerTextId = headerTextId;
        this.childLayoutId = childLayoutId;
        this.childTextId = childTextId;
        this.groupName = groupName;
        this.children = children;
        this.childName = childName;
    }

    /**
     * A null list empties the adapter, because the clear runs before the null check.
     */
    public void setData(List<G> data) {
        items.clear();
        if (data != null) items.addAll(data);
        invalidateData();
    }

    public G getGroup(int groupPosition) {
        return groupPosition >= 0 && groupPosition < items.size() ? items.get(groupPosition) : null;
    }

    /**
     * Null when the group or its child list is missing, or when childPosition is outside
     * 0..size-1. For example, a group of 3 children with childPosition 3 gives null.
     */
    public C getChild(int groupPosition, int childPosition) {
        G group = getGroup(groupPosition);
        List<C> list = group == null ? null : children.get(group);
        return list == null || childPosition < 0 || childPosition >= list.size() ? null : list.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group whose getter returns null counts as having no children.
        List<C> list = children.get(items.get(groupPosition));
        return list == null ? 0 : list.size();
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
        return headerLayoutId;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return childLayoutId;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(headerTextId)).setText(groupName.get(items.get(groupPosition)));
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Subclasses call this for the name and then bind their own views, as BookListAdapter does.
     */
    @Override
    public void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        ((TextView) holder.itemView.findViewById(childTextId)).setText(childName.get(getChild(groupPosition, childPosition)));
    }
}
