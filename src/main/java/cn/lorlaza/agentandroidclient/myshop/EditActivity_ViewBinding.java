/*
 * Binds an EditActivity's views to its fields and routes clicks to its onClick method. The
 * constructor looks up each view by id and assigns the title, right-hand title text, edit field
 * and text view to the target. It gives the right-hand title text and the title_left view
 * debouncing listeners that call target.onClick. unbind() reverses all of this and may run only
 * once.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the right-hand title's click listener.
   */
  private View view2131624773;

  private View view2131624454;

  @UiThread
  public EditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    view2131624773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editEt = Utils.findRequiredViewAsType(source, R.id.edit_et, "field 'editEt'", EditText.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    // title_left gets no field on the target, only a listener, so this holder is the one reference
    // unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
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
    // The first unbind nulls target at its end, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.titleTvRight = null;
    target.editEt = null;
    target.editTv = null;

    // Detaching the listeners drops the views' references to the target through the anonymous
    // classes.
    view2131624773.setOnClickListener(null);
    view2131624773 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
