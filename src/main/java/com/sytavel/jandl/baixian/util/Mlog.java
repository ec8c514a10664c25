package com.sytavel.jandl.baixian.util;

import android.util.Log;

public class Mlog {

    /**
     * Logs the parts joined into one debug line.
     */
    public static void d(String tag, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        Log.d(tag, sb.toString());
    }
}
