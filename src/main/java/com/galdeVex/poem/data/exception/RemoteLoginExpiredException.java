/*
 * Differs from its parent only in type; the code and message are inherited unchanged.
 */
package com.galdevex.poem.data.exception;

/**
 * 登录已过期(431)
 */
public class RemoteLoginExpiredException extends ServerResponseException {
    public RemoteLoginExpiredException(String msg, int code) {
        super(msg, code);
    }
}
