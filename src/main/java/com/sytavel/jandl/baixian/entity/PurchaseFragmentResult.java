/*
 * Holds one page of a listing of purchase entries. The page data is a status code, a message, and
 * page, page size and total count kept as strings. Each row holds a row value, purchase ID, trader
 * name and phone, purchase name, add time and company name. The outer class is Parcelable and
 * stores its Serializable rows through writeList. writeToParcel and the Parcel constructor share
 * one field order, and CREATOR rebuilds instances.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:请求购买人数据返回实体类
 */
public class PurchaseFragmentResult implements Parcelable {

    /**
     * 请求成功码
     */
    private int code;
    /**
     * 描述信息
     */
    private String msg;
    /**
     * 第几页
     */
    private String page;
    /**
     * 每页显示的条数
     */
    private String pagesize;
    /**
     * 总条数
     */
    private String allcount;
    /**
     * Stays null until set; after unparcelling it is always a list, possibly an empty one.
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
     * Serializable so that writeList can store each row with Java serialization; all its fields
     * are ints or Strings.
     */
    public static class DataEntity implements Serializable {

        private int row;
        private int PurchaseID;             //采购ID
        private String TraderName;          //交易者名称
        private String TraderTel;           //交易者电话
        private String PurchaseName;           //产品名称
        private String AddTime;             //添加时间
        private String CompanyName;         //公司名称

        public void setRow(int row) {
            this.row = row;
        }

        public void setPurchaseID(int PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public void setTraderName(String TraderName) {
            this.TraderName = TraderName;
        }


        public void setTraderTel(String TraderTel) {
            this.TraderTel = TraderTel;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        /**
         * Assigns without this because the parameter name differs from the field only in letter
         * case.
         */
        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public int getRow() {
            return row;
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

        public String getTraderName() {
            return TraderName;
        }

        public String getTraderTel() {
            return TraderTel;
        }

        public String getCompanyName() {
            return CompanyName;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is code, msg, page, pagesize, allcount, data, and the Parcel
        // constructor must read in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        // Each row is passed to writeValue and stored as a Serializable.
        dest.writeList(this.data);
    }

    public PurchaseFragmentResult() {
    }

    protected PurchaseFragmentResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // readList only appends, which is why a new list is created first; a null list written
        // earlier comes back empty.
        this.data = new ArrayList<DataEntity>();
        // The DataEntity class loader lets deserialization resolve the row class.
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * Parcel looks this factory up by name, so it must stay public, static, final and called
     * CREATOR.
     */
    public static final Parcelable.Creator<PurchaseFragmentResult> CREATOR = new Parcelable.Creator<PurchaseFragmentResult>() {
        @Override
        public PurchaseFragmentResult createFromParcel(Parcel source) {
            return new PurchaseFragmentResult(source);
        }

        @Override
        public PurchaseFragmentResult[] newArray(int size) {
            return new PurchaseFragmentResult[size];
        }
    };
}
