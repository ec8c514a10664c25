/*
 * Holds a Serializable result with a code, a message, paging values, a count, a shop number and a
 * page of product entries in DataEntity. page, pagesize and allcount are kept as strings, so any
 * arithmetic on them needs parsing first. Serializing the outer object also serializes each
 * DataEntity in the list, which is why the nested class implements Serializable as well.
 */
package com.sytavel.jandl.baixian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class; adding or
 * removing a field changes that id, and copies serialized before the change then fail to read.
 */
public class HomeClassDetails implements Serializable {


    private int code;
    private String msg;
    private String page;
    private String pagesize;
    private String allcount;
    private List<DataEntity> data;
    /**
     * Unlike the paging fields this is an int, and it defaults to 0 when never set.
     */
    private int shopNumber;


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setAllcount(String allcount) {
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

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getAllcount() {
        return allcount;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Without Serializable here, serializing a HomeClassDetails whose data list holds entries
     * throws NotSerializableException.
     */
    public static class DataEntity  implements Serializable {

        private int ProductID;
        private int ProductClassID;
        private String ProductName;
        /**
         * Place, Brand, Model and ProductLevel are free strings with no checks, and each is null
         * until set.
         */
        private String Place;
        private String Brand;
        private String Model;
        private String ProductLevel;
        /**
         * Quantity is a whole number here, while Price below is a double, so prices carry binary
         * floating-point rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private int Quantity;
        private String Unit;
        private double Price;
        private String Currency;
        private String Warehouse;
        private String CargoType;
        /**
         * UserID, ProductFormID and ConfigID are int ids that default to 0 when unset, so a 0
         * cannot be told apart from a missing value.
         */
        private int UserID;
        private int ProductFormID;
        private int ConfigID;
        private String Remark;
        /**
         * AddTime is kept as a string and never parsed to a date, so any date comparison needs
         * parsing first.
         */
        private String AddTime;
        private double bongdong;
        /**
         * supName and supTel stay null until their setters are called, so any string use of them
         * needs a null check.
         */
        private String supName;
        private String supTel;

        /**
         * row is a plain int kept beside the product fields, and it defaults to 0 when unset.
         */
        private int row;

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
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

        public void setWarehouse(String Warehouse) {
            this.Warehouse = Warehouse;
        }

        public void setCargoType(String CargoType) {
            this.CargoType = CargoType;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public void setProductFormID(int ProductFormID) {
            this.ProductFormID = ProductFormID;
        }

        public void setConfigID(int ConfigID) {
            this.ConfigID = ConfigID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setBongdong(double bongdong){
            this.bongdong = bongdong;
        }

        public void setRow(int row){
            this.row = row;
        }

        public int getProductID() {
            return ProductID;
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

        public String getWarehouse() {
            return Warehouse;
        }

        public String getCargoType() {
            return CargoType;
        }

        public int getUserID() {
            return UserID;
        }

        public int getProductFormID() {
            return ProductFormID;
        }

        public int getConfigID() {
            return ConfigID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getAddTime() {
            return AddTime;
        }

        public double getBongdong(){
            return bongdong;
        }

        public int getRow(){
            return row;
        }

        public String getSupName() {
            return supName;
        }

        public void setSupName(String supName) {
            this.supName = supName;
        }

        public String getSupTel() {
            return supTel;
        }

        public void setSupTel(String supTel) {
            this.supTel = supTel;
        }
    }
}
