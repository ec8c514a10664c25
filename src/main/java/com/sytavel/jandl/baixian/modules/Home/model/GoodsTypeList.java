/*
 * Parses a JSON reply with Gson into a flat list of GoodsType entries, together with the code, msg
 * and allcount envelope fields. Each entry carries its own ProductClassID beside a ParentID,
 * ChildNum, ListID, name and Icon. Entries arrive in one list, and the class does no grouping or
 * ordering of them.
 */
package com.sytavel.jandl.baixian.modules.Home.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class GoodsTypeList {

    private int code;
    private String msg;
    private int allcount;
    private ArrayList<GoodsType> data;

    /**
     * Creates a new Gson each time; keys missing from the JSON leave int fields at 0 and String
     * fields and data at null, so data should be checked before iterating.
     */
    public static GoodsTypeList objectFromData(String str) {

        return new Gson().fromJson(str, GoodsTypeList.class);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public void setData(ArrayList<GoodsType> data) {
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

    public ArrayList<GoodsType> getData() {
        return data;
    }

    public static class GoodsType {

        /**
         * Capitalised to match the JSON keys one for one, since Gson maps each field by its exact
         * name.
         */
        private int ProductClassID;
        private String ProductClassName;
        private int ParentID;
        private int ChildNum;
        private int ListID;
        private String Icon;

        public static GoodsType objectFromData(String str) {

            return new Gson().fromJson(str, GoodsType.class);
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
