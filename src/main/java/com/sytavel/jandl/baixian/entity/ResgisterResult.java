package com.sytavel.jandl.baixian.entity;

/**
 * Generic status reply. data is a count (unread messages, open orders); url is the stored photo
 * path after modifyPhoto.
 */
public class ResgisterResult {

    private int code;
    private String msg;
    private int data;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
