/*
 * Holds a bare code and msg result. toString prints both and quotes msg, so code 0 with msg ok
 * gives SimpleInfo{code=0, msg='ok'}.
 */
package com.galdevex.poem.data.bean;

public class SimpleInfo {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    @Override
    public String toString() { return "SimpleInfo{code=" + code + ", msg='" + msg + "'}"; }
}
