package com.sytavel.jandl.baixian.entity;

/**
 * Reply to Ajax_Cart count; data is the cart count.
 */
public class GoodsNumberResult {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
