/*
 * Holds a code, a message and one record with a name, a phone number, an integer score and a time,
 * all as public fields.
 */
package com.sytavel.jandl.baixian.entity;

public class GetEvaluationResult {

    public int code;
    public String msg;
    public DataEntity data;

    public static class DataEntity {

        public String RealName;
        public String Tel;
        public int Score;
        public String Addtime;
    }
}
