/*
 * Compresses a photo into the folder COMPRESS_PATH, naming the copy after the source file and
 * returning an existing copy without recompressing. The image is decoded at half width and height
 * in RGB_565, then encoded as JPEG with quality lowered in steps of 10 from 90 until it fits the
 * size limit in KB or quality reaches 0, and the final bytes are written out. The empty string is
 * the result for empty input, undecodable images and I/O failures. deleteDirFile empties that
 * folder recursively and asks the media scanner to refresh each deleted file.
 */
package com.alrirel.microschoolteacher.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.alrirel.microschoolteacher.constant.FileConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCompressUtils {
	
	/** 用于保存压缩后的文件路径 */  
    private static final String COMPRESS_PATH = FileConstants.COMPRESS_PHOTO_FILE_PATH; 

    /**
     * 压缩图片到SD卡，并返回SD卡中的路径
     * 
     * @param photoPath
     *            图片所在SD卡中的路径
     * @param size
     *            目标大小
     * @return 压缩后图片在SD卡中的路径
     */
    public static String compressPhotoToLocalFile(String photoPath,int size) {
        // Stays empty when photoPath is null or empty, which is also the failure result.
        String compressPhotoPath = "";
        if (!TextUtils.isEmpty(photoPath)) {
            // 检测文件目录是否存在
            File file = new File(COMPRESS_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // getFileName keeps the leading slash, so /sd/DCIM/a.jpg maps to COMPRESS_PATH
            // followed by /a.jpg; sources with the same file name share one copy.
            compressPhotoPath = COMPRESS_PATH + getFileName(photoPath);
            File file2 = new File(compressPhotoPath);
            // An existing copy is returned as is, whatever size this call asks for.
            if (file2.exists()) {
                return compressPhotoPath;
            }

            FileOutputStream fileOutputStream = null;
            ByteArrayOutputStream baos = null;
            FileInputStream fileInputStream = null;

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();

                // RGB_565 takes 2 bytes per pixel instead of 4, halving decode memory.
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                // Example: a 4000x3000 photo decodes at 2000x1500.
                options.inSampleSize = 2;

                fileInputStream = new FileInputStream(photoPath);
                Bitmap bitmap = BitmapFactory.decodeStream(
                        fileInputStream, null, options);
                // A file that is not a readable image decodes to null and gives the empty result;
                // the finally block still closes the input stream.
                if (bitmap == null) {
                    return "";
                }

                int quality = 90;

                baos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                // Sizes use integer KB, so 1500 bytes counts as 1. Example with size 100:
                // qualities 90, 80 and so on are tried until the output is 100 KB or less; there
                // are at most nine re-encodings, and the quality-0 output is kept even if still
                // too large.
                while (baos.toByteArray().length / 1024 > size && quality > 0) {

                    baos.reset();

                    quality -= 10;

                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Written only after the quality loop, so the file holds just the last encoding.
                fileOutputStream = new FileOutputStream(compressPhotoPath);
                fileOutputStream.write(baos.toByteArray());

            } catch (FileNotFoundException e) {
                compressPhotoPath = "";
                e.printStackTrace();
            } catch (IOException e) {
                compressPhotoPath = "";
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return compressPhotoPath;
    }

    private static String getFileName(String str) {
        return str
                .substring(str.lastIndexOf("/"), str.length());
    }

    /**
     * 清空图片包下的所有文件
     */
    public static void deleteDirFile(Context mCtx) {
        File mPath = new File(COMPRESS_PATH);
        deleteDir(mCtx, mPath);
    }

    /**
     * 删除目录下的所有文件（包括子目录中的文件），目录本身保留
     * 
     * @param mPath
     *            将要清空的目录路径
     */
    private static void deleteDir(Context mCtx, File mPath) {
        File files[] = null;
        if (mPath != null && mPath.exists()) {
            if (mPath.isDirectory()) {
                // Subdirectories are emptied recursively but kept, while a plain file passed as
                // mPath is deleted.
                files = mPath.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        files[i].delete();
                        // A scan broadcast for the deleted file's URI lets the media store drop
                        // its entry.
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(files[i]);
                        intent.setData(uri);
                        mCtx.sendBroadcast(intent);
                    } else if (files[i].isDirectory()) {
                        deleteDir(mCtx, files[i]);
                    }
                }
            } else {
                mPath.delete();
            }
        }
    }

}
