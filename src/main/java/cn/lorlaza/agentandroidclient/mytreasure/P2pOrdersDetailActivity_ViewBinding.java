/*
 * Attaches P2pOrdersDetailActivity's view fields and click handler to a view hierarchy and later
 * detaches them. The constructor looks up each required view by id, assigns it to the matching
 * field on the target, and gives the six clickable views a DebouncingOnClickListener that forwards
 * to target.onClick. unbind nulls those fields, removes the listeners through the views it saved,
 * and finally drops the target, so a second unbind throws.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * The type parameter lets the binding write the activity's package-private fields on the activity
 * itself or on a subclass of it.
 */
public class P2pOrdersDetailActivity_ViewBinding<T extends P2pOrdersDetailActivity> implements Unbinder {
  /**
   * Cleared last in unbind and used there as the marker that bindings were already removed.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * are gone.
   */
  private View viewAgreement1;

  private View viewAgreement2;

  private View viewOneBtnProjectDetail;

  private View viewPay;

  private View viewProjectDetail;

  /**
   * The back view has no field on the target, so this is the only reference the binding holds to
   * it.
   */
  private View viewTitleLeft;

  @UiThread
  public P2pOrdersDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.activityOrdersDetailOrdersName = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersName, "field 'activityOrdersDetailOrdersName'", TextView.class);
    target.activityOrdersDetailOrdersNumber = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersNumber, "field 'activityOrdersDetailOrdersNumber'", TextView.class);
    target.activityOrdersDetailLendAmount = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_lendAmount, "field 'activityOrdersDetailLendAmount'", TextView.class);
    target.activityOrdersDetailOrdersTime = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_ordersTime, "field 'activityOrdersDetailOrdersTime'", TextView.class);
    target.activityOrdersDetailLendT = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_lendT, "field 'activityOrdersDetailLendT'", TextView.class);
    target.rlLendTime = Utils.findRequiredViewAsType(source, R.id.rl_lendTiem, "field 'rlLendTime'", RelativeLayout.class);
    target.activityOrdersDetailLendRate = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_lendRate, "field 'activityOrdersDetailLendRate'", TextView.class);
    target.rlReturnMoney = Utils.findRequiredViewAsType(source, R.id.rl_returnMoney, "field 'rlReturnMoney'", RelativeLayout.class);
    target.activityOrdersDetailReturnTime = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_returnTime, "field 'activityOrdersDetailReturnTime'", TextView.class);
    target.activityOrdersDetailLendIncome = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_lendIncome, "field 'activityOrdersDetailLendIncome'", TextView.class);
    target.rlLendIncome = Utils.findRequiredViewAsType(source, R.id.rl_lendIncome, "field 'rlLendIncome'", RelativeLayout.class);
    target.activityOrdersDetailCollectionAmount = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_collectionAmount, "field 'activityOrdersDetailCollectionAmount'", TextView.class);
    target.activityOrdersDetailLendStatus = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_lendStatus, "field 'activityOrdersDetailLendStatus'", TextView.class);
    target.activityOrdersDetailReturnWay = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_returnWay, "field 'activityOrdersDetailReturnWay'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_cancel, "field 'tvCancel'", TextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.activityOrdersDetailShop = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_shop, "field 'activityOrdersDetailShop'", TextView.class);
    target.activityOrdersDetailInterest = Utils.findRequiredViewAsType(source, R.id.activity_ordersDetail_interest, "field 'activityOrdersDetailInterest'", TextView.class);
    target.rlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'rlInterest'", RelativeLayout.class);
    // A view that is both a field and a click source is looked up once, cast to its type, and kept
    // in a private field for unbind.
    View view = Utils.findRequiredView(source, R.id.activity_ordersDetail_agreement1, "field 'activityOrdersDetailAgreement1' and method 'onClick'");
    target.activityOrdersDetailAgreement1 = Utils.castView(view, R.id.activity_ordersDetail_agreement1, "field 'activityOrdersDetailAgreement1'", TextView.class);
    viewAgreement1 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on an agreement
    // label starts WebActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_agreement2, "field 'activityOrdersDetailAgreement2' and method 'onClick'");
    target.activityOrdersDetailAgreement2 = Utils.castView(view, R.id.activity_ordersDetail_agreement2, "field 'activityOrdersDetailAgreement2'", TextView.class);
    viewAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_oneBtn_projectDetail, "field 'activityOrdersDetailOneBtnProjectDetail' and method 'onClick'");
    target.activityOrdersDetailOneBtnProjectDetail = Utils.castView(view, R.id.activity_ordersDetail_oneBtn_projectDetail, "field 'activityOrdersDetailOneBtnProjectDetail'", Button.class);
    viewOneBtnProjectDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Button rows are only shown or hidden and take no clicks, so a plain typed lookup is enough
    // for them.
    target.activityP2pOrderdetailLlOneBtn = Utils.findRequiredViewAsType(source, R.id.activity_p2p_orderdetail_ll_oneBtn, "field 'activityP2pOrderdetailLlOneBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_pay, "field 'activityOrdersDetailPay' and method 'onClick'");
    target.activityOrdersDetailPay = Utils.castView(view, R.id.activity_ordersDetail_pay, "field 'activityOrdersDetailPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ordersDetail_projectDetail, "field 'activityOrdersDetailProjectDetail' and method 'onClick'");
    target.activityOrdersDetailProjectDetail = Utils.castView(view, R.id.activity_ordersDetail_projectDetail, "field 'activityOrdersDetailProjectDetail'", Button.class);
    viewProjectDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityP2pOrderdetailLlTwoBtn = Utils.findRequiredViewAsType(source, R.id.activity_p2p_orderdetail_ll_twoBtn, "field 'activityP2pOrderdetailLlTwoBtn'", LinearLayout.class);
    // Bound for its click alone; the description mentions only the method because the target has
    // no field for this id.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    viewTitleLeft = view;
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
    // Calling unbind twice fails here instead of dereferencing the views that were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled so the activity keeps no views from the
    // detached hierarchy.
    target.titleTitle = null;
    target.activityOrdersDetailOrdersName = null;
    target.activityOrdersDetailOrdersNumber = null;
    target.activityOrdersDetailLendAmount = null;
    target.activityOrdersDetailOrdersTime = null;
    target.activityOrdersDetailLendT = null;
    target.rlLendTime = null;
    target.activityOrdersDetailLendRate = null;
    target.rlReturnMoney = null;
    target.activityOrdersDetailReturnTime = null;
    target.activityOrdersDetailLendIncome = null;
    target.rlLendIncome = null;
    target.activityOrdersDetailCollectionAmount = null;
    target.activityOrdersDetailLendStatus = null;
    target.activityOrdersDetailReturnWay = null;
    target.tvCancel = null;
    target.rlCancel = null;
    target.activityOrdersDetailShop = null;
    target.activityOrdersDetailInterest = null;
    target.rlInterest = null;
    target.activityOrdersDetailAgreement1 = null;
    target.activityOrdersDetailAgreement2 = null;
    target.activityOrdersDetailOneBtnProjectDetail = null;
    target.activityP2pOrderdetailLlOneBtn = null;
    target.activityOrdersDetailPay = null;
    target.activityOrdersDetailProjectDetail = null;
    target.activityP2pOrderdetailLlTwoBtn = null;

    // Listener removal goes through the saved views, since the target's fields were just cleared
    // and the back view never had one.
    viewAgreement1.setOnClickListener(null);
    viewAgreement1 = null;
    viewAgreement2.setOnClickListener(null);
    viewAgreement2 = null;
    viewOneBtnProjectDetail.setOnClickListener(null);
    viewOneBtnProjectDetail = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewProjectDetail.setOnClickListener(null);
    viewProjectDetail = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    // Cleared last so the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
