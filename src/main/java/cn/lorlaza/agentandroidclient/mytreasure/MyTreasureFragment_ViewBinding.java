/*
 * Binds MyTreasureFragment to its inflated layout for Butter Knife. The constructor looks up each
 * annotated field's view by id, casts it to the field's type and assigns it. It also routes clicks
 * on the skip image to target.onClick through a debouncing listener. unbind undoes all of this and
 * may run only once.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class MyTreasureFragment_ViewBinding<T extends MyTreasureFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the clicked view so unbind can detach its listener.
     */
    private View view2131624643;

    @UiThread
    public MyTreasureFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source layout, so layout
        // changes must keep every bound id.
        target.rgP2pOrPrivate = Utils.findRequiredViewAsType(source, R.id.fragment_my_rg_p2pOrPrivate, "field 'rgP2pOrPrivate'", AutoRadioGroup.class);
        target.rbP2p = Utils.findRequiredViewAsType(source, R.id.fragment_my_rb_p2p, "field 'rbP2p'", RadioButton.class);
        target.rgP2p = Utils.findRequiredViewAsType(source, R.id.p2p_rg, "field 'rgP2p'", AutoRadioGroup.class);
        target.rgPrivate = Utils.findRequiredViewAsType(source, R.id.private_rg, "field 'rgPrivate'", AutoRadioGroup.class);
        target.tvAssetTotal = Utils.findRequiredViewAsType(source, R.id.tv_assetTotal, "field 'tvAssetTotal'", TextView.class);
        target.tvAssetInvestment = Utils.findRequiredViewAsType(source, R.id.tv_assetInvestment, "field 'tvAssetInvestment'", TextView.class);
        target.tvAccumulatedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_accumulatedEarnings, "field 'tvAccumulatedEarnings'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        view2131624643 = Utils.findRequiredView(source, R.id.fragment_my_treasure_iv_skip, "method 'onClick'");
        // DebouncingOnClickListener passes on only one click per short window, which keeps rapid
        // taps from opening AssetDetailActivity several times.
        view2131624643.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rgP2pOrPrivate = null;
        target.rbP2p = null;
        target.rgP2p = null;
        target.rgPrivate = null;
        target.tvAssetTotal = null;
        target.tvAssetInvestment = null;
        target.tvAccumulatedEarnings = null;
        target.tvPhone = null;
        target.appBarLayout = null;

        // Removing the listener drops its reference to target, which lets the fragment be
        // released.
        view2131624643.setOnClickListener(null);
        view2131624643 = null;

        this.target = null;
    }
}
