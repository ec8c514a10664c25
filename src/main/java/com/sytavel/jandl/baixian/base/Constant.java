package com.sytavel.jandl.baixian.base;

/**
 * Values every request carries as "sign" and "time".
 */
public class Constant {

    public static final String SIGN_VALUE = "bx-app-sign";
    public static final String TIME_VALUE = "1451606400";
}
