/*
 * Holds a reply code, a message and one user record, and makes both the wrapper and the record
 * Parcelable so they can be written into an Android Parcel and rebuilt from it. The wrapper's
 * writeToParcel writes code, then msg, then the nested record through writeParcelable, which calls
 * DataEntity.writeToParcel. The protected Parcel constructors read the same values back in the
 * same order, and each CREATOR is what the platform calls to run those constructors. The two sides
 * share nothing but the Parcel's read position, so their write and read sequences must match
 * exactly.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Must keep a public static final field named CREATOR. Android looks it up by that exact name when
 * unparcelling, and a missing or renamed field makes reading fail at runtime.
 */
public class UserInformationResult implements Parcelable {

    private int code;
    private String msg;
    /**
     * May be null. writeParcelable writes a null marker for it and readParcelable returns null, so
     * a result without a record still round-trips.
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
     * Returns 0 because none of the written values holds a file descriptor; a field holding one
     * would need CONTENTS_FILE_DESCRIPTOR here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, msg, data, and the Parcel constructor reads an int, a string and a
        // parcelable in that order. Swapping any pair on one side only would hand one field's
        // bytes to another.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Passing flags on gives the nested record the same write flags as the wrapper.
        // writeParcelable also records the class name, which readParcelable uses with the given
        // class loader to find DataEntity.CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Declared because adding the Parcel constructor removes Java's implicit no-argument
     * constructor; code that builds a result by hand and fills it through the setters needs this
     * one.
     */
    public UserInformationResult() {
    }

    /**
     * Protected, so only CREATOR, this package and subclasses can call it. It must read in exactly
     * the order writeToParcel wrote.
     */
    protected UserInformationResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Passing DataEntity's own class loader lets readParcelable resolve the recorded class
        // name to this app class, which the framework's default loader may not see.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInformationResult> CREATOR = new Parcelable.Creator<UserInformationResult>() {
        @Override
        public UserInformationResult createFromParcel(Parcel source) {
            return new UserInformationResult(source);
        }

