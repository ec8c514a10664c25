/*
 * Holds one detailed record together with a status code and a message. The record has company
 * fields, form ID and number, user and config IDs, description, a count, add time, copy fields,
 * audit fields, picture and audio URLs and a phone number. Both the outer class and the nested
 * DataEntity implement Parcelable by hand, and the outer class embeds the inner one through
 * writeParcelable and readParcelable, so the whole object can cross Android component boundaries.
 * In each class, writeToParcel and the Parcel constructor must list the fields in one shared
 * order, and the platform rebuilds objects through each class's CREATOR.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:我的资源点击进来的详情
 */
public class MyResourceListThroughtDetailedResult implements Parcelable {

    /**
     * 请求成功码
     */
    private int code;
    /**
     * 描述信息
     */
    private String msg;
    /**
     * A single record, not a list; it stays null until setData is called or a parcel supplies one.
     */
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Every field except AuditRemark is a String, IDs and counts included, so numeric values stay
     * as text and callers must parse them.
     */
    public static class DataEntity implements Parcelable {

        private String CompanyName;                 //公司名称
        private String Address;                     //公司地点
        private String ProductFormID;               //服务单ID
        private String ProductFormNo;               //服务单编号
        private String UserID;                      //用户编号
        /**
         * ConfigID, Tel and AudioUrl have no note but are parceled like the rest. Tel comes right
         * after ConfigID in the parcel order, even though it is declared further down.
         */
        private String ConfigID;
        private String Description;                 //主营产品
        private String DownloadNum;                 //浏览次数
        private String AddTime;                     //添加时间

        private String IsCopy;                      //是否复本
        private String CopyArea;                    //复本份数
        private String AuditStatus;                 //审核状态
        private String AuditResult;                 //审核结果
        /**
         * Its type is open, so it is parceled with writeValue rather than writeString.
         */
        private Object AuditRemark;                 //审核备注

        private String AuditTime;                   //审核时间
        private String PicUrl;                      //图片地址
        private String Tel;
        private String AudioUrl;

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setProductFormID(String ProductFormID) {
            this.ProductFormID = ProductFormID;
        }

        public void setProductFormNo(String ProductFormNo) {
            this.ProductFormNo = ProductFormNo;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setConfigID(String ConfigID) {
            this.ConfigID = ConfigID;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setDownloadNum(String DownloadNum) {
            this.DownloadNum = DownloadNum;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setIsCopy(String IsCopy) {
            this.IsCopy = IsCopy;
        }

        public void setCopyArea(String CopyArea) {
            this.CopyArea = CopyArea;
        }

        public void setAuditStatus(String AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setAuditResult(String AuditResult) {
            this.AuditResult = AuditResult;
        }

        public void setAuditRemark(Object AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getAddress() {
            return Address;
        }

        public String getProductFormID() {
            return ProductFormID;
        }

        public String getProductFormNo() {
            return ProductFormNo;
        }

        public String getUserID() {
            return UserID;
        }

        public String getConfigID() {
            return ConfigID;
        }

        public String getTel() {
            return Tel;
        }

        public String getDescription() {
            return Description;
        }

        public String getDownloadNum() {
            return DownloadNum;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getIsCopy() {
            return IsCopy;
        }

        public String getCopyArea() {
            return CopyArea;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public String getAuditResult() {
            return AuditResult;
        }

        public Object getAuditRemark() {
            return AuditRemark;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public String getPicUrl() {
            return PicUrl;
        }


        /**
         * Returns 0 because no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The parcel order is CompanyName, Address, ProductFormID, ProductFormNo, UserID,
            // ConfigID, Tel, Description, DownloadNum, AddTime, IsCopy, CopyArea, AuditStatus,
            // AuditResult, AuditRemark, AuditTime, AudioUrl, PicUrl. It differs from the
            // declaration order, and the Parcel constructor must follow it exactly, or strings
            // land in the wrong fields.
            parcel.writeString(this.CompanyName);
            parcel.writeString(this.Address);
            parcel.writeString(this.ProductFormID);
            parcel.writeString(this.ProductFormNo);
            parcel.writeString(this.UserID);
            parcel.writeString(this.ConfigID);
            parcel.writeString(this.Tel);
            parcel.writeString(this.Description);
            parcel.writeString(this.DownloadNum);
            parcel.writeString(this.AddTime);
            parcel.writeString(this.IsCopy);
            parcel.writeString(this.CopyArea);
            parcel.writeString(this.AuditStatus);
            parcel.writeString(this.AuditResult);
            // writeValue tags the value with its type before writing it. It accepts null and the
            // common kinds (strings, boxed numbers, lists, maps, Parcelables, Serializables), and
            // it throws on a type it cannot marshal.
            parcel.writeValue(this.AuditRemark);
            parcel.writeString(this.AuditTime);
            parcel.writeString(this.AudioUrl);
            parcel.writeString(this.PicUrl);
        }

        /**
         * Being the only constructor, it leaves DataEntity with no no-argument constructor. Its
         * reads mirror writeToParcel one for one.
         */
        protected DataEntity(Parcel in) {
            this.CompanyName = in.readString();
            this.Address = in.readString();
            this.ProductFormID = in.readString();
            this.ProductFormNo = in.readString();
            this.UserID = in.readString();
            this.ConfigID = in.readString();
            this.Tel = in.readString();
            this.Description = in.readString();
            this.DownloadNum = in.readString();
            this.AddTime = in.readString();
            this.IsCopy = in.readString();
            this.CopyArea = in.readString();
            this.AuditStatus = in.readString();
            this.AuditResult = in.readString();
            // The class loader matters only when the stored remark is an app-defined Parcelable or
            // Serializable; plain strings and numbers do not need it.
            this.AuditRemark = in.readValue(DataEntity.class.getClassLoader());
            this.AuditTime = in.readString();
            this.AudioUrl = in.readString();
            this.PicUrl = in.readString();
        }

        /**
         * readParcelable in the outer constructor finds this field by reflection, using the class
         * name that writeParcelable recorded.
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

    /**
     * Returns 0 because the outer object declares no special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer parcel order is code, msg, data, and the Parcel constructor reads the same
        // three values in this order.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable records the class name and then calls data.writeToParcel. When data is
        // null it writes a null marker instead, and readParcelable turns that marker back into
        // null.
        dest.writeParcelable(this.data, flags);
    }

    public MyResourceListThroughtDetailedResult() {
    }

    /**
     * Counterpart of writeToParcel; it consumes the values in the same order they were written.
     */
    protected MyResourceListThroughtDetailedResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The DataEntity class loader lets readParcelable resolve the nested class name written
        // above.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Creator here is the nested Parcelable.Creator, visible by its short name because this class
     * implements Parcelable.
     */
    public static final Creator<MyResourceListThroughtDetailedResult> CREATOR = new Creator<MyResourceListThroughtDetailedResult>() {
        @Override
        public MyResourceListThroughtDetailedResult createFromParcel(Parcel source) {
            return new MyResourceListThroughtDetailedResult(source);
        }

        @Override
        public MyResourceListThroughtDetailedResult[] newArray(int size) {
            return new MyResourceListThroughtDetailedResult[size];
        }
    };
}
