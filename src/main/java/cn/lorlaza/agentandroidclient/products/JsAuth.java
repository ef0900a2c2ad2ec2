/*
 * Script bridge for SecuritiesAuthActivity's page; the constructor casts the context to it.
 * gotoHome opens MainActivity and closes the activity. gotoTeamDetail only closes it, returning to
 * the screen below.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.lorlaza.agentandroidclient.activity.MainActivity;

class JsAuth {


    private SecuritiesAuthActivity context;

    public JsAuth(Context context) {
        this.context = (SecuritiesAuthActivity) context;
    }

    @JavascriptInterface
    public void gotoHome() {
        context.startActivity(new Intent(context, MainActivity.class));
        context.finish();
    }

    @JavascriptInterface
    public void gotoTeamDetail() {
        context.finish();
    }

}
