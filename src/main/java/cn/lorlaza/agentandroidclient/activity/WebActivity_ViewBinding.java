/*
 * ButterKnife binding for WebActivity. The constructor assigns the title TextView and WebView
 * fields from the layout and wires the left title button to onClick. unbind clears those fields
 * and the listener again.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is absent, naming the field or method in the message.
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'includeTitleTv'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'web'", WebView.class);
    titleLeftView = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClick once.
    titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.includeTitleTv = null;
    target.web = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
