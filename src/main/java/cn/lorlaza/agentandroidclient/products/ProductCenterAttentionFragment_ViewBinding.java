/*
 * Wires the views of a product-attention layout into the fragment's fields and sends taps on four
 * image buttons to the fragment's single onClick method. The constructor looks up each view in the
 * given source view and casts it to the field's widget type. It keeps the four clickable views in
 * its own fields so that unbind can detach their listeners later. unbind then nulls every injected
 * field and the target, so it must run after the constructor and only once.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PullLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductCenterAttentionFragment_ViewBinding<T extends ProductCenterAttentionFragment> implements Unbinder {
  /**
   * The fragment that receives the views. The constructor sets it and unbind clears it, and unbind
   * also treats null here as the sign that bindings are already gone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the attention button's click listener; the next three fields do
   * the same for the phone, share and open-security buttons.
   */
  private View attentionView;

  private View phoneView;

  private View shareView;

  private View openSecurityView;

  /**
   * Must run on the UI thread with source as the inflated root view. If a required id is missing,
   * or its view is not of the requested class, the lookup throws, and the quoted description names
   * the field in that error.
   */
  @UiThread
  public ProductCenterAttentionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivPrivateEquity = Utils.findRequiredViewAsType(source, R.id.iv_privateEquity, "field 'ivPrivateEquity'", ImageView.class);
    target.ivP2p = Utils.findRequiredViewAsType(source, R.id.iv_p2p, "field 'ivP2p'", ImageView.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attentionNumber, "field 'tvAttentionNumber'", TextView.class);
    // Clickable views are first found as plain Views so the same object can be cast into its field
    // and also given a listener; the description names both the field and onClick for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    attentionView = view;
    // The debouncing listener drops repeat taps until it re-enables clicks and passes the accepted
    // tap's view on, so onClick must tell the four buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_introContent, "field 'tvIntroContent'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.pl = Utils.findRequiredViewAsType(source, R.id.pl, "field 'pl'", PullLayout.class);
    // Field names and ids differ here: iconView comes from ev and tvName from tv_shop_name, so
    // renaming a layout id means changing this mapping too.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ev, "field 'iconView'", CircleImageView.class);
    target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvName'", TextView.class);
    target.fragmentProductAttentionRbP2p = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_p2p, "field 'fragmentProductAttentionRbP2p'", RadioButton.class);
    target.fragmentProductAttentionRbP2p1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_p2p1, "field 'fragmentProductAttentionRbP2p1'", RadioButton.class);
    target.rbPrivate1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_private1, "field 'rbPrivate1'", RadioButton.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rb_private, "field 'rbPrivate'", RadioButton.class);
    target.fragmentProductAttentionRg = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rg, "field 'fragmentProductAttentionRg'", AutoRadioGroup.class);
    target.productAttentionRg1 = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_rg1, "field 'productAttentionRg1'", AutoRadioGroup.class);
    target.fragmentProductAttentionFl = Utils.findRequiredViewAsType(source, R.id.fragment_product_attention_fl, "field 'fragmentProductAttentionFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_openSecurity, "field 'ivOpenSecurity' and method 'onClick'");
    target.ivOpenSecurity = Utils.castView(view, R.id.iv_openSecurity, "field 'ivOpenSecurity'", ImageView.class);
    openSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type is accepted for view1.
    target.view = Utils.findRequiredView(source, R.id.view1, "field 'view'");
  }

  /**
   * Subclasses that override this must call it. The null check makes a second unbind throw instead
   * of quietly passing.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
    target.ivPrivateEquity = null;
    target.ivP2p = null;
    target.llSelector = null;
    target.tvAttentionNumber = null;
    target.ivAttention = null;
    target.ivPhone = null;
    target.ivShare = null;
    target.llShare = null;
    target.tvIntroContent = null;
    target.rlTop = null;
    target.pl = null;
    target.iconView = null;
    target.tvDname = null;
    target.tvName = null;
    target.fragmentProductAttentionRbP2p = null;
    target.fragmentProductAttentionRbP2p1 = null;
    target.rbPrivate1 = null;
    target.rbPrivate = null;
    target.fragmentProductAttentionRg = null;
    target.productAttentionRg1 = null;
    target.fragmentProductAttentionFl = null;
    target.ivOpenSecurity = null;
    target.view = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the target from
    // views that may still be alive.
    attentionView.setOnClickListener(null);
    attentionView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    openSecurityView.setOnClickListener(null);
    openSecurityView = null;

    this.target = null;
  }
}
