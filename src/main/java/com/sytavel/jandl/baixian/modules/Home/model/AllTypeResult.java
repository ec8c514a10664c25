/*
 * Holds a three-level category tree parsed from JSON with Gson. The top object carries code, msg
 * and a list of Data; each Data carries an ID, a name and a list of C2List; each C2List carries
 * its own list of C3List leaves. Every level has a static objectFromData, so a caller can parse
 * the whole response or a single node on its own. Gson fills the private fields by reflection,
 * matching JSON keys to field names exactly, so renaming a field changes which key it reads.
 */
package com.sytavel.jandl.baixian.modules.Home.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AllTypeResult {

    private int code;
    private String msg;
    private ArrayList<Data> data;

    /**
     * Builds a new Gson on each call. A key absent from the JSON leaves an int at 0 and a list or
     * string at null, and malformed JSON makes Gson throw instead of returning a partial object.
     */
    public static AllTypeResult objectFromData(String str) {

        return new Gson().fromJson(str, AllTypeResult.class);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One first-level entry; its c2List holds the second level and stays null when the JSON has no
     * such key.
     */
    public static class Data {

        private int c1ID;
        private String c1Name;
        private ArrayList<C2List> c2List;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public void setC1ID(int c1ID) {
            this.c1ID = c1ID;
        }

        public void setC1Name(String c1Name) {
            this.c1Name = c1Name;
        }

        public void setC2List(ArrayList<C2List> c2List) {
            this.c2List = c2List;
        }

        public int getC1ID() {
            return c1ID;
        }

        public String getC1Name() {
            return c1Name;
        }

        public ArrayList<C2List> getC2List() {
            return c2List;
        }

        public static class C2List {

            private int c2ID;
            private String c2Name;
            private ArrayList<C3List> c3List;

            public static C2List objectFromData(String str) {

                return new Gson().fromJson(str, C2List.class);
            }

            public void setC2ID(int c2ID) {
                this.c2ID = c2ID;
            }

            public void setC2Name(String c2Name) {
                this.c2Name = c2Name;
            }

            public void setC3List(ArrayList<C3List> c3List) {
                this.c3List = c3List;
            }

            public int getC2ID() {
                return c2ID;
            }

            public String getC2Name() {
                return c2Name;
            }

            public ArrayList<C3List> getC3List() {
                return c3List;
            }

            /**
             * Leaf level: only an ID and a name, with no further list.
             */
            public static class C3List {

                private int c3ID;
                private String c3Name;

                public static C3List objectFromData(String str) {

                    return new Gson().fromJson(str, C3List.class);
                }

                public void setC3ID(int c3ID) {
                    this.c3ID = c3ID;
                }

                public void setC3Name(String c3Name) {
                    this.c3Name = c3Name;
                }

                public int getC3ID() {
                    return c3ID;
                }

                public String getC3Name() {
                    return c3Name;
                }
            }
        }
    }
}
