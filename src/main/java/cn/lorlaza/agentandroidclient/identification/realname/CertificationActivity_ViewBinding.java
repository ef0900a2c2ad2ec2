/*
 * Connects CertificationActivity's annotated fields to views under a source root. Clicks on the
 * title's left view, which has no field of its own, are routed to the activity's no-argument
 * onClick through a debouncing listener. unbind nulls those fields, detaches the listener and
 * clears the target, so a second call throws IllegalStateException.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
    protected T target;

    private View titleLeftView;

    @UiThread
    public CertificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is missing or the view is not of
        // the given type.
        target.activityCertificationFl = Utils.findRequiredViewAsType(source, R.id.activity_certification_fl, "field 'activityCertificationFl'", FrameLayout.class);
        target.activityCertificationRbPersonal = Utils.findRequiredViewAsType(source, R.id.activity_certification_rb_personal, "field 'activityCertificationRbPersonal'", RadioButton.class);
        target.activityCertificationRbCompany = Utils.findRequiredViewAsType(source, R.id.activity_certification_rb_company, "field 'activityCertificationRbCompany'", RadioButton.class);
        target.activityCertificationArg = Utils.findRequiredViewAsType(source, R.id.activity_certification_arg, "field 'activityCertificationArg'", AutoRadioGroup.class);
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        // Only a method is bound to this view, so it is kept solely in titleLeftView for use in
        // unbind.
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no parameter.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityCertificationFl = null;
        target.activityCertificationRbPersonal = null;
        target.activityCertificationRbCompany = null;
        target.activityCertificationArg = null;
        target.titleTitle = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
