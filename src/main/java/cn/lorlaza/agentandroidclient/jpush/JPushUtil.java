/*
 * Static wrapper that returns this device's JPush registration ID through JPushInterface.
 */
package cn.lorlaza.agentandroidclient.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送工具
 */
public class JPushUtil {

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
