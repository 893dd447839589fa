/*
 * Records MP3 audio into a folder fixed at construction, which is created if absent. startRecord
 * names the file after the current millisecond clock, starts an MP3Recorder and begins a polling
 * loop on mHandler that reports elapsed whole seconds to the listener every SPACE milliseconds.
 * stopRecord stops the recorder, reports the path and length for takes longer than one second,
 * clears filePath and cancels the loop. deleteFile acts on the current filePath, so it must run
 * before stopRecord clears it.
 */
package com.alrirel.microschoolteacher.Utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;

public class AudioRecoderUtils {

    //文件路径
    public  String filePath;

    private String FolderPath;

    //录音类
    private MediaRecorder mMediaRecorder;
    private final String TAG = "fan";
    //录音最长时间
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;

    private long startTime;
    private long endTime;

    /**
     * Bound to the looper of the thread that builds this object, so the polling updates and
     * listener calls run on that thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };


    private int BASE = 1;
    /**
     * Delay in milliseconds between two polling updates.
     */
    private int SPACE = 100;// 间隔取样时间

    private OnAudioStatusUpdateListener audioStatusUpdateListener;


    MP3Recorder mRecorder;
    /**
     * 录音的构造函数
     *
     * @param filePath 传入保存路径
     */
    public AudioRecoderUtils(String filePath) {
        // The folder is joined directly to file names in startRecord, so the path must end with a
        // separator, as the default constructor's does.
        File path = new File(filePath);
        if (!path.exists())
            path.mkdirs();
        this.FolderPath = filePath;
    }


    /**
     * 录音的构造函数
     * 不传入路径则保存在外部存储的record目录下
     */
    public AudioRecoderUtils() {
       this(Environment.getExternalStorageDirectory() + "/record/");
    }


    /**
     * 开始录音 使用mp3格式
     * 录音文件以当前时间命名，保存在构造时传入的目录下
     */
    public void startRecord() {
        // Example: folder /x/record/ and clock value 12345 give /x/record/12345.mp3.
        filePath = FolderPath + System.currentTimeMillis() + ".mp3";
        mRecorder = new MP3Recorder(new File(filePath));
        try {
            // If start throws, the recorder is dropped so that stopRecord returns 0.
            mRecorder.start();
            startTime = System.currentTimeMillis();
            // Starts the polling loop, which reposts itself while mRecorder is non-null until
            // stopRecord removes the pending post.
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public long stopRecord() {
        if (mRecorder == null)
            return 0;
        endTime = System.currentTimeMillis();
        if (mRecorder != null) {
            mRecorder.stop();
            // Example: 2500 ms elapsed reports 2 seconds to onStop; 1000 ms or less sends no
            // onStop but the length is still returned.
            long intervalTime = endTime - startTime;
            if (intervalTime > 1000 && audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onStop(filePath, intervalTime / 1000);
            }

        }
        filePath = "";
        // Drops the pending timer post so the polling loop ends.
        mHandler.removeCallbacksAndMessages(null);
        return (endTime - startTime);
    }


    /**
     * 删除文件
     */
    public void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        filePath = "";
    }

    public void setmMediaRecorderNull() {
        mMediaRecorder = null;
    }

    /**
     * 录音回调接口
     * 返回录音进度以及录音文件路径和时间
     */
    public interface OnAudioStatusUpdateListener {
        public void onUpdate(double db, long time);

        public void onStop(String filePath, long interTime);
    }

    /**
     * 录音回调
     */
    public void setOnAudioStatusUpdateListener(
            OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    private void updateMicStatus() {

        if (mRecorder != null) {

            // The reported level is always 0; only the elapsed seconds change between callbacks.
            double db = 0;// 分贝
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, (System.currentTimeMillis() - startTime)/1000);

            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);

        }
    }
}
