/*
 * Connects an ApplyAgentPersonalFragment to its views. The constructor looks up each annotated
 * field by id in the given root, casts it to the field's type, and gives the image, the retake
 * icon and the submit button click listeners that forward to the fragment's onClick. unbind
 * reverses this by clearing every field and listener, and may succeed only once per binding.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class ApplyAgentPersonalFragment_ViewBinding<T extends ApplyAgentPersonalFragment> implements Unbinder{
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that was already
     * released.
     */
    protected T target;

    /**
     * The three clickable views are kept separately so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View ivIdView;
    private View ivIdUplaod2View;
    private View btnView;

    @UiThread
    public ApplyAgentPersonalFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of another type fails at once with an exception whose message
        // includes the quoted field description.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tvName'", TextView.class);
        target.nameName = Utils.findRequiredViewAsType(source, R.id.name_name, "field 'nameName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'tvIdCard'", TextView.class);
        target.tvIdCardName = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'tvIdCardName'", TextView.class);
        target.etQQNumber = Utils.findRequiredViewAsType(source, R.id.et_QQNumber, "field 'etQQNumber'", EditText.class);
        target.personalInfo = Utils.findRequiredViewAsType(source, R.id.personal_info, "field 'personalInfo'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvCount'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.rlqq = Utils.findRequiredViewAsType(source,R.id.rl_qq,"field 'rlqq'", RelativeLayout.class);
        target.rlintroduce = Utils.findRequiredViewAsType(source,R.id.rl_introduce,"field 'rlintroduce'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source,R.id.activity_apply_ageny_rv,"field 'rv'",RecyclerView.class);

        View view;
        // The image view is both a field and a click source, so it is found as a plain View first,
        // then cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.investor_p_iv_id, "field 'ivId' and method 'onClick'");
        target.ivId = Utils.castView(view, R.id.investor_p_iv_id, "field 'ivId'", ImageView.class);
        ivIdView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it after
        // the current one, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIdUplaod = Utils.findRequiredViewAsType(source, R.id.investor_p_iv_id_uplaod, "field 'ivIdUplaod'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.investor_p_iv_id_uplaod2, "field 'ivIdUplaod2' and method 'onClick'");
        target.ivIdUplaod2 = Utils.castView(view, R.id.investor_p_iv_id_uplaod2, "field 'ivIdUplaod2'", ImageView.class);
        ivIdUplaod2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });



        view = Utils.findRequiredView(source, R.id.activity_apply_ageny_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.activity_apply_ageny_btn, "field 'btn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.nameName = null;
        target.tvIdCard = null;
        target.tvIdCardName = null;
        target.etQQNumber = null;
        target.personalInfo = null;
        target.tvCount = null;
        target.tvExplain = null;
        target.linear = null;
        target.rlqq = null;
        target.rlintroduce = null;
        target.rv = null;

        target.ivId = null;
        target.ivIdUplaod = null;
        target.ivIdUplaod2 = null;

        target.btn = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // forwarding listener after unbinding.
        ivIdView.setOnClickListener(null);
        ivIdView = null;
        ivIdUplaod2View.setOnClickListener(null);
        ivIdUplaod2View = null;

        btnView.setOnClickListener(null);
        btnView = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
