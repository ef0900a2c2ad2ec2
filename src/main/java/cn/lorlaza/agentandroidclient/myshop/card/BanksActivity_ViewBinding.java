/*
 * Fills BanksActivity's title and RecyclerView fields from the layout and sends clicks on
 * title_left to its onClick through a debouncing listener. unbind reverses each step and drops the
 * target, so it may run only once.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class BanksActivity_ViewBinding<T extends BanksActivity> implements Unbinder {
    protected T target;

    private View view2131624454;

    @UiThread
    public BanksActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.banks_rv, "field 'rv'", RecyclerView.class);
        // The clicked view is kept in a field so unbind can detach its listener later.
        view2131624454 = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        ((View) view2131624454).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTitle = null;
        target.rv = null;

        view2131624454.setOnClickListener((View.OnClickListener) null);
        view2131624454 = null;

        this.target = null;
    }
}
