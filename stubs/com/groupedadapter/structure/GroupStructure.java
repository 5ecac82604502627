// Stands in for com.groupedadapter.structure.GroupStructure (GroupedRecyclerViewAdapter): the shape of
// one group, kept by unnamed/GroupedAdapter.
package com.groupedadapter.structure;

public class GroupStructure {
    private final boolean hasHeader;
    private final boolean hasFooter;
    private int childCount;

    public GroupStructure(boolean hasHeader, boolean hasFooter, int childCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childCount = childCount;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
}
