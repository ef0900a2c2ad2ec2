/*
 * Binds a ShopDataActivity's title text, three figure texts, radio group and list to views found
 * under a given root view, and routes clicks on the title's left view to the activity's onClick.
 * The activity uses these fields in onCreate, so the constructor has to run first. unbind nulls
 * each field, detaches the click listener and refuses a second call.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class ShopDataActivity_ViewBinding<T extends ShopDataActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  @UiThread
  public ShopDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, naming the field in the error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv3, "field 'tv3'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.shopdata_rg, "field 'rg'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shopdata_rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // Kept so unbind can remove the click listener from this same view.
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rg = null;
    target.rv = null;

    // Removing the listener stops the view from keeping a reference to the activity through this
    // binding.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
