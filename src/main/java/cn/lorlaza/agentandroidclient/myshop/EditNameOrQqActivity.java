/*
 * Edits either the shop name or the QQ value, chosen by a boolean extra, and hands the saved text
 * back to the caller. onCreate reads the mode and shop id, then sets the title to match. Save
 * rejects empty input with a toast. Otherwise the name path sends a validation request and sends
 * the update only if that succeeds, while the QQ path sends a single update. On success both
 * finish with RESULT_OK and put the entered text under "data". Back finishes with result code 0.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopNameValidateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateQQBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateShopNameBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopEditBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 二级页面， 输入当前QQ 或者店铺名称
 */
public class EditNameOrQqActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.edit_et)
    EditText editEt;
    /**
     * Defaults to name mode, but only when the intent has no extras at all.
     */
    private boolean isEditName = true;
    /**
     * Stays null when the intent has no extras; it is sent only with the shop-name update.
     */
    private String id;


    /**
     * 编辑的标识
     **/
    public static final String EDIT_NAME_KEY_BOOLEAN = "data";
    public static final String SHOP_ID_KEY = "id";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            // getBoolean returns false for a missing key, so an intent with extras but no flag
            // opens in QQ mode, not name mode.
            isEditName = getIntent().getExtras().getBoolean(EDIT_NAME_KEY_BOOLEAN);
            id = getIntent().getExtras().getString(SHOP_ID_KEY);
        }
        if (isEditName) {
            titleTitle.setText("修改店铺名称");
        } else {
            titleTitle.setText("修改QQ");
        }
        titleTvRight.setText("保存");
    }

    @OnClick({R.id.title_left, R.id.title_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                // 0 is RESULT_CANCELED, and no data intent is attached, so the caller keeps its
                // old value.
                setResult(0);
                finish();
                break;
            case R.id.title_tv_right:
                // Appending "" turns the Editable into a String; a blank field gives "", which the
                // empty check below catches.
                final String content = editEt.getText() + "";
                if (isEditName) {
                    // Both modes apply the same emptiness rule and toast; only the request that
                    // follows differs.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShort(this, R.string.hint_edit_content2);
                    } else {
                        httpName(content);
                    }
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShort(this, R.string.hint_edit_content2);
                    } else {
                        httpQQ(content);
                    }
                }
                break;
        }
    }


    /**
     * Runs two requests in sequence: the update is sent from inside the validation's success
     * callback, so it never starts unless validation returns result "1".
     */
    void httpName(final String name) {
        /**首先检查，修改的名字同不同过**/
        OKUtil.getInstcance().postShopNameValidate(new ReqShopNameValidateBody(getToken(), name), this, new DialogCallback<ResShopEditBody>(this, true) {
            @Override
            public ResShopEditBody toResponseBody(String data) {
                return ResShopEditBody.objectFromData(data);

            }

            @Override
            public void onSuccess(ResShopEditBody body, Call call, Response response) {
                // A null body or any result other than "1", for example "0", shows the error toast
                // and leaves the screen open.
                if (body != null && body.getResult().equals("1")) {
                    OKUtil.getInstcance().postUpdateShopReviewed(new ReqUpdateShopNameBody(id, name, getToken(), ""), EditNameOrQqActivity.this, new DialogCallback(EditNameOrQqActivity.this, true) {

                        @Override
                        public ResponseBodyBean toResponseBody(String data) {
                            // Returning null means onSuccess receives a null body; only the fact
                            // that the call succeeded is used.
                            return null;
                        }

                        @Override
                        public void onSuccess(Object body, Call call, Response response) {
                            ToastUtil.showShort(EditNameOrQqActivity.this, R.string.toast_change_shop_name_ok);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The caller reads the new name from the result extra "data".
                            bundle.putString("data", name);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showShort(EditNameOrQqActivity.this, R.string.toast_editshop_error);
                }
            }
        });


    }

    /**
     * Sends a single request with no validation step and no success toast, then returns the QQ
     * text under "data" like the name path.
     */
    void httpQQ(final String qq) {
        OKUtil.getInstcance().postUpdateQQ(new ReqUpdateQQBody(getToken(), qq), this, new DialogCallback(EditNameOrQqActivity.this, true) {

            @Override
            public ResponseBodyBean toResponseBody(String data) {
                return null;
            }

            @Override
            public void onSuccess(Object body, Call call, Response response) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("data", qq);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
