/*
 * Passes msg and code up unchanged; being unchecked, it needs no throws clause.
 */
package com.galdevex.poem.data.exception;

/**
 * 参数错误(412)
 */
public class ParameterException extends ServerResponseException {
    public ParameterException(String msg, int code) {
        super(msg, code);
    }
}
