/*
 * Binds PayUrlActivity's web_webview WebView to mWebView at construction and nulls it in unbind().
 * No listeners are attached, so target does not need to be final here.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class PayUrlActivity_ViewBinding<T extends PayUrlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayUrlActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), since the first one ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
