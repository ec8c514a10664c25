/*
 * Holds a Parcelable list of quote lines. Each DataEntity carries product fields with a double
 * quantity and price, a currency and a class name. allcount is an int here and is written with
 * writeInt, unlike the string counts in the paged results. writeToParcel and the Parcel
 * constructor must keep the same field order, and the DataEntity entries travel inside the list
 * through Java serialization.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyParticipateInpurchaseOrderDeatiledQuoteResult implements Parcelable{

    private int code;
    private String msg;
    /**
     * allcount is set on its own and is not kept in step with data.size().
     */
    private int allcount;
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
     * Returns zero because no field written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.allcount);
        dest.writeList(this.data);
    }

    public MyParticipateInpurchaseOrderDeatiledQuoteResult() {
    }

    protected MyParticipateInpurchaseOrderDeatiledQuoteResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.allcount = in.readInt();
        // readList fills the empty list made here, so data is never null after reading.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * Must stay a public static final field named CREATOR for the platform to rebuild the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<MyParticipateInpurchaseOrderDeatiledQuoteResult> CREATOR = new Parcelable.Creator<MyParticipateInpurchaseOrderDeatiledQuoteResult>() {
        @Override
        public MyParticipateInpurchaseOrderDeatiledQuoteResult createFromParcel(Parcel source) {
            return new MyParticipateInpurchaseOrderDeatiledQuoteResult(source);
        }

        @Override
        public MyParticipateInpurchaseOrderDeatiledQuoteResult[] newArray(int size) {
            return new MyParticipateInpurchaseOrderDeatiledQuoteResult[size];
        }
    };

    /**
     * Implements Serializable so that writeList can store it; an entry that is neither
     * Serializable nor Parcelable makes writeList throw at run time.
     */
    public static class DataEntity implements Serializable {

        private int QuoteListID;
        private int QuoteID;
        private int ProductClassID;
        private String ProductName;
        private String Place;
        private String Brand;
        private String Model;
        private String ProductLevel;
        /**
         * Quantity is a double here, so fractional amounts such as 2.5 are kept, while
         * HomeClassDetails keeps an int quantity.
         */
        private double Quantity;
        private String Unit;
        /**
         * Price is a double, so sums of prices pick up binary floating-point rounding; for example
         * 0.1 + 0.2 is 0.30000000000000004.
         */
        private double Price;
        private String Currency;
        /**
         * CargoType and Warehouse are free-form strings, and this class puts no check or fixed set
         * of values on them.
         */
        private String CargoType;
        private String Warehouse;
        private String Remark;
        /**
         * A name kept beside the numeric ProductClassID; it stays null until setProductClassName
         * is called.
         */
        private String ProductClassName;

        public void setProductClassName(String ProductClassName){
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

        public void setQuantity(double Quantity) {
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

        public String getProductClassName(){
            return this.ProductClassName;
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

        public double getQuantity() {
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
