/*
 * Builds confirmation dialogs in several variants from one shared Builder. Setters store the
 * title, content text, ids and token in Builder fields, and each create method reads those fields,
 * so setters must be called before the create method they affect. create, createTeamHomeDialog and
 * createExplantationSocietyDialog all go through initLayout, which inflates one shared layout and
 * stores the dialog and its views in Builder fields for the caller to wire up;
 * createExitSocietyDialog inflates its own layout with a live character counter. create also posts
 * a follow request and reports the outcome to the MyNotify listener set through
 * setOnRefreshListener. Every variant is sized from the screen width and made non-cancelable, and
 * the context must be an Activity.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.products.NotConcernListActivity;

import okhttp3.Call;
import okhttp3.Response;

public class CommonDialog extends Dialog {
    private Context context;
    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 自定义Builder
     */
    public static class Builder {

        private Context context;
        /**
         * token and agentId are sent only in the follow request that create's left button posts.
         */
        private String token;
        private String agentId;
        /**
         * from and productId decide whether create's right button opens the not-concerned list.
         * Both are set only by the three-argument constructor.
         */
        private String from;
        private String productId;
        //标题
        private String title;
        //定心丸的内容
        private String productAffiliationAgentStroe;
        private String exitSocietyTitle;
        private MyNotify myNotify;
        /**
         * Passed to the opened list screen as the "showOneTitle" extra. Only the four-argument
         * setContent sets it.
         */
        private String p2pOrSm;

        private TextView promptContent;
        private TextView promptContent1;

        /**
         * initLayout fills the dialog and the view fields below and overwrites them on each call,
         * so a Builder only refers to the dialog from its latest initLayout-based create call.
         */
        private CommonDialog dialog;
        private LinearLayout llProduct;
        private TextView tvLeft;
        private TextView tvRight;

        private ImageView ivInsurance;
        private ImageView ivShize;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * from must equal "ProjectDetailActivity" for create's right button to navigate; any other
         * value, or the one-argument constructor, makes it only dismiss.
         */
        public Builder(Context context, String from, String productId){
            this.context = context;
            this.from = from;
            this.productId = productId;
        }

        public Builder setContent(String productAffiliationAgentStroe, String agentId,String token){
            this.productAffiliationAgentStroe = productAffiliationAgentStroe;
            this.agentId = agentId;
            this.token = token;
            return this;
        }

        /**
         * Same as the three-argument setContent, but also stores the value forwarded as
         * "showOneTitle".
         */
        public Builder setContent(String productAffiliationAgentStroe, String agentId,String token,String p2pOrSm){
            this.productAffiliationAgentStroe = productAffiliationAgentStroe;
            this.agentId = agentId;
            this.token = token;
            this.p2pOrSm = p2pOrSm;
            return this;
        }

        /**
         * Only createExitSocietyDialog reads this. A null or empty value keeps the title text from
         * that layout.
         */
        public Builder setExitSocietyContent(String exitSocietyTitle){
            this.exitSocietyTitle = exitSocietyTitle;
            return this;
        }

        /**
         * initLayout reads this, so it applies to every variant except the exit dialog. A null or
         * empty value keeps the layout's title.
         */
        public Builder setTilte(String title){
            this.title = title;
            return this;
        }
        /**
         * 定心丸
         * @return
         */
        public CommonDialog create(){
            // initLayout must run first, because it creates dialog and assigns the tvLeft, tvRight
            // and promptContent1 fields used below.
            initLayout();
            promptContent1.setText(productAffiliationAgentStroe);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isEmpty rules out a null from before equals is called. Navigation happens
                    // only for the project detail caller, and the dialog closes in every case.
                    if(!TextUtils.isEmpty(from) && from.equals("ProjectDetailActivity")){
                        Intent intent = new Intent(context, NotConcernListActivity.class);
                        intent.putExtra("showOneTitle", p2pOrSm);
                        intent.putExtra("productId", productId);
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });

            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                    关注和未关注的请求
                     */
                    OKUtil.getInstcance().postShopFollow(new ReqShopFollowBody(token,agentId), context, new DialogCallback<ResponseBodyBean>((Activity) context, true) {
                        @Override
                        public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                            myNotify.refresh("success");
                        }

                        @Override
                        public ResponseBodyBean toResponseBody(String body) {
                            return null;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            myNotify.refresh("fail");
                        }

                        @Override
                        public void onAfter(@Nullable ResponseBodyBean responseBodyBean, @Nullable Exception e) {
                            super.onAfter(responseBodyBean, e);
                            // refresh is called without a null check, so setOnRefreshListener must
                            // be called before the left button is tapped.
                            myNotify.refresh("");
                            dialog.dismiss();
                        }
                    });

                }
            });
            return dialog;
        }

        /**
         * 创建首页组织的dialog
         * @return
         */
        public CommonDialog createTeamHomeDialog(){
            initLayout();
            // Only the right button's label changes here; the left button keeps the layout's text.
            tvRight.setText("再想想");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return dialog;
        }

        /**
         * 创建退出社圈的dialog
         * @return
         */
        public CommonDialog createExitSocietyDialog(){
            // This variant does not use initLayout. It keeps its own dialog and buttons in locals,
            // so the Builder's dialog and view fields are not changed.
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_exit_society, null, true);
            TextView view1 = (TextView) layout.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(exitSocietyTitle)) {
                view1.setText(exitSocietyTitle);
            }

            final EditText etContent = (EditText) layout.findViewById(R.id.et_content);
            final TextView tvWords = (TextView) layout.findViewById(R.id.tv_words);

            TextView tvLeft = (TextView)layout.findViewById(R.id.dialog_pm_tv_left);
            TextView tvRight = (TextView)layout.findViewById(R.id.dialog_pm_tv_right);

            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows the current character count; typing "abc" sets it to "3".
                    // It does not limit the input itself.
                    int length = etContent.getText().length();
                    tvWords.setText(Integer.toString(length));
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            // Gives this dialog the same width and non-cancelable setting as the other variants.
            setWindowManager(dialog);
            return dialog;
        }

        /**
         * 创建解散社圈的dialog
         * @return
         */
        public CommonDialog createExplantationSocietyDialog(){
            initLayout();
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
        //私有方法
        private void initLayout(){
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new dialog is created on every call and stored in the field that the create
            // methods and their click handlers read.
            dialog = new CommonDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_confirm_attention, null, true);
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
                tvTitle.setText(title);
            }
            tvLeft = (TextView)layout.findViewById(R.id.dialog_pm_tv_left);
            tvRight = (TextView)layout.findViewById(R.id.dialog_pm_tv_right);

            promptContent = (TextView) layout.findViewById(R.id.tv_promptContent);
            promptContent1 = (TextView) layout.findViewById(R.id.tv_agentName);
            llProduct = (LinearLayout) layout.findViewById(R.id.ll_product);
            ivInsurance = (ImageView) layout.findViewById(R.id.iv_insurance);
            ivShize = (ImageView) layout.findViewById(R.id.iv_shize);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            setWindowManager(dialog);
        }
        //调整宽度
        private void setWindowManager(CommonDialog dialog){
              /*
                跟随屏幕设置Dialog的宽度
                */
            WindowManager manager = ((Activity) context).getWindowManager();
            Display d = manager.getDefaultDisplay(); //为获取屏幕宽、高

            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // The width is 80% of the display width, truncated to int: a 1080-pixel-wide screen
            // gives 864 pixels.
            p.width = (int) (d.getWidth() * 0.80);    //宽度设置为屏幕的0.8
            dialog.getWindow().setAttributes(p); //设置生效
            // The back key and outside taps do not close these dialogs; only handlers that call
            // dismiss do.
            dialog.setCancelable(false);
        }

        /**
         * Must be called before create's left button is used, because the request callbacks call
         * refresh on this listener directly.
         */
        public void setOnRefreshListener(MyNotify myNotify){
            this.myNotify = myNotify;
        }
        /**
         * refresh receives "success", "fail" or an empty string from the callbacks of create's
         * follow request.
         */
        public interface MyNotify{
            public void refresh(String refresh);
        }
    }
}
