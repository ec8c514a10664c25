/*
 * Holds a code, a message, a count and a list of DataEntity entries, and implements Parcelable so
 * the whole result can be put in an Android Bundle or Intent. writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order. CREATOR ties the two together
 * for the platform. The DataEntity entries are not Parcelables; they travel inside the list
 * through Java serialization.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClassificationResult implements Parcelable{


    private int code;
    private String msg;
    /**
     * allcount is set on its own and is never derived from the size of data.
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
     * Zero tells the platform that the parcel carries no file descriptors.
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

    public ClassificationResult() {
    }

    protected ClassificationResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.allcount = in.readInt();
        // The list is created before readList fills it, so data is never null after unparceling.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClassificationResult> CREATOR = new Parcelable.Creator<ClassificationResult>() {
        @Override
        public ClassificationResult createFromParcel(Parcel source) {
            return new ClassificationResult(source);
        }

        @Override
        public ClassificationResult[] newArray(int size) {
            return new ClassificationResult[size];
        }
    };

    /**
     * Serializable is what lets writeList store these entries, because Parcel falls back to Java
     * serialization for values that are not Parcelable; without it writeToParcel fails at run
     * time.
     */
    public static class DataEntity implements java.io.Serializable {
        private int ProductClassID;
        private String ProductClassName;
        private int ParentID;
        private int ChildNum;
        private int ListID;
        private String Icon;
        /**
         * Defaults to false, and its accessors are named getIsSelect and setIsSelect rather than
         * isSelect and setSelect.
         */
        private boolean isSelect;

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public void setProductClassID(int ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public void setProductClassName(String ProductClassName) {
            this.ProductClassName = ProductClassName;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public void setChildNum(int ChildNum) {
            this.ChildNum = ChildNum;
        }

        public void setListID(int ListID) {
            this.ListID = ListID;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getProductClassID() {
            return ProductClassID;
        }

        public String getProductClassName() {
            return ProductClassName;
        }

        public int getParentID() {
            return ParentID;
        }

        public int getChildNum() {
            return ChildNum;
        }

        public int getListID() {
            return ListID;
        }

        public String getIcon() {
            return Icon;
        }
    }
}
