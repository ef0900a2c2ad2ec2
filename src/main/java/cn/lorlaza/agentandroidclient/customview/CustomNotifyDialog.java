/*
 * Notice dialog built from a layout with a title, a message and a confirm button that dismisses
 * it. Builder takes the message from a string, a resource, or a name and ID number pair. create
 * picks the title and the message alignment from a type key.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

/**
 * 提示弹窗：标题、可滚动的内容和一个"我知道了"按钮，宽度为屏幕的 0.8，通过 Builder 创建
 */
public class CustomNotifyDialog extends Dialog {

    public CustomNotifyDialog(Context context, String title, CharSequence message, int messageGravity) {
        super(context, R.style.Dialog);
        // The layout is inflated with a null parent, so its root layout params are ignored; the
        // window width is set below instead.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_notify, null);
        ((TextView) layout.findViewById(R.id.dialog_custom_notify_title)).setText(title);
        TextView tvMessage = (TextView) layout.findViewById(R.id.dialog_custom_notify_message);
        tvMessage.setText(message);
        tvMessage.setGravity(messageGravity);
        layout.findViewById(R.id.dialog_custom_notify_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a 1080-pixel-wide screen the dialog is 864 pixels wide, and the cast truncates any
        // fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }

    public static class Builder {
        private Context context;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            // getText keeps any styling in the string resource, which the String overload cannot
            // carry.
            this.message = context.getText(messageRes);
            return this;
        }

        /**
         * 已实名认证的信息：姓名和身份证号
         */
        public Builder setMessage(String name, String idcard) {
            this.message = "姓名：" + name + "\n身份证号：" + idcard;
            return this;
        }

        /**
         * @param type "real" 实名认证信息；"investment" 合格投资者说明（长文，左对齐）；其他如 "<18" 为普通提示
         */
        public CustomNotifyDialog create(String type) {
            // Matching is exact and case-sensitive. Any other type, including null, gets the
            // generic title with centred text.
            if ("real".equals(type)) {
                return new CustomNotifyDialog(context, "实名认证信息", message, Gravity.CENTER);
            } else if ("investment".equals(type)) {
                return new CustomNotifyDialog(context, "温馨提示", message, Gravity.LEFT);
            }
            return new CustomNotifyDialog(context, "提示", message, Gravity.CENTER);
        }
    }
}
