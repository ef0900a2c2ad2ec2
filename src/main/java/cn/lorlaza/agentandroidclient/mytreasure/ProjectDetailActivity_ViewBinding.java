/*
 * Connects ProjectDetailActivity's annotated view fields and its click handler to the views under
 * a given root. The constructor finds each required view by id, casts it to the field's type and
 * assigns it. For the order button, the protocol link and the title back view, it also installs a
 * debouncing click listener that forwards to target.onClick. Those three views are kept so that
 * unbind can detach their listeners before it clears every bound field and the target; unbind may
 * be called only once.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class ProjectDetailActivity_ViewBinding<T extends ProjectDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to reject a second call.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener it attached.
     */
    private View btnImmediatelyView;
    private View tvLendProtocolView;
    private View titleLeftView;

    @UiThread
    public ProjectDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws when the id is missing or the view has another
        // type, with the quoted field name in the message.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.activityProjectDetailTvProjectName = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_projectName, "field 'activityProjectDetailTvProjectName'", TextView.class);
        target.activityProjectDetailRg = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_rg, "field 'activityProjectDetailRg'", AutoRadioGroup.class);
        target.activityProjectDetailTvShopName = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_shopName, "field 'activityProjectDetailTvShopName'", TextView.class);
        target.activityProjectDetailTvLendProgress = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_lendProgress, "field 'activityProjectDetailTvLendProgress'", TextView.class);
        target.activityProjectDetailTvLendTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_lendTotalMoney, "field 'activityProjectDetailTvLendTotalMoney'", TextView.class);
        target.activityProjectDetailTvSurplusMoney = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_surplusMoney, "field 'activityProjectDetailTvSurplusMoney'", TextView.class);
        target.activityProjectDetailTvHortestsTime = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_tv_hortestsTime, "field 'activityProjectDetailTvHortestsTime'", TextView.class);
        target.activityProjectDetailEtLendMoney = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_et_lendMoney, "field 'activityProjectDetailEtLendMoney'", EditText.class);
        target.tvIndividualMaxiYield = Utils.findRequiredViewAsType(source, R.id.tv_individualMaxiYield, "field 'tvIndividualMaxiYield'", TextView.class);
        target.tvIndividualMaxInvest = Utils.findRequiredViewAsType(source, R.id.tv_individualMaxInvest, "field 'tvIndividualMaxInvest'", TextView.class);
        target.tvCommonMaxiYield = Utils.findRequiredViewAsType(source, R.id.tv_commonMaxiYield, "field 'tvCommonMaxiYield'", TextView.class);
        target.tvCommonMaxInvestScope = Utils.findRequiredViewAsType(source, R.id.tv_commonMaxInvestScope, "field 'tvCommonMaxInvestScope'", TextView.class);
        target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_percent1, "field 'tvPercent1'", TextView.class);
        target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_percent2, "field 'tvPercent2'", TextView.class);
        View view;
        // The order button is looked up once as a plain View, used both for the field and for the
        // listener, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_immediately, "field 'btnImmediately' and method 'onClick'");
        target.btnImmediately = Utils.castView(view, R.id.btn_immediately, "field 'btnImmediately'", Button.class);
        btnImmediatelyView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the main
        // thread has run again after the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The protocol link and the back view have no field on the activity; they are bound only
        // for their click listener.
        view = Utils.findRequiredView(source, R.id.tv_lendProtocol, "method 'onClick'");
        tvLendProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTitle = null;
        target.activityProjectDetailTvProjectName = null;
        target.activityProjectDetailRg = null;
        target.activityProjectDetailTvShopName = null;
        target.activityProjectDetailTvLendProgress = null;
        target.activityProjectDetailTvLendTotalMoney = null;
        target.activityProjectDetailTvSurplusMoney = null;
        target.activityProjectDetailTvHortestsTime = null;
        target.activityProjectDetailEtLendMoney = null;
        target.tvIndividualMaxiYield = null;
        target.tvIndividualMaxInvest = null;
        target.tvCommonMaxiYield = null;
        target.tvCommonMaxInvestScope = null;
        target.tvPercent1 = null;
        target.tvPercent2 = null;
        target.btnImmediately = null;

        // Clearing the listeners stops the views from holding the listener objects, which refer to
        // the activity.
        btnImmediatelyView.setOnClickListener(null);
        btnImmediatelyView = null;
        tvLendProtocolView.setOnClickListener(null);
        tvLendProtocolView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        // Done last, so a failure in the clearing above leaves the target set.
        this.target = null;
    }
}
