package cn.lorlaza.agentandroidclient;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** WebView that keeps what the screen posted (Robolectric's drops postUrl), for the screens that post their pages. */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    String url;
    byte[] data;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        this.url = url;
        this.data = postData;
    }

    /** The page that the WebView posted, fetched from the server stand-in as the WebView would. */
    public static String page(WebView view, String serverBase) {
        PostingWebView web = Shadow.extract(view);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverBase + new URL(web.url).getPath()).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(web.data);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                for (int n; (n = in.read()) >= 0; ) body.write(n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
