package com.sytavel.jandl.baixian.entity;

import java.io.Serializable;

/**
 * Buyer/supplier roles of the user (Ajax_User roleinfo). Status: 0 none, 1 certified, 2 pending,
 * 3 rejected; type: 1 person, 2 enterprise. Travels as the Serializable extra "subu".
 */
public class UserSuBuResult implements Serializable {

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private int BuyerStatus;
        private int BuyerType;
        private int SupplierStatus;
        private int SupplierType;

        public int getBuyerStatus() {
            return BuyerStatus;
        }

        public int getBuyerType() {
            return BuyerType;
        }

        public int getSupplierStatus() {
            return SupplierStatus;
        }

        public int getSupplierType() {
            return SupplierType;
        }
    }
}
