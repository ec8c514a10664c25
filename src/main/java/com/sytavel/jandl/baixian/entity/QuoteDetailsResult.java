/*
 * Holds a status code, a message, a total count and a list of quote line items. Each item links a
 * quote ID and a quote-list ID to a product class, name, place, brand, model, level, quantity,
 * unit, price, currency, cargo type, warehouse and remark. Neither the outer class nor the items
 * implement Parcelable or Serializable, so these objects cannot be written to a Parcel or Bundle
 * as they are. The classes only store what the setters are given, with no checks.
 */
package com.sytavel.jandl.baixian.entity;

import java.util.List;

public class QuoteDetailsResult {

    private int code;
    private String msg;
    /**
     * Kept apart from data, so nothing compares it with data.size().
     */
    private int allcount;
    /**
     * Stays null until setData is called, and getData returns this same list rather than a copy.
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

    /**
     * A plain holder with no serialization interface, unlike the row classes of the other results,
     * so Parcel.writeList cannot store it either.
     */
    public static class DataEntity {

        private String ProductClassName;
        private int QuoteID;
        private int QuoteListID;
        private int ProductClassID;
        private String ProductName;
        private String Place;
        private String Brand;
        private String Model;
        private String ProductLevel;
        private int Quantity;
        private String Unit;
        /**
         * The price is a double paired with Currency as a separate string, so two prices are only
         * comparable by value when their currencies match.
         */
        private double Price;
        private String Currency;
        private String CargoType;
        private String Warehouse;
        private String Remark;

        public void setProductClassName(String ProductClassName) {
            this.ProductClassName = ProductClassName;
        }

        public void setQuoteListID(int QuoteListID) {
            this.QuoteListID = QuoteListID;
        }

        public void setQuoteID(int QuoteID) {
            this.QuoteID = QuoteID;
        }

        public void setProductClassID(int ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setPlace(String Place) {
            this.Place = Place;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public void setProductLevel(String ProductLevel) {
            this.ProductLevel = ProductLevel;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }

        public void setCargoType(String CargoType) {
            this.CargoType = CargoType;
        }

        public void setWarehouse(String Warehouse) {
            this.Warehouse = Warehouse;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getProductClassName() {
            return ProductClassName;
        }

        public int getQuoteListID() {
            return QuoteListID;
        }

        public int getQuoteID() {
            return QuoteID;
        }

        public int getProductClassID() {
            return ProductClassID;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getPlace() {
            return Place;
        }

        public String getBrand() {
            return Brand;
        }

        public String getModel() {
            return Model;
        }

        public String getProductLevel() {
            return ProductLevel;
        }

        public int getQuantity() {
            return Quantity;
        }

        public String getUnit() {
            return Unit;
        }

        public double getPrice() {
            return Price;
        }

        public String getCurrency() {
            return Currency;
        }

        public String getCargoType() {
            return CargoType;
        }

        public String getWarehouse() {
            return Warehouse;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
