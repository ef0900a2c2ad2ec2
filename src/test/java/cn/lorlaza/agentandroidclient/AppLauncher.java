/*
 * Walks the app as a first-time user under Robolectric. start points okgo.host at the stub server,
 * opens the splash screen, and follows the Intents it starts into the guide and main screens,
 * saving a shot after each step. The shared Screens helpers do the waiting, Intent following and
 * saving. main runs the same test method through JUnitCore, so it can be launched as a program and
 * report through its exit code.
 */
package cn.lorlaza.agentandroidclient;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.lorlaza.agentandroidclient.activity.GuideActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (README): runs the app from SplashActivity under Robolectric against the server stand-in,
 * as a user would on a first launch, and saves a PNG of each screen under target/screens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Going through JUnitCore rather than calling start() directly keeps the Robolectric
        // runner and the class's annotations in force.
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "start"));
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Exits with 0 when the run succeeded and 1 otherwise, so scripts can test the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        StubServer server = StubServer.start();
        // Set before the splash screen is built, so its first network calls go to the stub server.
        System.setProperty("okgo.host", server.baseUrl());
        System.out.println("server stand-in at " + server.baseUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.shot(splash, "01-splash");
        GuideActivity guide = Screens.openNext(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // Four guide pages are shot, saved as 02-guide-1 to 02-guide-4.
        for (int page = 0; page < 4; page++) {
            // Without the smooth scroll: its scroll moves only on a drawn frame, so a shot could show the old place.
            pager.setCurrentItem(page, false);
            Screens.settle();
            Screens.shot(guide, "02-guide-" + (page + 1));
        }
        // The login button leads into the main screen, and openNext checks that the started Intent
        // names MainActivity.
        guide.findViewById(R.id.guide_btn_login).performClick();
        MainActivity main = Screens.openNext(MainActivity.class);
        int[] tabs = {R.id.main_radio_home, R.id.main_radio_product, R.id.main_radio_me, R.id.main_radio_more};
        String[] names = {"home", "products", "me", "more"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Screens.settle();
            Screens.shot(main, "03-main-" + names[i]);
            // getNextStartedActivity takes the queued Intent, so a screen that a tab click started
            // is opened here and not seen again in later rounds.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The screen is built from that Intent so its extras reach it, and it is shot
                // under the tab's name plus its class name.
                Activity other = Robolectric.buildActivity(activityClass(next), next).setup().get();
                Screens.settle();
                Screens.shot(other, "03-main-" + names[i] + "-" + other.getClass().getSimpleName());
            }
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(android.content.Intent intent) {
        try {
            // A class named in the Intent that cannot be loaded fails the run with an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
