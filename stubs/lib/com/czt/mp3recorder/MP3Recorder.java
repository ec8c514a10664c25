// Stand-in for the mp3recorder library (com.czt.mp3recorder), which no registry serves. There is
// no microphone: it "records" silence, writing valid silent MP3 frames for the time between start
// and stop.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    /** MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono, no CRC: 104-byte frames of 1152 samples. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC4};
    private static final int FRAME_SIZE = 104;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private final File file;
    private FileOutputStream out;
    private long startTime;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        out = new FileOutputStream(file);
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (out == null) {
            return;
        }
        // All-zero side info and main data decode to silence. At least one frame is written.
        int frames = Math.max(1, (int) ((System.currentTimeMillis() - startTime) / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }
}
