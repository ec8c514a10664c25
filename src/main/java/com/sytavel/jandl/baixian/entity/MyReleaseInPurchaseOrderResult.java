/*
 * Holds one page of published purchase orders, made of a status code, a message, string paging
 * values and a list of short order summaries, and makes it passable through an Android Parcel. The
 * outer object is written field by field. Its DataEntity elements are Serializable rather than
 * Parcelable, so writeList stores each one with Java serialization and readList restores it the
 * same way. The Parcel constructor reads fields in the same order they were written.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代购
 * 我的发布的代购订单
 */

public class MyReleaseInPurchaseOrderResult implements Parcelable {

    private int code;
    private String msg;
    private String page;
    private String pagesize;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order contract with the Parcel constructor: code, msg, page, pagesize, allcount, then
        // data.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        // For Serializable elements, writeList goes through writeValue, which hands each
        // DataEntity to Java serialization. All of its non-transient fields, private ones
        // included, are captured without a field list here.
        dest.writeList(this.data);
    }

    public MyReleaseInPurchaseOrderResult() {
    }

    protected MyReleaseInPurchaseOrderResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // readList fills this new list, and the elements come back as newly deserialized
        // DataEntity objects, not the ones that were written.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyReleaseInPurchaseOrderResult> CREATOR = new Parcelable.Creator<MyReleaseInPurchaseOrderResult>() {
        @Override
        public MyReleaseInPurchaseOrderResult createFromParcel(Parcel source) {
            return new MyReleaseInPurchaseOrderResult(source);
        }

        @Override
        public MyReleaseInPurchaseOrderResult[] newArray(int size) {
            return new MyReleaseInPurchaseOrderResult[size];
        }
    };

    /**
     * Order summary with int ID and status fields and string times. Java serialization writes
     * every non-transient field, so adding a field here changes the serialized form with no change
     * to the outer class.
     */
    public static class DataEntity implements Serializable {

        private int PurchaseID;
        private String PurchaseName;
        private String AddTime;
        private int PurchaseOrderStatus;
        private String Deadline;
        private int row;
        private int Status;

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setPurchaseOrderStatus(int PurchaseOrderStatus) {
            this.PurchaseOrderStatus = PurchaseOrderStatus;
        }

        public void setDeadline(String Deadline) {
            this.Deadline = Deadline;
        }

        public void setRow(int row) {
            this.row = row;
        }

        /**
         * The parameter is lowercase status while the field is Status, so the plain assignment
         * reaches the field without needing this.
         */
        public void setStatus(int status) {
            Status = status;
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

        public int getPurchaseOrderStatus() {
            return PurchaseOrderStatus;
        }

        public String getDeadline() {
            return Deadline;
        }

        public int getRow() {
            return row;
        }

        public int getStatus() {
            return Status;
        }
    }
}
