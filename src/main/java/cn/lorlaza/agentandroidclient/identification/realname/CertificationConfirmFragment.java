/*
 * Shows the result of a payment or fund request for one order in a WebView. onCreate takes the
 * order id from the arguments. initView configures the WebView, exposes a Complete object to the
 * page's JavaScript as "orderInfo", and then POSTs the request to the server URL. The request is a
 * "getPayInfoFund" header plus the order id and the user token, serialized to JSON, DES-encrypted
 * and sent as the form field "param". When the fragment is destroyed it posts "notifyFund" on the
 * default EventBus so listeners can refresh the user's funds.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPayInfoFundBody;
import cn.lorlaza.agentandroidclient.network.DES;
import cn.lorlaza.agentandroidclient.network.RequestBean;
import cn.lorlaza.agentandroidclient.network.RequestHeaderBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：认证方式确认
 */

public class CertificationConfirmFragment extends BaseFragment {
    /**
     * Endpoint that receives the encrypted form POST; the page it returns is what the WebView
     * displays.
     */
    private static final String url = "http://www.appserver.example/mobile/app/order/getPayInfoFund.htm";

    @BindView(R.id.web_buySucceed)
    WebView webBuySucceed;


    private String orderId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // Defaults to an empty string, so a missing key still yields a non-null id for the
            // request body and the JavaScript bridge.
            orderId = getArguments().getString("orderId","");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_confirm;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);

        webBuySucceed.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links followed by the page load inside this WebView
        // instead of being handed to an external browser.
        webBuySucceed.setWebViewClient(new WebViewClient());
        WebSettings settings = webBuySucceed.getSettings();
        // JavaScript must be on for the page to reach the "orderInfo" bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered before postUrl so the bridge already exists when the page's scripts run.
        webBuySucceed.addJavascriptInterface(new Complete(getActivity(),orderId),"orderInfo");
        RequestBean requestBean = new RequestBean(new RequestHeaderBean("getPayInfoFund"), new ReqPayInfoFundBody(orderId, getToken()));
        String json = RequestBean.jsonToString(requestBean);
        try {
            // 请求参数经 DES 加密后以表单形式提交
            String param = DES.encryptDES(json, "YOUR_KEY");
            // The encrypted JSON travels as the single form field "param" in the POST body.
            param  = "param=" + param;
            webBuySucceed.postUrl(url,param.getBytes("UTF-8"));
        } catch (Exception e) {
            // On any failure while encrypting or encoding, only the stack trace is printed and no
            // page is loaded.
            e.printStackTrace();
        }
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not the page loaded or the payment finished.
        EventBus.getDefault().post("notifyFund");//刷新我的资金
    }
}
