/*
 * Only its type differs from ServerResponseException, which stores the message and code.
 */
package com.galdevex.poem.data.exception;

/**
 * 无数据(204)
 */
public class NoDataException extends ServerResponseException {
    public NoDataException(String msg, int code) {
        super(msg, code);
    }
}
