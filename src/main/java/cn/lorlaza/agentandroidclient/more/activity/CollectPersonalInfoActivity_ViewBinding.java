/*
 * Binds CollectPersonalInfoActivity's views. The constructor finds four required views by id,
 * stores them in the activity's fields, and wires title_left to target.onClick through a
 * debouncing listener. unbind clears those fields and the listener. The constructor needs the
 * views to exist already, and unbind can run only once.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class CollectPersonalInfoActivity_ViewBinding<T extends CollectPersonalInfoActivity>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View titleLeftView;

    @UiThread
    public CollectPersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.cardTvHost = Utils.findRequiredViewAsType(source, R.id.card_tv_host, "field 'cardTvHost'", TextView.class);
        target.cardTvBank = Utils.findRequiredViewAsType(source, R.id.card_tv_bank, "field 'cardTvBank'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.bind_card, "field 'relativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        titleLeftView = view;
        // The debouncing listener ignores rapid repeat clicks, so onClick is not fired twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTitle = null;
        target.cardTvHost = null;
        target.cardTvBank = null;
        target.relativeLayout = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
