/*
 * Script bridge for PayUrlActivity's WebView; the constructor casts the context, so only that
 * activity can host it. Both methods open MainActivity through one shared intent, set the
 * fromPayUrlActivity flag, and then finish the activity.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.lorlaza.agentandroidclient.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

class Complete {


    private final Intent intent;
    private PayUrlActivity context;

    /**
     * The intent is created once here and reused; each call overwrites the flag before starting
     * it.
     */
    public Complete(Context context) {
        this.context = (PayUrlActivity) context;
        intent = new Intent(context, MainActivity.class);
    }


    @JavascriptInterface
    public void myOrder() {
        intent.putExtra("fromPayUrlActivity",true);
        context.startActivity(intent);
        // myOrder also posts the string "notify" on the default EventBus for any subscriber to
        // String events.
        EventBus.getDefault().post("notify");
        context.finish();
    }


    @JavascriptInterface
    public void goHomePage() {
        intent.putExtra("fromPayUrlActivity",false);
        context.startActivity(intent);
        context.finish();
    }

}
