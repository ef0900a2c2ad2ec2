/*
 * Wires CertificationBuyConfirmFragment to its purchase-confirmation layout: name and year labels,
 * a SeekBar, a price label, minus and plus images and a confirm Button are stored into the target.
 * Minus, plus and confirm also get debounced listeners, all calling the same target.onClick(View),
 * and are kept privately so unbind can detach them. unbind nulls the target's fields first, then
 * removes listeners, then drops target.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds CertificationBuyConfirmFragment's views by id and sends clicks on pro_price_minus,
 * pro_price_add and btn_confirm to target.onClick. unbind() clears them and may run only once.
 */
public class CertificationBuyConfirmFragment_ViewBinding<T extends CertificationBuyConfirmFragment> implements Unbinder {
  protected T target;

  private View imgMinusView;

  private View imgAddView;

  private View btnConfirmView;

  @UiThread
  public CertificationBuyConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
    target.proYear = Utils.findRequiredViewAsType(source, R.id.pro_year, "field 'proYear'", TextView.class);
    // The field is seekBar but the layout id is detail_seekbar.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.detail_seekbar, "field 'seekBar'", SeekBar.class);
    // A missing or mistyped id throws here and aborts the constructor, leaving the fields assigned
    // before it already set on the target.
    view = Utils.findRequiredView(source, R.id.pro_price_minus, "field 'imgMinus' and method 'onClick'");
    target.imgMinus = Utils.castView(view, R.id.pro_price_minus, "field 'imgMinus'", ImageView.class);
    imgMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPrice, from tv_pro_price, is display-only here and gets no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_price_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.pro_price_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Confirm shares onClick with minus and plus, so the handler tells the three apart by view id.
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

    target.proName = null;
    target.proYear = null;
    target.seekBar = null;
    target.imgMinus = null;
    target.tvPrice = null;
    target.imgAdd = null;
    target.btnConfirm = null;

    // Only the three clickable views need their listeners removed; proName, proYear, seekBar and
    // tvPrice never received one.
    imgMinusView.setOnClickListener(null);
    imgMinusView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
