/*
 * Shows a full-width popup with three choices from pop_model and passes the tapped choice to an
 * OnDialogListener. The constructor inflates the layout, registers this as click listener on the
 * take, choose and cancel ids, then sizes and configures the window. onClick dismisses first, then
 * switches on the view id to call exactly one listener method.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.lorlaza.agentandroidclient.R;

/**
 * 选择图片来源的底部弹窗：拍照、从相册选择、取消；点击后关闭并回调
 */
public class ModelPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private OnDialogListener listener;

    public ModelPopup(Context context, OnDialogListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_model, null);
        view.findViewById(R.id.pop_model_take).setOnClickListener(this);
        view.findViewById(R.id.pop_model_choose).setOnClickListener(this);
        view.findViewById(R.id.pop_model_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow relies on its background to handle outside touches on older platform levels;
        // a fully transparent color keeps that behaviour without drawing a visible frame.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the popup is already closed when the listener
        // starts a camera or gallery screen.
        dismiss();
        switch (v.getId()) {
            case R.id.pop_model_take:
                listener.onTakePhoto();
                break;
            case R.id.pop_model_choose:
                listener.onChoosePhoto();
                break;
            case R.id.pop_model_cancel:
                listener.onCancel();
                break;
        }
    }

    public interface OnDialogListener {
        void onChoosePhoto();

        void onTakePhoto();

        void onCancel();
    }
}
