/*
 * Wraps one WorkInfo in a data field that is exposed through a getter only.
 */
package com.galdevex.poem.data.bean;

public class WorkBean {
    private WorkInfo data;

    public WorkInfo getData() { return data; }
}
