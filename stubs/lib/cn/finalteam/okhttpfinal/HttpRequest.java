// Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal), which no registry serves.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File download only: an HTTP GET into a file on a background thread, with callbacks posted to
 * the main looper.
 */
public class HttpRequest {

    public static void download(final String url, final File target, final FileDownloadCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    long total = connection.getContentLength();
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    long start = System.currentTimeMillis();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(percent, speed);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDone();
                        }
                    });
                } catch (Exception e) {
                    target.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    });
                }
            }
        }).start();
    }
}
