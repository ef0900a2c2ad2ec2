/*
 * Binds ApplyAgentShopFragment's form widgets from source and wires six views to
 * target.onClick(View) with debouncing listeners. The three image views iv_shopIcon,
 * iv_shopIcon_uplaod and iv_shopIcon_uplaod2 are also fragment fields. tv_shop_xieyi1,
 * tv_shop_xieyi2 and activity_apply_ageny_btn are held only here. Because each anonymous listener
 * keeps the fragment, unbind() may run once to null the seven fields and detach all six listeners.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ApplyAgentShopFragment's views by id and sends clicks on tv_shop_xieyi2, tv_shop_xieyi1,
 * activity_apply_ageny_btn, iv_shopIcon, iv_shopIcon_uplaod and iv_shopIcon_uplaod2 to
 * target.onClick. unbind() clears them and may run only once.
 */
public class ApplyAgentShopFragment_ViewBinding<T extends ApplyAgentShopFragment> implements Unbinder {
  protected T target;

  /**
   * Despite its name, this is the binding's own reference to the iv_shopIcon view, separate from
   * target.imageView; unbind() uses it to remove the listener.
   */
  private View imageView;

  private View ivUplaodView;

  private View ivUplaod2View;

  private View tvShopXieyi2View;

  private View tvShopXieyi1View;

  private View activityApplyAgenyBtnView;

  @UiThread
  public ApplyAgentShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shopIcon, "field 'imageView' and method 'onClick'");
    // iv_shopIcon must be a CircleImageView; any other type or a missing view throws
    // IllegalStateException naming imageView.
    target.imageView = Utils.castView(view, R.id.iv_shopIcon, "field 'imageView'", CircleImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_shopIcon_uplaod and iv_shopIcon_uplaod2 are plain ImageViews bound as ivUplaod and
    // ivUplaod2, and each is also a click source.
    view = Utils.findRequiredView(source, R.id.iv_shopIcon_uplaod, "field 'ivUplaod' and method 'onClick'");
    target.ivUplaod = Utils.castView(view, R.id.iv_shopIcon_uplaod, "field 'ivUplaod'", ImageView.class);
    ivUplaodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopIcon_uplaod2, "field 'ivUplaod2' and method 'onClick'");
    target.ivUplaod2 = Utils.castView(view, R.id.iv_shopIcon_uplaod2, "field 'ivUplaod2'", ImageView.class);
    ivUplaod2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    // shoproot must be a ScrollView; it gets no listener.
    target.shoproot = Utils.findRequiredViewAsType(source, R.id.shoproot, "field 'shoproot'", ScrollView.class);
    target.tvShopUrl = Utils.findRequiredViewAsType(source, R.id.tv_shopUrl, "field 'tvShopUrl'", TextView.class);
    // The last three click sources have no fragment field, so their private fields are the only
    // handles unbind() has.
    view = Utils.findRequiredView(source, R.id.tv_shop_xieyi2, "method 'onClick'");
    tvShopXieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_xieyi1, "method 'onClick'");
    tvShopXieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_ageny_btn, "method 'onClick'");
    activityApplyAgenyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the tapped view, so one onClick serves them all and gets that
        // view to tell them apart.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the last line, so this throws on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The seven fragment fields are nulled, then the six listeners are removed and their
    // references dropped; after this a click no longer reaches the fragment.
    target.etShopName = null;
    target.imageView = null;
    target.ivUplaod = null;
    target.ivUplaod2 = null;
    target.tvNotify = null;
    target.shoproot = null;
    target.tvShopUrl = null;

    imageView.setOnClickListener(null);
    imageView = null;
    ivUplaodView.setOnClickListener(null);
    ivUplaodView = null;
    ivUplaod2View.setOnClickListener(null);
    ivUplaod2View = null;
    tvShopXieyi2View.setOnClickListener(null);
    tvShopXieyi2View = null;
    tvShopXieyi1View.setOnClickListener(null);
    tvShopXieyi1View = null;
    activityApplyAgenyBtnView.setOnClickListener(null);
    activityApplyAgenyBtnView = null;

    this.target = null;
  }
}
