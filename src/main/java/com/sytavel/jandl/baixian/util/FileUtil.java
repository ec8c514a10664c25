package com.sytavel.jandl.baixian.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * Target of the update download, set by createFile.
     */
    public static File updateFile;

    /**
     * Creates the folder on external storage and points updateFile at dirName.apk inside it.
     */
    public static void createFile(String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        updateFile = new File(dir, dirName + ".apk");
    }
}
