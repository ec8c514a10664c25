/*
 * Holds a reply code, a message and one version record in public fields, with no methods, checks
 * or defaults beyond Java's.
 */
package com.sytavel.jandl.baixian.entity;

public class VersionResult {

    public DataEntity data;
    public int code;
    public String msg;

    public static class DataEntity {
        public int AndroidID;
        public String Title;
        public String Version;
        public String Introduces;
        public String DownloadLink;
        public String EditID;
        public String EditTime;
    }
}
