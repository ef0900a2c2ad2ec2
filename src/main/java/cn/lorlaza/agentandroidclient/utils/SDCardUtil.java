/*
 * Reports whether external storage is mounted and returns the external storage and system root
 * directories as absolute paths ending in the separator. Callers can append file names directly,
 * as in getSDCardPath() + "a.apk".
 */
package cn.lorlaza.agentandroidclient.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具，返回的路径以分隔符结尾
 */
public class SDCardUtil {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getRootDirectoryPath() {
        return Environment.getRootDirectory().getAbsolutePath() + File.separator;
    }
}
