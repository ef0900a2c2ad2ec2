/*
 * Connects the fragment's annotated fields and its click handler to the views of a given root
 * view. The constructor finds each required view by id, casts it, assigns it to the fragment, and
 * gives ten of them a debouncing listener that forwards to target.onClick, whose switch then
 * chooses the action by view id. unbind undoes all of this: it nulls the sixteen view fields,
 * removes the ten listeners and drops the target, and a second call throws.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

public class CertificationCompanyFailFragment_ViewBinding<T extends CertificationCompanyFailFragment> implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null and refuses to run again once it
   * is null.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can later remove their listeners.
   */
  private View corporationClearView;
  private View busineseLicenseRegistNumberClearView;
  private View timeBtnView;
  private View btnNextView;
  private View ivOrganizationCodeView;
  private View ivBusinessLicenseView;
  private View deleteLicenseView;
  private View deleteOrganizationView;
  private View licenseStateView;
  private View organizationStateView;

  @UiThread
  public CertificationCompanyFailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.corporaionName = Utils.findRequiredViewAsType(source, R.id.include_certification_et_corporaionName, "field 'corporaionName'", EditText.class);
    View view;
    // Found as a plain View and cast in a separate step, so the same reference can be stored for
    // listener removal as well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.include_certification_iv_corporationClear, "field 'corporationClear' and method 'onClick'");
    target.corporationClear = Utils.castView(view, R.id.include_certification_iv_corporationClear, "field 'corporationClear'", ImageView.class);
    corporationClearView = view;
    // Repeated clicks in quick succession are filtered before target.onClick receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.busineseLicenseRegistNumber = Utils.findRequiredViewAsType(source, R.id.include_certification_et_busineseLicenseRegistNumber, "field 'busineseLicenseRegistNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_certification_iv_busineseLicenseRegistNumberClear, "field 'busineseLicenseRegistNumberClear' and method 'onClick'");
    target.busineseLicenseRegistNumberClear = Utils.castView(view, R.id.include_certification_iv_busineseLicenseRegistNumberClear, "field 'busineseLicenseRegistNumberClear'", ImageView.class);
    busineseLicenseRegistNumberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single step and are not kept in fields
    // of this class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.include_certification_tv_phone, "field 'tvPhone'", TextView.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.include_certification_et_verificationCode, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_certification_btn_verification, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.include_certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_certification_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.fragment_certification_btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_company_iv_organizationCode, "field 'ivOrganizationCode' and method 'onClick'");
    target.ivOrganizationCode = Utils.castView(view, R.id.include_certification_company_iv_organizationCode, "field 'ivOrganizationCode'", ImageView.class);
    ivOrganizationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_company_iv_businessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.include_certification_company_iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.certificationSv = Utils.findRequiredViewAsType(source, R.id.fragment_certification_sv, "field 'certificationSv'", ScrollView.class);
    target.tvFailText = Utils.findRequiredViewAsType(source, R.id.activity_certification_tv_fail, "field 'tvFailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.businessLicense_img_delete, "field 'deleteLicense' and method 'onClick'");
    target.deleteLicense = Utils.castView(view, R.id.businessLicense_img_delete, "field 'deleteLicense'", ImageView.class);
    deleteLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.organization_img_delete, "field 'deleteOrganization' and method 'onClick'");
    target.deleteOrganization = Utils.castView(view, R.id.organization_img_delete, "field 'deleteOrganization'", ImageView.class);
    deleteOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two upload status icons are clickable too; in onClick they open the photo picker for
    // their slot, just as the preview images do.
    view = Utils.findRequiredView(source, R.id.include_certification_iv_uploadLicense, "field 'licenseState' and method 'onClick'");
    target.licenseState = Utils.castView(view, R.id.include_certification_iv_uploadLicense, "field 'licenseState'", ImageView.class);
    licenseStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_iv_upload, "field 'organizationState' and method 'onClick'");
    target.organizationState = Utils.castView(view, R.id.include_certification_iv_upload, "field 'organizationState'", ImageView.class);
    organizationStateView = view;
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
    // Guards against unbinding twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's references to its views so they can be collected once the view
    // hierarchy is gone.
    target.corporaionName = null;
    target.corporationClear = null;
    target.busineseLicenseRegistNumber = null;
    target.busineseLicenseRegistNumberClear = null;
    target.tvPhone = null;
    target.verificationCode = null;
    target.timeBtn = null;
    target.btnNext = null;
    target.ivOrganizationCode = null;
    target.ivBusinessLicense = null;
    target.certificationSv = null;
    target.tvFailText = null;
    target.deleteLicense = null;
    target.deleteOrganization = null;
    target.licenseState = null;
    target.organizationState = null;

    // Removing each listener breaks the link from the view back to the target before the stored
    // view reference is dropped.
    corporationClearView.setOnClickListener(null);
    corporationClearView = null;
    busineseLicenseRegistNumberClearView.setOnClickListener(null);
    busineseLicenseRegistNumberClearView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivOrganizationCodeView.setOnClickListener(null);
    ivOrganizationCodeView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    deleteLicenseView.setOnClickListener(null);
    deleteLicenseView = null;
    deleteOrganizationView.setOnClickListener(null);
    deleteOrganizationView = null;
    licenseStateView.setOnClickListener(null);
    licenseStateView = null;
    organizationStateView.setOnClickListener(null);
    organizationStateView = null;

    // Cleared last, so a later call fails at the guard above instead of touching null views.
    this.target = null;
  }
}
