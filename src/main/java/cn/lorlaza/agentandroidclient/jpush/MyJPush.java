/*
 * Controls registration with the JPush push service. setJpushAliasAndTags registers an alias and
 * tags only if a stored preference says this has not been done yet. The shared tagAliasCallback
 * reports the result back and, on success, writes that same preference, so later launches skip the
 * call. toggleJPush is separate and only stops or resumes the push service.
 */
package cn.lorlaza.agentandroidclient.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.utils.LogUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送
 * 无效化
 */
@Deprecated
public class MyJPush {
    /**
     * Log tag for the timeout and error messages in the callback.
     */
    private String TAG = "jpush";

    /**
     * Holds the text for the latest callback result. Each gotResult call overwrites it.
     */
    private String logs = "";
    /**
     * One callback instance is shared by every setJpushAliasAndTags call on this object.
     */
    TagAliasCallback tagAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtil.e("code=" + code + "----alias=" + alias + "----tags=");
            switch (code) {
                case 0:
                    // Code 0 is success. The "jpushAliasAndTags" flag is written only when
                    // LogUtil.isDebug is false, so debug builds send the registration again on
                    // every call.
                    logs = "Set tag and alias success";
                    // 0：调用成功
                    if (!LogUtil.isDebug) {
                        //标记alias和tags已设置，再次启动app时可以不再执行
                        SharedpUtil.put(App.getApplication(), SharedpUtil.TableName.assist, "jpushAliasAndTags", true);
                    }
                    break;

                // Code 6002 is a timeout. It is only logged; nothing here retries, so the flag
                // stays unset and the next call tries again.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    //6002：设置超时
                    LogUtil.i(TAG, logs);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtil.e(TAG, logs);
            }
        }

    };

    /**
     * 设置极光推送的alias和tags，已设置过则跳过
     *
     * @param alias 用于标识极光推送用户的别名
     */
    public void setJpushAliasAndTags(Context context, String alias, Set<String> tags) {
        // Reads the same key that the success branch writes, with false as the default. The cast
        // assumes a Boolean is stored under it.
        boolean jpushflag = (boolean) SharedpUtil.get(context, SharedpUtil.TableName.assist, "jpushAliasAndTags", false);
        if (jpushflag){
            LogUtil.i(TAG,"已设置alias和tags");
        }else{
            // In debug builds the "test" tag is added. A new set is made when tags is null;
            // otherwise the caller's own set is changed.
            if (LogUtil.isDebug) {
                if (tags == null)
                    tags = new HashSet<>();
                tags.add("test");
            }
            //调用JPush API设置Alias
            JPushInterface.setAliasAndTags(context, alias, tags, tagAliasCallback);
        }
    }

    /**
     * Because of the isPushStopped check, a second call with the same value makes no JPush call.
     */
    public void toggleJPush(Context context, boolean on) {
        // Sets the requested state: resumes push if stopped and on, stops it if running and off.
        boolean isStopped = JPushInterface.isPushStopped(context.getApplicationContext());

        if(on && isStopped){
            JPushInterface.resumePush(context.getApplicationContext());
        } else if(!on && !isStopped) {
            JPushInterface.stopPush(context.getApplicationContext());
        }
    }
}
