/*
 * The constructor forwards both arguments; catching ServerResponseException also catches this.
 */
package com.galdevex.poem.data.exception;

/**
 * 账号在其它设备登录, 被迫下线(432)
 */
public class OutLineException extends ServerResponseException {
    public OutLineException(String msg, int code) {
        super(msg, code);
    }
}
