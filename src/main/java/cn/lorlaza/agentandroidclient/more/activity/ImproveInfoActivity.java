/*
 * Collects an email address, an emergency contact name and that contact's phone, then validates
 * all three. When they pass, it starts BindCommissionCardActivity with them, passing along the
 * money and productId from its own intent. This screen is not finished;
 * BindCommissionCardSuccessActivity closes it later through ActivityManager.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.utils.RegexUtils;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

public class ImproveInfoActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.et_email_address)
    EditText etAddress;
    @BindView(R.id.emergency_name)
    EditText etName;
    @BindView(R.id.emergency_phone)
    EditText etPhone;

    /**
     * Only passed on to the next screen; both stay null if the intent lacks these extras.
     */
    private String money;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("完善信息");
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            productId = getIntent().getStringExtra("productId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_info;
    }

    @OnClick({R.id.btn_next, R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_next:
                // Values are trimmed first, so input made only of spaces counts as empty.
                String address = etAddress.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // All emptiness checks run before any format check, and the first failure shows
                // one toast and returns. Example: an empty email together with a badly formed
                // phone shows only the email prompt.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "请输入邮箱");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "请输入紧急联系人");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "请输入手机号");
                    return;
                }

                // The format rules live in RegexUtils; each one is checked only after all three
                // fields are known to be non-empty.
                if (!RegexUtils.checkEmail(address)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "邮箱格式不正确");
                    return;
                }

                if (!RegexUtils.checkContacts(name)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "联系人只能是汉字和字母且长度为2至10");
                    return;
                }

                if (!RegexUtils.checkMobile(phone)) {
                    ToastUtil.showShort(ImproveInfoActivity.this, "手机号格式不正确");
                    return;
                }

                Intent intent = new Intent(ImproveInfoActivity.this, BindCommissionCardActivity.class);
                // The extras take the same trimmed values that passed validation.
                intent.putExtra("email", address);
                // These key names must match the ones the receiving activity reads, or it will get
                // null.
                intent.putExtra("ContractPhone", phone);
                intent.putExtra("ContractUser", name);
                intent.putExtra("money", money);
                intent.putExtra("productId", productId);
                // There is no finish() here, so going back from the next screen returns to this
                // form with the entered text kept.
                startActivity(intent);
                break;
        }
    }

}
