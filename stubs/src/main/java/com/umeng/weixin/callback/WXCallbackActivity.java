/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.weixin.callback.WXCallbackActivity, the screen the
 * WeChat client calls back into. No WeChat client answers the stand-in, so it just closes.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
