package com.alrirel.microschoolteacher.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择多张图片: the screen calls selectMoreImage, forwards onActivityResult to onCameraResult,
 * and gets the file paths of the picked images (at most maxCount).
 */
public class CameraCutImage {

    public static final int REQUEST_SELECT_IMAGE = 0x3101;

    private static CameraCutImage sInstance;

    private Context mContext;
    private int mMaxCount;
    private OnCameraSelectImageListener mListener;

    public interface OnCameraSelectImageListener {
        void cameraSelectImage(List<String> paths);
    }

    public static synchronized CameraCutImage getInstances() {
        if (sInstance == null) {
            sInstance = new CameraCutImage();
        }
        return sInstance;
    }

    public void selectMoreImage(Activity activity, int maxCount, OnCameraSelectImageListener listener) {
        mContext = activity.getApplicationContext();
        mMaxCount = maxCount;
        mListener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_SELECT_IMAGE);
    }

    public void onCameraResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT_IMAGE || mListener == null) {
            return;
        }
        OnCameraSelectImageListener listener = mListener;
        mListener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= mMaxCount) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        listener.cameraSelectImage(paths);
    }

    //content:// 或 file:// 转为文件路径; 无法直接读取时复制到缓存目录
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            AppLog.e("CameraCutImage query " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mContext.getContentResolver().getType(uri));
        if ("jpeg".equals(extension) || extension == null) {
            extension = "jpg";
        }
        File dir = new File(mContext.getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + dir.list().length + "." + extension);
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            AppLog.e("CameraCutImage copy " + e.getMessage());
            return null;
        }
        return out.getAbsolutePath();
    }
}