        @Override
        public UserInformationResult[] newArray(int size) {
            return new UserInformationResult[size];
        }
    };

    /**
     * The user record. Every field is a String, including ids, counts and flags, except the int
     * CarProudctNum (cart count, sent by the login reply). writeString accepts null and readString
     * gives it back as null, so absent values survive a round trip.
     */
    public static class DataEntity implements Parcelable {

        private String UserID;
        private String UserName;
        private String UserPass;
        private String RealName;
        private String Sex;
        private String Email;
        private String IsEmail;
        private String Tel;
        private String Mobile;
        private String IsMobile;
        private String Address;
        private String Comment;
        /**
         * Ids and flags such as UserRankID and IsAudit are strings, so compare them with equals
         * and parse them before arithmetic. Parsing null or an empty string throws
         * NumberFormatException.
         */
        private String UserRankID;
        private String IsAudit;
        private String Point;
        private String LoginNum;
        private String LastLoginTime;
        private String ThisLoginTime;
        private String AddTime;
        private String IsClose;
        private String LoginID;
        private String ThisOptTime;
        private String NickName;
        private String Photo;
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String AccountName;
        private String Bank;
        private String BankAccount;
        private String ConfigID;
        /**
         * Has a getter but no setter, so within this class only the Parcel constructor assigns it.
         */
        private int CarProudctNum;

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setUserPass(String UserPass) {
            this.UserPass = UserPass;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setIsEmail(String IsEmail) {
            this.IsEmail = IsEmail;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setIsMobile(String IsMobile) {
            this.IsMobile = IsMobile;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setUserRankID(String UserRankID) {
            this.UserRankID = UserRankID;
        }

        public void setIsAudit(String IsAudit) {
            this.IsAudit = IsAudit;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public void setLoginNum(String LoginNum) {
            this.LoginNum = LoginNum;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public void setThisLoginTime(String ThisLoginTime) {
            this.ThisLoginTime = ThisLoginTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public void setLoginID(String LoginID) {
            this.LoginID = LoginID;
        }

        public void setThisOptTime(String ThisOptTime) {
            this.ThisOptTime = ThisOptTime;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }

        public void setConfigID(String ConfigID) {
            this.ConfigID = ConfigID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserPass() {
            return UserPass;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSex() {
            return Sex;
        }

        public String getEmail() {
            return Email;
        }

        public String getIsEmail() {
            return IsEmail;
        }

        public String getTel() {
            return Tel;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getIsMobile() {
            return IsMobile;
        }

        public String getAddress() {
            return Address;
        }

        public String getComment() {
            return Comment;
        }

        public String getUserRankID() {
            return UserRankID;
        }

        public String getIsAudit() {
            return IsAudit;
        }

        public String getPoint() {
            return Point;
        }

        public String getLoginNum() {
            return LoginNum;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public String getThisLoginTime() {
            return ThisLoginTime;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getIsClose() {
            return IsClose;
        }

        public String getLoginID() {
            return LoginID;
        }

        public String getThisOptTime() {
            return ThisOptTime;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public String getCityID() {
            return CityID;
        }

        public String getAreaID() {
            return AreaID;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getBank() {
            return Bank;
        }

        public String getBankAccount() {
            return BankAccount;
        }

        public String getConfigID() {
            return ConfigID;
        }

        public int getCarProudctNum() {
            return CarProudctNum;
        }

        /**
         * Returns 0 for the same reason as the wrapper: every value written is a string or an int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 31 strings and then the int CarProudctNum, in declaration order. A new field
            // must be added here and in the Parcel constructor at the same position.
            dest.writeString(this.UserID);
            dest.writeString(this.UserName);
            dest.writeString(this.UserPass);
            dest.writeString(this.RealName);
            dest.writeString(this.Sex);
            dest.writeString(this.Email);
            dest.writeString(this.IsEmail);
            dest.writeString(this.Tel);
            dest.writeString(this.Mobile);
            dest.writeString(this.IsMobile);
            dest.writeString(this.Address);
            dest.writeString(this.Comment);
            dest.writeString(this.UserRankID);
            dest.writeString(this.IsAudit);
            dest.writeString(this.Point);
            dest.writeString(this.LoginNum);
            dest.writeString(this.LastLoginTime);
            dest.writeString(this.ThisLoginTime);
            dest.writeString(this.AddTime);
            dest.writeString(this.IsClose);
            dest.writeString(this.LoginID);
            dest.writeString(this.ThisOptTime);
            dest.writeString(this.NickName);
            dest.writeString(this.Photo);
            dest.writeString(this.ProvinceID);
            dest.writeString(this.CityID);
            dest.writeString(this.AreaID);
            dest.writeString(this.AccountName);
            dest.writeString(this.Bank);
            dest.writeString(this.BankAccount);
            dest.writeString(this.ConfigID);
            dest.writeInt(this.CarProudctNum);
        }

        /**
         * The only constructor DataEntity declares, so Java generates no no-argument one and new
         * DataEntity() does not compile. The reads carry no field tags, so a read out of order
         * takes the neighbouring field's value; if NickName and Photo were swapped here, each
         * field would get the other's text.
         */
        protected DataEntity(Parcel in) {
            this.UserID = in.readString();
            this.UserName = in.readString();
            this.UserPass = in.readString();
            this.RealName = in.readString();
            this.Sex = in.readString();
            this.Email = in.readString();
            this.IsEmail = in.readString();
            this.Tel = in.readString();
            this.Mobile = in.readString();
            this.IsMobile = in.readString();
            this.Address = in.readString();
            this.Comment = in.readString();
            this.UserRankID = in.readString();
            this.IsAudit = in.readString();
            this.Point = in.readString();
            this.LoginNum = in.readString();
            this.LastLoginTime = in.readString();
            this.ThisLoginTime = in.readString();
            this.AddTime = in.readString();
            this.IsClose = in.readString();
            this.LoginID = in.readString();
            this.ThisOptTime = in.readString();
            this.NickName = in.readString();
            this.Photo = in.readString();
            this.ProvinceID = in.readString();
            this.CityID = in.readString();
            this.AreaID = in.readString();
            this.AccountName = in.readString();
            this.Bank = in.readString();
            this.BankAccount = in.readString();
            this.ConfigID = in.readString();
            this.CarProudctNum = in.readInt();
        }

        /**
         * Creator is Parcelable.Creator, usable unqualified because DataEntity implements
         * Parcelable. The wrapper's readParcelable reaches this field through the class name that
         * writeParcelable recorded.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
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
}
