/*
 * Wires SecuritiesAuthActivity to its layout: webView and titleTitle are looked up by id into the
 * activity's fields. title_left is kept here with a debouncing listener that calls the no-argument
 * onClick(). unbind() nulls the fields, detaches that listener and clears target, so calling it
 * twice throws.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds SecuritiesAuthActivity's views by id and sends clicks on title_left to target.onClick.
 * unbind() clears them and may run only once.
 */
public class SecuritiesAuthActivity_ViewBinding<T extends SecuritiesAuthActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public SecuritiesAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because this screen's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.titleTitle = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
