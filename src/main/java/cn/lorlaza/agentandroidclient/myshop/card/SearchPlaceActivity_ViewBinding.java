/*
 * Wires SearchPlaceActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it, and gives the search text
 * and the title-left view click listeners that forward to target.onClick. unbind must be called at
 * most once after that: it clears the fields and listeners, and a second call throws.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class SearchPlaceActivity_ViewBinding<T extends SearchPlaceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the search view; view2131624454 does the same
   * for title_left.
   */
  private View view2131624402;

  private View view2131624454;

  @UiThread
  public SearchPlaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // One lookup serves both the tvSearch field and the click listener, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.search_place_tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.search_place_tv_search, "field 'tvSearch'", TextView.class);
    view2131624402 = view;
    // DebouncingOnClickListener is Butter Knife's listener that ignores clicks arriving in quick
    // succession, so onClick sees only the first tap of a rapid burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_place_et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.search_place_rv, "field 'rv'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.search_place_tv_nodata, "field 'tvNodata'", TextView.class);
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
    // A null target means unbind has already run, and the stored views are already null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rv = null;
    target.tvNodata = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131624402.setOnClickListener(null);
    view2131624402 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
