package com.sytavel.jandl.baixian.modules.Purchase.model;

import java.util.ArrayList;

/**
 * The user's invoice titles (Ajax_InvoiceTitle list/add).
 */
public class InvoiceTitleResult {

    private int code;
    private String msg;
    private ArrayList<InvoiceTitle> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<InvoiceTitle> getData() {
        return data;
    }
}
