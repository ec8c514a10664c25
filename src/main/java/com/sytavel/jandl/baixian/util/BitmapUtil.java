package com.sytavel.jandl.baixian.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes the bitmap as BaiXian/&lt;baseName&gt;.jpg on external storage and returns that file.
     * A failed write is only logged.
     */
    public static File saveMyBitmap(Bitmap bmp, String baseName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "BaiXian");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, baseName + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("BitmapUtil", "saveMyBitmap failed", e);
        }
        return file;
    }
}
