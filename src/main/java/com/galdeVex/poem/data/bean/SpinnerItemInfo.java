package com.galdevex.poem.data.bean;

import unnamed.SpinnerSelection;

/**
 * 下拉框的一项: id、name、desc 存在 SpinnerSelection 的 _sp_id、_sp_name、_sp_desc
 */
public class SpinnerItemInfo extends SpinnerSelection {
    public int getId() { return _sp_id; }
    public String getDesc() { return _sp_desc; }
}
