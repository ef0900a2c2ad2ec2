/*
 * Butter Knife binding for MainActivity. The constructor finds the four tab radio buttons and
 * their AutoRadioGroup in source and stores them in the activity's fields, throwing if any id is
 * absent or has another view type. No listeners are attached here, so unbind only nulls the fields
 * and the target reference.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * Binds MainActivity's views by id. unbind() clears them and may run only once.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType names the field in its error message, so an id missing from the
    // layout fails at bind time rather than at first use.
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.main_radio_home, "field 'radioHome'", RadioButton.class);
    target.radioProduct = Utils.findRequiredViewAsType(source, R.id.main_radio_product, "field 'radioProduct'", RadioButton.class);
    target.radioMe = Utils.findRequiredViewAsType(source, R.id.main_radio_me, "field 'radioMe'", RadioButton.class);
    target.radioMore = Utils.findRequiredViewAsType(source, R.id.main_radio_more, "field 'radioMore'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radioGroup, "field 'radioGroup'", AutoRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioHome = null;
    target.radioProduct = null;
    target.radioMe = null;
    target.radioMore = null;
    target.radioGroup = null;

    this.target = null;
  }
}
