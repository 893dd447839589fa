/*
 * Builds the app's on-device folder paths by chaining string constants from a base folder on
 * external storage down to a folder for compressed photos.
 */
package com.alrirel.microschoolteacher.constant;

import android.os.Environment;

/**
 * Each path ends in a slash, so a file name can be appended directly; the base calls Environment
 * at class load, so these values are fixed then.
 */
public class FileConstants {
    /**
     * 文件根目录
     */
    public static final String WXY_BASE_PATH = Environment.getExternalStorageDirectory() + "/youshi/wxy/";

    /**
     * 老师文件根目录
     */
    public static final String WXY_PARENT_BASE_FILE_PATH = WXY_BASE_PATH + "teacher_file/";


    /**
     * 压缩图片目录
     */
    public static final String COMPRESS_PHOTO_FILE_PATH=WXY_PARENT_BASE_FILE_PATH+"compress/";


}
