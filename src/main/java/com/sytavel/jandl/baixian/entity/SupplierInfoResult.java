/*
 * Carries an int code, a msg string and one DataEntity record of supplier fields, with plain
 * setters and getters and no parsing or serialization code of its own. The nested DataEntity has
 * the same field names and types as the record in SupplierDataResult, but the two are separate
 * classes. An object of one cannot be passed where the other is expected, and moving data between
 * them means copying each field. Every accessor simply stores or returns its field, so an instance
 * holds exactly what was last set, and anything never set stays at its default.
 */
package com.sytavel.jandl.baixian.entity;

public class SupplierInfoResult {

    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData returns the same object that was stored, so changes
     * made through it show up in this result.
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
     * Every field is a String, so unset fields read as null and numeric-looking values such as IDs
     * can only be compared as text.
     */
    public static class DataEntity {

        /**
         * SupplierID stays text here; code that needs a number must parse it and deal with null or
         * non-numeric values itself.
         */
        private String SupplierID;
        private String SupplierType;
        private String CompanyName;
        /**
         * ProvinceID, CityID and AreaID are three separate strings with nothing here tying them
         * together; setting one does not change or check the others.
         */
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String CompanyAddress;
        /**
         * The fields from BusinessLicense through OtherCredentials4 are each stored as given, with
         * no check that they are present or well formed.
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
        /**
         * The person and contact fields below are held exactly as passed in; the setters do no
         * trimming or format checks, so an empty string and null stay distinct.
         */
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
         * UserID is a String in this record, while SearchNewTraderResult and SuppliersQuoteResult
         * keep UserID as an int, so passing it between them needs conversion.
         */
        private String UserID;
        private String TraderID;
        /**
         * AuditStatus is text, so tests on it must use equals with the expected string.
         */
        private String AuditStatus;
        /**
         * AddTime, ApprovalTime and EditTime are kept as raw strings with no date parsing, so
         * comparing two of them only compares their text.
         */
        private String AddTime;
        private String ApprovalTime;
        private String AuditResults;
        private String EditTime;

        /**
         * Each setter replaces its field outright, null included, and nothing else runs when a
         * value changes.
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

        /**
         * Each getter returns the stored field as it is, or null when it was never set.
         */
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
