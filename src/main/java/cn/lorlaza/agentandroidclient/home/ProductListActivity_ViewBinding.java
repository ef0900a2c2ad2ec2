/*
 * Connects ProductListActivity to its layout by storing the product_list_back ImageView in the
 * target and routing its clicks through a debounced listener; unbind undoes both and then clears
 * target.
 */
package cn.lorlaza.agentandroidclient.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds ProductListActivity's views by id and sends clicks on product_list_back to target.onClick.
 * unbind() clears them and may run only once.
 */
public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  protected T target;

  private View productListBackView;

  @UiThread
  public ProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.product_list_back, "field 'productListBack' and method 'onClick'");
    target.productListBack = Utils.castView(view, R.id.product_list_back, "field 'productListBack'", ImageView.class);
    productListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onClick takes no argument, so the handler cannot see which view fired; only this
        // one view is wired to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the once-only flag: null means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productListBack = null;

    productListBackView.setOnClickListener(null);
    productListBackView = null;

    this.target = null;
  }
}
