/*
 * Connects the layout's back-home button to UpdatePhoneSuccessFragment.onClick() and detaches it
 * again. The constructor finds the required view in source, keeps it in view2131624721 and
 * installs a debouncing click listener. unbind clears that listener and both references. unbind
 * may run only once: a second call throws IllegalStateException because target is already null.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class UpdatePhoneSuccessFragment_ViewBinding<T extends UpdatePhoneSuccessFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view.
     */
    private View view2131624721;

    @UiThread
    public UpdatePhoneSuccessFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_backHome, "method 'onClick'");
        view2131624721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131624721.setOnClickListener(null);
        view2131624721 = null;

        this.target = null;
    }
}
