/*
 * Binds CertificationCompanyFragment to its layout. The constructor finds each view by id, stores
 * it in the fragment's fields, and attaches listeners that all forward to the fragment's single
 * onClick. Each required lookup throws if the view is missing or has the wrong type, and the
 * message names the field. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind nulls the fragment's view fields and these saved views, and throws if it is
 * called a second time.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

public class CertificationCompanyFragment_ViewBinding<T extends CertificationCompanyFragment> implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131624731;

  private View view2131624734;

  private View view2131624741;

  private View view2131624738;

  private View view2131624744;

  private View view2131624582;

  private View view2131624740;

  private View view2131624737;

  private View view2131624742;

  private View view2131624739;

  /**
   * Must run on the UI thread after the layout holding every id below has been inflated into
   * source.
   */
  @UiThread
  public CertificationCompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click binding are found and cast in one step; findRequiredViewAsType throws
    // IllegalStateException if the id is absent or the type differs.
    target.corporaionName = Utils.findRequiredViewAsType(source, R.id.include_certification_et_corporaionName, "field 'corporaionName'", EditText.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field, saved for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.include_certification_iv_corporationClear, "field 'corporationClear' and method 'onClick'");
    target.corporationClear = Utils.castView(view, R.id.include_certification_iv_corporationClear, "field 'corporationClear'", ImageView.class);
    view2131624731 = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats before forwarding
    // to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.busineseLicenseRegistNumber = Utils.findRequiredViewAsType(source, R.id.include_certification_et_busineseLicenseRegistNumber, "field 'busineseLicenseRegistNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_certification_iv_busineseLicenseRegistNumberClear, "field 'busineseLicenseRegistNumberClear' and method 'onClick'");
    target.busineseLicenseRegistNumberClear = Utils.castView(view, R.id.include_certification_iv_busineseLicenseRegistNumberClear, "field 'busineseLicenseRegistNumberClear'", ImageView.class);
    view2131624734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_iv_upload, "field 'upload' and method 'onClick'");
    target.upload = Utils.castView(view, R.id.include_certification_iv_upload, "field 'upload'", ImageView.class);
    view2131624741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_iv_uploadLicense, "field 'uploadLicense' and method 'onClick'");
    target.uploadLicense = Utils.castView(view, R.id.include_certification_iv_uploadLicense, "field 'uploadLicense'", ImageView.class);
    view2131624738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.include_certification_tv_phone, "field 'tvPhone'", TextView.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.include_certification_et_verificationCode, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_certification_btn_verification, "field 'timeBtn' and method 'onClick'");
    // The cast requires the layout to use a TimeBtn for this id, since the fragment calls its
    // countdown methods.
    target.timeBtn = Utils.castView(view, R.id.include_certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    view2131624744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button goes through the same onClick, where the form validation and submit happen.
    view = Utils.findRequiredView(source, R.id.fragment_certification_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.fragment_certification_btn_next, "field 'btnNext'", Button.class);
    view2131624582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_company_iv_organizationCode, "field 'ivOrganizationCode' and method 'onClick'");
    target.ivOrganizationCode = Utils.castView(view, R.id.include_certification_company_iv_organizationCode, "field 'ivOrganizationCode'", ImageView.class);
    view2131624740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_certification_company_iv_businessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.include_certification_company_iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    view2131624737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout has no click binding; addPhoto uses it as the popup anchor.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.certification_ll, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.organization_img_delete, "field 'deleteImgOrganization' and method 'onClick'");
    target.deleteImgOrganization = Utils.castView(view, R.id.organization_img_delete, "field 'deleteImgOrganization'", ImageView.class);
    view2131624742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessLicense_img_delete, "field 'deleteImgLicense' and method 'onClick'");
    target.deleteImgLicense = Utils.castView(view, R.id.businessLicense_img_delete, "field 'deleteImgLicense'", ImageView.class);
    view2131624739 = view;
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
    // Copying target into a local before the null check makes a second call fail at once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the fragment's references to the old view tree; fragment code
    // that touches them afterwards sees null.
    target.corporaionName = null;
    target.corporationClear = null;
    target.busineseLicenseRegistNumber = null;
    target.busineseLicenseRegistNumberClear = null;
    target.upload = null;
    target.uploadLicense = null;
    target.tvPhone = null;
    target.verificationCode = null;
    target.timeBtn = null;
    target.btnNext = null;
    target.ivOrganizationCode = null;
    target.ivBusinessLicense = null;
    target.linearLayout = null;
    target.deleteImgOrganization = null;
    target.deleteImgLicense = null;

    // Each listener is removed before its saved view is dropped, so the view no longer holds an
    // inner listener that references the fragment.
    view2131624731.setOnClickListener(null);
    view2131624731 = null;
    view2131624734.setOnClickListener(null);
    view2131624734 = null;
    view2131624741.setOnClickListener(null);
    view2131624741 = null;
    view2131624738.setOnClickListener(null);
    view2131624738 = null;
    view2131624744.setOnClickListener(null);
    view2131624744 = null;
    view2131624582.setOnClickListener(null);
    view2131624582 = null;
    view2131624740.setOnClickListener(null);
    view2131624740 = null;
    view2131624737.setOnClickListener(null);
    view2131624737 = null;
    view2131624742.setOnClickListener(null);
    view2131624742 = null;
    view2131624739.setOnClickListener(null);
    view2131624739 = null;

    // Clearing target last marks the binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
