/*
 * Base for the app's screens. onCreate registers the screen with ActivityManager, reads the push
 * flag from the launching intent, sets the layout from getLayoutId() and then calls baseInit().
 * onDestroy dismisses the loading dialog and unregisters the screen. Login state is derived from
 * the token kept by App. Helpers wrap starting activities, fragment transactions and one reusable
 * progress dialog.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.login.LoginActivity;

/**
 * Activity基类：onCreate 中登记到 ActivityManager，设置 getLayoutId() 的布局（为0时由子类自己设置），再调用 baseInit()。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 为true时隐藏私募相关的入口
     */
    protected boolean sm_invisible = false;

    /**
     * 列表每页条数
     */
    protected int pageSize = 10;

    /**
     * 由推送打开（Intent extra "isJpush"），返回时回到 MainActivity
     */
    protected boolean isJpush = false;

    /**
     * 是否可滑动返回
     */
    protected boolean gobackBySliding = true;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        if (getIntent() != null) {
            isJpush = getIntent().getBooleanExtra("isJpush", false);
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        baseInit();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists, because Android reports a dialog
        // left showing at destroy as a leaked window.
        hideLoadingDialog();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * 布局设置后的初始化，子类覆盖时需调用super
     */
    void baseInit() {
    }

    public String getToken() {
        return App.getApplication().getToken();
    }

    public boolean isLogin() {
        // The user counts as logged in only when the stored token is neither null nor empty.
        // App.getToken returns null when no token was saved.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 已登录返回true，否则打开登录页并返回false
     */
    public boolean isLoginOrGoLogin() {
        if (isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    public void gotoAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void addFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the add run after onSaveInstanceState instead of throwing.
        // The cost is that the change may be lost if the activity is later restored from saved
        // state.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * 系统随Activity恢复的Fragment（有容器的）在建视图前移除，使onCreate新加的成为唯一的一组
     */
    public void removeRestoredFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // getFragments() can contain null slots. A fragment whose id is 0 has no container id,
            // so only fragments placed in a container are removed.
            if (fragment != null && fragment.getId() != 0) {
                transaction.remove(fragment);
            }
        }
        // commitNow applies the removal synchronously, so the restored fragments are gone before
        // the caller adds new ones in the same onCreate.
        transaction.commitNow();
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showLoadingDialog(String msg) {
        // Nothing is shown while finishing, since showing a dialog on a finishing activity can
        // fail with a bad window token.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // An empty msg becomes null, so no message text is shown. The same dialog instance is
        // reused across calls and is shown only if it is not already showing.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? null : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setGobackBySliding(boolean gobackBySliding) {
        this.gobackBySliding = gobackBySliding;
    }
}
