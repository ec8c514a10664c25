/*
 * Holds a Parcelable, paged list of DataEntity purchase records. Each record has a purchase id and
 * name, a time, a quote id, an IsGet value stored as int, a trader name and phone, and a row
 * number. The outer fields go into the Parcel one by one and the list entries through Java
 * serialization, so the field order must match between writeToParcel and the Parcel constructor.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyParticipateInPurchaseOrderResult implements Parcelable{

    private int code;
    private String msg;
    private String page;
    private String pagesize;
    /**
     * allcount, like page and pagesize, is a string here, unlike the int allcount in
     * MyParticipateInpurchaseOrderDeatiledQuoteResult.
     */
    private String allcount;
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

    /**
     * The order is int, string, string, string, string, list; the constructor mirrors it, and
     * reading a string where an int was written would corrupt every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        dest.writeList(this.data);
    }

    public MyParticipateInPurchaseOrderResult() {
    }

    protected MyParticipateInPurchaseOrderResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // A fresh list is made before reading, so getData never returns null for an object rebuilt
        // from a Parcel.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * The platform looks this field up by name, so it must stay public static final and be called
     * CREATOR.
     */
    public static final Parcelable.Creator<MyParticipateInPurchaseOrderResult> CREATOR = new Parcelable.Creator<MyParticipateInPurchaseOrderResult>() {
        @Override
        public MyParticipateInPurchaseOrderResult createFromParcel(Parcel source) {
            return new MyParticipateInPurchaseOrderResult(source);
        }

        @Override
        public MyParticipateInPurchaseOrderResult[] newArray(int size) {
            return new MyParticipateInPurchaseOrderResult[size];
        }
    };

    /**
     * Must stay Serializable because writeList stores each entry with Java serialization; without
     * it writeToParcel throws at run time.
     */
    public static class DataEntity implements Serializable {

        private int PurchaseID;
        private String PurchaseName;
        private String AddTime;
        /**
         * QuoteID defaults to 0 when unset, so a 0 cannot be told apart from a missing quote id.
         */
        private int QuoteID;
        /**
         * IsGet is an int, not a boolean, and nothing here limits its values.
         */
        private int IsGet;
        private String TraderName;
        private String TraderTel;
        /**
         * row is a plain int that defaults to 0 when never set.
         */
        private int row;

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setQuoteID(int QuoteID) {
            this.QuoteID = QuoteID;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public void setTraderName(String TraderName) {
            this.TraderName = TraderName;
        }

        public void setTraderTel(String TraderTel) {
            this.TraderTel = TraderTel;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getPurchaseID() {
            return PurchaseID;
        }

        public String getPurchaseName() {
            return PurchaseName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public int getQuoteID() {
            return QuoteID;
        }

        public int getIsGet() {
            return IsGet;
        }

        public String getTraderName() {
            return TraderName;
        }

        public String getTraderTel() {
            return TraderTel;
        }

        public int getRow() {
            return row;
        }
    }
}
