/*
 * Copies four views of the company-verification success layout into
 * CertificationCompanySuccessFragment: ImageViews for the business licence and organisation code,
 * and TextViews for company name and licence. Nothing is clickable, so unbind only nulls these
 * four fields and then target.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds CertificationCompanySuccessFragment's views by id. unbind() clears them and may run only
 * once.
 */
public class CertificationCompanySuccessFragment_ViewBinding<T extends CertificationCompanySuccessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CertificationCompanySuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is typed, so an id bound to another view class throws here rather than failing
    // later in the fragment.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    target.ivOrganizationCode = Utils.findRequiredViewAsType(source, R.id.iv_organizationCode, "field 'ivOrganizationCode'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_businessLicense, "field 'tvBusinessLicense'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBusinessLicense = null;
    target.ivOrganizationCode = null;
    target.tvCompanyName = null;
    target.tvBusinessLicense = null;

    this.target = null;
  }
}
