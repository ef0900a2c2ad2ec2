/*
 * Builds an ACTION_DIAL intent that opens the dialer with the number filled in, which needs no
 * call permission.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * 系统Intent
 */
public class SDIntentUtil {

    /**
     * 打开拨号界面
     */
    public static Intent getCallNumberIntent(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }
}
