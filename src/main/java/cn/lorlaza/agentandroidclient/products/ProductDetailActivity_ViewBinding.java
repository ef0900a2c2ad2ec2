/*
 * Binds the product detail screen's views onto a ProductDetailActivity and routes their clicks to
 * it, then undoes that binding on request. The constructor looks up each view by id inside the
 * source view, casts it where a field needs a specific widget type, and stores it in the target's
 * field. For the nine clickable views it also keeps its own reference and installs a debouncing
 * listener that forwards to the target's single onClick. unbind() is the required counterpart: it
 * nulls every target field, detaches those nine listeners, and drops the target, so it may run
 * only once.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * T lets the same binding serve ProductDetailActivity or a subclass of it while keeping the
 * target's exact type for field access.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null here is what unbind() uses
   * to detect a second call.
   */
  protected T target;

  /**
   * The nine View fields below keep the clickable views so unbind() can remove their listeners;
   * they are not exposed to the target.
   */
  private View ivRightArrowsView;

  private View detailIvDelView;

  private View detailIvAddView;

  private View activityProjectDetailTvRiskRevealView;

  private View activityProjectDetailTvCooperationContractView;

  private View activityProjectDetailTvInvestCommitmentView;

  private View ivUpdownView;

  private View bottonView;

  private View titleLeftView;

  /**
   * Must run on the UI thread; source is the view tree that contains every id below, and each
   * lookup is required, so a missing id or a view of the wrong class stops binding with an
   * exception naming the field.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds Butter Knife's error message when the lookup or cast
    // fails.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.activity_project_detail_iv_status, "field 'ivStatus'", ImageView.class);
    target.detailViewDetailDivider = Utils.findRequiredView(source, R.id.detail_view_detail_divider, "field 'detailViewDetailDivider'");
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.detail_ll_detail, "field 'llDetail'", LinearLayout.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.smTvName = Utils.findRequiredViewAsType(source, R.id.sm_tv_name, "field 'smTvName'", TextView.class);
    target.smIvFlag = Utils.findRequiredViewAsType(source, R.id.sm_iv_flag, "field 'smIvFlag'", ImageView.class);
    target.smTvSize = Utils.findRequiredViewAsType(source, R.id.sm_tv_size, "field 'smTvSize'", TextView.class);
    target.smTvOrientation = Utils.findRequiredViewAsType(source, R.id.sm_tv_orientation, "field 'smTvOrientation'", TextView.class);
    target.smTvDuration = Utils.findRequiredViewAsType(source, R.id.sm_tv_duration, "field 'smTvDuration'", TextView.class);
    target.smTvMoney = Utils.findRequiredViewAsType(source, R.id.sm_tv_money, "field 'smTvMoney'", TextView.class);
    // Clickable views are found once as plain Views, then cast for the target field, so the same
    // object serves both the field and the listener below.
    view = Utils.findRequiredView(source, R.id.iv_right_arrows, "field 'ivRightArrows' and method 'onClick'");
    target.ivRightArrows = Utils.castView(view, R.id.iv_right_arrows, "field 'ivRightArrows'", ImageView.class);
    ivRightArrowsView = view;
    // Every listener forwards the clicked view to the same target.onClick, so that method has to
    // tell the sources apart by the view it receives; the debouncing base drops a rapid repeat
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_iv_del, "field 'detailIvDel' and method 'onClick'");
    target.detailIvDel = Utils.castView(view, R.id.detail_iv_del, "field 'detailIvDel'", ImageView.class);
    detailIvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handling are only looked up and cast, with no local reference kept,
    // since unbind() has nothing to detach from them.
    target.detailTvMoney = Utils.findRequiredViewAsType(source, R.id.detail_tv_money, "field 'detailTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_iv_add, "field 'detailIvAdd' and method 'onClick'");
    target.detailIvAdd = Utils.castView(view, R.id.detail_iv_add, "field 'detailIvAdd'", ImageView.class);
    detailIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailSeekbar = Utils.findRequiredViewAsType(source, R.id.detail_seekbar, "field 'detailSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.activity_project_detail_tv_riskReveal, "field 'activityProjectDetailTvRiskReveal' and method 'onClick'");
    target.activityProjectDetailTvRiskReveal = Utils.castView(view, R.id.activity_project_detail_tv_riskReveal, "field 'activityProjectDetailTvRiskReveal'", TextView.class);
    activityProjectDetailTvRiskRevealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_project_detail_tv_cooperationContract, "field 'activityProjectDetailTvCooperationContract' and method 'onClick'");
    target.activityProjectDetailTvCooperationContract = Utils.castView(view, R.id.activity_project_detail_tv_cooperationContract, "field 'activityProjectDetailTvCooperationContract'", TextView.class);
    activityProjectDetailTvCooperationContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_project_detail_tv_investCommitment, "field 'activityProjectDetailTvInvestCommitment' and method 'onClick'");
    target.activityProjectDetailTvInvestCommitment = Utils.castView(view, R.id.activity_project_detail_tv_investCommitment, "field 'activityProjectDetailTvInvestCommitment'", TextView.class);
    activityProjectDetailTvInvestCommitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_project_detail_iv_updown, "field 'ivUpdown' and method 'onClick'");
    target.ivUpdown = Utils.castView(view, R.id.activity_project_detail_iv_updown, "field 'ivUpdown'", ImageView.class);
    ivUpdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consent checkbox is bound as a field only; its checked state changes without going
    // through onClick.
    target.cbConsent = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'cbConsent'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_product_detail_tv_immediately, "field 'botton' and method 'onClick'");
    target.botton = Utils.castView(view, R.id.activity_product_detail_tv_immediately, "field 'botton'", Button.class);
    bottonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left gets a click listener but no field on the target, so titleLeftView is the only
    // reference to it and no cast is needed.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check comes first because after one unbind() the stored views are null, and touching
    // them again would fail with a NullPointerException instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity's views be released even if the activity
    // object itself outlives its layout.
    target.ivStatus = null;
    target.detailViewDetailDivider = null;
    target.llDetail = null;
    target.titleTitle = null;
    target.smTvName = null;
    target.smIvFlag = null;
    target.smTvSize = null;
    target.smTvOrientation = null;
    target.smTvDuration = null;
    target.smTvMoney = null;
    target.ivRightArrows = null;
    target.detailIvDel = null;
    target.detailTvMoney = null;
    target.detailIvAdd = null;
    target.detailSeekbar = null;
    target.activityProjectDetailTvRiskReveal = null;
    target.activityProjectDetailTvCooperationContract = null;
    target.activityProjectDetailTvInvestCommitment = null;
    target.ivUpdown = null;
    target.cbConsent = null;
    target.botton = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener holds
    // the target and would keep it reachable from the view.
    ivRightArrowsView.setOnClickListener(null);
    ivRightArrowsView = null;
    detailIvDelView.setOnClickListener(null);
    detailIvDelView = null;
    detailIvAddView.setOnClickListener(null);
    detailIvAddView = null;
    activityProjectDetailTvRiskRevealView.setOnClickListener(null);
    activityProjectDetailTvRiskRevealView = null;
    activityProjectDetailTvCooperationContractView.setOnClickListener(null);
    activityProjectDetailTvCooperationContractView = null;
    activityProjectDetailTvInvestCommitmentView.setOnClickListener(null);
    activityProjectDetailTvInvestCommitmentView = null;
    ivUpdownView.setOnClickListener(null);
    ivUpdownView = null;
    bottonView.setOnClickListener(null);
    bottonView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // Clearing the target last makes any later unbind() call hit the guard above.
    this.target = null;
  }
}
