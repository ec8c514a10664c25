/*
 * Holds a list result: an int code, a msg string, an int allcount and a list of DataEntity
 * entries, each of which carries its own list of ProListEntity items. Data nests two levels deep,
 * from the result to each entry and from each entry to its items. Every accessor only stores or
 * returns a field.
 */
package com.sytavel.jandl.baixian.entity;

import java.util.List;

public class SuppliersQuoteResult {

    private int code;
    private String msg;
    /**
     * allcount is an int here, unlike the string allcount in SearchNewTraderResult; it defaults to
     * 0 when unset.
     */
    private int allcount;
    /**
     * Null until setData is called, so callers should check it before iterating.
     */
    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getAllcount() {
        return allcount;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int ProductFormID;
        private String AddTime;
        private String CompanyName;
        /**
         * IsAttention is a plain int with no range check, so any integer can be stored.
         */
        private int IsAttention;
        private int UserID;
        /**
         * The item list stays null until setProList is called, so an entry with no items cannot be
         * told apart from one never filled unless an empty list is set.
         */
        private List<ProListEntity> proList;

        public void setProductFormID(int ProductFormID) {
            this.ProductFormID = ProductFormID;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setIsAttention(int IsAttention) {
            this.IsAttention = IsAttention;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        public int getProductFormID() {
            return ProductFormID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public int getIsAttention() {
            return IsAttention;
        }

        public int getUserID() {
            return UserID;
        }

        public List<ProListEntity> getProList() {
            return proList;
        }

        public static class ProListEntity {

            private int ProductID;
            private String ProductName;
            /**
             * Price is a double that defaults to 0.0 when unset.
             */
            private double Price;
            private String Model;
            private String ProductLevel;

        /**
         * Currency and CargoType are fields of ProListEntity like the ones above, despite their
         * indentation.
         */
        private String Currency;

        public String getCurrency() {
            return Currency;
        }

        /**
         * Assigns without this. because the parameter's lowercase name differs from the field
         * Currency, and Java names are case-sensitive.
         */
        public void setCurrency(String currency) {
            Currency = currency;
        }

        private String CargoType;

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public void setProductLevel(String ProductLevel) {
                this.ProductLevel = ProductLevel;
            }

            public void setCargoType(String CargoType) {
                this.CargoType = CargoType;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public double getPrice() {
                return Price;
            }

            public String getModel() {
                return Model;
            }

            public String getProductLevel() {
                return ProductLevel;
            }

            public String getCargoType() {
                return CargoType;
            }
        }
    }
}
