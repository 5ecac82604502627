/*
 * Flattens a list of groups into the single position sequence a RecyclerView adapter needs, where
 * each group has an optional header, some children and an optional footer. Subclasses supply the
 * group shape and bind each item. rebuildGroups snapshots that shape into GroupStructure entries,
 * and position calculations read this snapshot. A registered observer marks the snapshot stale on
 * any notification, and getItemCount rebuilds it before counting. Clicks are mapped from the
 * holder's layout position back to group and child indexes before listeners are called, and
 * showEmpty with no items shows one empty view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galdevex.common.R;
import com.groupedadapter.holder.BaseViewHolder;
import com.groupedadapter.structure.GroupStructure;

import java.util.ArrayList;

public abstract class GroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are integer resource IDs, so a subclass view type equal to one of them would be
     * routed as that kind, for example TYPE_EMPTY creating the empty view.
     */
    public static final int TYPE_CHILD;
    public static final int TYPE_HEADER;
    public static final int TYPE_EMPTY;
    public static final int TYPE_FOOTER;
    public Context context;
    /**
     * Set to true by the observer on any data notification and by invalidateData; rebuildGroups
     * clears it.
     */
    public boolean dataChanged;
    public ArrayList<GroupStructure> groups = new ArrayList<>();
    /**
     * Records the last position given to getItemViewType; onCreateViewHolder uses it to pick the
     * layout, which relies on the view type being requested for the position being created.
     */
    public int lastPosition;
    public OnChildClickListener onChildClickListener;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public boolean showEmpty = false;

    public interface OnChildClickListener {
        void onChildClick(GroupedAdapter groupedAdapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(GroupedAdapter groupedAdapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(GroupedAdapter groupedAdapter, BaseViewHolder holder, int groupPosition);
    }

    // Any data change forces the group structure to be rebuilt on the next count.
    public class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            GroupedAdapter.setDataChanged(GroupedAdapter.this, true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            GroupedAdapter.setDataChanged(GroupedAdapter.this, true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // Payload updates are treated the same as plain range changes.
            onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            GroupedAdapter.setDataChanged(GroupedAdapter.this, true);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            GroupedAdapter.setDataChanged(GroupedAdapter.this, true);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            GroupedAdapter.setDataChanged(GroupedAdapter.this, true);
        }
    }

    /**
     * Static setter used by the inner observer; it returns the value it stored.
     */
    public static boolean setDataChanged(GroupedAdapter groupedAdapter, boolean dataChanged) {
        groupedAdapter.dataChanged = dataChanged;
        return dataChanged;
    }

    static {
        TYPE_HEADER = R.integer.type_header;
        TYPE_FOOTER = R.integer.type_footer;
        TYPE_CHILD = R.integer.type_child;
        TYPE_EMPTY = R.integer.type_empty;
    }

    public GroupedAdapter(Context context) {
        this.context = context;
        // Once this observer is registered, every notify call, including those from expandGroup
        // and collapseGroup, marks the snapshot stale.
        registerAdapterDataObserver(new DataObserver());
    }

    public abstract void bindChild(BaseViewHolder holder, int groupPosition, int childPosition);

    public abstract void bindFooter(BaseViewHolder holder, int groupPosition);

    public abstract void bindHeader(BaseViewHolder holder, int groupPosition);

    /**
     * Sums the item counts of itemCount groups starting at groupIndex, clamped at the end of the
     * list. Example: with group sizes 3, 5 and 2, countItemsInRange(1, 5) gives 5 + 2 = 7.
     */
    public int countItemsInRange(int groupIndex, int itemCount) {
        int groupCount = groups.size();
        int count = 0;
        for (int index = groupIndex; index < groupCount && index < groupIndex + itemCount; index++) {
            count += getGroupItemCount(index);
        }
        return count;
    }

    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(this.context).inflate(R.layout.group_adapter_default_empty_view, parent, false);
    }

    /**
     * Inserts a group's children right after its header. Example: if group 0 has a header and 2
     * children (3 items) and group 1 has a header, expanding group 1 with 4 children inserts 4
     * items at position 3 + 1 = 4; nothing happens when the subclass reports no children.
     */
    public void expandGroup(int groupPos) {
        if (groupPos >= groups.size()) {
            return;
        }
        int countItemsInRange = countItemsInRange(0, groupPos);
        GroupStructure group = groups.get(groupPos);
        if (group.hasHeader()) {
            countItemsInRange++;
        }
        int childCount = getChildCount(groupPos);
        if (childCount <= 0) {
            return;
        }
        group.setChildCount(childCount);
        notifyItemRangeInserted(countItemsInRange, childCount);
    }

    public abstract int getChildCount(int groupPos);

    public abstract int getChildLayoutId(int childViewType);

    public int getChildViewType(int groupPos, int childPos) {
        return TYPE_CHILD;
    }

    public void collapseGroup(int groupPos) {
        if (groupPos >= groups.size()) {
            return;
        }
        // The result is negative when the group has no children in the snapshot, so a collapsed
        // group is left unchanged.
        int flatPosition = getFlatPosition(groupPos, 0);
        if (flatPosition < 0) {
            return;
        }
        GroupStructure group = groups.get(groupPos);
        int childCount = group.getChildCount();
        // The snapshot count is zeroed before notifying, so later counts already match the
        // removal.
        group.setChildCount(0);
        notifyItemRangeRemoved(flatPosition, childCount);
    }

    public void notifyChildChanged(int groupPosition, int childPosition, Bundle bundle) {
        // Rebuilds first so the flat position reflects the current data; children that are out of
        // range are ignored.
        rebuildGroups();
        int flatPosition = getFlatPosition(groupPosition, childPosition);
        if (flatPosition < 0) {
            return;
        }
        notifyItemChanged(flatPosition, bundle);
    }

    public abstract boolean hasFooter(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public void invalidateData() {
        this.dataChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Only position 0 can be the empty view, and only when the snapshot holds no items.
     */
    public boolean isEmptyPosition(int position) {
        return position == 0 && this.showEmpty && getTotalCount() == 0;
    }

    public final boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        return holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    public abstract int getFooterLayoutId(int footerViewType);

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public abstract int getGroupCount();

    /**
     * A header and a footer each add one item. Example: a header, 4 children and a footer give 6,
     * and an unknown group gives 0.
     */
    public int getGroupItemCount(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            return 0;
        }
        GroupStructure group = groups.get(groupPosition);
        int childCount = group.getChildCount();
        int count = group.hasHeader() ? childCount + 1 : childCount;
        return group.hasFooter() ? count + 1 : count;
    }

    public abstract int getHeaderLayoutId(int headerViewType);

    /**
     * Returns the header's flat position, which is the item count of all preceding groups, or -1
     * when the group is out of range or has no header.
     */
    public int getHeaderPosition(int groupPos) {
        if (groupPos < 0 || groupPos >= groups.size()) {
            return -1;
        }
        if (!groups.get(groupPos).hasHeader()) {
            return -1;
        }
        return countItemsInRange(0, groupPos);
    }

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    /**
     * The position decides whether the header, footer or child lookup is used, and viewType is
     * passed to that lookup; any other kind gives 0.
     */
    public final int getLayoutId(int position, int viewType) {
        int itemType = getItemType(position);
        if (itemType == TYPE_HEADER) {
            return getHeaderLayoutId(viewType);
        }
        if (itemType == TYPE_FOOTER) {
            return getFooterLayoutId(viewType);
        }
        if (itemType == TYPE_CHILD) {
            return getChildLayoutId(viewType);
        }
        return 0;
    }

    /**
     * Walks the groups with a running item count and returns the kind of item at the position;
     * positions past the end give TYPE_EMPTY. Example: group A has a header, 2 children and a
     * footer, and group B has 3 children; position 3 is A's footer and position 4 is B's first
     * child.
     */
    public int getItemType(int position) {
        int groupCount = groups.size();
        int count = 0;
        for (int index = 0; index < groupCount; index++) {
            GroupStructure group = groups.get(index);
            if (group.hasHeader()) {
                count++;
                if (position < count) {
                    return TYPE_HEADER;
                }
            }
            count += group.getChildCount();
            if (position < count) {
                return TYPE_CHILD;
            }
            if (group.hasFooter()) {
                int next = count + 1;
                if (position < next) {
                    return TYPE_FOOTER;
                }
                count = next;
            }
        }
        return TYPE_EMPTY;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because with no items, position 0 matches no group.
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        this.lastPosition = position;
        int groupPosition = getGroupPosition(position);
        int itemType = getItemType(position);
        if (itemType == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        }
        if (itemType == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        }
        // A position the walk cannot place falls back to RecyclerView's default view type.
        return itemType == TYPE_CHILD ? getChildViewType(groupPosition, getChildIndex(groupPosition, position)) : super.getItemViewType(position);
    }

    /**
     * Counts back from the end of the group: the items up to and including this group minus the
     * flat position is the distance to the group's end. That distance becomes the child index,
     * clamped to -1 when negative. Example: one group with a header, 3 children and a footer has 5
     * items, and position 2 gives 3 - (5 - 2) + 1 = 1. The footer maps to index 3, which equals
     * the child count.
     */
    public int getChildIndex(int groupPosition, int flatPosition) {
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            return -1;
        }
        int countItemsInRange = countItemsInRange(0, groupPosition + 1);
        GroupStructure group = groups.get(groupPosition);
        int childIndex = (group.getChildCount() - (countItemsInRange - flatPosition)) + (group.hasFooter() ? 1 : 0);
        return childIndex < 0 ? -1 : childIndex;
    }

    /**
     * Returns -1 for an unknown group or a child index not below the child count. Example: if the
     * preceding groups total 6 items and this group has a header, child 2 is at 6 + 2 + 1 = 9.
     */
    public int getFlatPosition(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            GroupStructure group = groups.get(groupPosition);
            if (group.getChildCount() > childPosition) {
                return countItemsInRange(0, groupPosition) + childPosition + (group.hasHeader() ? 1 : 0);
            }
        }
        return -1;
    }

    /**
     * Returns the first group whose running item count exceeds the position, or -1 past the end.
     */
    public int getGroupPosition(int position) {
        int groupCount = groups.size();
        int count = 0;
        for (int index = 0; index < groupCount; index++) {
            count += getGroupItemCount(index);
            if (position < count) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Counts items from the snapshot only; the empty view is not included.
     */
    public final int getTotalCount() {
        return countItemsInRange(0, groups.size());
    }

    private void onChildClick(RecyclerView.ViewHolder holder, View view) {
        if (this.onChildClickListener == null) {
            return;
        }
        // Recomputes from the holder's current layout position when clicked, not the bound
        // position. Headers and footers fall outside the child range and are ignored.
        int groupPosition = getGroupPosition(holder.getLayoutPosition());
        int childIndex = getChildIndex(groupPosition, holder.getLayoutPosition());
        if (groupPosition < 0 || groupPosition >= groups.size() || childIndex < 0 || childIndex >= groups.get(groupPosition).getChildCount()) {
            return;
        }
        this.onChildClickListener.onChildClick(this, (BaseViewHolder) holder, groupPosition, childIndex);
    }

    private boolean onItemLongClick(RecyclerView.ViewHolder holder, int position, View view) {
        if (this.onItemLongClickListener == null) {
            return false;
        }
        // When the item view's parent is a FrameLayout, the group index captured at bind time is
        // kept; otherwise it is recomputed from the current layout position.
        if (!(holder.itemView.getParent() instanceof FrameLayout)) {
            position = getGroupPosition(holder.getLayoutPosition());
        }
        if (position >= 0 && position < groups.size()) {
            return this.onItemLongClickListener.onItemLongClick(this, (BaseViewHolder) holder, position);
        }
        return false;
    }

    /**
     * Asks the subclass for each group's header, footer and child count, replaces the snapshot,
     * and clears the stale flag.
     */
    public final void rebuildGroups() {
        this.groups.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            this.groups.add(new GroupStructure(hasHeader(i), hasFooter(i), getChildCount(i)));
        }
        this.dataChanged = false;
    }

    @Override
    public int getItemCount() {
        if (this.dataChanged) {
            rebuildGroups();
        }
        int totalCount = getTotalCount();
        if (totalCount > 0) {
            return totalCount;
        }
        // With no items, one slot is reported for the empty view, and only when showEmpty is set.
        return this.showEmpty ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the snapshot on attach so positions can be resolved before the first count.
        rebuildGroups();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid layout params carry a full-span setting.
        if (isStaggeredItem(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    // Empty views, headers and footers span the full width of a staggered grid.
    public final void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        if (isEmptyPosition(position) || getItemType(position) == TYPE_HEADER || getItemType(position) == TYPE_FOOTER) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Headers get item click handlers and children get child click handlers; footers get none.
        // Handlers are attached only if a listener exists at bind time, so a listener set later
        // takes effect once the item is bound again.
        int itemType = getItemType(position);
        final int groupPosition = getGroupPosition(position);
        if (itemType == TYPE_HEADER) {
            if (this.onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> GroupedAdapter.this.onItemClick(holder, groupPosition, view));
            }
            if (this.onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(view -> GroupedAdapter.this.onItemLongClick(holder, groupPosition, view));
            }
            bindHeader((BaseViewHolder) holder, groupPosition);
            return;
        }
        if (itemType == TYPE_FOOTER) {
            bindFooter((BaseViewHolder) holder, groupPosition);
            return;
        }
        if (itemType == TYPE_CHILD) {
            int childIndex = getChildIndex(groupPosition, position);
            if (this.onChildClickListener != null) {
                holder.itemView.setOnClickListener(view -> GroupedAdapter.this.onChildClick(holder, view));
            }
            bindChild((BaseViewHolder) holder, groupPosition, childIndex);
        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int position, View view) {
        if (this.onItemClickListener == null) {
            return;
        }
        if (!(holder.itemView.getParent() instanceof FrameLayout)) {
            position = getGroupPosition(holder.getLayoutPosition());
        }
        if (position < 0 || position >= groups.size()) {
            return;
        }
        this.onItemClickListener.onItemClick(this, (BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty view type bypasses the subclass layout lookups.
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(createEmptyView(parent));
        }
        // The layout is chosen from lastPosition, the last position whose view type was requested.
        return new BaseViewHolder(LayoutInflater.from(this.context).inflate(getLayoutId(this.lastPosition, viewType), parent, false));
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
