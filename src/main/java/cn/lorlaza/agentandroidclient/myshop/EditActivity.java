/*
 * Edits a text of up to 100 characters and returns it to the caller. A watcher shows the current
 * length against 100 in editTv. Save rejects empty text with a toast; otherwise it sends the text
 * through postUpdateShopReviewed, and on success returns it in the "data" extra with RESULT_OK.
 * Back returns RESULT_CANCELED.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateShopNameBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class EditActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.edit_et)
    EditText editEt;
    @BindView(R.id.edit_tv)
    TextView editTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("简介");
        titleTvRight.setText("保存");

        editEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length only and does not block input; "hello" shows
                // "5/100".
                int size = s.length();
                editTv.setText(size + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.title_left, R.id.title_tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // The caller gets no data on cancel.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.title_tv_right:// 保存
                String s = editEt.getText() + "";
                // Empty input shows a hint toast and sends nothing.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showShort(this, R.string.hint_edit_content);
                    return;
                }
                // 访问网络
                http(s);
                break;
            default:
                break;
        }
    }


    private void http(final String content) {
        // The body carries two empty strings, the token and the content; toResponseBody returns
        // null, so success alone drives the result and no reply data is read.
        OKUtil.getInstcance().postUpdateShopReviewed(new ReqUpdateShopNameBody("", "", getToken(), content), this, new DialogCallback(this, true) {
            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                ToastUtil.showShort(EditActivity.this, R.string.toast_change_shop_name_ok);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the saved text back under the key "data".
                bundle.putString("data", content);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        });

    }
}
