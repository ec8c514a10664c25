/*
 * Models a JSON reply holding a numeric code, a message and one trader record, and builds it with
 * Gson. objectFromData parses the whole reply, and the nested DataTrader can also be parsed alone
 * from just its inner object. Gson matches JSON keys to the field names exactly as declared, so
 * the capitalised names in DataTrader, such as TraderID, must appear with that case in the JSON.
 */
package com.sytavel.jandl.baixian.modules.Purchase.model;

import com.google.gson.Gson;

public class TraderResult {

    private int code;
    private String msg;
    private DataTrader data;

    /**
     * A new Gson is created on each call. Malformed JSON makes fromJson throw JsonSyntaxException,
     * and keys absent from the input leave code at 0 and msg and data at null.
     */
    public static TraderResult objectFromData(String str) {

        return new Gson().fromJson(str, TraderResult.class);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataTrader data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataTrader getData() {
        return data;
    }

    /**
     * Static, so a DataTrader exists without any enclosing TraderResult, which lets its own
     * objectFromData build one alone.
     */
    public static class DataTrader {

        /**
         * The int fields here read as 0 when their keys are missing, so a real 0 cannot be told
         * apart from an absent value.
         */
        private int TraderID;
        private String TraderName;
        private String TraderPass;
        private String RealName;
        private String Area;
        private String Tel;
        private String QQ;
        private String Comment;
        private int LoginNum;
        /**
         * Login times and AddTime are kept as the strings received, with no date parsing.
         */
        private String LastLoginTime;
        private String ThisLoginTime;
        private int AdminID;
        private String AddTime;
        /**
         * IsClose and TraderType are stored as raw ints, and no meaning is assigned to their
         * values here.
         */
        private int IsClose;
        private int TraderType;

        /**
         * Parses a bare trader object, not the code, msg and data wrapper that
         * TraderResult.objectFromData expects.
         */
        public static DataTrader objectFromData(String str) {

            return new Gson().fromJson(str, DataTrader.class);
        }

        public void setTraderID(int TraderID) {
            this.TraderID = TraderID;
        }

        public void setTraderName(String TraderName) {
            this.TraderName = TraderName;
        }

        public void setTraderPass(String TraderPass) {
            this.TraderPass = TraderPass;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setLoginNum(int LoginNum) {
            this.LoginNum = LoginNum;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public void setThisLoginTime(String ThisLoginTime) {
            this.ThisLoginTime = ThisLoginTime;
        }

        public void setAdminID(int AdminID) {
            this.AdminID = AdminID;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setIsClose(int IsClose) {
            this.IsClose = IsClose;
        }

        public void setTraderType(int TraderType) {
            this.TraderType = TraderType;
        }

        public int getTraderID() {
            return TraderID;
        }

        public String getTraderName() {
            return TraderName;
        }

        public String getTraderPass() {
            return TraderPass;
        }

        public String getRealName() {
            return RealName;
        }

        public String getArea() {
            return Area;
        }

        public String getTel() {
            return Tel;
        }

        public String getQQ() {
            return QQ;
        }

        public String getComment() {
            return Comment;
        }

        public int getLoginNum() {
            return LoginNum;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public String getThisLoginTime() {
            return ThisLoginTime;
        }

        public int getAdminID() {
            return AdminID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public int getIsClose() {
            return IsClose;
        }

        public int getTraderType() {
            return TraderType;
        }
    }
}
