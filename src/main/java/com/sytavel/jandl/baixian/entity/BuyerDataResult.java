/*
 * Holds a server reply made of an integer code, a message and a DataEntity with a buyer's company,
 * operator, identity-document and audit fields, every one kept as a String. The static
 * objectFromData methods turn a JSON string into either the whole reply or the data object alone
 * using Gson. Gson matches JSON keys to field names exactly, so capitalised names such as BuyerID
 * must equal the keys in the JSON. The setters and getters only store and return values.
 */
package com.sytavel.jandl.baixian.entity;

import com.google.gson.Gson;

public class BuyerDataResult {


    /**
     * A new Gson instance is built per call. Gson sets the fields directly by reflection, so the
     * setters are not run, keys missing from the JSON leave fields at null or 0, and a null string
     * gives back null.
     */
    public static BuyerDataResult objectFromData(String str) {

        return new Gson().fromJson(str, BuyerDataResult.class);
    }

    /**
     * Stays 0 when the JSON has no code key, so callers cannot tell a missing code from a code of
     * 0.
     */
    private int code;
    /**
     * Null when the JSON has no msg key.
     */
    private String msg;
    /**
     * Null when the JSON has no data object, so getData() callers need a null check before reading
     * buyer fields.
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
     * Declared static so Gson can create it without an enclosing BuyerDataResult instance.
     */
    public static class DataEntity {

        /**
         * Every field, IDs and times included, is a String, so any numeric or date handling is
         * left to callers.
         */
        private String BuyerID;
        private String BuyerType;
        private String CompanyName;
        /**
         * ProvinceID, CityID and AreaID are held as separate strings with no check here that they
         * belong together.
         */
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String CompanyAddress;
        /**
         * The license, certificate and picture fields are plain strings; nothing in this class
         * loads or checks what they hold.
         */
        private String BusinessLicense;
        private String OrganizationCode;
        private String TaxRegistrationCertificate;
        private String OfficePic;
        private String FoodDistributionLicense;
        private String OtherCredentials1;
        private String OtherCredentials2;
        private String OtherCredentials3;
        private String OtherCredentials4;
        private String EnterpriseLegal;
        private String OperatorName;
        private String OperatorPositions;
        private String OperatorContact;
        private String AuthorizedOperatorBook;
        private String RealName;
        private String IDNumber;
        private String IDPic;
        private String ContactAddress;
        private String Mobile;
        private String Email;
        private String Landline;
        private String UserID;
        /**
         * TraderID sits beside UserID as a separate key; both are copied as given.
         */
        private String TraderID;
        /**
         * AuditStatus, AuditResults and the time fields are strings, so comparing statuses or
         * ordering times means parsing them outside this class.
         */
        private String AuditStatus;
        private String AddTime;
        private String ApprovalTime;
        private String AuditResults;
        private String EditTime;

        /**
         * Parses JSON that is just the data object, without the code and msg wrapper; the same
         * reflection and null rules as the outer objectFromData apply.
         */
        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        /**
         * Setters below assign the argument unchanged, with no trimming, validation or null check,
         * so passing null clears a field.
         */
        public void setBuyerID(String BuyerID) {
            this.BuyerID = BuyerID;
        }

        public void setBuyerType(String BuyerType) {
            this.BuyerType = BuyerType;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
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

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public void setBusinessLicense(String BusinessLicense) {
            this.BusinessLicense = BusinessLicense;
        }

        public void setOrganizationCode(String OrganizationCode) {
            this.OrganizationCode = OrganizationCode;
        }

        public void setTaxRegistrationCertificate(String TaxRegistrationCertificate) {
            this.TaxRegistrationCertificate = TaxRegistrationCertificate;
        }

        public void setOfficePic(String OfficePic) {
            this.OfficePic = OfficePic;
        }

        public void setFoodDistributionLicense(String FoodDistributionLicense) {
            this.FoodDistributionLicense = FoodDistributionLicense;
        }

        public void setOtherCredentials1(String OtherCredentials1) {
            this.OtherCredentials1 = OtherCredentials1;
        }

        public void setOtherCredentials2(String OtherCredentials2) {
            this.OtherCredentials2 = OtherCredentials2;
        }

        public void setOtherCredentials3(String OtherCredentials3) {
            this.OtherCredentials3 = OtherCredentials3;
        }

        public void setOtherCredentials4(String OtherCredentials4) {
            this.OtherCredentials4 = OtherCredentials4;
        }

        public void setEnterpriseLegal(String EnterpriseLegal) {
            this.EnterpriseLegal = EnterpriseLegal;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setOperatorPositions(String OperatorPositions) {
            this.OperatorPositions = OperatorPositions;
        }

        public void setOperatorContact(String OperatorContact) {
            this.OperatorContact = OperatorContact;
        }

        public void setAuthorizedOperatorBook(String AuthorizedOperatorBook) {
            this.AuthorizedOperatorBook = AuthorizedOperatorBook;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public void setIDPic(String IDPic) {
            this.IDPic = IDPic;
        }

        public void setContactAddress(String ContactAddress) {
            this.ContactAddress = ContactAddress;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setLandline(String Landline) {
            this.Landline = Landline;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setTraderID(String TraderID) {
            this.TraderID = TraderID;
        }

        public void setAuditStatus(String AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setApprovalTime(String ApprovalTime) {
            this.ApprovalTime = ApprovalTime;
        }

        public void setAuditResults(String AuditResults) {
            this.AuditResults = AuditResults;
        }

        public void setEditTime(String EditTime) {
            this.EditTime = EditTime;
        }

        /**
         * Getters below return the stored value, which is null for any key Gson did not find.
         */
        public String getBuyerID() {
            return BuyerID;
        }

        public String getBuyerType() {
            return BuyerType;
        }

        public String getCompanyName() {
            return CompanyName;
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

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getOrganizationCode() {
            return OrganizationCode;
        }

        public String getTaxRegistrationCertificate() {
            return TaxRegistrationCertificate;
        }

        public String getOfficePic() {
            return OfficePic;
        }

        public String getFoodDistributionLicense() {
            return FoodDistributionLicense;
        }

        public String getOtherCredentials1() {
            return OtherCredentials1;
        }

        public String getOtherCredentials2() {
            return OtherCredentials2;
        }

        public String getOtherCredentials3() {
            return OtherCredentials3;
        }

        public String getOtherCredentials4() {
            return OtherCredentials4;
        }

        public String getEnterpriseLegal() {
            return EnterpriseLegal;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getOperatorPositions() {
            return OperatorPositions;
        }

        public String getOperatorContact() {
            return OperatorContact;
        }

        public String getAuthorizedOperatorBook() {
            return AuthorizedOperatorBook;
        }

        public String getRealName() {
            return RealName;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public String getIDPic() {
            return IDPic;
        }

        public String getContactAddress() {
            return ContactAddress;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEmail() {
            return Email;
        }

        public String getLandline() {
            return Landline;
        }

        public String getUserID() {
            return UserID;
        }

        public String getTraderID() {
            return TraderID;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getApprovalTime() {
            return ApprovalTime;
        }

        public String getAuditResults() {
            return AuditResults;
        }

        public String getEditTime() {
            return EditTime;
        }
    }
}
