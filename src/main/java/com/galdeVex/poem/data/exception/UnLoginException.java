/*
 * Has no behaviour of its own; the superclass constructor stores msg and code.
 */
package com.galdevex.poem.data.exception;

/**
 * 未登录(401)
 */
public class UnLoginException extends ServerResponseException {
    public UnLoginException(String msg, int code) {
        super(msg, code);
    }
}
