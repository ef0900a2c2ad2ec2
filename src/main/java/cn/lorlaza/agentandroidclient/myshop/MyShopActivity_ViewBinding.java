/*
 * Wires MyShopActivity's header and shop entries into the activity. Six target fields are filled,
 * and eight views get debouncing listeners that all call target.onClick(View), so the activity
 * must branch on the clicked view. Only title_left and myshop_tv_card are both fields and click
 * sources. The other six clickable views are reachable only through this object's private fields,
 * which unbind() uses to detach the listeners after nulling the target's fields.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyShopActivity's views by id and sends clicks on myshop_rl_user, myshop_tv_product,
 * myshop_tv_users, myshop_tv_data, myshop_tv_money, myshop_tv_apply, myshop_tv_card and title_left
 * to target.onClick. unbind() clears them and may run only once.
 */
public class MyShopActivity_ViewBinding<T extends MyShopActivity> implements Unbinder {
  /**
   * Null after unbind(); the check at the top of unbind() relies on this.
   */
  protected T target;

  /**
   * References kept just for removing listeners later; they stay valid after the target's fields
   * are nulled.
   */
  private View titleLeftView;

  private View myshopTvCardView;

  private View myshopRlUserView;

  private View myshopTvProductView;

  private View myshopTvUsersView;

  private View myshopTvDataView;

  private View myshopTvMoneyView;

  private View myshopTvApplyView;

  @UiThread
  public MyShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if title_title is missing or is not a TextView, so layout and field types must match.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // The description string names both the field and the method, so a missing title_left reports
    // both bindings it would break.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myshopIvPhoto = Utils.findRequiredViewAsType(source, R.id.myshop_iv_photo, "field 'myshopIvPhoto'", CircleImageView.class);
    target.myshopTvName = Utils.findRequiredViewAsType(source, R.id.myshop_tv_name, "field 'myshopTvName'", TextView.class);
    target.myshopTvContent = Utils.findRequiredViewAsType(source, R.id.myshop_tv_content, "field 'myshopTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myshop_tv_card, "field 'myshopTvCard' and method 'onClick'");
    target.myshopTvCard = Utils.castView(view, R.id.myshop_tv_card, "field 'myshopTvCard'", TextView.class);
    myshopTvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only entries: no target field exists for these, which keeps the handler working only
    // through view ids.
    view = Utils.findRequiredView(source, R.id.myshop_rl_user, "method 'onClick'");
    myshopRlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_product, "method 'onClick'");
    myshopTvProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_users, "method 'onClick'");
    myshopTvUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_data, "method 'onClick'");
    myshopTvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_money, "method 'onClick'");
    myshopTvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_apply, "method 'onClick'");
    myshopTvApplyView = view;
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
    // Copying to a local and checking first makes a second unbind() throw, instead of failing on
    // the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so it no longer holds them; later reads in MyShopActivity
    // return null.
    target.titleTitle = null;
    target.titleLeft = null;
    target.myshopIvPhoto = null;
    target.myshopTvName = null;
    target.myshopTvContent = null;
    target.myshopTvCard = null;

    // Each listener is cleared before its reference is dropped, because the listener's captured
    // target would keep the activity reachable from the views.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    myshopTvCardView.setOnClickListener(null);
    myshopTvCardView = null;
    myshopRlUserView.setOnClickListener(null);
    myshopRlUserView = null;
    myshopTvProductView.setOnClickListener(null);
    myshopTvProductView = null;
    myshopTvUsersView.setOnClickListener(null);
    myshopTvUsersView = null;
    myshopTvDataView.setOnClickListener(null);
    myshopTvDataView = null;
    myshopTvMoneyView.setOnClickListener(null);
    myshopTvMoneyView = null;
    myshopTvApplyView.setOnClickListener(null);
    myshopTvApplyView = null;

    this.target = null;
  }
}
