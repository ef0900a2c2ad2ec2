/*
 * Turns request errors into user feedback. Server error-code exceptions show their message, and
 * the 9999 kind also sends the user to login and clears user data; any other exception shows a
 * generic network-error toast.
 */
package cn.lorlaza.agentandroidclient.exception;

import android.content.Context;
import android.content.Intent;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

public class ExceptionUtil {

    /**
     * Both branches show the exception's message; only the 9999 subclass also opens
     * `LoginActivity` and then clears the stored user data.
     */
    public static void doErrorCodeException(Context mContext, ErrorCodeException e) {
        if ( e instanceof ErrorCode9999Exception ){
            ToastUtil.showShort(mContext,e.getErrorMsg());
            mContext.startActivity(new Intent(mContext,LoginActivity.class));
            AppUtil.clearUserData(mContext);
        }
        else{
            ToastUtil.showShort(mContext,e.getErrorMsg());
        }
    }

    public static void doOtherError(Context mContext) {
        ToastUtil.showShort(mContext,R.string.net_error);
    }

    /**
     * This is the entry point for JSON callbacks: any `ErrorCodeException`, including its
     * subclasses, goes to `doErrorCodeException`, and everything else is treated as a network
     * error.
     */
    public static void doErrorInJsonCallback(Context mContext,Exception e){
        if ( e instanceof ErrorCodeException){
            ExceptionUtil.doErrorCodeException(mContext,(ErrorCodeException)e);
        }else {
            ExceptionUtil.doOtherError(mContext);
        }
    }
}
