/*
 * Fetches the signed-in user's extended profile and keeps two caches in step with it: the
 * in-memory runtime config and a SharedPreferences entry. One lazily created instance doubles as
 * the network tag, so each call first cancels that instance's earlier requests. The raw JSON
 * captured while parsing is compared with the serialized cached body, and the caches are rewritten
 * only when the two differ. An optional UserMoreCallBack is told about before, success, error and
 * after events, or gets onTokenNull when no token is stored.
 */
package cn.lorlaza.agentandroidclient.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专门请求信息的
 */
public class UserInfoMoreUtil {

    private static UserInfoMoreUtil instance = null;

    private UserInfoMoreUtil() {

    }

    /**
     * Creates the shared instance on the first call and returns that same one on every later call.
     */
    public static UserInfoMoreUtil get() {
        if (instance == null) {
            instance = new UserInfoMoreUtil();
        }
        return instance;
    }

    /**
     * Refresh without a listener; the cache updates still happen.
     */
    public void httpUserMore() {
        httpUserMore(null);
    }

    /**
     * Raw response JSON of the latest request: cleared in onBefore, filled in toResponseBody, then
     * read by onSuccess.
     */
    String usermore;

    public void httpUserMore(final UserMoreCallBack callBack) {

        String token = App.getApplication().getToken();
        if (!TextUtils.isEmpty(token)) {
            // Cancels any earlier requests tagged with this instance before a new one is issued.
            OKUtil.getInstcance().cancelByTag(this);
            //获取用户信息数据
            OKUtil.getInstcance().postUserMore(new ReqTokenBody(token), this, new JsonCallback<ResUserMoreBody>() {
                @Override
                public ResUserMoreBody toResponseBody(String json) {
                    usermore = json;
                    return ResUserMoreBody.objectFromData(json);
                }

                @Override
                public void onSuccess(ResUserMoreBody s, Call call, Response response) {

                    String preUserMore = ResUserMoreBody.jsonToString(App.getApplication().getmRuntimeConfig()
                            .getResUserMoreBody());
                    // This is plain string equality, so the same data with different key order or
                    // spacing still counts as changed, and an empty capture never overwrites the
                    // caches.
                    if (!TextUtils.isEmpty(usermore) && !preUserMore.equals(usermore)) {
                        App.getApplication().getmRuntimeConfig().setResUserMoreBody(s);
                        SharedpUtil.put(App.getApplication(), SharedpUtil.TableName.user, "usermore", usermore);
                    }

                    if (callBack != null) {
                        callBack.onSuccess(s);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Error code 9999 wipes the stored user data before the listener is told.
                    if (e instanceof ErrorCode9999Exception) {
                        AppUtil.clearUserData(App.getApplication());
                    }
                    if (callBack != null) {
                        callBack.onError(e);
                    }
                }

                @Override
                public void onAfter(@Nullable ResUserMoreBody s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    if (callBack != null) {
                        callBack.onAfter();
                    }
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    // Reset so that a response which never reaches toResponseBody cannot leave the
                    // previous request's JSON to be compared.
                    usermore = "";
                    if (callBack != null) {
                        callBack.onBefore();
                    }
                }
            });
        } else {
            // Without a token no request is made; the in-memory body is replaced with an empty one
            // and the stored string is removed.
            App.getApplication().getmRuntimeConfig().setResUserMoreBody(new ResUserMoreBody());
            SharedpUtil.remove(App.getApplication(), SharedpUtil.TableName.user, "usermore");
            if (callBack != null) {
                callBack.onTokenNull();
            }
        }
    }

    public interface UserMoreCallBack {
        void onSuccess(ResUserMoreBody data);

        void onTokenNull();

        void onError(Exception e);

        void onAfter();

        void onBefore();
    }

}
