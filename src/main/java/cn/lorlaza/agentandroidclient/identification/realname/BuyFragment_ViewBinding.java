/*
 * Connects BuyFragment's annotated fields to views found under a given root. Each required view is
 * looked up by id and cast to its field type. Clicks on the button are forwarded to the fragment's
 * onClick through a debouncing listener. unbind undoes all of this by clearing every field and the
 * listener, and it can only be called once.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class BuyFragment_ViewBinding<T extends BuyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View btnNextView;

    @UiThread
    public BuyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description string if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
        target.orderTV = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderTV'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.moneyTV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTV'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnNext = null;
        target.proName = null;
        target.orderTV = null;
        target.orderStatus = null;
        target.moneyTV = null;
        target.orderTime = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        this.target = null;
    }
}
