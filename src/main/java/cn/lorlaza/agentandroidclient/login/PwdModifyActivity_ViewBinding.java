/*
 * Looks up each view of PwdModifyActivity in source, casts it to its widget type and stores it in
 * the activity's fields. It then attaches a debounced listener to the confirm button and to
 * tv_send, and both listeners forward the tapped view to OnClick. Every lookup is required, so the
 * library throws if an id is missing from the layout or its view has another type. unbind()
 * reverses both steps and leaves the binding spent.
 */
package cn.lorlaza.agentandroidclient.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds PwdModifyActivity's views by id and sends clicks on btn_confirm and tv_send to
 * target.OnClick. unbind() clears them and may run only once.
 */
public class PwdModifyActivity_ViewBinding<T extends PwdModifyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.btnConfirm so unbind() can still detach the listener after it has
   * nulled the activity's fields.
   */
  private View btnConfirmView;

  private View tvSendView;

  @UiThread
  public PwdModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the library's error message when the lookup
    // or cast fails.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the target captured at construction rather than this.target, so only detaching the
        // listener in unbind() stops these calls.
        target.OnClick(p0);
      }
    });
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Both listeners call the same OnClick, so the activity has to tell btn_confirm and tv_send
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linerSend = Utils.findRequiredViewAsType(source, R.id.liner_send, "field 'linerSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnConfirm = null;
    target.tvBtn = null;
    target.etPhone = null;
    target.etNumber = null;
    target.tvSend = null;
    target.linerSend = null;

    // Detaching keeps later clicks from reaching an activity whose view fields are already null.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
