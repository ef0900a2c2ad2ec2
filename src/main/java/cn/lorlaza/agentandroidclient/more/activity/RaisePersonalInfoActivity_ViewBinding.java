/*
 * Binds three text fields of RaisePersonalInfoActivity and wires the investor row, the risk row
 * and the back view to target.onClick(View) with debouncing listeners. None of the clickable views
 * is an activity field, so unbind() uses this binding's private fields to detach them. Construct
 * once after the layout exists; unbind() then runs once, and a second call throws.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds RaisePersonalInfoActivity's views by id and sends clicks on
 * activity_personal_info_investor, title_left and activity_personal_info_risk to target.onClick.
 * unbind() clears them and may run only once.
 */
public class RaisePersonalInfoActivity_ViewBinding<T extends RaisePersonalInfoActivity> implements Unbinder {
  protected T target;

  private View activityPersonalInfoInvestorView;

  private View titleLeftView;

  private View activityPersonalInfoRiskView;

  @UiThread
  public RaisePersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // Typed as TextView, so any TextView subclass in the layout is accepted; a missing
    // card_tv_host or card_tv_risk throws IllegalStateException.
    target.cardTvHost = Utils.findRequiredViewAsType(source, R.id.card_tv_host, "field 'cardTvHost'", TextView.class);
    target.cardTvRisk = Utils.findRequiredViewAsType(source, R.id.card_tv_risk, "field 'cardTvRisk'", TextView.class);
    // If the title_left or risk-row lookup throws, the investor row's listener is already
    // attached.
    view = Utils.findRequiredView(source, R.id.activity_personal_info_investor, "method 'onClick'");
    activityPersonalInfoInvestorView = view;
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
    view = Utils.findRequiredView(source, R.id.activity_personal_info_risk, "method 'onClick'");
    activityPersonalInfoRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onClick distinguishes them by it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The three fields are cleared before any listener, and target is cleared last.
    target.titleTitle = null;
    target.cardTvHost = null;
    target.cardTvRisk = null;

    activityPersonalInfoInvestorView.setOnClickListener(null);
    activityPersonalInfoInvestorView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    activityPersonalInfoRiskView.setOnClickListener(null);
    activityPersonalInfoRiskView = null;

    this.target = null;
  }
}
