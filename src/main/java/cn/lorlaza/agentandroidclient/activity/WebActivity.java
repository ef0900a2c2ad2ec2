/*
 * Shows a title and loads a URL in a WebView, both taken from the launching intent. When the
 * intent's js flag is set, the page gets a JavaScript bridge and a channel parameter is appended
 * to the URL. The bridge's single method opens the shop detail screen and closes this one. A
 * loading dialog shows while each page loads, and the title bar's left button closes the activity.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;

public class WebActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Extra keys that callers use to pass the page title and address.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    @BindView(R.id.title_title)
    TextView includeTitleTv;

    @BindView(R.id.web_webview)
    WebView web;

    String title = "";
    String url = "";


    /**
     * Boolean extra that turns on the JavaScript bridge; when it is absent, the value read is
     * false.
     */
    public static final String KEY_JS = "js";

    boolean hasJs=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before includeTitleTv and web are used below.
        ButterKnife.bind(this);

        if(getIntent()!=null)
        {
            title =getIntent().getStringExtra(KEY_TITLE);
            url=getIntent().getStringExtra(KEY_URL);
            hasJs=getIntent().getBooleanExtra(KEY_JS,false);

            includeTitleTv.setText(title);

            initWeb();

        }else
        {
            finish();
        }

    }


    /**
     * Exposed to page JavaScript as nativeObject, but only when hasJs is set.
     */
    class NativeObject {

        @JavascriptInterface
        public void nativeMethod() {
            // Opens the shop detail screen with its button hidden, the id from the runtime
            // config's user data, type "4" and the share.pull.new flag set, then finishes this
            // page.
            Intent intent = new Intent(WebActivity.this, MyShopDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("data",MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_OFF);
            bundle.putString("id", App.getApplication().getmRuntimeConfig().getResUserMoreBody().getBeAttentionId());
            bundle.putString("type","4");
            bundle.putBoolean("share.pull.new",true);

            intent.putExtras(bundle);
            startActivity(intent);


            WebActivity.this.finish();
        }
    }


    private void initWeb() {
        // JavaScript is enabled for every page, whether or not the bridge is added.
        web.getSettings().setJavaScriptEnabled(true);

        if(hasJs) {
            web.addJavascriptInterface(new NativeObject(), "nativeObject");

            // Appended before loadUrl below, so the page loads with channel=1 only when the bridge
            // is present.
            url+="?channel=1";
        }

        // Each page start shows the loading dialog and each page finish hides it.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoadingDialog();
            }
        });
        web.loadUrl(url);

    }

    /**
     * The left title button closes the page.
     */
    @OnClick(R.id.title_left)
    public void onClick() {

        finish();


    }


}
