/*
 * Checks the launch path: a first SplashActivity opens GuideActivity, whose login button becomes
 * clickable only on the page at index 3 and leads to MainActivity with its four tabs; the guide
 * flag in the assist preferences is then false, and a second splash goes straight to MainActivity.
 */
package cn.lorlaza.agentandroidclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first launch shows the guide, then the main tabs; a later launch goes straight to them. */
public class StartJobTest extends JobBase {

    @Test
    public void firstLaunchShowsTheGuideThenTheMainTabsAndLaterLaunchesSkipIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = Screens.openNext(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // The login button is not clickable on the first page nor on the page at index 1.
        assertFalse(guide.findViewById(R.id.guide_btn_login).isClickable());
        pager.setCurrentItem(1);
        Screens.settle();
        assertFalse(guide.findViewById(R.id.guide_btn_login).isClickable());
        pager.setCurrentItem(3);
        Screens.settle();
        // Index 3 is the page where the button starts to work.
        assertTrue(guide.findViewById(R.id.guide_btn_login).isClickable());
        guide.findViewById(R.id.guide_btn_login).performClick();
        MainActivity main = Screens.openNext(MainActivity.class);
        assertTrue(Screens.texts(main).containsAll(java.util.Arrays.asList("首页", "产品中心", "我的", "更多")));
        // The default passed is true, so reading false proves that the guide flag was written.
        assertEquals(false, SharedpUtil.get(main, SharedpUtil.TableName.assist, "guide", true));

        // A second launch opens MainActivity directly; openNext fails if another screen comes
        // next.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.openNext(MainActivity.class);
    }
}
