/*
 * Holds one page of resource listings. The page data is a status code, a message, and page, page
 * size and total count kept as strings. Each row holds a user ID, company name, form ID and
 * number, add time, copy and audit status, a description and a two-level nested list: c2List
 * entries, each with a name and a c3list of names. The outer class is Parcelable and writes its
 * rows with writeList, so every row and everything nested inside it is stored by Java
 * serialization. That is why DataEntity, C2ListEntity and C3listEntity all implement Serializable.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR rebuilds instances.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourcesFragmentResult implements Parcelable {

    /**
     * Written first to the parcel, so it is read back first.
     */
    private int code;
    private String msg;
    /**
     * Page, page size and total count are Strings, so callers parse them before doing any
     * arithmetic.
     */
    private String page;
    private String pagesize;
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

    public static class DataEntity implements Serializable {

        private int UserID;
        /**
         * 公司名称
         */
        private String CompanyName;
        /**
         * 产品表单ID
         */
        private int ProductFormID;
        /**
         * 产品表单号码
         */
        private String ProductFormNo;
        /**
         * 添加时间
         */
        private String AddTime;
        /**
         * 是否复制
         */
        private String IsCopy;
        /**
         * 审核状态
         */
        private String AuditStatus;
        /**
         * 描述
         */
        private String Description;
        /**
         * Serialized together with its row. A null list stays null after the round trip, because
         * Java serialization keeps null references.
         */
        private List<C2ListEntity> c2List;

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setProductFormID(int ProductFormID) {
            this.ProductFormID = ProductFormID;
        }

        public void setProductFormNo(String ProductFormNo) {
            this.ProductFormNo = ProductFormNo;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setIsCopy(String IsCopy) {
            this.IsCopy = IsCopy;
        }

        public void setAuditStatus(String AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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
         * Must remain Serializable because serialization walks into c2List; a non-serializable
         * element would make the whole writeList call fail.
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
             * Innermost level of the nesting; it holds a single name.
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

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is code, msg, page, pagesize, allcount, data, and the Parcel
        // constructor reads in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.allcount);
        // Each row, together with its nested lists, is written through writeValue as one
        // serialized object.
        dest.writeList(this.data);
    }

    public ResourcesFragmentResult() {
    }

    protected ResourcesFragmentResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.allcount = in.readString();
        // readList only appends into an existing list, so a fresh ArrayList is needed first; a
        // null list written by writeList comes back empty.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    /**
     * Parcel finds this factory by reflection, so it must keep the name CREATOR and stay public,
     * static and final.
     */
    public static final Parcelable.Creator<ResourcesFragmentResult> CREATOR = new Parcelable.Creator<ResourcesFragmentResult>() {
        @Override
        public ResourcesFragmentResult createFromParcel(Parcel source) {
            return new ResourcesFragmentResult(source);
        }

        @Override
        public ResourcesFragmentResult[] newArray(int size) {
            return new ResourcesFragmentResult[size];
        }
    };
}
