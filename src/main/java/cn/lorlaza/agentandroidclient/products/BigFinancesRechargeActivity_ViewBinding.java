/*
 * Puts the web_webview WebView into BigFinancesRechargeActivity's mWebView when created and
 * removes it in unbind(), leaving the activity with no view reference. No clicks are bound.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds BigFinancesRechargeActivity's views by id. unbind() clears them and may run only once.
 */
public class BigFinancesRechargeActivity_ViewBinding<T extends BigFinancesRechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigFinancesRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at construction if the layout has no web_webview or it is not a WebView, so the field
    // is non-null once binding succeeds.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
