/*
 * Wires MyStoreFragment to its layout in one pass. Five display views become fields,
 * myshop_tv_card is both a field and a click source, and six more views are click sources only.
 * Every click goes to the same target.onClick with the clicked view, so that method must tell the
 * seven sources apart. The binding holds its own reference to each clickable view, which unbind()
 * uses to detach listeners after nulling the six target fields.
 */
package cn.lorlaza.agentandroidclient.products;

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
 * Binds MyStoreFragment's views by id and sends clicks on myshop_rl_user, myshop_tv_product,
 * myshop_tv_users, myshop_tv_data, myshop_tv_money, myshop_tv_apply and myshop_tv_card to
 * target.onClick. unbind() clears them and may run only once.
 */
public class MyStoreFragment_ViewBinding<T extends MyStoreFragment> implements Unbinder {
  protected T target;

  /**
   * Seven view references, one per click source, kept solely so unbind() can remove their
   * listeners.
   */
  private View myShopTvCardView;

  private View myshopRlUserView;

  private View myshopTvProductView;

  private View myshopTvUsersView;

  private View myshopTvDataView;

  private View myshopTvMoneyView;

  private View myshopTvApplyView;

  @UiThread
  public MyStoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // title_left is bound here as an ImageView field but gets no listener, unlike the activity
    // bindings in this package that forward its clicks.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // Throws unless myshop_iv_photo is a CircleImageView, the type declared for the field.
    target.myShopIvPhoto = Utils.findRequiredViewAsType(source, R.id.myshop_iv_photo, "field 'myShopIvPhoto'", CircleImageView.class);
    target.myShopTvName = Utils.findRequiredViewAsType(source, R.id.myshop_tv_name, "field 'myShopTvName'", TextView.class);
    target.myShopTvContent = Utils.findRequiredViewAsType(source, R.id.myshop_tv_content, "field 'myShopTvContent'", TextView.class);
    // Looked up once as a View so that the same instance can be cast to TextView for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.myshop_tv_card, "field 'myShopTvCard' and method 'onClick'");
    target.myShopTvCard = Utils.castView(view, R.id.myshop_tv_card, "field 'myShopTvCard'", TextView.class);
    myShopTvCardView = view;
    // A debounced listener filters rapid repeat taps before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only; no target field receives them.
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
    // A second call fails here because the first call clears this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleTitle = null;
    target.myShopIvPhoto = null;
    target.myShopTvName = null;
    target.myShopTvContent = null;
    target.myShopTvCard = null;

    // Listeners are removed so these views no longer hold the captured fragment; each reference is
    // then dropped.
    myShopTvCardView.setOnClickListener(null);
    myShopTvCardView = null;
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

    // Cleared last, after every use of target above.
    this.target = null;
  }
}
