/*
 * Connects PwdForgetActivity to its layout. It stores eight views in the target: back image,
 * title, next button, password and number fields, select image, phone label and the TimeBtn. Four
 * of them, back, next, select and timer, also get debounced listeners that all call
 * target.onClick(View), so that method must branch on the view id. Private copies of those four
 * views let unbind detach the listeners; unbind nulls the target fields first, then the listeners,
 * then target.
 */
package cn.lorlaza.agentandroidclient.login;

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
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

/**
 * Binds PwdForgetActivity's views by id and sends clicks on btn_next, title_left, img_select and
 * tv_time to target.onClick. unbind() clears them and may run only once.
 */
public class PwdForgetActivity_ViewBinding<T extends PwdForgetActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  private View btnNextView;

  private View imgSelectView;

  private View timeBtnView;

  @UiThread
  public PwdForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // title_left is bound as backImg and is clickable, while title_title below is a plain label.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.title_left, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPassword and etNumber are only type-checked and stored; neither gets a listener.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_time must be the app's TimeBtn widget in the layout, or castView throws here.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.tv_time, "field 'timeBtn'", TimeBtn.class);
    timeBtnView = view;
    // Debouncing means a quick double tap on the timer reaches onClick only once.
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

    target.backImg = null;
    target.title = null;
    target.btnNext = null;
    target.etPassword = null;
    target.etNumber = null;
    target.imgSelect = null;
    target.tvPhone = null;
    target.timeBtn = null;

    // Only backImg, btnNext, imgSelect and timeBtn had listeners, so only these four are detached.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;

    this.target = null;
  }
}
