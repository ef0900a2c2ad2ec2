/*
 * Wires MoreFragment's layout into the fragment. The constructor fills fourteen target fields and
 * attaches a debouncing listener to nine views. Each listener forwards to the single
 * target.onClick(View), which must tell the views apart by the view it receives. The nine
 * clickable views are also held in this object's own fields, because unbind() nulls the target's
 * fields first and still needs those views to detach their listeners. The constructor needs the
 * inflated layout, and unbind() is the only teardown.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MoreFragment's views by id and sends clicks on fragment_more_ll, myshop_tv_about,
 * myshop_tv_contact_us, myshop_tv_management, tv_anewApply, tv_shop_state_none, btn_confirm_check,
 * myshop_tv_agent and more_ll_agent to target.onClick. unbind() clears them and may run only once.
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind(); null is how unbind()
   * recognises a second call.
   */
  protected T target;

  /**
   * Private copies of the clickable views, kept apart from the target's fields so unbind() can
   * still reach them. Four of these (fragment_more_ll, about, contact us, agent) have no target
   * field at all.
   */
  private View llView;

  private View tvApplyView;

  private View tvShopStateNoneView;

  private View myshopTvManagementView;

  private View btnView;

  private View fragmentMoreLlView;

  private View myshopTvAboutView;

  private View myshopTvContactUsView;

  private View myshopTvAgentView;

  @UiThread
  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if
    // more_ll_agent is absent from source. A layout missing any of these ids therefore fails here,
    // not later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.more_ll_agent, "field 'll' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so changing the widget in the
    // layout means changing MoreFragment's field type too.
    target.ll = Utils.castView(view, R.id.more_ll_agent, "field 'll'", LinearLayout.class);
    llView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts after
    // the previous click. A fast double tap reaches onClick once, and that flag is shared by all
    // such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches no listener.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.llAnewApply = Utils.findRequiredViewAsType(source, R.id.ll_anewApply, "field 'llAnewApply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_anewApply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_anewApply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_state_none, "field 'tvShopStateNone' and method 'onClick'");
    target.tvShopStateNone = Utils.castView(view, R.id.tv_shop_state_none, "field 'tvShopStateNone'", TextView.class);
    tvShopStateNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_name_agent, "field 'tvAgent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myshop_tv_management, "field 'myshopTvManagement' and method 'onClick'");
    target.myshopTvManagement = Utils.castView(view, R.id.myshop_tv_management, "field 'myshopTvManagement'", TextView.class);
    myshopTvManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_check, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_confirm_check, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fragment_more_ll and the three views after it are bound only for clicks, so the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.fragment_more_ll, "method 'onClick'");
    fragmentMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_about, "method 'onClick'");
    myshopTvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_contact_us, "method 'onClick'");
    myshopTvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshop_tv_agent, "method 'onClick'");
    myshopTvAgentView = view;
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
    // Copying to a local and checking first makes a second unbind() throw here, instead of failing
    // on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment holds none of these views, and any MoreFragment code that reads them
    // after unbind() sees null.
    target.ll = null;
    target.imgDetail = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvShopState = null;
    target.llAnewApply = null;
    target.tvApply = null;
    target.tvShopStateNone = null;
    target.tvAgent = null;
    target.tvTitle = null;
    target.titleLeft = null;
    target.myshopTvManagement = null;
    target.btn = null;

    // Each listener holds the captured target, so it is cleared before its view field is dropped;
    // otherwise the views would keep the fragment reachable.
    llView.setOnClickListener(null);
    llView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvShopStateNoneView.setOnClickListener(null);
    tvShopStateNoneView = null;
    myshopTvManagementView.setOnClickListener(null);
    myshopTvManagementView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    fragmentMoreLlView.setOnClickListener(null);
    fragmentMoreLlView = null;
    myshopTvAboutView.setOnClickListener(null);
    myshopTvAboutView = null;
    myshopTvContactUsView.setOnClickListener(null);
    myshopTvContactUsView = null;
    myshopTvAgentView.setOnClickListener(null);
    myshopTvAgentView = null;

    this.target = null;
  }
}
