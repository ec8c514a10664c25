/*
 * Wraps an MP3 recorder and a MediaPlayer around one file path: Init builds a timestamped .mp3
 * path under external storage, StartRecording writes to it and StartPlaying reads it back. Init
 * must run before StartRecording, because the recorder is built from PATH_NAME. The stop methods
 * null their object, so they can be called repeatedly.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

public class MediaReocderOpt {
    private static final String LOG_TAG = "MediaRcorder";
    /**
     * Static, so every instance and other classes share the latest path, and it stays set after
     * this object is gone.
     */
    public static String PATH_NAME = null;
    private MediaPlayer mPlayer = null;
    private MP3Recorder recorder = null;

    @SuppressLint("SdCardPath")
    public void Init() {
        PATH_NAME = Environment.getExternalStorageDirectory().getAbsolutePath();
        PATH_NAME += "/BaiXian-" + System.currentTimeMillis() + ".mp3";
    }

    public void StartRecording() {
        Log.e("test", "" + PATH_NAME);
        recorder = new MP3Recorder(new File(PATH_NAME));
        try {
            recorder.start();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
    }

    public void StopRecording() {
        if (recorder != null) {
            recorder.stop();
        }
        recorder = null;
    }

    public void StartPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        // The player is already created here, so StopPlaying still has an object to release.
        if (PATH_NAME == null) {
            Log.e(LOG_TAG, "no recording to play");
            return;
        }
        try {
            mPlayer.setDataSource(PATH_NAME);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
    }

    public void StopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = null;
    }

    public boolean IsStopPlaying() {
        return !mPlayer.isPlaying();
    }

    /**
     * Stops recording before playback.
     */
    public void Destory() {
        StopRecording();
        StopPlaying();
    }


}
