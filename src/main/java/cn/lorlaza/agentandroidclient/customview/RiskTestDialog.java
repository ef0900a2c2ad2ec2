/*
 * Shows risk-questionnaire instructions through CustomNotifyDialog with a fixed title and
 * left-aligned message; the nested Builder only collects a context and a message and passes both
 * to the constructor.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.content.Context;
import android.view.Gravity;

/**
 * 风险测评问卷的说明弹窗，样式同 CustomNotifyDialog
 */
public class RiskTestDialog extends CustomNotifyDialog {

    public RiskTestDialog(Context context, CharSequence message) {
        super(context, "风险测评说明", message, Gravity.LEFT);
    }

    /**
     * message stays null until setMessage is called, and create passes it on unchanged.
     */
    public static class Builder {
        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * type 只为与 CustomNotifyDialog.Builder 用法一致，不改变样式
         */
        public RiskTestDialog create(String type) {
            return new RiskTestDialog(context, message);
        }
    }
}
