/*
 * Looks up RegisterActivity's views in source, casts each one and stores it in the activity. It
 * attaches a debounced listener to five clickable views, and every listener forwards the clicked
 * view to one onClick. Four of those views are also stored on the activity, while title_left is
 * bound only for its click. Every lookup is required, so a missing id or a mismatched widget type
 * throws during binding. unbind() nulls the eight activity fields, detaches all five listeners and
 * leaves the binding spent.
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
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds RegisterActivity's views by id and sends clicks on certification_btn_verification,
 * btn_register, img_select, title_left and tv_h5 to target.onClick. unbind() clears them and may
 * run only once.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  protected T target;

  private View timeBtnView;

  private View btnRegisterView;

  private View imgSelectView;

  private View tv_h5View;

  /**
   * The only reference to the title_left view: the activity has no field for it, so unbind() needs
   * this one to detach its listener.
   */
  private View titleLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field tvTitle is filled from the id title_title; the names of field and id differ.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // certification_btn_verification is cast to the app's own TimeBtn class, so the layout must
    // declare that class under this id.
    view = Utils.findRequiredView(source, R.id.certification_btn_verification, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    // Debounced: a second tap before the first has been handled is dropped, so onClick runs once
    // for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so the activity tells
        // them apart by that view.
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscore name tv_h5, and this binding's field is named after it.
    view = Utils.findRequiredView(source, R.id.tv_h5, "field 'tv_h5' and method 'onClick'");
    target.tv_h5 = Utils.castView(view, R.id.tv_h5, "field 'tv_h5'", TextView.class);
    tv_h5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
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
    // A second call throws here, since the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvPhone = null;
    target.etNumber = null;
    target.timeBtn = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.imgSelect = null;
    target.tv_h5 = null;

    // Listeners are removed through the binding's own references; the activity's fields are
    // already null at this point.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    tv_h5View.setOnClickListener(null);
    tv_h5View = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
