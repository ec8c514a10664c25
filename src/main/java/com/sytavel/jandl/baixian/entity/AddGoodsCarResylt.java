package com.sytavel.jandl.baixian.entity;

/**
 * Reply to Ajax_Cart add; ProductNum is the new cart count.
 */
public class AddGoodsCarResylt {

    private int code;
    private String msg;
    private int ProductNum;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getProductNum() {
        return ProductNum;
    }
}
