/*
 * Binds ResetPasswordActivity's phone, code, password and title widgets plus a TimeBtn. Clicks on
 * four views go to target.OnClick(View), spelled with a capital O as the activity declares it.
 * tv_time and iv_select are both activity fields and click sources; btn_register and title_left
 * are click-only and live only in this binding. unbind() may run once after construction: it nulls
 * six fields, removes four listeners and clears target.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds ResetPasswordActivity's views by id and sends clicks on btn_register, tv_time, iv_select
 * and title_left to target.OnClick. unbind() clears them and may run only once.
 */
public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View tvTimeView;

  private View ivSelectView;

  private View btnRegisterView;

  private View titleLeftView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    // tv_time must be a TimeBtn in the layout; any other view type makes castView throw
    // IllegalStateException naming tvTime.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeBtn.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls OnClick, so renaming the activity's method means renaming
        // these calls too.
        target.OnClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // title_title fills includeTitleTv rather than a field named after the id.
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'includeTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'OnClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No activity field receives btn_register, so btnRegisterView is the only handle unbind() can
    // use.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'OnClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.etNumber = null;
    target.tvTime = null;
    target.etPassword = null;
    target.includeTitleTv = null;
    target.ivSelect = null;

    // Removing the listeners stops further clicks from reaching the captured target.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
