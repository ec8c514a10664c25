package com.sytavel.jandl.baixian.modules.Purchase.model;

import java.util.ArrayList;

/**
 * Cart or order lines grouped by supplier (Ajax_Cart, Ajax_Order); allcount and CarProudctNum are
 * cart counts.
 */
public class CarListResult {

    private int code;
    private String msg;
    private int allcount;
    private int CarProudctNum;
    private ArrayList<CarListItem> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getAllcount() {
        return allcount;
    }

    public int getCarProudctNum() {
        return CarProudctNum;
    }

    public ArrayList<CarListItem> getData() {
        return data;
    }
}
