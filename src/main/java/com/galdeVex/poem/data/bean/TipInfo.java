/*
 * Wraps the list of TipBean entries under data; it is null when never assigned.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class TipInfo {
    private List<TipBean> data;

    public List<TipBean> getData() { return data; }
}
