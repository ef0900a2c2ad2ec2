/*
 * Binds the single WebView web_buySucceed into CertificationConfirmFragment.webBuySucceed; unbind
 * only drops that reference and does not stop or destroy the WebView.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds CertificationConfirmFragment's views by id. unbind() clears them and may run only once.
 */
public class CertificationConfirmFragment_ViewBinding<T extends CertificationConfirmFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CertificationConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if web_buySucceed is missing or is not a WebView.
    target.webBuySucceed = Utils.findRequiredViewAsType(source, R.id.web_buySucceed, "field 'webBuySucceed'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webBuySucceed = null;

    this.target = null;
  }
}
