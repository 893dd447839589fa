// Stand-in for the ZXing scanner wrapper (cn.yipianfengye.android:zxing-library), which no registry serves: CaptureFragment.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The scan screen: shows the layout given through {@link CodeUtils#setFragmentArgs} (else a
 * preview with a frame) and reports the code its camera sees to the {@link CodeUtils.AnalyzeCallback}.
 * <p>
 * The camera is a device, so a stand-in looks at the picture file named by the system property
 * {@code zxing.camera.picture}: while the fragment is resumed, a picture it has not seen before is
 * decoded; its text goes to onAnalyzeSuccess, a picture without a code to onAnalyzeFailed.
 * Without the property the camera sees nothing and nothing is reported.
 */
public class CaptureFragment extends Fragment {

    static final String CAMERA_PICTURE = "zxing.camera.picture";

    /** The picture the camera last looked at (path and time), so one picture is read once. */
    private static String sSeen;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback mAnalyzeCallback;
    private volatile boolean mResumed;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID, -1) != -1) {
            return inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new SurfaceView(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View frame = new View(inflater.getContext());
        frame.setBackgroundColor(Color.argb(0x30, 0x00, 0xFF, 0x00));
        int side = (ZXingLibrary.screenWidth > 0 ? ZXingLibrary.screenWidth
                : inflater.getContext().getResources().getDisplayMetrics().widthPixels) * 3 / 5;
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        final File picture = cameraPicture();
        if (picture == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] bytes;
                try {
                    bytes = readAll(picture);
                } catch (IOException e) {
                    return;
                }
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                final String text = bitmap == null ? null : CodeUtils.decode(bitmap);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mResumed || mAnalyzeCallback == null) {
                            return;
                        }
                        if (text == null) {
                            mAnalyzeCallback.onAnalyzeFailed();
                        } else {
                            mAnalyzeCallback.onAnalyzeSuccess(bitmap, text);
                        }
                    }
                });
            }
        }, "capture-camera").start();
    }

    @Override
    public void onPause() {
        mResumed = false;
        super.onPause();
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The picture in front of the camera when it is one not seen before, else null. */
    private static synchronized File cameraPicture() {
        String path = System.getProperty(CAMERA_PICTURE);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        String seen = file.getAbsolutePath() + "@" + file.lastModified();
        if (!file.isFile() || seen.equals(sSeen)) {
            return null;
        }
        sSeen = seen;
        return file;
    }
}
