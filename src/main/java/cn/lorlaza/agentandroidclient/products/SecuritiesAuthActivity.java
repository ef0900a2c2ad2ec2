/*
 * Shows a web page for account opening or shop authorization. onCreate reads shopId, url and flag
 * from the launching Intent and uses flag to pick the interface type and the title. It then POSTs
 * an encrypted request body to url inside the WebView. Page scripts reach the app through a JsAuth
 * object, and every destroyed screen posts a string event on the default EventBus.
 */
package cn.lorlaza.agentandroidclient.products;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSecuritiesBody;
import cn.lorlaza.agentandroidclient.network.DES;
import cn.lorlaza.agentandroidclient.network.RequestBean;
import cn.lorlaza.agentandroidclient.network.RequestHeaderBean;

import org.greenrobot.eventbus.EventBus;

public class SecuritiesAuthActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    private String shopId = "";
    private String url;
    private boolean flag;
    private String urlType;//接口类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securities_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
            url = getIntent().getStringExtra("url");
            // A missing flag extra reads as false, which selects the shopAuthUrl interface type
            // and its title.
            flag = getIntent().getBooleanExtra("flag", false);
            if (flag) {
                urlType = "applyOpenAccount";
                titleTitle.setText("申请开户");
            }else{
                urlType = "shopAuthUrl";
                titleTitle.setText("开户0等待");
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        WebSettings webSettings = webView.getSettings();
        //设置不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JS弹窗
        // Page scripts can call the annotated methods of the JsAuth object under the global name
        // JsAuth; it is registered before postUrl starts the first page load.
        webView.addJavascriptInterface(new JsAuth(SecuritiesAuthActivity.this), "JsAuth");
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //构造加密的请求参数
        RequestBean bean = new RequestBean(new RequestHeaderBean(urlType),
                new ReqSecuritiesBody(getToken(),shopId));
        // The header carries the chosen interface type, and the body carries the user token and
        // shopId; together they are serialized to JSON before encryption.
        String jsonToString = RequestBean.jsonToString(bean);
        try {
            // The JSON is DES-encrypted and sent as the POST body param=<ciphertext> in UTF-8
            // bytes; any exception is only printed, and the WebView is then left without a loaded
            // page.
            String des = DES.encryptDES(jsonToString, "CHANGEME");
            des = "param=" + des;
            webView.postUrl(url, des.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_left})
    public void onClick() {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every close, so any EventBus subscriber that takes a
        // String receives "refreshOpenSecurity" once per destroyed screen.
        EventBus.getDefault().post("refreshOpenSecurity");
    }
}
