/*
 * Opens a payment page in a WebView by POSTing an encrypted request for the order passed in the
 * intent. onCreate binds the view, configures JavaScript and registers the bridge the page calls.
 * It then builds the request, serializes it, encrypts it and posts it, in that order.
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
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPayUrlBody;
import cn.lorlaza.agentandroidclient.network.DES;
import cn.lorlaza.agentandroidclient.network.RequestBean;
import cn.lorlaza.agentandroidclient.network.RequestHeaderBean;

/**
 * P2P订单支付页：以 WebView POST 打开订单（extra "orderId"）的支付页面，
 * 页面通过 JS 对象 complete（{@link Complete}）回到我的订单或首页
 */
public class PayUrlActivity extends BaseActivity {

    private static final String url = "http://www.agent-host.example/mobile/app/p2p/payUrl.htm";
    private String orderId;
    @BindView(R.id.web_webview)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWebView is null until this bind, so it must come before any use of the view below.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // orderId stays null when the extra is absent and is passed on unchanged.
            orderId = getIntent().getStringExtra("orderId");
        }
        // With a WebViewClient set, links the page follows load in this WebView instead of in an
        // outside app.
        mWebView.setWebViewClient(new WebViewClient());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置支持js交互
        mWebView.addJavascriptInterface(new Complete(this), "complete");

        RequestBean payBean = new RequestBean(new RequestHeaderBean("payUrl"),
                new ReqPayUrlBody(orderId, getToken()));

        String str = RequestBean.jsonToString(payBean);
        try {
            String key = DES.encryptDES(str, "CHANGEME");
            // The hex text needs no escaping, so prefixing param= gives a valid form body.
            key = "param=" + key;
            mWebView.postUrl(url, key.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
