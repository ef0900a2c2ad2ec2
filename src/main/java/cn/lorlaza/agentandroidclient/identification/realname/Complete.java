/*
 * Exposes one JavaScript-callable method that opens the order detail screen for a fixed order id,
 * posts a "notifyFund" event on the default EventBus, and closes the certification activity.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.mytreasure.PrivateOrdersDetailActivity;

import org.greenrobot.eventbus.EventBus;

class Complete {
    private final CertificationProcessActivity context;
    private final Intent intent;
    private final String orderId;

    public Complete(Context context, String orderId) {
        // The cast requires the caller to pass a CertificationProcessActivity. Any other context
        // throws ClassCastException here.
        this.context = (CertificationProcessActivity) context;
        this.orderId = orderId;
        // The intent is built once, and every orderDetail call reuses it.
        intent = new Intent(context, PrivateOrdersDetailActivity.class);
    }

    @JavascriptInterface
    public void orderDetail() {
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
        EventBus.getDefault().post("notifyFund");
        context.finish();
    }
}
