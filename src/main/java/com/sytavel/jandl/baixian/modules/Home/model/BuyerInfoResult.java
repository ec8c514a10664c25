package com.sytavel.jandl.baixian.modules.Home.model;

/**
 * Buyer's contact person, phone and company (Ajax_Buyer get_buyercontact), used to prefill a
 * purchase order.
 */
public class BuyerInfoResult {

    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String Name;
        private String Tel;
        private String Company;

        public String getName() {
            return Name;
        }

        public String getTel() {
            return Tel;
        }

        public String getCompany() {
            return Company;
        }
    }
}
