/*
 * Shows the outcome of a consultation attempt. The "buyProductStatus" extra picks the message and
 * which buttons appear, and the click handler reads the same code to decide where the left button
 * leads. Codes 220 and 230 hide the two-button row and show one button back to the home screen.
 * Codes 310 and 320 keep the two-button row with different labels. Any other code leaves the
 * layout as it is defined.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;

public class BuyResultActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_rigth)
    Button btnRigth;
    @BindView(R.id.ll_twoBtn)
    LinearLayout llTwoBtn;

    private String buyProductStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("咨询结果");
        if (getIntent() != null) {
            buyProductStatus = getIntent().getStringExtra("buyProductStatus");
            // A switch on a String matches with equals, so the codes must match exactly; an
            // unlisted code reaches default and changes nothing.
            switch (buyProductStatus) {
                // Status 220 (enterprise-verified account) allows no further action here, so only
                // the single home button is shown.
                case "220":
                    tvContent.setText("\t\t\t\t您已认证为企业用户，不可咨询\nP2P相关项目，请更换账号或查看其他项目~");
                    llTwoBtn.setVisibility(View.GONE);
                    btnOne.setVisibility(View.VISIBLE);
                    btnOne.setText("返回首页");
                    break;
                // Status 230 (phone number verified with other personal details) uses the same
                // single-button layout as 220.
                case "230":
                    tvContent.setText("您的手机号已在汇中网平台实名认证其他个人信息\n，无法咨询该项目，请更改汇中网账户手机号");
                    llTwoBtn.setVisibility(View.GONE);
                    btnOne.setVisibility(View.VISIBLE);
                    btnOne.setText("返回首页");
                    break;
                // Status 310 (amount above the remaining amount) keeps both buttons, labelled "my
                // consultations" on the left and "project detail" on the right.
                case "310":
                    tvContent.setText("投资金额大于项目剩余金额，请重新咨询");
                    btnLeft.setText("我的咨询");
                    btnRigth.setText("项目详情页");
                    break;
                // Status 320 (project fully subscribed) labels the left button "home" and the
                // right button "project list".
                case "320":
                    tvContent.setText("项目已满标，请咨询其他项目~");
                    btnLeft.setText("返回首页");
                    btnRigth.setText("项目列表");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_result;
    }

    /**
     * Left button: with 310, MainActivity opens with fromPayUrlActivity set to true; with 320, it
     * opens plainly; with any other code, nothing happens. The right button and the title back
     * arrow both just finish this screen.
     */
    @OnClick({R.id.btn_left, R.id.title_left, R.id.btn_rigth, R.id.btn_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (buyProductStatus.equals("310")) {
                    Intent intent = new Intent(BuyResultActivity.this, MainActivity.class);
                    intent.putExtra("fromPayUrlActivity", true);
                    startActivity(intent);
                } else if (buyProductStatus.equals("320")) {
                    startActivity(new Intent(BuyResultActivity.this, MainActivity.class));
                }
                break;
            case R.id.btn_rigth:
                finish();
                break;
            // The single button shown for 220 and 230 opens MainActivity without finishing this
            // screen.
            case R.id.btn_one:
                startActivity(new Intent(BuyResultActivity.this, MainActivity.class));
                break;
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }


    }
}
