/*
 * Adds a progress dialog and shared error handling on top of JsonCallback's parsing. The dialog
 * created before the request is kept in a field so that the after-hook can close it.
 */
package cn.lorlaza.agentandroidclient.network;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.lorlaza.agentandroidclient.exception.ExceptionUtil;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 带加载框的网络回调：showDialog为true时请求前显示加载框，结束后关闭；出错时统一提示。
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private boolean showDialog;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Skips the dialog for a null or finishing activity; dialog then stays null, so onAfter
        // has nothing to dismiss.
        if (showDialog && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Runs after the base class's error handling and passes activity even when it is null.
        ExceptionUtil.doErrorInJsonCallback(activity, e);
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
