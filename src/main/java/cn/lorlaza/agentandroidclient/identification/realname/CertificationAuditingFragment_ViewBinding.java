/*
 * Stores the company_name TextView of the inflated layout into
 * CertificationAuditingFragment.companyName and clears that field again on unbind; no click
 * handling is set up.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds CertificationAuditingFragment's views by id. unbind() clears them and may run only once.
 */
public class CertificationAuditingFragment_ViewBinding<T extends CertificationAuditingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CertificationAuditingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if company_name is missing or is not a TextView.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyName = null;

    this.target = null;
  }
}
