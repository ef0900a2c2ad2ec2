/*
 * Fills BuyResultActivity's title, content text, three buttons and a two-button row from the
 * layout. Clicks on all three buttons and on title_left go to one onClick that receives the
 * clicked view. A button that is both a field and a click source is looked up once, cast to Button
 * for the field and given a listener as a plain view. unbind() first nulls the target's six
 * fields, then detaches four listeners, then drops the target.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds BuyResultActivity's views by id and sends clicks on btn_left, title_left, btn_rigth and
 * btn_one to target.onClick. unbind() clears them and may run only once.
 */
public class BuyResultActivity_ViewBinding<T extends BuyResultActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only for unbind(); three duplicate target fields, but title_left
   * has no field.
   */
  private View btnOneView;

  private View btnLeftView;

  private View btnRigthView;

  private View titleLeftView;

  @UiThread
  public BuyResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both roles; the quoted text names both, so an error for a missing view
    // reports both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onClick'");
    // castView throws if btn_one is not a Button.
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rigth, "field 'btnRigth' and method 'onClick'");
    target.btnRigth = Utils.castView(view, R.id.btn_rigth, "field 'btnRigth'", Button.class);
    btnRigthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets no listener, so unbind() only nulls it.
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_twoBtn, "field 'llTwoBtn'", LinearLayout.class);
    // title_left only forwards clicks; the activity has no field for it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvContent = null;
    target.btnOne = null;
    target.btnLeft = null;
    target.btnRigth = null;
    target.llTwoBtn = null;

    // Removing each listener releases the captured target from its view.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRigthView.setOnClickListener(null);
    btnRigthView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
