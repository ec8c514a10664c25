/*
 * Holds one purchase-order detail response, made of an int status code, a message and a single
 * DataEntity record of string fields, and lets the whole object travel through an Android Parcel.
 * writeToParcel flattens code, msg and data in that order, and the Parcel constructor reads them
 * back in the same order. The nested DataEntity is written with writeParcelable, so it carries its
 * own class name and field values, and it is rebuilt through its CREATOR. The getters and setters
 * only store and return fields; nothing checks or converts values.
 */
package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  代购
 * 我的代购订单详情
 */

public class MyParticipateInpurchaseOrderDeatiledResult implements Parcelable {

    /**
     * Status code of the response; as an int it is 0 until it is set or read from a parcel.
     */
    private int code;
    private String msg;
    /**
     * The single detail record; it stays null unless setData or the Parcel constructor assigns it.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // writeString accepts null, and readString later returns null for it, so an unset msg
        // survives the round trip.
        dest.writeString(this.msg);
        // writeParcelable records the DataEntity class name before its fields and writes a null
        // marker when data is null, so readParcelable can hand back null. The flags value is
        // passed through unchanged.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * No-arg constructor for code that fills the object through setters; code starts at 0 and msg
     * and data start as null.
     */
    public MyParticipateInpurchaseOrderDeatiledResult() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel; the three reads must keep the
     * same order and types as the three writes.
     */
    protected MyParticipateInpurchaseOrderDeatiledResult(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The DataEntity class loader is passed so that readParcelable can resolve the class name
        // it finds in the parcel and reach DataEntity.CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels this type.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<MyParticipateInpurchaseOrderDeatiledResult> CREATOR = new Parcelable.Creator<MyParticipateInpurchaseOrderDeatiledResult>() {
        @Override
        public MyParticipateInpurchaseOrderDeatiledResult createFromParcel(Parcel source) {
            return new MyParticipateInpurchaseOrderDeatiledResult(source);
        }

        @Override
        public MyParticipateInpurchaseOrderDeatiledResult[] newArray(int size) {
            return new MyParticipateInpurchaseOrderDeatiledResult[size];
        }
    };

    /**
     * One purchase order record. Every field is a String, including IDs, prices, times and status,
     * so no number or date is parsed or validated here.
     */
    public static class DataEntity implements Parcelable {

        private String PurchaseID;
        private String PurchaseNo;
        private String PurchaseName;
        private String PurchaseGoods;
        private String OriginRequirements;
        private String ProductSpecification;
        private String ProudctLevel;
        private String Warehouse;
        private String CargoType;
        private String PriceLimit;
        private String Price;
        private String Description;
        private String PaymentMethod;
        private String InvoiceType;
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String Address;
        private String Deadline;
        private String ContactPerson;
        private String CompanyName;
        private String Mobile;
        private String BuyerUserID;
        private String AddTime;
        private String PurchaseOrderStatus;
        private String ConfigID;
        private String AuditResult;
        private String AuditTime;

        public void setPurchaseID(String PurchaseID) {
            this.PurchaseID = PurchaseID;
        }

