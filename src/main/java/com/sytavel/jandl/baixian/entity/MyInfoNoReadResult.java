package com.sytavel.jandl.baixian.entity;

import java.util.List;

/**
 * Page of the user's messages (Ajax_UserMsg allnews). isSelect and IsEdit are client-only list
 * flags.
 */
public class MyInfoNoReadResult {

    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int UserMsgID;
        private String Title;
        private String MsgContent;
        private String SendTime;
        private int IsRead;
        public boolean isSelect;
        private boolean IsEdit;

        public int getUserMsgID() {
            return UserMsgID;
        }

        public String getTitle() {
            return Title;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public String getSendTime() {
            return SendTime;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public boolean isEdit() {
            return IsEdit;
        }

        public void setIsEdit(boolean IsEdit) {
            this.IsEdit = IsEdit;
        }
    }
}
