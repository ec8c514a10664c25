package com.sytavel.jandl.baixian.modules.Home.model;

/**
 * Path of the resource-list .xls template (Ajax_CommonFile GetResourceListtemplate).
 */
public class DwonFileResult {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
