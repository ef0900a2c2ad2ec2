package cn.lorlaza.agentandroidclient.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Push. The device's registration with the server after registration and after login is checked where
 * those jobs run (AccountJobTest); here an opened notification reaches the receiver and the main tabs.
 */
public class PushJobTest extends JobBase {

    @Test
    public void anOpenedNotificationStartsTheMainTabsWithItsExtras() {
        logIn("13900000001");
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "{\"code\":\"7\"}");
        Intent opened = Screens.nextIntent();
        assertEquals("{\"code\":\"7\"}", opened.getStringExtra(JPushInterface.EXTRA_EXTRA));
        MainActivity main = Screens.open(MainActivity.class, opened);
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("首页", "我的", "更多")));
    }
}
