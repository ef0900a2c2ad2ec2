/*
 * Binds MyCenterActivity's profile widgets from source and wires seven clickable views to
 * target.onClick(View) through debouncing listeners, so one handler on the activity serves all of
 * them. Three clickable views are also activity fields: activity_my_center_logout and the two info
 * rows. modify_password, modify_phone, title_left and name_state are reached only through this
 * binding's private fields. The constructor must complete before the activity reads these fields,
 * and unbind() may then run once to null them and detach all seven listeners.
 */
package cn.lorlaza.agentandroidclient.more.activity;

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

/**
 * Binds MyCenterActivity's views by id and sends clicks on modify_password, modify_phone,
 * activity_my_center_logout, title_left, name_state, p2p_personal_info and investor_personal_info
 * to target.onClick. unbind() clears them and may run only once.
 */
public class MyCenterActivity_ViewBinding<T extends MyCenterActivity> implements Unbinder {
  /**
   * Cleared only at the end of unbind(), which is how a repeated unbind() is detected.
   */
  protected T target;

  private View btnLogoutView;

  private View investorPersonalInfoView;

  /**
   * Keeps the snake_case name of the activity field it mirrors, p2p_personal_info.
   */
  private View p2p_personal_infoView;

  private View modifyPasswordView;

  private View modifyPhoneView;

  private View titleLeftView;

  private View nameStateView;

  @UiThread
  public MyCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // img_head must be an ImageView; any missing or mistyped view aborts construction with
    // IllegalStateException and leaves the earlier fields assigned.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_center_logout, "field 'btnLogout' and method 'onClick'");
    // activity_my_center_logout fills btnLogout and must be a Button.
    target.btnLogout = Utils.castView(view, R.id.activity_my_center_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameStateDetail = Utils.findRequiredViewAsType(source, R.id.name_state_detail, "field 'nameStateDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.investor_personal_info, "field 'investorPersonalInfo' and method 'onClick'");
    // Both info rows are LinearLayouts, and the listener is set on the whole row, so a tap
    // anywhere in it reaches onClick.
    target.investorPersonalInfo = Utils.castView(view, R.id.investor_personal_info, "field 'investorPersonalInfo'", LinearLayout.class);
    investorPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p2p_personal_info, "field 'p2p_personal_info' and method 'onClick'");
    target.p2p_personal_info = Utils.castView(view, R.id.p2p_personal_info, "field 'p2p_personal_info'", LinearLayout.class);
    p2p_personal_infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names differ from the ids here: tv_caifuLine fills tvCaifuLine and tv_p2p fills
    // tv_p2p_line.
    target.tvCaifuLine = Utils.findRequiredViewAsType(source, R.id.tv_caifuLine, "field 'tvCaifuLine'", TextView.class);
    target.tv_p2p_line = Utils.findRequiredViewAsType(source, R.id.tv_p2p, "field 'tv_p2p_line'", TextView.class);
    // These four views are click-only: no activity field is set, and modifyPasswordView,
    // modifyPhoneView, titleLeftView and nameStateView are their only references.
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_phone, "method 'onClick'");
    modifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_state, "method 'onClick'");
    nameStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each handler passes the tapped view, so onClick must tell the seven sources apart from
        // it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nine activity fields go first; after this the activity reads null from each of them.
    target.imgHead = null;
    target.titleTitle = null;
    target.tvPhone = null;
    target.btnLogout = null;
    target.nameStateDetail = null;
    target.investorPersonalInfo = null;
    target.p2p_personal_info = null;
    target.tvCaifuLine = null;
    target.tv_p2p_line = null;

    // Each listener is detached before its reference is dropped, so no view keeps calling into the
    // activity; the seven pairs are independent, so their order does not matter.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    investorPersonalInfoView.setOnClickListener(null);
    investorPersonalInfoView = null;
    p2p_personal_infoView.setOnClickListener(null);
    p2p_personal_infoView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    nameStateView.setOnClickListener(null);
    nameStateView = null;

    this.target = null;
  }
}
