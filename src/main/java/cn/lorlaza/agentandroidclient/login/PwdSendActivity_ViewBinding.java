/*
 * Looks up PwdSendActivity's password field and four clickable views in source, casts each one and
 * stores it in the activity. It gives each clickable view its own debounced listener, and each
 * listener hands the clicked view to the same onClick. Every lookup is required, so a missing id
 * or a wrong widget type makes the library throw while the activity is being bound. unbind() first
 * clears the activity's fields, then detaches the listeners through this binding's own references,
 * and works only once.
 */
package cn.lorlaza.agentandroidclient.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds PwdSendActivity's views by id and sends clicks on iv_eye, btn_confirm, tv_forget_pwd and
 * title_left to target.onClick. unbind() clears them and may run only once.
 */
public class PwdSendActivity_ViewBinding<T extends PwdSendActivity> implements Unbinder {
  /**
   * Holds the activity until unbind(); unbind() tests it for null to refuse a second call.
   */
  protected T target;

  private View ivEyeView;

  private View btnConfirmView;

  private View tvForgetPwdView;

  /**
   * Holds the title_left view, which the activity also keeps in a field of its own named
   * imageView; the two are separate fields that share a name.
   */
  private View imageView;

  @UiThread
  public PwdSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // The debounced listener ignores taps that arrive before the previous click has been handled,
    // so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, so onClick has to tell the four sources apart
        // by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title_left id is cast to ImageView, so the layout has to declare an image view under
    // that id.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.title_left, "field 'imageView'", ImageView.class);
    imageView = view;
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
    // Reading the field into a local first lets the null check and the clearing that follows use
    // one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.ivEye = null;
    target.btnConfirm = null;
    target.tvForgetPwd = null;
    target.imageView = null;

    // The binding's own view references are used here because the activity's fields were nulled
    // just above.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    imageView.setOnClickListener(null);
    imageView = null;

    // Clearing the target last means a second unbind() throws instead of touching views that are
    // already cleared.
    this.target = null;
  }
}
