package cn.lorlaza.agentandroidclient.identification.realname;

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
 * Connects CertificationPersonalFailFragment to its layout; ButterKnife.bind builds this class.
 * The constructor looks up each view by id in the source view, assigns it to the matching target
 * field, and sends clicks on four views to the fragment's single OnClick method through debouncing
 * listeners. unbind reverses this: it nulls the fragment's view fields, removes the click
 * listeners, and clears the stored target. A second unbind throws IllegalStateException.
 */
public class CertificationPersonalFailFragment_ViewBinding<T extends CertificationPersonalFailFragment> implements Unbinder {
  /**
   * Also serves as the bound marker: unbind sets it to null and checks it first.
   */
  protected T target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131624586;

  private View view2131624589;

  private View view2131624391;

  private View view2131624590;

  @UiThread
  public CertificationPersonalFailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is absent or the view has the wrong type, and the quoted
    // description names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.certification_et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_certification_iv_corporationClear, "field 'ivCorporationClear' and method 'OnClick'");
    target.ivCorporationClear = Utils.castView(view, R.id.activity_certification_iv_corporationClear, "field 'ivCorporationClear'", ImageView.class);
    view2131624586 = view;
    // Debouncing drops rapid repeat clicks, and every listener here forwards to the same
    // target.OnClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRegistNumber = Utils.findRequiredViewAsType(source, R.id.certification_et_busineseLicenseRegistNumber, "field 'etRegistNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_certification_iv_busineseLicenseRegistNumberClear, "field 'ivBusineseLicenseRegistNumberClear' and method 'OnClick'");
    target.ivBusineseLicenseRegistNumberClear = Utils.castView(view, R.id.activity_certification_iv_busineseLicenseRegistNumberClear, "field 'ivBusineseLicenseRegistNumberClear'", ImageView.class);
    view2131624589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.certification_tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.certification_et_verificationCode, "field 'etVerificationCode'", EditText.class);
    // The countdown button is both a bound field and a click source, so its click requests an SMS
    // code.
    view = Utils.findRequiredView(source, R.id.certification_btn_verification, "field 'timeBtn' and method 'OnClick'");
    target.timeBtn = Utils.castView(view, R.id.certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The commit button gets only a click listener; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.fragment_certification_btn_commit, "method 'OnClick'");
    view2131624590 = view;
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
    // Guards against unbinding twice, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivCorporationClear = null;
    target.etRegistNumber = null;
    target.ivBusineseLicenseRegistNumberClear = null;
    target.tvPhone = null;
    target.etVerificationCode = null;
    target.timeBtn = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    view2131624586.setOnClickListener(null);
    view2131624586 = null;
    view2131624589.setOnClickListener(null);
    view2131624589 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624590.setOnClickListener(null);
    view2131624590 = null;

    // Cleared last so any further unbind call hits the guard above.
    this.target = null;
  }
}
