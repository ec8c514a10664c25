package com.sytavel.jandl.baixian.entity;

/**
 * Reply without payload: code and msg only.
 */
public class NotDataResult {

    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
