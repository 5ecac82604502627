/*
 * Holds nothing beyond the inherited message and code, which are read through getCode.
 */
package com.galdevex.poem.data.exception;

/**
 * 已被对方拉黑(10012)
 */
public class PullBackException extends ServerResponseException {
    public PullBackException(String msg, int code) {
        super(msg, code);
    }
}
