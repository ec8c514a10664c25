package com.sytavel.jandl.baixian.entity;

/**
 * Supplier contact shown as the quoter (Ajax_Supplier get_partsupplier).
 */
public class QuoteerInfoResult {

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

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String Name;
        private String Tel;

        public String getName() {
            return Name;
        }

        public String getTel() {
            return Tel;
        }
    }
}
