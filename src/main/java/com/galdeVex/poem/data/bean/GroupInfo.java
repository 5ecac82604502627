/*
 * Pairs a title with a list of ChildInfo items.
 */
package com.galdevex.poem.data.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {

    private String title;  // 项目标题
    private List<ChildInfo> childInfoList;  // 项目数据

    public List<ChildInfo> getChildInfoList() {
        // When no list was set, this returns a fresh empty list that is not stored, so adding to
        // it changes nothing here; call setChildInfoList to attach one.
        return childInfoList == null ? new ArrayList<>() : childInfoList;
    }

    public String getTitle() {
        return title;
    }

    public void setChildInfoList(List<ChildInfo> childInfoList) {
        this.childInfoList = childInfoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
