/*
 * Final registration screen: it shows a fixed regulatory notice saying that private fund products
 * may only be offered to qualified investors. It then offers two buttons, one leading to the main
 * screen and one to identity certification. Views are bound with ButterKnife, and the layout comes
 * from getLayoutId.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;

public class RegisterStateLastActivity extends BaseActivity{

    @BindView(R.id.tv_txt)
    TextView tvTxt;

    /**
     * Notice text with embedded line breaks, shown unchanged in tvTxt.
     */
    public static final String tips = "根据《私募投资基金募集行为管理办法》第四章第十四条\n" +
            "规定：“恒远产品管理人、恒远产品销售机构不得向合格\n" +
            "投资者之外的单位和个人募集资金，不得通过报刊、电台\n" +
            "、电视、互联网等公众传播媒体或者讲座、报告会、分析\n" +
            "会和布告、传单、手机短信、微信、博客和电子邮件等方\n" +
            "式，向不特定对象宣传推介。”\n" +
            "恒远谨遵《私募投资基金募集行为管理办法》之规定，只\n" +
            "允许特定的合格投资者购买私募投资基金产品。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills tvTxt and the buttons, and tvTxt stays null until this runs, so setText
        // has to come after it.
        ButterKnife.bind(this);
        tvTxt.setText(tips);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_state_last;
    }

    @OnClick({R.id.btn_toSee, R.id.btn_toCheck})
    public void onClick(View view) {
        // Neither branch calls finish, so this screen stays on the back stack under the one it
        // opens.
        switch (view.getId()) {
            case R.id.btn_toSee:
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.btn_toCheck:
                startActivity(new Intent(this,CertificationActivity.class));
                break;
        }
    }

    @BindView(R.id.btn_toCheck)
    RadioButton btnToCheck;
    @BindView(R.id.btn_toSee)
    RadioButton btnToSee;
}
