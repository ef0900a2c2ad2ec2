/*
 * Connects a ShopMessageActivity to its layout view. The constructor finds the title text, the
 * AutoRadioGroup and the RecyclerView by id and stores them in the activity's fields. It also
 * gives the title_left view a debouncing listener that calls the activity's onClick. unbind undoes
 * each of these steps.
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

public class ShopMessageActivity_ViewBinding<T extends ShopMessageActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public ShopMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.message_rg, "field 'rg'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws; each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.rg = null;
    target.rv = null;

    // The click view is kept in titleLeftView so its listener can be removed here, which drops the
    // listener's captured reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
