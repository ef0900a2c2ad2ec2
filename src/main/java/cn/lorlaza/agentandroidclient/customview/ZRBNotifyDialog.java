/*
 * Builds a generic notice dialog with a title, a message and up to two buttons, whose labels and
 * click callback are collected by the Builder. `create` fills in only the texts that are non-empty
 * and hides any button that has no label. Each button closes the dialog before notifying the
 * callback. The context must be an `Activity`, because the dialog width is taken from its window
 * manager.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

public class ZRBNotifyDialog extends Dialog{

    public ZRBNotifyDialog(Context context) {
        super(context);
    }

    public ZRBNotifyDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Both methods are invoked only after the dialog has already been dismissed.
     */
    public interface ClickBtnCallBack{
        void onCancel();
        void onEnter();
    }


    /**
     * Every setter is optional and only stores a value; nothing is read until `create`, so later
     * setter calls do not change a dialog that was already built.
     */
    public static class Builder{
        private Context context;
        private String title;
        private String content;
        private String txtCancel;
        private String txtEnter;
        private ClickBtnCallBack clickBtnCallBack;
        private LayoutInflater inflater;

        public Builder(Context context){
            this.context=context;
        }

        public Builder setClickBtnCallBack(ClickBtnCallBack clickBtnCallBack) {
            this.clickBtnCallBack = clickBtnCallBack;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTxtCancel(String txtCancel) {
            this.txtCancel = txtCancel;
            return this;
        }

        public Builder setTxtEnter(String txtEnter) {
            this.txtEnter = txtEnter;
            return this;
        }

        public ZRBNotifyDialog create() {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // It is declared final so the button listeners below can capture it and dismiss it.
            final ZRBNotifyDialog dialog = new ZRBNotifyDialog(context,R.style.Dialog);

            View layout = inflater.inflate(R.layout.dialog_notify_zrb, null,true);
            TextView tv_title= (TextView) layout.findViewById(R.id.dialog_notify_zrb_title);
            TextView tv_content= (TextView) layout.findViewById(R.id.dialog_notify_zrb_content);
            TextView tv_cancel= (TextView) layout.findViewById(R.id.dialog_notify_zrb_cancel);
            TextView tv_enter= (TextView) layout.findViewById(R.id.dialog_notify_zrb_enter);
            View view_divider= layout.findViewById(R.id.dialog_notify_zrb_divider);

            // An empty or null title or message leaves whatever text the layout itself defines.
            if(!TextUtils.isEmpty(title)){
                tv_title.setText(title);
            }
            if (!TextUtils.isEmpty(content)){
                tv_content.setText(content);
            }
            // The cancel and enter checks both set the shared divider, and the enter check runs
            // last, so it decides: with cancel "No" and no enter label the divider is hidden, and
            // with no cancel label and enter "OK" it is shown.
            if (!TextUtils.isEmpty(txtCancel)){
                tv_cancel.setVisibility(View.VISIBLE);
                view_divider.setVisibility(View.VISIBLE);
                tv_cancel.setText(txtCancel);
            }else {
                tv_cancel.setVisibility(View.GONE);
                view_divider.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(txtEnter)){
                tv_enter.setVisibility(View.VISIBLE);
                view_divider.setVisibility(View.VISIBLE);
                tv_enter.setText(txtEnter);
            }else {
                tv_enter.setVisibility(View.GONE);
                view_divider.setVisibility(View.GONE);
            }
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls the callback only if one was set, so a dialog
                    // with no callback still closes.
                    dialog.dismiss();
                    if (clickBtnCallBack!=null){
                        clickBtnCallBack.onCancel();
                    }
                }
            });
            tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (clickBtnCallBack!=null){
                        clickBtnCallBack.onEnter();
                    }
                }
            });

            dialog.setContentView(layout);
            WindowManager windowManager = ((Activity)context).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams  lp = dialog.getWindow().getAttributes();
            // The width is set to 80% of the display, in the same way as the other dialogs here.
            lp.width = (int)(display.getWidth() * 0.8);
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
