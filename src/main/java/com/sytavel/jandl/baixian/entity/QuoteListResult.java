package com.sytavel.jandl.baixian.entity;

import java.util.List;

/**
 * Quotes received for one purchase order (Ajax_Quote getQuoteList).
 */
public class QuoteListResult {

    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int QuoteID;
        private String Bidder;
        private String Mobile;
        private String Province;
        private String City;
        private String TraderTel;

        public int getQuoteID() {
            return QuoteID;
        }

        public String getBidder() {
            return Bidder;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getTraderTel() {
            return TraderTel;
        }
    }
}
