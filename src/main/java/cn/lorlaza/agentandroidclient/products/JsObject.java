/*
 * Script bridge that BigFinancesRechargeActivity exposes as "topUpSuccess". gotoAccount replaces
 * the recharge screen with BigFinanceBalanceActivity, and gotoBuy only closes it.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

class JsObject {
    private BigFinancesRechargeActivity context;

    public JsObject(Context context){
        this.context=(BigFinancesRechargeActivity)context;
    }

    @JavascriptInterface
    public void gotoAccount(){

        context.startActivity(new Intent(context, BigFinanceBalanceActivity.class));
        context.finish();
    }

    @JavascriptInterface
    public void gotoBuy(){
        context.finish();
    }
}
