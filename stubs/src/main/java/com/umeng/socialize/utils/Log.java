/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.socialize.utils.Log: hands on to android.util.Log.
 */
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
