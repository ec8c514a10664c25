package com.sytavel.jandl.baixian.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Makes thumbnails that fit within a width x height box, keeping the aspect ratio.
 */
public class ImageFactory {

    /**
     * Decodes the image file down to the box; the source file is deleted when asked.
     * Returns null when the file cannot be decoded.
     */
    public Bitmap ratioAndGenThumb(String imgPath, float width, float height, boolean deleteSource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(1, (int) Math.max(options.outWidth / width, options.outHeight / height));
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (deleteSource) {
            new File(imgPath).delete();
        }
        return bitmap == null ? null : ratioAndGenThumb(bitmap, width, height);
    }

    public Bitmap ratioAndGenThumb(Bitmap bitmap, float width, float height) {
        float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
