/*
 * Binds RiskTestCompanyFragment's question ListView and the line_attention LinearLayout into the
 * target and sends debounced clicks on line_attention to target.onClick(View). The private
 * lineAttentionView copy lets unbind remove that listener after the target fields are nulled.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds RiskTestCompanyFragment's views by id and sends clicks on line_attention to target.onClick.
 * unbind() clears them and may run only once.
 */
public class RiskTestCompanyFragment_ViewBinding<T extends RiskTestCompanyFragment> implements Unbinder {
  protected T target;

  private View lineAttentionView;

  @UiThread
  public RiskTestCompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if listView is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.line_attention, "field 'lineAttention' and method 'onClick'");
    target.lineAttention = Utils.castView(view, R.id.line_attention, "field 'lineAttention'", LinearLayout.class);
    lineAttentionView = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.lineAttention = null;

    lineAttentionView.setOnClickListener(null);
    lineAttentionView = null;

    this.target = null;
  }
}
