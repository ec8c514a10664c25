/*
 * Holds one paged result: an int code, a msg string, three paging values kept as strings, and a
 * list of DataEntity rows. The outer object crosses Android component boundaries as a Parcelable.
 * writeToParcel flattens the header fields and then the list in a fixed order, and CREATOR
 * rebuilds the object through the protected Parcel constructor, which must read in that same
 * order. Rows travel inside the parcel as Serializable values, so each DataEntity and everything
 * it holds is serialized as one unit.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchNewTraderResult implements Parcelable {

    private int code;
    private String msg;
    /**
     * page, pagesize and allcount are plain strings, so any arithmetic on them needs parsing by
     * the caller, and they stay null until set.
     */
    private String page;
    private String pagesize;
    private String allcount;
    /**
     * Stays null until setData is called; a copy rebuilt from a Parcel instead always has a list,
     * possibly empty.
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

    /**
     * One row of the list. It implements Serializable rather than Parcelable, which is what lets
     * writeList store each row whole; the setters store values as given, with no checks.
     */
    public static class DataEntity implements Serializable {

        private int OrderProductID;
        private int OrderID;
        private int UserID;
        private String ProductName;
        private String Place;
        private String Brand;
        private String Model;
        private String ProductLevel;
        /**
         * Quantity and Price are doubles that default to 0.0 when unset, so a zero cannot be told
         * apart from a value that was never set.
         */
        private double Quantity;
        private String Unit;
        private double Price;
        private String Currency;
        private String Warehouse;
        private String CargoType;
        private int ProductClassID;
        /**
         * Remark and avgPrice are typed Object; since rows are written as Serializable, whatever
         * is stored here must itself be serializable for writeToParcel to succeed.
         */
        private Object Remark;
        private Object avgPrice;
        private String ordertime;
        private int row;

        public void setOrderProductID(int OrderProductID) {
            this.OrderProductID = OrderProductID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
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

        public void setWarehouse(String Warehouse) {
            this.Warehouse = Warehouse;
        }

        public void setCargoType(String CargoType) {
            this.CargoType = CargoType;
        }

        public void setProductClassID(int ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setAvgPrice(Object avgPrice) {
            this.avgPrice = avgPrice;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getOrderProductID() {
            return OrderProductID;
        }

        public int getOrderID() {
            return OrderID;
        }

        public int getUserID() {
            return UserID;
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

        public String getWarehouse() {
            return Warehouse;
        }

        public String getCargoType() {
            return CargoType;
        }

        public int getProductClassID() {
            return ProductClassID;
        }

        public Object getRemark() {
            return Remark;
        }

        public Object getAvgPrice() {
            return avgPrice;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public int getRow() {
            return row;
        }
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (code, msg, page, pagesize, allcount, data) is the contract with the
     * Parcel constructor; adding or reordering a field means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        // writeList stores each row through Parcel.writeValue, which writes Serializable objects
        // using Java serialization.
        dest.writeList(this.data);
    }

    /**
     * Lets callers create an empty instance and fill it through the setters, alongside the Parcel
     * constructor used by CREATOR.
     */
    public SearchNewTraderResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value and misread the parcel.
     */
    protected SearchNewTraderResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // A fresh list is created before readList fills it, so data is never null after
        // unparceling.
        this.data = new ArrayList<DataEntity>();
        // DataEntity's class loader is passed so that Java deserialization can resolve the row
        // class.
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<SearchNewTraderResult> CREATOR = new Creator<SearchNewTraderResult>() {
        @Override
        public SearchNewTraderResult createFromParcel(Parcel source) {
            return new SearchNewTraderResult(source);
        }

        @Override
        public SearchNewTraderResult[] newArray(int size) {
            return new SearchNewTraderResult[size];
        }
    };
}
