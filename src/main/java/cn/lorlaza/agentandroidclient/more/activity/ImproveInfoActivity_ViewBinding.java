/*
 * Binds ImproveInfoActivity's next button and four other widgets from source, then hooks btn_next
 * and title_left to target.onClick(View) through debouncing listeners. Field names do not follow
 * the ids here: title_title fills tvTitle, et_email_address fills etAddress, and emergency_name
 * and emergency_phone fill etName and etPhone. unbind() reverses the binding once.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds ImproveInfoActivity's views by id and sends clicks on btn_next and title_left to
 * target.onClick. unbind() clears them and may run only once.
 */
public class ImproveInfoActivity_ViewBinding<T extends ImproveInfoActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View titleLeftView;

  @UiThread
  public ImproveInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_next is resolved first, so its listener is already attached if a later lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    // Each of these three must be an EditText in the layout, or the constructor throws
    // IllegalStateException.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.emergency_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.emergency_phone, "field 'etPhone'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The five activity fields are nulled before the listeners come off; a second call throws
    // because target is cleared at the end.
    target.btnNext = null;
    target.tvTitle = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
