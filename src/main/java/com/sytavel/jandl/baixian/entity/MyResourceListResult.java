/*
 * Holds one page of supply resource listings, made of a status code, a message, string paging
 * values and a list of resource entries, each with a nested two-level list of names. The outer
 * object is written to an Android Parcel field by field. Every DataEntity goes through Java
 * serialization inside writeList and takes its nested C2ListEntity and C3listEntity lists with it.
 * Unlike the other list results, data is written before allcount, and the Parcel constructor
 * mirrors that order.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 供货
 * 我的资源列表
 */

public class MyResourceListResult implements Parcelable {

    private int code;
    private String msg;
    private String page;
    private String pagesize;
    private List<DataEntity> data;
    /**
     * allcount is declared and parcelled after data. Its position only matters in writeToParcel
     * and the Parcel constructor, which must agree with each other.
     */
    private String allcount;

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
        // Each DataEntity is written with Java serialization, including its whole c2List tree.
        dest.writeList(this.data);
        dest.writeString(this.allcount);
    }

    public MyResourceListResult() {
    }

    protected MyResourceListResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        // readList appends into this fresh list, so after unparcelling data is a new list rather
        // than null.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
        // allcount is read last because it was written last, after the list.
        this.allcount = in.readString();
    }

    public static final Parcelable.Creator<MyResourceListResult> CREATOR = new Parcelable.Creator<MyResourceListResult>() {
        @Override
        public MyResourceListResult createFromParcel(Parcel source) {
            return new MyResourceListResult(source);
        }

        @Override
        public MyResourceListResult[] newArray(int size) {
            return new MyResourceListResult[size];
        }
    };

    /**
     * Resource entry with user and form IDs, a form number, a company name, IsCopy and AuditStatus
     * kept as strings, a description, and a c2List of named groups that each hold a c3list of
     * names.
     */
    public static class DataEntity implements Serializable {

        private int UserID;
        private String CompanyName;
        private int ProductFormID;
        private String ProductFormNo;
        private String AddTime;
        private String IsCopy;
        private String AuditStatus;
        private String Description;
        /**
         * Java serialization of this tree only succeeds if the list objects assigned at each level
         * are themselves serializable, as ArrayList is; the List type alone does not ensure that.
         */
        private List<C2ListEntity> c2List;

        public void setUserID(int userID) {
            UserID = userID;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public void setProductFormID(int productFormID) {
            ProductFormID = productFormID;
        }

        public void setProductFormNo(String productFormNo) {
            ProductFormNo = productFormNo;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public void setIsCopy(String isCopy) {
            IsCopy = isCopy;
        }

        public void setAuditStatus(String auditStatus) {
            AuditStatus = auditStatus;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setC2List(List<C2ListEntity> c2List) {
            this.c2List = c2List;
        }

        public int getUserID() {
            return UserID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public int getProductFormID() {
            return ProductFormID;
        }

        public String getProductFormNo() {
            return ProductFormNo;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getIsCopy() {
            return IsCopy;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public String getDescription() {
            return Description;
        }

        public List<C2ListEntity> getC2List() {
            return c2List;
        }

        /**
         * Second-level group, holding a name plus its third-level entries. It must be Serializable
         * so it can travel inside a serialized DataEntity.
         */
        public static class C2ListEntity implements Serializable {

            private String c2Name;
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
             * Leaf entry holding only a name; it is Serializable for the same reason as its parent
             * group.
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
