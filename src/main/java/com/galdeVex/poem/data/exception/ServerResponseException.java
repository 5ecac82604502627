/*
 * Unchecked, so it needs no throws clauses; the numeric code is final, fixed at construction and
 * kept beside the message.
 */
package com.galdevex.poem.data.exception;

/**
 * 服务器返回非200状态码(400及其它未单独处理的状态码); 其余接口异常都是它的细分
 */
public class ServerResponseException extends RuntimeException {
    private final int code;

    public ServerResponseException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
