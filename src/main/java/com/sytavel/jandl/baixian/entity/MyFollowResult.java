/*
 * Holds a Parcelable, paged list of DataEntity records. Each record has a supplier id, a company
 * name, a time and a two-level list of C2ListEntity and C3listEntity names. The outer object goes
 * into a Parcel field by field, while each DataEntity and its nested lists go through Java
 * serialization inside writeList. The write order in writeToParcel and the read order in the
 * Parcel constructor must stay the same.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFollowResult implements Parcelable{


    private int code;
    private String msg;
    /**
     * page, pagesize and allcount are strings here and in the parcel alike, so they are written
     * with writeString and read with readString.
     */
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

    /**
     * The order is int, four strings, then the list; the constructor below reads in exactly that
     * order, and a mismatch would shift every later value.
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

    public MyFollowResult() {
    }

    protected MyFollowResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // The list is created first so that readList has a target, which keeps data non-null after
        // unparceling.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyFollowResult> CREATOR = new Parcelable.Creator<MyFollowResult>() {
        @Override
        public MyFollowResult createFromParcel(Parcel source) {
            return new MyFollowResult(source);
        }

        @Override
        public MyFollowResult[] newArray(int size) {
            return new MyFollowResult[size];
        }
    };

    /**
     * Every class reached from here, including C2ListEntity and C3listEntity, must be
     * Serializable, because writeList serializes the whole object graph of each entry and fails on
     * any part that is not.
     */
    public static class DataEntity implements Serializable {

        /**
         * SupplierUserID is an int while UserAttentionID and ProductFormID are strings, so
         * comparing ProductFormID with the int ProductFormID in HomeClassDetails needs a
         * conversion.
         */
        private int SupplierUserID;
        private String UserAttentionID;
        private String companyName;
        private String AddTime;
        private String ProductFormID;
        private List<C2ListEntity> c2List;

        public int getSupplierUserID() {
            return SupplierUserID;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment needs no this
         * prefix.
         */
        public void setSupplierUserID(int supplierUserID) {
            SupplierUserID = supplierUserID;
        }

        public void setUserAttentionID(String UserAttentionID) {
            this.UserAttentionID = UserAttentionID;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setProductFormID(String ProductFormID) {
            this.ProductFormID = ProductFormID;
        }

        public void setC2List(List<C2ListEntity> c2List) {
            this.c2List = c2List;
        }

        public String getUserAttentionID() {
            return UserAttentionID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getProductFormID() {
            return ProductFormID;
        }

        public List<C2ListEntity> getC2List() {
            return c2List;
        }

        /**
         * The second level holds only a name and its third-level list, with no id.
         */
        public static class C2ListEntity implements Serializable {

            private String c2Name;
            /**
             * Stays null when never set, so iterate it only after a null check.
             */
            private List<C3listEntity> c3list;

            public void setC2Name(String c2Name) {
                this.c2Name = c2Name;
            }

            public void setC3list(List<C3listEntity> c3list) {
                this.c3list = c3list;
            }

            public String getC2Name() {
                return c2Name;
            }

            public List<C3listEntity> getC3list() {
                return c3list;
            }

            /**
             * The innermost level, holding a single name.
             */
            public static class C3listEntity implements Serializable {

                private String c3Name;

                public void setC3Name(String c3Name) {
                    this.c3Name = c3Name;
                }

                public String getC3Name() {
                    return c3Name;
                }
            }
        }
    }
}
