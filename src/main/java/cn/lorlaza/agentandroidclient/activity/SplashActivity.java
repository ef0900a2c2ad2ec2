/*
 * Splash screen that waits two seconds on a Timer, then opens either GuideActivity or MainActivity
 * and finishes. It opens GuideActivity while the stored "guide" flag is still true, which is also
 * its default when unset, and MainActivity otherwise. GuideActivity clears that flag, so the guide
 * appears only until it has been completed once.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.jpush.JPushUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqJPushBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResJPushBody;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity {
    Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean needGuide = (boolean) SharedpUtil.get(this, SharedpUtil.TableName.assist, "guide", true);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (needGuide) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }
        };
        // The task runs on the Timer's own thread after 2000 ms; startActivity and finish are
        // called from there.
        timer.schedule(timerTask, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void httpAddPush() {
        // Sends "2", the login token and the push registration id, then toasts the returned flag.
        OKUtil.getInstcance().postAddPush(new ReqJPushBody("2", getToken(), JPushUtil.getRegistrationId(this)), this, new JsonCallback<ResJPushBody>() {
            @Override
            public void onSuccess(ResJPushBody resJPushBody, Call call, Response response) {
                ToastUtil.showShort(SplashActivity.this, "" + resJPushBody.isFlag());
            }

            @Override
            public ResJPushBody toResponseBody(String data) {
                return ResJPushBody.objectFromData(data);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the pending task and finishes the splash; a pause inside the two seconds
        // therefore ends it without starting either next screen.
        if (timer != null)
            timer.cancel();
        finish();
    }
}
