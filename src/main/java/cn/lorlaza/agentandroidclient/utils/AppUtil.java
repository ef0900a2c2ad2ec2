/*
 * App-wide helpers that log out by wiping the user preferences table and resetting the in-memory
 * user body, read the installed version name, and hand an APK file to the system installer.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;

/**
 * 应用相关工具
 */
public class AppUtil {

    /**
     * 清除用户数据（token、手机号、用户信息等），即退出登录
     */
    public static void clearUserData(Context context) {
        SharedpUtil.clear(context, SharedpUtil.TableName.user);
        // The guard lets logout run when the App instance is absent; the stored user data is
        // cleared either way.
        if (App.getApplication() != null) {
            App.getApplication().getmRuntimeConfig().setResUserMoreBody(new ResUserMoreBody());
        }
    }

    /**
     * 版本名，读取失败返回""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string instead of an exception and can show the result
            // directly.
            return "";
        }
    }

    /**
     * 安装apk
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void install(Context context, String path) {
        install(context, new File(path));
    }
}
