/*
 * Parses a JSON reply with Gson into a list of Banner entries, alongside the code, msg and
 * allcount fields of the envelope; each Banner holds an ID, a path and a link. Field names must
 * match the JSON keys exactly, including the capitalised AdID, AdPath and AdLink.
 */
package com.sytavel.jandl.baixian.modules.Home.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class BannerResult {

    private int code;
    private String msg;
    private int allcount;
    private ArrayList<Banner> data;

    public ArrayList<Banner> getData() {
        return data;
    }

    public void setData(ArrayList<Banner> data) {
        this.data = data;
    }

    /**
     * Uses a fresh Gson on each call; allcount is taken as sent and is never compared with the
     * size of data.
     */
    public static BannerResult objectFromData(String str) {

        return new Gson().fromJson(str, BannerResult.class);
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

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getAllcount() {
        return allcount;
    }

    public static class Banner {

        /**
         * The capitalised names are kept because Gson maps each field to the JSON key with the
         * same spelling.
         */
        private int AdID;
        private String AdPath;
        private String AdLink;

        public static Banner objectFromData(String str) {

            return new Gson().fromJson(str, Banner.class);
        }

        public void setAdID(int AdID) {
            this.AdID = AdID;
        }

        public void setAdPath(String AdPath) {
            this.AdPath = AdPath;
        }

        public void setAdLink(String AdLink) {
            this.AdLink = AdLink;
        }

        public int getAdID() {
            return AdID;
        }

        public String getAdPath() {
            return AdPath;
        }

        public String getAdLink() {
            return AdLink;
        }
    }
}
