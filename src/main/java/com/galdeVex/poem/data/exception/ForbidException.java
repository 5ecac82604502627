/*
 * Adds no state; the message and code pass straight to ServerResponseException.
 */
package com.galdevex.poem.data.exception;

/**
 * 账号被禁用(10001临时, 10002永久)
 */
public class ForbidException extends ServerResponseException {
    public ForbidException(String msg, int code) {
        super(msg, code);
    }
}
