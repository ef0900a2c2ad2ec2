/*
 * Lets page JavaScript close the host screen: returnBtn, exposed to scripts, calls finish on the
 * BigFinanceBalanceActivity passed in at construction.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.webkit.JavascriptInterface;

class Return{
    private final BigFinanceBalanceActivity bigContext;

    public Return(Context context){
        // Any context that is not a BigFinanceBalanceActivity throws ClassCastException here.
        bigContext = (BigFinanceBalanceActivity) context;
    }
    @JavascriptInterface
    public void returnBtn(){
        bigContext.finish();
    }
}
