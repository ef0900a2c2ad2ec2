/*
 * Binds each annotated view of ApplyContentActivity into its field by id, and sends clicks on five
 * views to the activity's onClick through debouncing listeners. The constructor must run before
 * any bound field is used. unbind reverses both steps, nulling the fields and detaching the
 * listeners. A second unbind throws, because target is cleared at its end.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyContentActivity_ViewBinding<T extends ApplyContentActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners later.
     */
    private View viewIvLeft;
    private View viewIvContact;
    private View viewIvShare;
    private View viewTvBack;
    private View viewTvEnter;

    @UiThread
    public ApplyContentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A view that is missing from the layout or has another type fails the binding at once,
        // and the quoted field name appears in the error.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.agent_iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.agent_tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.agent_tv_name, "field 'tvName'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.agent_tv_shop, "field 'tvShop'", TextView.class);
        target.ivSm = Utils.findRequiredViewAsType(source, R.id.agent_iv_sm, "field 'ivSm'", ImageView.class);
        target.ivP2p = Utils.findRequiredViewAsType(source, R.id.agent_iv_p2p, "field 'ivP2p'", ImageView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.agent_tv_fans, "field 'tvFans'", TextView.class);
        target.llAction = Utils.findRequiredViewAsType(source, R.id.agent_ll_action, "field 'llAction'", LinearLayout.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.agent_tv_introduce, "field 'tvContentTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.agent_tv_content, "field 'tvContent'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.er_agent_et, "field 'et'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.er_agent_tv_count, "field 'tvCount'", TextView.class);
        View view;
        // Each clickable view gets its own listener instance, and all five forward to the same
        // target.onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.agent_iv_left, "method 'onClick'");
        viewIvLeft = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double
        // tap on confirm does not send two apply requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.agent_iv_contact, "method 'onClick'");
        viewIvContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.agent_iv_share, "method 'onClick'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.er_agent_tv_back, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.er_agent_tv_enter, "method 'onClick'");
        viewTvEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind; without it the listener views below would already be
        // null and fail with a less clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding views after unbinding.
        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvShop = null;
        target.ivSm = null;
        target.ivP2p = null;
        target.tvFans = null;
        target.llAction = null;
        target.tvContentTitle = null;
        target.tvContent = null;
        target.et = null;
        target.tvCount = null;

        // Removing the listeners breaks the link from each view back to the activity before the
        // references are dropped.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvContact.setOnClickListener(null);
        viewIvContact = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;

        this.target = null;
    }
}