        public void setPurchaseNo(String PurchaseNo) {
            this.PurchaseNo = PurchaseNo;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public void setPurchaseGoods(String PurchaseGoods) {
            this.PurchaseGoods = PurchaseGoods;
        }

        public void setOriginRequirements(String OriginRequirements) {
            this.OriginRequirements = OriginRequirements;
        }

        public void setProductSpecification(String ProductSpecification) {
            this.ProductSpecification = ProductSpecification;
        }

        public void setProudctLevel(String ProudctLevel) {
            this.ProudctLevel = ProudctLevel;
        }

        public void setWarehouse(String Warehouse) {
            this.Warehouse = Warehouse;
        }

        public void setCargoType(String CargoType) {
            this.CargoType = CargoType;
        }

        public void setPriceLimit(String PriceLimit) {
            this.PriceLimit = PriceLimit;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setPaymentMethod(String PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }

        public void setInvoiceType(String InvoiceType) {
            this.InvoiceType = InvoiceType;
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

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setDeadline(String Deadline) {
            this.Deadline = Deadline;
        }

        public void setContactPerson(String ContactPerson) {
            this.ContactPerson = ContactPerson;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setBuyerUserID(String BuyerUserID) {
            this.BuyerUserID = BuyerUserID;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setPurchaseOrderStatus(String PurchaseOrderStatus) {
            this.PurchaseOrderStatus = PurchaseOrderStatus;
        }

        public void setConfigID(String ConfigID) {
            this.ConfigID = ConfigID;
        }

        public void setAuditResult(String AuditResult) {
            this.AuditResult = AuditResult;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public String getPurchaseID() {
            return PurchaseID;
        }

        public String getPurchaseNo() {
            return PurchaseNo;
        }

        public String getPurchaseName() {
            return PurchaseName;
        }

        public String getPurchaseGoods() {
            return PurchaseGoods;
        }

        public String getOriginRequirements() {
            return OriginRequirements;
        }

        public String getProductSpecification() {
            return ProductSpecification;
        }

        public String getProudctLevel() {
            return ProudctLevel;
        }

        public String getWarehouse() {
            return Warehouse;
        }

        public String getCargoType() {
            return CargoType;
        }

        public String getPriceLimit() {
            return PriceLimit;
        }

        public String getPrice() {
            return Price;
        }

        public String getDescription() {
            return Description;
        }

        public String getPaymentMethod() {
            return PaymentMethod;
        }

        public String getInvoiceType() {
            return InvoiceType;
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

        public String getAddress() {
            return Address;
        }

        public String getDeadline() {
            return Deadline;
        }

        public String getContactPerson() {
            return ContactPerson;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getBuyerUserID() {
            return BuyerUserID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getPurchaseOrderStatus() {
            return PurchaseOrderStatus;
        }

        public String getConfigID() {
            return ConfigID;
        }

        public String getAuditResult() {
            return AuditResult;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null field is written as a null string and read back as null, so a partly filled
            // record round-trips unchanged.
            dest.writeString(this.PurchaseID);
            dest.writeString(this.PurchaseNo);
            dest.writeString(this.PurchaseName);
            dest.writeString(this.PurchaseGoods);
            dest.writeString(this.OriginRequirements);
            dest.writeString(this.ProductSpecification);
            dest.writeString(this.ProudctLevel);
            dest.writeString(this.Warehouse);
            dest.writeString(this.CargoType);
            dest.writeString(this.PriceLimit);
            dest.writeString(this.Price);
            dest.writeString(this.Description);
            dest.writeString(this.PaymentMethod);
            dest.writeString(this.InvoiceType);
            dest.writeString(this.ProvinceID);
            dest.writeString(this.CityID);
            dest.writeString(this.AreaID);
            dest.writeString(this.Address);
            dest.writeString(this.Deadline);
            dest.writeString(this.ContactPerson);
            dest.writeString(this.CompanyName);
            dest.writeString(this.Mobile);
            dest.writeString(this.BuyerUserID);
            dest.writeString(this.AddTime);
            dest.writeString(this.PurchaseOrderStatus);
            dest.writeString(this.ConfigID);
            dest.writeString(this.AuditResult);
            dest.writeString(this.AuditTime);
        }

        /**
         * This is the only constructor of DataEntity, so Java generates no no-arg constructor.
         * Code outside this package and its subclasses gets a DataEntity through CREATOR. Each
         * readString pairs with the writeString at the same position in writeToParcel; for
         * example, the eleventh read goes to Price because Price is the eleventh field written.
         */
        protected DataEntity(Parcel in) {
            this.PurchaseID = in.readString();
            this.PurchaseNo = in.readString();
            this.PurchaseName = in.readString();
            this.PurchaseGoods = in.readString();
            this.OriginRequirements = in.readString();
            this.ProductSpecification = in.readString();
            this.ProudctLevel = in.readString();
            this.Warehouse = in.readString();
            this.CargoType = in.readString();
            this.PriceLimit = in.readString();
            this.Price = in.readString();
            this.Description = in.readString();
            this.PaymentMethod = in.readString();
            this.InvoiceType = in.readString();
            this.ProvinceID = in.readString();
            this.CityID = in.readString();
            this.AreaID = in.readString();
            this.Address = in.readString();
            this.Deadline = in.readString();
            this.ContactPerson = in.readString();
            this.CompanyName = in.readString();
            this.Mobile = in.readString();
            this.BuyerUserID = in.readString();
            this.AddTime = in.readString();
            this.PurchaseOrderStatus = in.readString();
            this.ConfigID = in.readString();
            this.AuditResult = in.readString();
            this.AuditTime = in.readString();
        }

        /**
         * readParcelable in the outer Parcel constructor finds this CREATOR through the class
         * loader passed there. createFromParcel delegates to the Parcel constructor above.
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
