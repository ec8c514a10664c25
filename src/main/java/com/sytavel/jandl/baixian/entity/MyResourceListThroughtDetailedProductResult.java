/*
 * Holds a result made of a status code, a message, a total count, a shop number and a list of
 * product rows. Each row carries the product's class, name, place, brand, model, level, quantity,
 * unit, price, currency, warehouse, cargo type and remark. The outer class is Parcelable, so it
 * can be passed between Android components. Its rows are Serializable and go into the parcel
 * through the list writer. writeToParcel and the Parcel constructor must handle the same five
 * values in the same order, and the platform rebuilds the object through CREATOR.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的资源,点击进入详情返回数据的实体类
 */

public class MyResourceListThroughtDetailedProductResult implements Parcelable {

    /**
     * Status code of the result; it is written first to the parcel, so it is also read back first.
     */
    private int code;
    private String msg;
    /**
     * The total count is kept apart from data, so nothing here makes it equal data.size().
     */
    private int allcount;
    private int shopNumber;
    /**
     * Stays null until setData is called, because no initializer sets it.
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

    public int getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's rows.
     */
    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written value is flagged as special content such as a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: code, msg, allcount, shopNumber, data. The Parcel
        // constructor reads in exactly this order, so adding or moving a field needs the same
        // change in both places, or later values are read into the wrong fields.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.allcount);
        dest.writeInt(this.shopNumber);
        // writeList writes the size and then each element through writeValue. Because DataEntity
        // is Serializable, every row is stored with Java serialization, so each row's field values
        // must also be serializable at runtime.
        dest.writeList(this.data);
    }

    /**
     * The empty constructor leaves every field at its default: zero for the ints, and null for msg
     * and data.
     */
    public MyResourceListThroughtDetailedProductResult() {
    }

    /**
     * Rebuilds the object from a parcel that writeToParcel filled, reading the values back in the
     * order they were written.
     */
    protected MyResourceListThroughtDetailedProductResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.allcount = in.readInt();
        this.shopNumber = in.readInt();
        // readList only appends into an existing list, so a fresh ArrayList is needed first. It
        // follows that a null list written by writeList comes back as this empty list, not as
        // null.
        this.data = new ArrayList<DataEntity>();
        // The DataEntity class loader is passed so that deserializing the rows can resolve the
        // app's own classes.
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * Parcel finds this factory by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Parcelable.Creator<MyResourceListThroughtDetailedProductResult> CREATOR = new Parcelable.Creator<MyResourceListThroughtDetailedProductResult>() {
        @Override
        public MyResourceListThroughtDetailedProductResult createFromParcel(Parcel source) {
            return new MyResourceListThroughtDetailedProductResult(source);
        }

        @Override
        public MyResourceListThroughtDetailedProductResult[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for use when the platform
            // unparcels arrays of this type.
            return new MyResourceListThroughtDetailedProductResult[size];
        }
    };

    public static class DataEntity implements java.io.Serializable {

        private String ProductClassName;
        private int ProductID;
        private int ProductClassID;
        private String ProductName;
        private String Place;
        private String Brand;
        private String Model;
        private String ProductLevel;
        private int Quantity;
        private String Unit;
        /**
         * A double holds values such as 0.1 only approximately, so keep that in mind when
         * comparing or formatting prices; the currency is kept as a separate string.
         */
        private double Price;
        private String Currency;
        private String Warehouse;
        private String CargoType;
        private int UserID;
        private int ProductFormID;
        private int ConfigID;
        private String Remark;
        private String AddTime;
        /**
         * Declared as Object, so its runtime type is whatever the setter is given. Serializing the
         * row only succeeds when that value is itself serializable.
         */
        private Object bodong;

        public void setProductClassName(String ProductClassName) {
            this.ProductClassName = ProductClassName;
        }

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

        public void setBodong(Object bodong) {
            this.bodong = bodong;
        }

        public String getProductClassName() {
            return ProductClassName;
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

        public Object getBodong() {
            return bodong;
        }
    }
}
