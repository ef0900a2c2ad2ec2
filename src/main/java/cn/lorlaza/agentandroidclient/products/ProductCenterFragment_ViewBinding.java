/*
 * Looks up the four title-bar views of the product center layout, stores them in the fragment's
 * fields, and clears them again in unbind. No listeners are attached here; tab switching is wired
 * by the fragment itself.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.SegmentedControlGroup;

public class ProductCenterFragment_ViewBinding<T extends ProductCenterFragment> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of the wrong widget type, throws during the lookup.
   */
  @UiThread
  public ProductCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.include_title_iv, "field 'ivTitle'", ImageView.class);
    target.includeTitleRbP2p = Utils.findRequiredViewAsType(source, R.id.include_title_rb_p2p, "field 'includeTitleRbP2p'", RadioButton.class);
    target.includeTitleRbPrivateEquity = Utils.findRequiredViewAsType(source, R.id.include_title_rb_privateEquity, "field 'includeTitleRbPrivateEquity'", RadioButton.class);
    target.includeTitleScg = Utils.findRequiredViewAsType(source, R.id.include_title_scg, "field 'includeTitleScg'", SegmentedControlGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTitle = null;
    target.includeTitleRbP2p = null;
    target.includeTitleRbPrivateEquity = null;
    target.includeTitleScg = null;

    this.target = null;
  }
}
