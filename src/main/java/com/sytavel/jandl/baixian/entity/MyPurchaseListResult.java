/*
 * Holds one page of a purchase list response, made of a status code, a message, paging values and
 * a list of product records, and makes it passable through an Android Parcel. writeToParcel writes
 * the scalar fields and then the list with writeList, and the Parcel constructor reads them back
 * in the same order into a fresh ArrayList. Each list element is a DataEntity whose own
 * writeToParcel and Parcel constructor handle a fixed sequence of ints, strings and a double. The
 * paging values are kept as strings, so any arithmetic on them needs a parse by the caller.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * 代购
 * 我的代购列表
 */

public class MyPurchaseListResult implements Parcelable {

    private int code;
    private String msg;
    /**
     * page, pagesize and allcount are stored as strings exactly as set; nothing here parses them
     * or checks that page and pagesize fit within allcount.
     */
    private String page;
    private String pagesize;
    private String allcount;
    /**
     * Records on this page. The field is null until set, but after unparcelling it always holds a
     * list, because the Parcel constructor creates one before reading.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        // writeList writes the element count and then each element through writeValue, which for a
        // Parcelable writes its class name and then calls its writeToParcel.
        dest.writeList(this.data);
    }

    public MyPurchaseListResult() {
    }

    /**
     * Mirrors writeToParcel read for read; the list comes last because it was written last.
     */
    protected MyPurchaseListResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // A new ArrayList is created because readList appends into the list it is given. The
        // restored object therefore holds a new list, not the one that was written.
        this.data = new ArrayList<DataEntity>();
        // The DataEntity class loader lets each element's class name be resolved to
        // DataEntity.CREATOR.
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyPurchaseListResult> CREATOR = new Parcelable.Creator<MyPurchaseListResult>() {
        @Override
        public MyPurchaseListResult createFromParcel(Parcel source) {
            return new MyPurchaseListResult(source);
        }

        @Override
        public MyPurchaseListResult[] newArray(int size) {
            return new MyPurchaseListResult[size];
        }
    };

    /**
     * One product record with typed fields. The IDs, Quantity and row are ints and Price is a
     * double, unlike the all-string detail record. Because Price is a binary double, a value such
     * as 0.1 is stored only approximately.
     */
    public static class DataEntity implements Parcelable {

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
        private double Price;
        private String Currency;
        private String Warehouse;
        private String CargoType;
        private int UserID;
        private int ProductFormID;
        private int ConfigID;
        private String Remark;
        private String AddTime;
        private int row;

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

        public void setRow(int row) {
            this.row = row;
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

        public int getRow() {
            return row;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ProductClassName);
            dest.writeInt(this.ProductID);
            dest.writeInt(this.ProductClassID);
            dest.writeString(this.ProductName);
            dest.writeString(this.Place);
            dest.writeString(this.Brand);
            dest.writeString(this.Model);
            dest.writeString(this.ProductLevel);
            dest.writeInt(this.Quantity);
            dest.writeString(this.Unit);
            dest.writeDouble(this.Price);
            dest.writeString(this.Currency);
            dest.writeString(this.Warehouse);
            dest.writeString(this.CargoType);
            dest.writeInt(this.UserID);
            dest.writeInt(this.ProductFormID);
            dest.writeInt(this.ConfigID);
            dest.writeString(this.Remark);
            dest.writeString(this.AddTime);
            dest.writeInt(this.row);
        }

        /**
         * This constructor is public here, unlike the protected one in the detail record, so any
         * class can build a DataEntity directly from a parcel positioned at its first field.
         */
        public DataEntity(Parcel in) {
            this.ProductClassName = in.readString();
            this.ProductID = in.readInt();
            this.ProductClassID = in.readInt();
            this.ProductName = in.readString();
            this.Place = in.readString();
            this.Brand = in.readString();
            this.Model = in.readString();
            this.ProductLevel = in.readString();
            this.Quantity = in.readInt();
            this.Unit = in.readString();
            this.Price = in.readDouble();
            this.Currency = in.readString();
            this.Warehouse = in.readString();
            this.CargoType = in.readString();
            this.UserID = in.readInt();
            this.ProductFormID = in.readInt();
            this.ConfigID = in.readInt();
            this.Remark = in.readString();
            this.AddTime = in.readString();
            this.row = in.readInt();
        }

        /**
         * readList finds this CREATOR through the class loader when it restores list elements;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
