/*
 * Wraps android.util.Log so that output is written only while isDebug is true; the one-argument
 * forms use the fixed tag.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.util.Log;

import cn.lorlaza.agentandroidclient.BuildConfig;

/**
 * 日志工具，只在debug时输出。
 */
public class LogUtil {
    private static final String TAG = "agent";
    /**
     * Starts as the build's DEBUG flag but is public and mutable, so logging can be switched at
     * run time.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, msg);
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, msg);
    }
}
