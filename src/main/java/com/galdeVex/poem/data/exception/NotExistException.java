/*
 * Has no fields of its own; getCode returns the code passed in.
 */
package com.galdevex.poem.data.exception;

/**
 * 不存在(10003)
 */
public class NotExistException extends ServerResponseException {
    public NotExistException(String msg, int code) {
        super(msg, code);
    }
}
