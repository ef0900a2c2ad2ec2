/*
 * Binds the certification fragment's view fields by resource id and routes clicks on four of them
 * to the fragment's onClick. Each of those four views gets a DebouncingOnClickListener that
 * forwards the clicked view. The constructor must run before the fragment touches any bound field.
 * unbind nulls the eight fields, detaches the four listeners and clears the target, so a second
 * unbind throws.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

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

public class CertificationPersonalFragment_ViewBinding<T extends CertificationPersonalFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Its null state marks the bindings as cleared.
   */
  protected T target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131624586;

  private View view2131624589;

  private View view2131624592;

  private View view2131624391;

  @UiThread
  public CertificationPersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type. The quoted text
    // names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.certification_et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_certification_iv_corporationClear, "field 'corporationClear' and method 'onClick'");
    target.corporationClear = Utils.castView(view, R.id.activity_certification_iv_corporationClear, "field 'corporationClear'", ImageView.class);
    view2131624586 = view;
    // Butterknife's debouncing listener drops extra clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegistNumber = Utils.findRequiredViewAsType(source, R.id.certification_et_busineseLicenseRegistNumber, "field 'etRegistNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_certification_iv_busineseLicenseRegistNumberClear, "field 'registNumberClear' and method 'onClick'");
    target.registNumberClear = Utils.castView(view, R.id.activity_certification_iv_busineseLicenseRegistNumberClear, "field 'registNumberClear'", ImageView.class);
    view2131624589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone text and the code input are bound without click handling.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.certification_tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.certification_et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_certification_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.activity_certification_btn_next, "field 'btnNext'", Button.class);
    view2131624592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_btn_verification, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    view2131624391 = view;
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
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.corporationClear = null;
    target.etRegistNumber = null;
    target.registNumberClear = null;
    target.tvPhone = null;
    target.etVerificationCode = null;
    target.btnNext = null;
    target.timeBtn = null;

    // Detaching the listeners stops them from holding the fragment through the views.
    view2131624586.setOnClickListener(null);
    view2131624586 = null;
    view2131624589.setOnClickListener(null);
    view2131624589 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;

    this.target = null;
  }
}
