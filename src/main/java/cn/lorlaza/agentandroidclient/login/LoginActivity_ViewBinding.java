/*
 * Connects LoginActivity to its layout. The phone EditText, login Button and root RelativeLayout
 * are stored in the target, and debounced clicks on login, root and close all go to
 * target.onClick(View), which must branch on the view id. btn_close has no field on the target, so
 * its private reference here is the only handle unbind has for detaching its listener.
 */
package cn.lorlaza.agentandroidclient.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds LoginActivity's views by id and sends clicks on root, btn_login and btn_close to
 * target.onClick. unbind() clears them and may run only once.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View rooviewView;

  private View btnCloseView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // etPhone is only type-checked and stored; it gets no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is clickable too, so taps on empty parts of the screen reach onClick with
    // the root id.
    view = Utils.findRequiredView(source, R.id.root, "field 'rooview' and method 'onClick'");
    target.rooview = Utils.castView(view, R.id.root, "field 'rooview'", RelativeLayout.class);
    rooviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.login = null;
    target.rooview = null;

    // Listeners are removed from exactly the three views that received one.
    loginView.setOnClickListener(null);
    loginView = null;
    rooviewView.setOnClickListener(null);
    rooviewView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
