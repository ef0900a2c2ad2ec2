/*
 * Connects ShopManagerActivity's fields and clicks to its layout. The constructor looks up each id
 * in source, assigns it to the matching target field, and for the eight clickable ids attaches a
 * debouncing listener that forwards the tap to target.onClick. Every lookup is required, so a
 * missing id, or a view of the wrong class, throws while binding. unbind reverses this: it nulls
 * every field, detaches the listeners from the views it kept, and clears target, so a second
 * unbind throws IllegalStateException.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopManagerActivity_ViewBinding<T extends ShopManagerActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. unbind uses the null check on it to
   * detect that bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener. The one for
   * shopm_introduce_edit, view2131624447, is the only reference kept to that view, since the
   * activity has no field for it.
   */
  private View view2131624454;

  private View view2131624428;

  private View view2131624431;

  private View view2131624434;

  private View view2131624435;

  private View view2131624439;

  private View view2131624446;

  private View view2131624447;

  @UiThread
  public ShopManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception thrown if
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the same field description
    // if it is some other class.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131624454 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not launch two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the one onClick, which chooses its action by the view
        // id.
        target.onClick(p0);
      }
    });
    // These views are read or filled by the activity but have no listener, so only their fields
    // are assigned.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopm_iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.shopm_iv_photo, "field 'ivPhoto'", CircleImageView.class);
    view2131624428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopm_tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.shopm_tv_shop_name, "field 'tvShopName'", TextView.class);
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.shopm_tv_url, "field 'tvUrl'", TextView.class);
    target.tvBaseContent = Utils.findRequiredViewAsType(source, R.id.shopm_tv_base_content, "field 'tvBaseContent'", TextView.class);
    // The switch is bound as a plain click rather than a checked-change listener, so onClick runs
    // after the Switch has already toggled itself.
    view = Utils.findRequiredView(source, R.id.shopm_switch_setting, "field 'mSwitch' and method 'onClick'");
    target.mSwitch = Utils.castView(view, R.id.shopm_switch_setting, "field 'mSwitch'", Switch.class);
    view2131624434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopm_tv_apply_sale, "field 'tvApplySale' and method 'onClick'");
    target.tvApplySale = Utils.castView(view, R.id.shopm_tv_apply_sale, "field 'tvApplySale'", TextView.class);
    view2131624435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopm_tv_apply2, "field 'tvApply2' and method 'onClick'");
    target.tvApply2 = Utils.castView(view, R.id.shopm_tv_apply2, "field 'tvApply2'", TextView.class);
    view2131624439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.shopm_tv_realname, "field 'tvRealname'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.shopm_tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopm_tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.shopm_tv_qq, "field 'tvQq'", TextView.class);
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelfContent = Utils.findRequiredViewAsType(source, R.id.shopm_tv_self_content, "field 'tvSelfContent'", TextView.class);
    target.tvScalsType = Utils.findRequiredViewAsType(source, R.id.shopm_tv_scals_type, "field 'tvScalsType'", TextView.class);
    target.tvApplySaleP2P = Utils.findRequiredViewAsType(source, R.id.shopm_tv_sales_p2p, "field 'tvApplySaleP2P'", TextView.class);
    target.tvApplySaleSM = Utils.findRequiredViewAsType(source, R.id.shopm_tv_sales_sm, "field 'tvApplySaleSM'", TextView.class);
    target.tvApply2Type = Utils.findRequiredViewAsType(source, R.id.shopm_tv_apply2_type, "field 'tvApply2Type'", TextView.class);
    target.tvApply2P2P = Utils.findRequiredViewAsType(source, R.id.shopm_tv_apply2_p2p, "field 'tvApply2P2P'", TextView.class);
    target.tvApply2SM = Utils.findRequiredViewAsType(source, R.id.shopm_tv_apply2_sm, "field 'tvApply2SM'", TextView.class);
    target.tvIdcardName = Utils.findRequiredViewAsType(source, R.id.shopm_tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.shopm_tv_content_name, "field 'tvContentName'", TextView.class);
    target.tvIndroduceToast = Utils.findRequiredViewAsType(source, R.id.shopm_tv_introduce, "field 'tvIndroduceToast'", TextView.class);
    // rootView is kept as a plain View with no cast, because addPhoto only needs a view to anchor
    // to.
    target.rootView = Utils.findRequiredView(source, R.id.shopm_root, "field 'rootView'");
    // This view is bound only for its click, with no activity field, so the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.shopm_introduce_edit, "method 'onClick'");
    view2131624447 = view;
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
    // This throws when unbind is called twice, or when it is called after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that reaches a bound field sees null, so callbacks that arrive
    // after unbind must not touch these views.
    target.titleLeft = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleTvRight = null;
    target.ivPhoto = null;
    target.tvShopName = null;
    target.tvUrl = null;
    target.tvBaseContent = null;
    target.mSwitch = null;
    target.tvApplySale = null;
    target.tvApply2 = null;
    target.tvRealname = null;
    target.tvIdcard = null;
    target.tvQq = null;
    target.tvSelfContent = null;
    target.tvScalsType = null;
    target.tvApplySaleP2P = null;
    target.tvApplySaleSM = null;
    target.tvApply2Type = null;
    target.tvApply2P2P = null;
    target.tvApply2SM = null;
    target.tvIdcardName = null;
    target.tvContentName = null;
    target.tvIndroduceToast = null;
    target.rootView = null;

    // Clearing each listener removes the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624434.setOnClickListener(null);
    view2131624434 = null;
    view2131624435.setOnClickListener(null);
    view2131624435 = null;
    view2131624439.setOnClickListener(null);
    view2131624439 = null;
    view2131624446.setOnClickListener(null);
    view2131624446 = null;
    view2131624447.setOnClickListener(null);
    view2131624447 = null;

    // target is cleared last because the steps above read it through the local copy. Its null
    // value is what marks the bindings as cleared.
    this.target = null;
  }
}
