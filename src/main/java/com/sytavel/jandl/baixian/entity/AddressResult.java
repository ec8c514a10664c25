package com.sytavel.jandl.baixian.entity;

import java.util.ArrayList;

/**
 * Region table from Ajax_GetArea get_Procity.
 */
public class AddressResult {

    private int code;
    private ArrayList<Province> data;

    public int getCode() {
        return code;
    }

    public ArrayList<Province> getData() {
        return data;
    }
}
