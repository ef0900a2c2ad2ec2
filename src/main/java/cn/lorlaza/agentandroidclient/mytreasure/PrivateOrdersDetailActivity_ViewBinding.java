/*
 * Binds the order-detail activity's layout views into fields of the target and sends clicks on six
 * of those views to the target's single onClick method. The constructor looks up each view by id
 * under the source view and casts it to the field's widget type. A missing view, or one of the
 * wrong type, throws at bind time instead of failing later. For each clickable view the binding
 * keeps its own reference, so that unbind can detach the listener again. The constructor runs once
 * on the UI thread, and unbind can succeed only once after it.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * The bound on T gives the constructor and unbind direct access to the activity's view fields and
 * its onClick method.
 */
public class PrivateOrdersDetailActivity_ViewBinding<T extends PrivateOrdersDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind, so a null value means the
   * bindings are already gone.
   */
  protected T target;

  /**
   * These six fields hold the views that got click listeners, including the pay, cancel and back
   * views that have no field in the target, so that unbind can reach all of them.
   */
  private View fkfsUpDownView;

  private View xgfyUpDownView;

  private View oneBtnCancelPayView;

  private View payView;

  private View cancelView;

  private View titleLeftView;

  @UiThread
  public PrivateOrdersDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, because the raw view is needed both for the cast
    // and for the listener.
    View view;
    // The string is used only in the error message when the id is missing or the view has a
    // different class.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.activityOrdersDetailOrdersName = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersName, "field 'activityOrdersDetailOrdersName'", TextView.class);
    target.activityOrdersDetailOrdersNumber = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersNumber, "field 'activityOrdersDetailOrdersNumber'", TextView.class);
    target.activityOrdersDetailInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_investmentAmount, "field 'activityOrdersDetailInvestmentAmount'", TextView.class);
    target.activityOrdersDetailTimeEither = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_timeEither, "field 'activityOrdersDetailTimeEither'", TextView.class);
    target.activityOrdersDetailRateOfReturn = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_rateOfReturn, "field 'activityOrdersDetailRateOfReturn'", TextView.class);
    target.activityOrdersDetailIncomeFromInvestment = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_incomeFromInvestment, "field 'activityOrdersDetailIncomeFromInvestment'", TextView.class);
    target.activityOrdersDetailOrdersState = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersState, "field 'activityOrdersDetailOrdersState'", TextView.class);
    target.activityOrdersDetailOrdersTime = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersTime, "field 'activityOrdersDetailOrdersTime'", TextView.class);
    // The lookup and the cast are split here because the same uncast view is also saved and given
    // a listener. The message names both the field and the method for this reason.
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_fkfsUpDown, "field 'fkfsUpDown' and method 'onClick'");
    target.fkfsUpDown = Utils.castView(view, R.id.activity_ordersDetail_fkfsUpDown, "field 'fkfsUpDown'", ImageView.class);
    fkfsUpDownView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the target has to tell
        // the sources apart from that view.
        target.onClick(p0);
      }
    });
    target.activityOrdersDetailUsername = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_username, "field 'activityOrdersDetailUsername'", TextView.class);
    target.activityOrdersDetailMoneyAccount = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_moneyAccount, "field 'activityOrdersDetailMoneyAccount'", TextView.class);
    target.activityOrdersDetailOpeningBank = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_openingBank, "field 'activityOrdersDetailOpeningBank'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.rlPayment = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_rl_payment, "field 'rlPayment'", RelativeLayout.class);
    // Follows the same pattern as the first arrow view: bind the field, save the view and attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_xgfyUpDown, "field 'xgfyUpDown' and method 'onClick'");
    target.xgfyUpDown = Utils.castView(view, R.id.activity_ordersDetail_xgfyUpDown, "field 'xgfyUpDown'", ImageView.class);
    xgfyUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityOrdersDetailTvManageFee = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_tv_manageFee, "field 'activityOrdersDetailTvManageFee'", TextView.class);
    target.activityOrdersDetailTvEarningsAllot = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_tv_earningsAllot, "field 'activityOrdersDetailTvEarningsAllot'", TextView.class);
    target.correlativeCharges = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_rl_correlativeCharges, "field 'correlativeCharges'", RelativeLayout.class);
    target.activityOrdersDetailPaymentWay = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_paymentWay, "field 'activityOrdersDetailPaymentWay'", TextView.class);
    target.activityOrdersDetailProjectStatus = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_projectStatus, "field 'activityOrdersDetailProjectStatus'", TextView.class);
    target.activityOrdersDetailTvHzdjrLook = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_tv_hzdjrLook, "field 'activityOrdersDetailTvHzdjrLook'", TextView.class);
    target.activityOrdersDetailTvSzzbLook = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_tv_szzbLook, "field 'activityOrdersDetailTvSzzbLook'", TextView.class);
    target.activityOrdersDetailTvDjrLook = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_tv_djrLook, "field 'activityOrdersDetailTvDjrLook'", TextView.class);
    target.activityOdersDetailTwoBtn = Utils.findRequiredViewAsType(source, R.id.activity_odersDetail_twoBtn, "field 'activityOdersDetailTwoBtn'", LinearLayout.class);
    // The cancel-pay button is both a target field and a click source, so the same find-then-cast
    // sequence is used.
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_oneBtn_cancelPay, "field 'activityOrdersDetailOneBtnCancelPay' and method 'onClick'");
    target.activityOrdersDetailOneBtnCancelPay = Utils.castView(view, R.id.activity_ordersDetail_oneBtn_cancelPay, "field 'activityOrdersDetailOneBtnCancelPay'", Button.class);
    oneBtnCancelPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityOdersDetailOneBtn = Utils.findRequiredViewAsType(source, R.id.activity_odersDetail_oneBtn, "field 'activityOdersDetailOneBtn'", LinearLayout.class);
    // The pay view is only wired for clicks and is not stored in the target. The binding's saved
    // reference is therefore the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title's left view is also click-only. Its clicks reach the same onClick method as the
    // order buttons do.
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
   * Releases everything the constructor set up. Subclasses that override it must call this method,
   * as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared at the end, a second call fails here instead of dereferencing
    // the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field of the target is nulled, so the activity no longer holds its views after
    // teardown.
    target.titleTitle = null;
    target.activityOrdersDetailOrdersName = null;
    target.activityOrdersDetailOrdersNumber = null;
    target.activityOrdersDetailInvestmentAmount = null;
    target.activityOrdersDetailTimeEither = null;
    target.activityOrdersDetailRateOfReturn = null;
    target.activityOrdersDetailIncomeFromInvestment = null;
    target.activityOrdersDetailOrdersState = null;
    target.activityOrdersDetailOrdersTime = null;
    target.fkfsUpDown = null;
    target.activityOrdersDetailUsername = null;
    target.activityOrdersDetailMoneyAccount = null;
    target.activityOrdersDetailOpeningBank = null;
    target.llPayment = null;
    target.rlPayment = null;
    target.xgfyUpDown = null;
    target.activityOrdersDetailTvManageFee = null;
    target.activityOrdersDetailTvEarningsAllot = null;
    target.correlativeCharges = null;
    target.activityOrdersDetailPaymentWay = null;
    target.activityOrdersDetailProjectStatus = null;
    target.activityOrdersDetailTvHzdjrLook = null;
    target.activityOrdersDetailTvSzzbLook = null;
    target.activityOrdersDetailTvDjrLook = null;
    target.activityOdersDetailTwoBtn = null;
    target.activityOrdersDetailOneBtnCancelPay = null;
    target.activityOdersDetailOneBtn = null;

    // Each listener captures the target, so clearing it removes the link from the view back to the
    // activity before the view reference itself is dropped.
    fkfsUpDownView.setOnClickListener(null);
    fkfsUpDownView = null;
    xgfyUpDownView.setOnClickListener(null);
    xgfyUpDownView = null;
    oneBtnCancelPayView.setOnClickListener(null);
    oneBtnCancelPayView = null;
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // Done last so that the guard at the top only sees null once every field and listener has been
    // cleared.
    this.target = null;
  }
}
