/*
 * One type covers two codes, so getCode tells which of them occurred.
 */
package com.galdevex.poem.data.exception;

/**
 * 警告(10004, 10005)
 */
public class WarningException extends ServerResponseException {
    public WarningException(String msg, int code) {
        super(msg, code);
    }
}
