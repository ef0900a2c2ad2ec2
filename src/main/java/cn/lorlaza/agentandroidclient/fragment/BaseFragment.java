/*
 * Base for the app's fragments. onCreateView inflates the subclass layout and hands the view to
 * initView; login state is derived from the application token; one lazily built ProgressDialog is
 * shared by showLoadingDialog and hideLoadingDialog. onDestroyView hides that dialog before the
 * view is torn down, so it is not left showing over a dead view. The add and replace helpers
 * commit through the host activity's support FragmentManager.
 */
package cn.lorlaza.agentandroidclient.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.appliction.App;

/**
 * Fragment基类：onCreateView 加载 getLayoutId() 的布局并调用 initView()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 为true时隐藏私募相关的入口
     */
    protected boolean sm_invisible = false;

    /**
     * Created on the first showLoadingDialog and reused afterwards, so it stays tied to the
     * activity that was current when it was built.
     */
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    public String getToken() {
        return App.getApplication().getToken();
    }

    public boolean isLogin() {
        // Logged in means a non-empty token; both null and empty tokens count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 是否已登录，未登录时不做任何处理
     */
    public boolean isLoginWithoutAction() {
        return isLogin();
    }

    /**
     * 通过所在Activity的FragmentManager添加（调用者也用它来显示/隐藏）
     */
    public void addFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, at the cost that this change may be lost on restore; getActivity() must
        // be non-null here.
        getActivity().getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showLoadingDialog(String msg) {
        // Skipped when the fragment is detached or its activity is finishing, because a dialog
        // cannot be shown on a window that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty msg clears any earlier message instead of keeping stale text.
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
}
