/*
 * Butter Knife binding for GuideActivity. The constructor looks up required views in source and
 * assigns them to the target's fields, failing if an id is missing or the view has the wrong type.
 * It keeps the button view so unbind can detach its listener.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds GuideActivity's views by id and sends clicks on guide_btn_login to target.onClick. unbind()
 * clears them and may run only once.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View guideBtnView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guideViewPager'", ViewPager.class);
    // The error text names both the field and the onClick method because one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.guide_btn_login, "field 'guideBtn' and method 'onClick'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn_login, "field 'guideBtn'", Button.class);
    guideBtnView = view;
    // DebouncingOnClickListener suppresses immediate repeat clicks, so a burst of taps calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideViewPager = null;
    target.guideBtn = null;

    // The listener is cleared so the button no longer holds the anonymous listener, which
    // references target.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;

    this.target = null;
  }
}
