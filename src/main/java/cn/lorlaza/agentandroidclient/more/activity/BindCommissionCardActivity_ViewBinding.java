/*
 * Looks up BindCommissionCardActivity's widgets in source by resource id, stores them in the
 * activity's fields and attaches debouncing click listeners that forward to target.onClick(View).
 * The constructor runs on the UI thread after the layout exists. unbind() later undoes both halves
 * and marks the binding spent. Every clickable view is also kept in a private field, because each
 * listener holds the target itself and must be detached explicitly.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds BindCommissionCardActivity's views by id and sends clicks on title_left, card_tv_bank,
 * card_tv_bankCity, iv_eye, card_tv_code_toast and card_btn_enter to target.onClick. unbind()
 * clears them and may run only once.
 */
public class BindCommissionCardActivity_ViewBinding<T extends BindCommissionCardActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what makes a second unbind()
   * throw.
   */
  protected T target;

  private View cardTvBankView;

  private View cardTvCodeToastView;

  private View cardBtnEnterView;

  private View cardTvBankCityView;

  private View ivEyeView;

  private View titleLeftView;

  @UiThread
  public BindCommissionCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // TextView; a throw leaves only the earlier fields set.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.cardTvHost = Utils.findRequiredViewAsType(source, R.id.card_tv_host, "field 'cardTvHost'", EditText.class);
    // Found once and then cast, so the field and the listener share one instance; the quoted text
    // only feeds error messages.
    view = Utils.findRequiredView(source, R.id.card_tv_bank, "field 'cardTvBank' and method 'onClick'");
    target.cardTvBank = Utils.castView(view, R.id.card_tv_bank, "field 'cardTvBank'", TextView.class);
    cardTvBankView = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor argument, not this.target, so the activity stays
        // reachable from the view until unbind() removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tv_code_toast, "field 'cardTvCodeToast' and method 'onClick'");
    target.cardTvCodeToast = Utils.castView(view, R.id.card_tv_code_toast, "field 'cardTvCodeToast'", TextView.class);
    cardTvCodeToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_enter, "field 'cardBtnEnter' and method 'onClick'");
    target.cardBtnEnter = Utils.castView(view, R.id.card_btn_enter, "field 'cardBtnEnter'", Button.class);
    cardBtnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardTvBankName = Utils.findRequiredViewAsType(source, R.id.card_tv_bankName, "field 'cardTvBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_tv_bankCity, "field 'cardTvBankCity' and method 'onClick'");
    target.cardTvBankCity = Utils.castView(view, R.id.card_tv_bankCity, "field 'cardTvBankCity'", TextView.class);
    cardTvBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left has a handler but no activity field, so titleLeftView is its only reference.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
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
    // Once the final line has nulled target, any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Reading these fields after unbind() gives null, not a stale view.
    target.titleTitle = null;
    target.cardTvHost = null;
    target.cardTvBank = null;
    target.cardTvCodeToast = null;
    target.cardBtnEnter = null;
    target.cardTvBankName = null;
    target.cardTvBankCity = null;
    target.etPassword = null;
    target.ivEye = null;

    // Each listener is removed before its view reference is dropped; after that, a click on the
    // view no longer reaches the activity.
    cardTvBankView.setOnClickListener(null);
    cardTvBankView = null;
    cardTvCodeToastView.setOnClickListener(null);
    cardTvCodeToastView = null;
    cardBtnEnterView.setOnClickListener(null);
    cardBtnEnterView = null;
    cardTvBankCityView.setOnClickListener(null);
    cardTvBankCityView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
