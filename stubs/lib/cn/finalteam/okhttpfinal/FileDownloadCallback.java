// Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal), which no registry serves.
package cn.finalteam.okhttpfinal;

/**
 * Download events, all delivered on the main thread. Subclasses override what they need.
 */
public class FileDownloadCallback {

    public void onStart() {
    }

    /**
     * @param progress     percent done, 0-100
     * @param networkSpeed bytes per second
     */
    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
