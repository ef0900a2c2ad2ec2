/*
 * Connects PresentPhoneFragment's current-phone label and code input to its layout. It routes the
 * get-code button and the next button to the fragment's single onClick(View). The next button has
 * no field in the fragment, so the reference used to detach its listener lives only here. unbind()
 * clears the three target fields, then the two listeners.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds PresentPhoneFragment's views by id and sends clicks on btn_next and btn_obtainCode to
 * target.onClick. unbind() clears them and may run only once.
 */
public class PresentPhoneFragment_ViewBinding<T extends PresentPhoneFragment> implements Unbinder {
  protected T target;

  private View timeBtnView;

  private View btnNextView;

  @UiThread
  public PresentPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses the same btn_obtainCode id as the new-phone step's binding, so each fragment's own
    // layout must supply a TimeBtn under that id.
    view = Utils.findRequiredView(source, R.id.btn_obtainCode, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.btn_obtainCode, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    // tvPhone is display-only: it is looked up with a type check and never gets a listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    // Guards against a repeated unbind(), which would otherwise reach the nulled timeBtnView and
    // btnNextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeBtn = null;
    target.etVerificationCode = null;
    target.tvPhone = null;

    // Clearing the listeners drops the captured target from the views, so the fragment is not kept
    // alive by its old hierarchy.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
