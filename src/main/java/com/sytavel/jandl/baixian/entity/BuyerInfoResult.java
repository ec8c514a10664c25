/*
 * Holds a server reply with an integer code, a message and a DataEntity of buyer company,
 * operator, identity and audit fields, all stored as Strings. Its members match those of
 * BuyerDataResult field for field, but it has no parse helper of its own, so values arrive through
 * its setters or a reflection-based mapper. Field names start with capitals so that, if a mapper
 * matches by name, each field lines up with its JSON key one to one.
 */
package com.sytavel.jandl.baixian.entity;

/**
 * 经销商资料 实体类
 *
 */
public class BuyerInfoResult {

    /**
     * Defaults to 0 when never set, which cannot be told apart from a real code of 0.
     */
    private int code;
    /**
     * Null until set.
     */
    private String msg;
    /**
     * Null until set or when the reply carries no data object; read it with a null check.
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
     * Static nested, so it can be created without a BuyerInfoResult instance, which
     * reflection-based mappers need.
     */
    public static class DataEntity {
        /**
         "CompanyName":"公司名称",
         "ProvinceID":"省份ID",
         "CityID":"城市ID",
         "AreaID":"地区ID",
         "CompanyAddress":"公司地址",
         "BusinessLicense":"营业执照扫描件",
         "OrganizationCode":"组织机构代码证扫描件",
         "TaxRegistrationCertificate":"税务登记证扫描件",
         "OfficePic":"办公室门口照片",
         "FoodDistributionLicense":"食品流通许可证扫描件",
         "OtherCredentials1":"其他证明1",
         "OtherCredentials2":"其他证明2",
         "OtherCredentials3":"其他证明3",
         "OtherCredentials4":"其他证明4",
         "EnterpriseLegal":"法人代表",
         "OperatorName":"经办人",
         "OperatorPositions":"经办人职务",
         "OperatorContact":"经办人电话",
         "AuthorizedOperatorBook":"企业授权经办人委托书",
         "RealName":"真实姓名",
         "IDNumber":"身份证号",
         "IDPic":"身份证照片",
         "ContactAddress":"联系地址",
         "Mobile":"手机号码",
         "Email":"电子邮件",
         "Landline":"联系电话 (座机)",
         "UserID":"用户ID",
         "AuditStatus":"审核状态",
         "AddTime":"添加时间",
         "ApprovalTime":"审核时间",
         "AuditResults":"审核结果",
         "EditTime":"修改时间"
         */

        private String BuyerID;
        /**
         * BuyerID, BuyerType and TraderID have no entry in the key list above; the remaining
         * fields follow that list in the same order.
         */
        private String BuyerType;
        private String CompanyName;
        private String ProvinceID;
        private String CityID;
        /**
         * The three region IDs are held as separate strings; this class does not check that they
         * name one place.
         */
        private String AreaID;
        private String CompanyAddress;
        /**
         * The scan and photo fields hold whatever string the reply carries; nothing here loads or
         * validates them.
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
        /**
         * IDNumber is kept as a String, so any letters or leading zeros it contains survive, which
         * a numeric type would not allow.
         */
        private String IDNumber;
        private String IDPic;
        private String ContactAddress;
        private String Mobile;
        private String Email;
        private String Landline;
        private String UserID;
        /**
         * TraderID sits next to UserID but is copied as given; nothing here links the two.
         */
        private String TraderID;
        /**
         * AuditStatus and AuditResults are strings, so any mapping to states is done by callers.
         */
        private String AuditStatus;
        /**
         * The time fields are unparsed strings; ordering or formatting them needs parsing
         * elsewhere.
         */
        private String AddTime;
        private String ApprovalTime;
        private String AuditResults;
        private String EditTime;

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
         * Getters below return the stored reference directly; a field that was never set returns
         * null.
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
