package com.sytavel.jandl.baixian.entity;

import android.os.Parcel;

/**
 * Reply to Ajax_Login loginapp: the same user record as basicinfo (UserInformationResult), so it
 * inherits code, msg, data and DataEntity. Its own CREATOR makes the "user_info" extra come back
 * as a LoginResult.
 */
public class LoginResult extends UserInformationResult {

    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        super(in);
    }

    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
