/*
 * Looks up every view the agent-center fragment uses in its inflated layout and stores each one in
 * the matching field of the target fragment, failing at once through ButterKnife's Utils when a
 * required id is missing or has the wrong type. Six clickable views get debounced listeners that
 * all forward to the fragment's single onClick(View), which has to tell them apart by view id. The
 * binder keeps its own references to those six views so that unbind() can later detach their
 * listeners, null every target field and drop the target, after which a second unbind() throws.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PullLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is the fragment type whose package-visible view fields are written directly; keeping it in
 * target lets unbind() reach the same instance later.
 */
public class AgentCenterFragment_ViewBinding<T extends AgentCenterFragment> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind() can remove the click listeners; ivPhoneView has no
     * matching fragment field because iv_phone is bound for its click alone.
     */
    private View ivAttentionView;
    private View ivPhoneView;
    private View ivShareView;
    private View ivShopmanageView;
    private View ivOpenAcountView;
    private View ivOpenSecurityView;

    @UiThread
    public AgentCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivPrivateEquity = Utils.findRequiredViewAsType(source, R.id.iv_privateEquity, "field 'ivPrivateEquity'", ImageView.class);
        target.ivP2p = Utils.findRequiredViewAsType(source, R.id.iv_p2p, "field 'ivP2p'", ImageView.class);
        target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
        target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attentionNumber, "field 'tvAttentionNumber'", TextView.class);
        // For clickable views the raw View is found once, then cast for the field and also kept
        // for listener removal, so one lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        ivAttentionView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has posted back a
        // re-enable, so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_phone is bound only for its click, so there is no ivPhone field to fill.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.tvIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_introContent, "field 'tvIntroContent'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.pl = Utils.findRequiredViewAsType(source, R.id.pl, "field 'pl'", PullLayout.class);
        // The circle image is found under id ev but is stored in shopIconView, so the id and field
        // names differ here.
        target.shopIconView = Utils.findRequiredViewAsType(source, R.id.ev, "field 'shopIconView'", CircleImageView.class);
        target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvName'", TextView.class);
        target.fragmentProductAttentionRbP2p = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_p2p, "field 'fragmentProductAttentionRbP2p'", RadioButton.class);
        target.fragmentProductAttentionRbP2p1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_p2p1, "field 'fragmentProductAttentionRbP2p1'", RadioButton.class);
        target.rbPrivate1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_private1, "field 'rbPrivate1'", RadioButton.class);
        target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_private, "field 'rbPrivate'", RadioButton.class);
        target.fragmentProductAttentionRg = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rg, "field 'fragmentProductAttentionRg'", AutoRadioGroup.class);
        target.productAttentionRg1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rg1, "field 'productAttentionRg1'", AutoRadioGroup.class);
        target.fragmentProductAttentionFl = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_fl, "field 'fragmentProductAttentionFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shopmanage, "field 'ivShopmanage' and method 'onClick'");
        target.ivShopmanage = Utils.castView(view, R.id.iv_shopmanage, "field 'ivShopmanage'", ImageView.class);
        ivShopmanageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_openAcount, "field 'ivOpenAcount' and method 'onClick'");
        target.ivOpenAcount = Utils.castView(view, R.id.iv_openAcount, "field 'ivOpenAcount'", ImageView.class);
        ivOpenAcountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mView and mView1 are stored as plain View with no cast, so any view type at those ids is
        // accepted.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.iv_openSecurity, "field 'ivOpenSecurity' and method 'onClick'");
        target.ivOpenSecurity = Utils.castView(view, R.id.iv_openSecurity, "field 'ivOpenSecurity'", ImageView.class);
        ivOpenSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        // What is stored is the ViewStub itself, not the content it inflates.
        target.viewStubShare = Utils.findRequiredViewAsType(source, R.id.product_attention_stubview, "field 'viewStubShare'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and checked first, so a second unbind() is reported with an
        // exception instead of silently doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPrivateEquity = null;
        target.ivP2p = null;
        target.llSelector = null;
        target.tvAttentionNumber = null;
        target.ivAttention = null;
        target.ivShare = null;
        target.llShare = null;
        target.tvIntroContent = null;
        target.rlTop = null;
        target.pl = null;
        target.shopIconView = null;
        target.tvDname = null;
        target.tvName = null;
        target.fragmentProductAttentionRbP2p = null;
        target.fragmentProductAttentionRbP2p1 = null;
        target.rbPrivate1 = null;
        target.rbPrivate = null;
        target.fragmentProductAttentionRg = null;
        target.productAttentionRg1 = null;
        target.fragmentProductAttentionFl = null;
        target.ivShopmanage = null;
        target.ivOpenAcount = null;
        target.mView = null;
        target.ivOpenSecurity = null;
        target.mView1 = null;
        target.viewStubShare = null;

        // Listeners are cleared on the views the binder kept, not through the fragment fields
        // nulled above; this is why those references are held, and it ends the inner listeners'
        // hold on the fragment.
        ivAttentionView.setOnClickListener(null);
        ivAttentionView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivShopmanageView.setOnClickListener(null);
        ivShopmanageView = null;
        ivOpenAcountView.setOnClickListener(null);
        ivOpenAcountView = null;
        ivOpenSecurityView.setOnClickListener(null);
        ivOpenSecurityView = null;

        // Clearing target last marks the binding as spent for the check at the top.
        this.target = null;
    }
}
