/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.socialize.UMShareAPI (a share service no registry
 * here serves). isInstall asks the package manager for the platform's client app.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return activity.getPackageManager().getLaunchIntentForPackage(platform.getPackageName()) != null;
    }

    /** No platform client answers the stand-in, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
