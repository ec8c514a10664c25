/*
 * Parses a JSON response into an int code, a msg string and a single DataEntity record of supplier
 * fields, using Gson. objectFromData on the outer class turns a whole response string into this
 * object, while DataEntity.objectFromData parses just the inner record when that JSON is handled
 * on its own. Gson fills the private fields directly by reflection and matches each JSON key to a
 * field name exactly. The setters therefore play no part in parsing and are only used when code
 * builds or changes an instance by hand.
 */
package com.sytavel.jandl.baixian.entity;

import com.google.gson.Gson;

public class SupplierDataResult {

    /**
     * Left at 0 when the JSON has no code key, so 0 is also what a missing value looks like.
     */
    private int code;
    private String msg;
    /**
     * Null when the response has no data key or sends it as null; callers should check it before
     * reading fields from it.
     */
    private DataEntity data;

    /**
     * Builds a new Gson for each call and returns the parsed object. A null input gives back null,
     * and text that is not valid JSON for this shape makes Gson throw JsonSyntaxException. Keys
     * with no matching field are ignored.
     */
    public static SupplierDataResult objectFromData(String str) {

        return new Gson().fromJson(str, SupplierDataResult.class);
    }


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
     * Flat record in which every field is a String. Gson's string handling turns a JSON number
     * such as 12 into the text "12", and an absent key leaves the field null.
     */
    public static class DataEntity {

        /**
         * Field names are the JSON keys, capital letters included; renaming a field here without a
         * matching serialized-name annotation stops Gson from filling it.
         */
        private String SupplierID;
        private String SupplierType;
        private String CompanyName;
        /**
         * ProvinceID, CityID and AreaID are kept as strings, so comparing them needs equals rather
         * than ==, and turning them into numbers is left to callers.
         */
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String CompanyAddress;
        private String BusinessLicense;
        private String OrganizationCode;
        private String TaxRegistrationCertificate;
        /**
         * Fields from here through OtherCredentials4 are stored exactly as received; no format or
         * presence check is done on them.
         */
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
        /**
         * UserID and TraderID are strings here, while other response classes hold UserID as an
         * int, so values moved between them need conversion.
         */
        private String UserID;
        private String TraderID;
        /**
         * AuditStatus is a String, so code that tests it must compare by text content.
         */
        private String AuditStatus;
        /**
         * AddTime, ApprovalTime and EditTime are raw strings; nothing here parses or checks them
         * as dates.
         */
        private String AddTime;
        private String ApprovalTime;
        private String AuditResults;
        private String EditTime;

        /**
         * Parses JSON that is only the inner record, not the code/msg wrapper. If it is given a
         * whole response, every field stays null, because none of the wrapper's keys match these
         * field names.
         */
        public static DataEntity objectFromData(String data) {

            return new Gson().fromJson(data, DataEntity.class);
        }


        /**
         * Setters and getters only store and return their field; they keep no invariants, so a
         * value set here is never checked against the rest of the record.
         */
        public void setSupplierID(String SupplierID) {
            this.SupplierID = SupplierID;
        }

        public void setSupplierType(String SupplierType) {
            this.SupplierType = SupplierType;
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

        public String getSupplierID() {
            return SupplierID;
        }

        public String getSupplierType() {
            return SupplierType;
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
