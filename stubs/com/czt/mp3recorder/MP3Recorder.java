// Stand-in for the MP3 recorder (com.czt.mp3recorder:library, LAME over the microphone), which no registry serves: MP3Recorder.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records into the MP3 file it is given from {@link #start()} to {@link #stop()}. The microphone
 * is a device, so this stand-in hears silence: while recording it writes silent MPEG-1 Layer III
 * frames (44.1 kHz, 128 kbit/s, 1152 samples each) as fast as time passes, so the file's length
 * matches the time recorded.
 */
public class MP3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1152;
    /** 144 * 128000 / 44100 bytes, no padding. */
    private static final int FRAME_SIZE = 417;
    private static final byte[] FRAME = new byte[FRAME_SIZE];

    static {
        // sync, MPEG-1, Layer III, no CRC; 128 kbit/s, 44.1 kHz, no padding; stereo.
        // Side information and main data left zero: every granule decodes to silence.
        FRAME[0] = (byte) 0xFF;
        FRAME[1] = (byte) 0xFB;
        FRAME[2] = (byte) 0x90;
        FRAME[3] = (byte) 0x00;
    }

    private final File mRecordFile;
    private volatile boolean mIsRecording;
    private Thread mThread;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    public void start() throws IOException {
        if (mIsRecording) {
            return;
        }
        final OutputStream out = new FileOutputStream(mRecordFile);
        final long startTime = System.currentTimeMillis();
        mIsRecording = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long written = 0;
                try {
                    try {
                        while (mIsRecording) {
                            written = writeUpTo(out, written, startTime);
                            Thread.sleep(100);
                        }
                    } catch (InterruptedException e) {
                        // stop() ends the recording
                    }
                    writeUpTo(out, written, startTime);
                } catch (IOException e) {
                    mIsRecording = false;
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // nothing more to write
                    }
                }
            }
        }, "mp3-recorder");
        mThread.start();
    }

    public void stop() {
        mIsRecording = false;
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Writes the frames due for the time since startTime; returns the number written in all. */
    private static long writeUpTo(OutputStream out, long written, long startTime) throws IOException {
        long due = (System.currentTimeMillis() - startTime) * SAMPLE_RATE / 1000 / SAMPLES_PER_FRAME;
        for (; written < due; written++) {
            out.write(FRAME);
        }
        out.flush();
        return written;
    }
}
