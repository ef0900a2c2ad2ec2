/*
 * Binds TestGetCodeActivity's TimeBtn, code input, title and phone text from source. The TimeBtn,
 * btn_commit and title_left are wired to target.onClick(View) through debouncing listeners. The
 * TimeBtn is the only view that is both an activity field and a click source; the other two are
 * reached only through this binding. unbind() must run once, after construction.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds TestGetCodeActivity's views by id and sends clicks on certification_btn_verification,
 * btn_commit and title_left to target.onClick. unbind() clears them and may run only once.
 */
public class TestGetCodeActivity_ViewBinding<T extends TestGetCodeActivity> implements Unbinder {
  protected T target;

  private View timeBtnView;

  private View btnCommitView;

  private View titleLeftView;

  @UiThread
  public TestGetCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // certification_btn_verification fills timeBtn and must be a TimeBtn; a missing or mistyped
    // view throws before any other field is set.
    view = Utils.findRequiredView(source, R.id.certification_btn_verification, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.certification_btn_verification, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three lookups come after the TimeBtn's listener is attached, so a failure here leaves
    // that listener live.
    target.certificationEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.certification_et_verificationCode, "field 'certificationEtVerificationCode'", EditText.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.certificationTvPhone = Utils.findRequiredViewAsType(source, R.id.certification_tv_phone, "field 'certificationTvPhone'", TextView.class);
    // btn_commit and title_left share onClick with the TimeBtn, so the handler must tell them
    // apart by the view passed.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, as target is cleared on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeBtn = null;
    target.certificationEtVerificationCode = null;
    target.titleTitle = null;
    target.certificationTvPhone = null;

    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
