/*
 * Opens a top-up page in a WebView. The amount comes from the "CashAmount" extra, and a JsObject
 * is exposed to the page as "topUpSuccess" so the page can move to the balance screen or close.
 * The request carries header code "addAccount" and a ReqBigFinancePayBody of amount and token; it
 * is serialized, passed through DES.encryptDES, and posted as a form parameter.
 */
package cn.lorlaza.agentandroidclient.products;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqBigFinancePayBody;
import cn.lorlaza.agentandroidclient.network.DES;
import cn.lorlaza.agentandroidclient.network.RequestBean;
import cn.lorlaza.agentandroidclient.network.RequestHeaderBean;

public class BigFinancesRechargeActivity extends BaseActivity{

    private static final String url="http://www.agent-host.example/mobile/app/p2p/addAccount.htm";
    private String cashAmount;
    @BindView(R.id.web_webview)
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if(getIntent()!=null){
            // If the extra is absent, cashAmount stays null and is passed on unchanged into the
            // request body.
            cashAmount=getIntent().getStringExtra("CashAmount");
        }
        // Keeps navigation inside this WebView rather than opening another app.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setLoadWithOverviewMode(true);

        settings.setDefaultTextEncodingName("utf-8");

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置支持js交互
        mWebView.addJavascriptInterface(new JsObject(this),"topUpSuccess");


        // The header code names the action, and the body holds the amount together with the
        // session token from BaseActivity.
        RequestBean userBean = new RequestBean(new RequestHeaderBean("addAccount"),
                new ReqBigFinancePayBody(cashAmount,getToken()));

        String str = RequestBean.jsonToString(userBean);
        try {
            String key = DES.encryptDES(str, "CHANGEME");
            // Sent as the form field "param"; an encoding failure is only printed, and the page
            // then never loads.
            key = "param=" + key;
            mWebView.postUrl(url, key.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_finances_recharge;
    }
}
