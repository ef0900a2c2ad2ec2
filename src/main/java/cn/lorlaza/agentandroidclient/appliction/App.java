/*
 * Application subclass that stores itself in a static field for global access and builds the
 * in-memory RuntimeConfig. It restores the saved user details from SharedpUtil into that config,
 * then starts OkGo and JPush. The login token is not cached: getToken and setToken go to
 * SharedpUtil on every call.
 */
package cn.lorlaza.agentandroidclient.appliction;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import com.lzy.okgo.OkGo;

/**
 * Application：初始化网络和推送，保存登录token和运行时数据。
 */
public class App extends Application {

    private static App instance;

    private RuntimeConfig mRuntimeConfig;

    public static App getApplication() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mRuntimeConfig = new RuntimeConfig();
        // 上次保存的用户信息
        String usermore = (String) SharedpUtil.get(this, SharedpUtil.TableName.user, "usermore", "");
        ResUserMoreBody body = TextUtils.isEmpty(usermore) ? null : ResUserMoreBody.objectFromData(usermore);
        // An empty saved string or a null parse result falls back to a new empty body, so the
        // runtime config does not hold null after startup.
        mRuntimeConfig.setResUserMoreBody(body != null ? body : new ResUserMoreBody());
        OkGo.init(this);
        JPushInterface.init(this);
    }

    /**
     * 未登录时为null
     */
    public String getToken() {
        return (String) SharedpUtil.get(this, SharedpUtil.TableName.user, "token", null);
    }

    public void setToken(String token) {
        SharedpUtil.put(this, SharedpUtil.TableName.user, "token", token);
    }

    public RuntimeConfig getmRuntimeConfig() {
        return mRuntimeConfig;
    }
}
