/*
 * Fills rv, titleTitle and bga from source and wires the one clickable view, title_left. Unlike
 * the other bindings here, its listener calls the no-argument target.onClick(), so the activity's
 * handler never sees which view was tapped. unbind() nulls the three fields, removes the listener
 * and then the target, and throws on a second call.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;

/**
 * Binds MyApplyActivity's views by id and sends clicks on title_left to target.onClick. unbind()
 * clears them and may run only once.
 */
public class MyApplyActivity_ViewBinding<T extends MyApplyActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public MyApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // bga must be a BGARefreshLayout in the layout, otherwise construction fails with
    // IllegalStateException.
    target.bga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'bga'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped here, since the target's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.titleTitle = null;
    target.bga = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
