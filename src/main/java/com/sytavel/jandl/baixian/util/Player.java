/*
 * Plays audio from a URL through a single MediaPlayer that it owns, releasing any earlier player
 * before starting the next, so at most one plays.
 */
package com.sytavel.jandl.baixian.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one audio URL at a time.
 */
public class Player {

    private MediaPlayer mediaPlayer;

    public void playUrl(String url) {
        // The earlier player is released first, so a new URL cuts off the current sound instead of
        // playing over it.
        stop();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // The prepare step runs in the background, and the listener above starts playback once
            // it is ready; a bad data source is only logged.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("Player", "playUrl failed", e);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
