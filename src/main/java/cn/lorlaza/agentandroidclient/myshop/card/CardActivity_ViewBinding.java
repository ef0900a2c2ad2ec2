/*
 * Connects CardActivity's annotated fields and click handler to its layout. The constructor finds
 * each view by id in the source view, assigns it to the matching field and attaches debouncing
 * listeners that forward to CardActivity.onClick for the bank, city, send-code, confirm and
 * title-back views. unbind reverses this: it nulls every field, detaches each listener and clears
 * the target, so a second call throws.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * The type parameter lets the same binding serve CardActivity subclasses.
 */
public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
    protected T target;

    /**
     * The five clickable views are kept here so that unbind can detach their listeners later.
     */
    private View view2131624128;
    private View view2131624144;
    private View view2131624147;
    private View view2131624134;
    private View view2131624454;

    @UiThread
    public CardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view or one of the wrong type fails with an error that uses the given
        // description to name the field.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.tvHost = Utils.findRequiredViewAsType(source, R.id.card_tv_host, "field 'tvHost'", TextView.class);
        target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.card_tv_idno, "field 'tvIdNo'", TextView.class);
        target.tvIdcardName = Utils.findRequiredViewAsType(source, R.id.card_tv_idno_name, "field 'tvIdcardName'", TextView.class);
        // Views that are both fields and click sources are found once, then cast and stored in
        // both places.
        view2131624128 = Utils.findRequiredView(source, R.id.card_tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view2131624128, R.id.card_tv_bank, "field 'tvBank'", TextView.class);
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
        view2131624128.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.card_et_cardNo, "field 'etCardNo'", EditText.class);
        view2131624144 = Utils.findRequiredView(source, R.id.card_tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view2131624144, R.id.card_tv_city, "field 'tvCity'", TextView.class);
        view2131624144.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBankCity = Utils.findRequiredViewAsType(source, R.id.card_tv_bank_city, "field 'etBankCity'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.card_tv_phone, "field 'etPhone'", EditText.class);
        view2131624147 = Utils.findRequiredView(source, R.id.card_btn_sendcode, "field 'btnSendcode' and method 'onClick'");
        target.btnSendcode = Utils.castView(view2131624147, R.id.card_btn_sendcode, "field 'btnSendcode'", Button.class);
        view2131624147.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.card_et_code, "field 'etCode'", EditText.class);
        target.tvCodeToast = Utils.findRequiredViewAsType(source, R.id.card_tv_code_toast, "field 'tvCodeToast'", TextView.class);
        view2131624134 = Utils.findRequiredView(source, R.id.card_btn_enter, "field 'btnEnter' and method 'onClick'");
        target.btnEnter = Utils.castView(view2131624134, R.id.card_btn_enter, "field 'btnEnter'", Button.class);
        view2131624134.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title_left has no field and only gets a listener, so its view is kept just for unbind.
        view2131624454 = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        view2131624454.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    /**
     * Subclasses overriding this must call super so that these bindings are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are cleared so that the activity no longer references views of its
        // layout.
        target.titleTitle = null;
        target.tvHost = null;
        target.tvIdNo = null;
        target.tvIdcardName = null;
        target.tvBank = null;
        target.etCardNo = null;
        target.tvCity = null;
        target.etBankCity = null;
        target.etPhone = null;
        target.btnSendcode = null;
        target.etCode = null;
        target.tvCodeToast = null;
        target.btnEnter = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the target.
        view2131624128.setOnClickListener(null);
        view2131624128 = null;
        view2131624144.setOnClickListener(null);
        view2131624144 = null;
        view2131624147.setOnClickListener(null);
        view2131624147 = null;
        view2131624134.setOnClickListener(null);
        view2131624134 = null;
        view2131624454.setOnClickListener(null);
        view2131624454 = null;

        this.target = null;
    }
}
