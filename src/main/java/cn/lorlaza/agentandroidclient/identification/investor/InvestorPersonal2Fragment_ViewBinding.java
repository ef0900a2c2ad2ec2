/*
 * Binds the views of InvestorPersonal2Fragment's layout to the fragment's fields and sends clicks
 * on seven of them to the fragment's single onClick method. The constructor looks up each view by
 * id in the source view and casts it to the widget type its field expects. For every clickable
 * view it also keeps a reference of its own, so unbind can later detach that view's listener. The
 * constructor must run first, on the UI thread, and unbind may run only once: a second call finds
 * target null and throws.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

public class InvestorPersonal2Fragment_ViewBinding<T extends InvestorPersonal2Fragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view* field holds one of the seven clickable views so unbind can remove the listener set
   * on it; non-clickable views need no such field.
   */
  private View viewIvId;

  private View viewIvIdUplaod2;

  private View viewIvZcNotify;

  private View viewLlZc;

  private View viewIvSrNotify;

  private View viewLlSr;

  private View viewBtnCommit;

  @UiThread
  public InvestorPersonal2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message built from the quoted description if the id is
    // missing or the view has another type, so a layout change surfaces here rather than as a
    // later null.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.investor_p_tv_state, "field 'tvState'", TextView.class);
    target.tvStateReason = Utils.findRequiredViewAsType(source, R.id.investor_p_tv_state_reason, "field 'tvStateReason'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.investor_p_ll_state, "field 'llState'", LinearLayout.class);
    // A clickable view is looked up and cast in two steps because it is needed both for the field
    // and for the listener; the local view variable is reused for each of them.
    View view = Utils.findRequiredView(source, R.id.investor_p_iv_id, "field 'ivId' and method 'onClick'");
    target.ivId = Utils.castView(view, R.id.investor_p_iv_id, "field 'ivId'", ImageView.class);
    viewIvId = view;
    // The listener debounces taps, so a quick second tap does not reach onClick again; every
    // listener here calls the same target.onClick, so the fragment must tell views apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIdUplaod = Utils.findRequiredViewAsType(source, R.id.investor_p_iv_id_uplaod, "field 'ivIdUplaod'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.investor_p_iv_id_uplaod2, "field 'ivIdUplaod2' and method 'onClick'");
    target.ivIdUplaod2 = Utils.castView(view, R.id.investor_p_iv_id_uplaod2, "field 'ivIdUplaod2'", ImageView.class);
    viewIvIdUplaod2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZcSel = Utils.findRequiredViewAsType(source, R.id.investor_p_iv_zc_sel, "field 'ivZcSel'", ImageView.class);
    target.tvZcSel = Utils.findRequiredViewAsType(source, R.id.investor_p_tv_zc_sel, "field 'tvZcSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invester_iv_zc_notify, "field 'ivZcNotify' and method 'onClick'");
    target.ivZcNotify = Utils.castView(view, R.id.invester_iv_zc_notify, "field 'ivZcNotify'", ImageView.class);
    viewIvZcNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.investor_p_ll_zc, "field 'llZc' and method 'onClick'");
    target.llZc = Utils.castView(view, R.id.investor_p_ll_zc, "field 'llZc'", LinearLayout.class);
    viewLlZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZcNotify = Utils.findRequiredViewAsType(source, R.id.invester_tv_zc_notify, "field 'tvZcNotify'", TextView.class);
    target.ivSrSel = Utils.findRequiredViewAsType(source, R.id.investor_p_iv_sr_sel, "field 'ivSrSel'", ImageView.class);
    target.tvSrSel = Utils.findRequiredViewAsType(source, R.id.investor_p_tv_sr_sel, "field 'tvSrSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invester_iv_sr_notify, "field 'ivSrNotify' and method 'onClick'");
    target.ivSrNotify = Utils.castView(view, R.id.invester_iv_sr_notify, "field 'ivSrNotify'", ImageView.class);
    viewIvSrNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.investor_p_ll_sr, "field 'llSr' and method 'onClick'");
    target.llSr = Utils.castView(view, R.id.investor_p_ll_sr, "field 'llSr'", LinearLayout.class);
    viewLlSr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSrNotify = Utils.findRequiredViewAsType(source, R.id.invester_tv_sr_notify, "field 'tvSrNotify'", TextView.class);
    // The grid is bound to the id invester_p_lv, whose prefix differs from most other ids here, so
    // renaming either side of the layout must keep them matched.
    target.gv = Utils.findRequiredViewAsType(source, R.id.invester_p_lv, "field 'gv'", MyGridView.class);
    target.investorPRoot = Utils.findRequiredViewAsType(source, R.id.investor_p_root, "field 'investorPRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.investor_btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.investor_btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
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
    // A local copy lets the null check and the field clearing work on one reference.
    T target = this.target;
    // Calling unbind twice throws here instead of failing on the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view tree be released while the fragment itself
    // lives on.
    target.tvState = null;
    target.tvStateReason = null;
    target.llState = null;
    target.ivId = null;
    target.ivIdUplaod = null;
    target.ivIdUplaod2 = null;
    target.ivZcSel = null;
    target.tvZcSel = null;
    target.ivZcNotify = null;
    target.llZc = null;
    target.tvZcNotify = null;
    target.ivSrSel = null;
    target.tvSrSel = null;
    target.ivSrNotify = null;
    target.llSr = null;
    target.tvSrNotify = null;
    target.gv = null;
    target.investorPRoot = null;
    target.btnCommit = null;

    // Each anonymous listener captures target, so the listener is removed to stop the views from
    // keeping the fragment reachable.
    viewIvId.setOnClickListener(null);
    viewIvId = null;
    viewIvIdUplaod2.setOnClickListener(null);
    viewIvIdUplaod2 = null;
    viewIvZcNotify.setOnClickListener(null);
    viewIvZcNotify = null;
    viewLlZc.setOnClickListener(null);
    viewLlZc = null;
    viewIvSrNotify.setOnClickListener(null);
    viewIvSrNotify = null;
    viewLlSr.setOnClickListener(null);
    viewLlSr = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    // Cleared last, after all other references, so an exception partway through would leave target
    // set.
    this.target = null;
  }
}
