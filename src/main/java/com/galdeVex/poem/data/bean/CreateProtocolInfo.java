/*
 * Carries one url String at top level, with no data wrapper.
 */
package com.galdevex.poem.data.bean;

public class CreateProtocolInfo {
    private String url;

    public String getUrl() { return url; }
}
