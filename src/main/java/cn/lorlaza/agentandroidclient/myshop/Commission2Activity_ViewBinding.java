/*
 * Finds the commission screen's title, summary, tab and list views in source and writes them into
 * the activity's fields, throwing through ButterKnife's Utils if any id is missing or has the
 * wrong type. The right title text and the left title view both get debounced listeners that
 * forward to the activity's onClick(View); title_left is bound for its click only and has no
 * field. unbind() clears the fields and both listeners and then nulls target, so a second call
 * throws.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * 我的佣金Activity_ViewBinding
 */
public class Commission2Activity_ViewBinding<T extends Commission2Activity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can detach the listeners from the same views.
     */
    private View titleTvRightView;
    private View titleLeftView;

    @UiThread
    public Commission2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
        target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
        titleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv3, "field 'tv3'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.commission_rg, "field 'rg'", AutoRadioGroup.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.commission_rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run, and throwing here reports the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTitle = null;
        target.titleTvRight = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.rg = null;
        target.rv = null;

        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
