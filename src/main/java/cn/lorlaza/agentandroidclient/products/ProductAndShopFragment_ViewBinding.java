/*
 * Assigns ProductAndShopFragment's title text view and rl relative layout from ids of the same
 * names and clears both in unbind(). Neither view gets a listener.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds ProductAndShopFragment's views by id. unbind() clears them and may run only once.
 */
public class ProductAndShopFragment_ViewBinding<T extends ProductAndShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductAndShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view's class
    // does not match.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached with null only after a previous unbind(), which this check rejects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rl = null;

    this.target = null;
  }
}
