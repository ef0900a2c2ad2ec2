/*
 * Connects NewPhoneFragment's new-phone and verification-code inputs to its layout. It routes the
 * get-code button and the confirm button to the fragment's one onClick(View), which tells them
 * apart by view. The get-code button is both a field and a click source. Confirm is click-only, so
 * only this object keeps a reference to it.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds NewPhoneFragment's views by id and sends clicks on btn_confirm and btn_obtainCode to
 * target.onClick. unbind() clears them and may run only once.
 */
public class NewPhoneFragment_ViewBinding<T extends NewPhoneFragment> implements Unbinder {
  protected T target;

  private View timeBtnView;

  private View btnConfirmView;

  @UiThread
  public NewPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_obtainCode, "field 'timeBtn' and method 'onClick'");
    // castView fails at bind time unless btn_obtainCode is really the app's TimeBtn widget, so the
    // fragment can use it through that type.
    target.timeBtn = Utils.castView(view, R.id.btn_obtainCode, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'etNewPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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
    // A second unbind() throws here, before timeBtnView and btnConfirmView, already null, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeBtn = null;
    target.etNewPhone = null;
    target.etVerificationCode = null;

    // Both listeners capture the target, so they are removed before the view references are
    // dropped; otherwise the views keep the fragment alive.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
