/*
 * Connects an ApplyErActicity to the views in its layout. The constructor finds each required view
 * inside source and assigns it to the matching field on target. Five of those views also get a
 * debouncing click listener that calls target.onClick(View), and they are kept in private fields
 * so their listeners can be removed later. unbind must follow the constructor and may run only
 * once: it nulls every bound field, detaches and drops the five listener views, and then clears
 * target.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class ApplyErActicity_ViewBinding<T extends ApplyErActicity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled as the last step of unbind, and a
   * null value is how unbind detects that it has already run.
   */
  protected T target;

  /**
   * Each of these five view fields holds one clickable view found in the constructor. They exist
   * only so unbind can remove that view's click listener.
   */
  private View view2131624091;

  private View view2131624092;

  private View view2131624102;

  private View view2131624454;

  private View view2131624099;

  @UiThread
  public ApplyErActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // This view needs both a field and a click handler, so it is looked up once without a type and
    // then cast into the field.
    view = Utils.findRequiredView(source, R.id.applyer_tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.applyer_tv_left, "field 'tvLeft'", TextView.class);
    view2131624091 = view;
    // DebouncingOnClickListener drops taps that arrive before it has re-enabled itself after a
    // previous one. Every handler here calls the same onClick(View), which must tell the views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyer_tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.applyer_tv_right, "field 'tvRight'", TextView.class);
    view2131624092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.applyer_tv_sale, "field 'tvSale'", TextView.class);
    target.tvSaleP2p = Utils.findRequiredViewAsType(source, R.id.applyer_tv_sale_p2p, "field 'tvSaleP2p'", TextView.class);
    target.tvSaleSm = Utils.findRequiredViewAsType(source, R.id.applyer_tv_sale_sm, "field 'tvSaleSm'", TextView.class);
    target.tvAgentType = Utils.findRequiredViewAsType(source, R.id.applyer_tv_agent, "field 'tvAgentType'", TextView.class);
    target.tvAgentP2p = Utils.findRequiredViewAsType(source, R.id.applyer_tv_agent_p2p, "field 'tvAgentP2p'", TextView.class);
    target.tvAgentSm = Utils.findRequiredViewAsType(source, R.id.applyer_tv_agent_sm, "field 'tvAgentSm'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.applyer_tv_type, "field 'tvType'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.card_tv_agent, "field 'tvAgent'", TextView.class);
    target.applyerIvMore = Utils.findRequiredViewAsType(source, R.id.applyer_iv_more, "field 'applyerIvMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.applyer_fl_select, "field 'applyerFlSelect' and method 'onClick'");
    target.applyerFlSelect = Utils.castView(view, R.id.applyer_fl_select, "field 'applyerFlSelect'", FrameLayout.class);
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left and applyer_rl_type get only a click handler and no target field.
    // findRequiredView still fails if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyer_rl_type, "method 'onClick'");
    view2131624099 = view;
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
    // A null target means unbind already ran and the listener fields are null by now, so a second
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvSale = null;
    target.tvSaleP2p = null;
    target.tvSaleSm = null;
    target.tvAgentType = null;
    target.tvAgentP2p = null;
    target.tvAgentSm = null;
    target.tvType = null;
    target.tvAgent = null;
    target.applyerIvMore = null;
    target.applyerFlSelect = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that capture target.
    view2131624091.setOnClickListener(null);
    view2131624091 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624099.setOnClickListener(null);
    view2131624099 = null;

    this.target = null;
  }
}
