/*
 * Wires MyShopDetailActivity's container and share icon into the activity. It sends clicks on the
 * share icon, the back icon and the bottom button to one target.onClick(View). The back icon and
 * the button are click-only, so this object's private fields are the only references unbind() has
 * for detaching them. unbind() must run once, after which the activity's two view fields are null.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds MyShopDetailActivity's views by id and sends clicks on myshop_detail_iv_back,
 * myshop_detail_iv_share and myshop_detail_btn to target.onClick. unbind() clears them and may run
 * only once.
 */
public class MyShopDetailActivity_ViewBinding<T extends MyShopDetailActivity> implements Unbinder {
  protected T target;

  private View myshopDetailIvShareView;

  private View myshopDetailIvBackView;

  private View myshopDetailBtnView;

  @UiThread
  public MyShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if myshop_detail_fl is missing or is not a FrameLayout.
    target.myshopDetailFl = Utils.findRequiredViewAsType(source, R.id.myshop_detail_fl, "field 'myshopDetailFl'", FrameLayout.class);
    // If the id is missing, findRequiredView throws IllegalStateException quoting this
    // description; castView then requires an ImageView.
    view = Utils.findRequiredView(source, R.id.myshop_detail_iv_share, "field 'myshopDetailIvShare' and method 'onClick'");
    target.myshopDetailIvShare = Utils.castView(view, R.id.myshop_detail_iv_share, "field 'myshopDetailIvShare'", ImageView.class);
    myshopDetailIvShareView = view;
    // The debouncing listener drops a click that lands before the re-enable posted after the
    // previous click, so a double tap on share runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound for the back icon, so the activity can only react to it inside onClick by
    // its view id.
    view = Utils.findRequiredView(source, R.id.myshop_detail_iv_back, "method 'onClick'");
    myshopDetailIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_detail_btn, "method 'onClick'");
    myshopDetailBtnView = view;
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
    // Checked before anything is touched, so a second unbind() fails here rather than on the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myshopDetailFl = null;
    target.myshopDetailIvShare = null;

    // Detaching before nulling matters because each listener holds the captured target, not
    // this.target.
    myshopDetailIvShareView.setOnClickListener(null);
    myshopDetailIvShareView = null;
    myshopDetailIvBackView.setOnClickListener(null);
    myshopDetailIvBackView = null;
    myshopDetailBtnView.setOnClickListener(null);
    myshopDetailBtnView = null;

    this.target = null;
  }
}
