/*
 * Robolectric tests for the main screen's shell: the update check with its dialog, download and
 * install Intent, the static pages opened in WebActivity, the invite page's JS bridge, tab
 * restoration after recreation and the double-back exit. withUpdate rewrites the stub server's
 * update info in place, starts MainActivity, waits through networkIdle for its calls and then puts
 * the old values back. updateDialog finds the UpdateAppDialog among Robolectric's shown dialogs,
 * and assertPage takes the next started WebActivity and checks its title, URL and bridge.
 */
package cn.lorlaza.agentandroidclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.customview.UpdateAppDialog;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.products.ProductDetailActivity;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import okhttp3.Dispatcher;

/** The update, the static pages and the back-twice exit. */
public class ShellJobTest extends JobBase {

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
        // The expected apk path is built from the external storage directory, which is marked as
        // mounted before the app starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = withUpdate("1.0.0.5", "0");
        UpdateAppDialog dialog = updateDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("1. 修复已知问题\n2. 优化体验"));
        // The enter button starts the download; the test reads the result only after the install
        // Intent has been started.
        dialog.findViewById(R.id.dialog_update_tv_enter).performClick();

        // The apk goes to the installer as an ACTION_VIEW Intent with the package-archive MIME
        // type and a file URI whose path is the downloaded file.
        Intent install = Screens.nextIntent();
        File apk = new File(Environment.getExternalStorageDirectory(), "hzagent/download/1.0.0.5.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // The whole body must be on disk: 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, apk.length());
        // Once the apk is handed over, the dialog is gone and MainActivity finishes.
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedDownloadOffersTheUpdateAgain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        withUpdate("1.0.0.6", "1");
        UpdateAppDialog dialog = updateDialog();
        // The first attempt runs inside Screens.unreachable; the checks that follow expect that
        // download to fail.
        Screens.unreachable(() -> dialog.findViewById(R.id.dialog_update_tv_enter).performClick());
        // After the failure the dialog is back in its offer state: text visible again, progress
        // hidden but still taking its space (INVISIBLE, not GONE).
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_update_ll_content).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_update_ll_progress).getVisibility());
        dialog.findViewById(R.id.dialog_update_tv_enter).performClick();
        File apk = new File(Environment.getExternalStorageDirectory(), "hzagent/download/1.0.0.6.apk");
        assertEquals(apk.getAbsolutePath(), Screens.nextIntent().getData().getPath());
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void noDialogWithoutANewerVersionNoCancelWhenForcedAndAnApkAlreadyThereIsInstalled() throws Exception {
        // An offer that is not newer shows no dialog at all, so updateDialog returns null.
        withUpdate("1.0.0.4", "0");
        assertNull(updateDialog());

        // "1" forces the update: there is no cancel button, and back does not dismiss the dialog.
        withUpdate("1.0.1", "1");
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_tv_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // An empty file placed at the expected path makes the enter button go straight to the
        // install Intent with that path, with no download waited for.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "hzagent/download/1.0.1.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        dialog.findViewById(R.id.dialog_update_tv_enter).performClick();
        assertEquals(apk.getAbsolutePath(), Screens.nextIntent().getData().getPath());
    }

    @Test
    public void moreAndAProductDetailOpenTheirPagesInWebActivity() {
        // Logged out: the More tab's about and contact entries each open a WebActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_radio_more).performClick();
        Screens.settle();
        main.findViewById(R.id.myshop_tv_about).performClick();
        assertPage("关于我们", "/mobile/h5/skip/about.htm");
        main.findViewById(R.id.myshop_tv_contact_us).performClick();
        assertPage("联系我们", "/mobile/h5/skip/contact.htm");

        // isCon "Y" is set on the stub user before a new MainActivity is built, so the home page's
        // private-equity list (home_rv_sm) has rows to click.
        logIn("13800001101");
        server.user("13800001101").isCon = "Y";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView funds = main.findViewById(R.id.home_rv_sm);
        Screens.waitUntil(() -> funds.getCount() > 0);
        // Opens the first fund; its detail page carries the document links checked below.
        funds.performItemClick(funds.getChildAt(0), 0, 0);
        Activity detail = Screens.openNext(ProductDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(detail).contains("风险揭示书"));
        // Each link is checked against the title and path that the app gives it.
        detail.findViewById(R.id.activity_project_detail_tv_riskReveal).performClick();
        assertPage("基金合同", "/mobile/h5/skip/agent.htm");
        detail.findViewById(R.id.activity_project_detail_tv_cooperationContract).performClick();
        assertPage("风险揭示书", "/mobile/h5/skip/loan.htm");
        detail.findViewById(R.id.iv_right_arrows).performClick();
        assertPage("募集说明书", "/mobile/h5/product/11.htm");
    }

    @Test
    public void theInvitePageCallsTheAppThroughNativeObject() {
        logIn("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the banner's data has arrived before its second page is tapped.
        networkIdle();
        ((Banner) main.findViewById(R.id.banner)).getChildAt(1).performClick();
        // The invite page is the only page in this file expected to have a JS bridge.
        WebActivity invite = Screens.openNext(WebActivity.class);
        WebView page = invite.findViewById(R.id.web_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/mobile/h5/skip/newbie.htm?channel=1"));
        // Calls nativeMethod reflectively on the object registered as "nativeObject", as the
        // page's JavaScript would; the app then opens shop "2001" and finishes the WebActivity.
        ReflectionHelpers.callInstanceMethod(shadowOf(page).getJavascriptInterface("nativeObject"), "nativeMethod");
        Intent shop = Screens.nextIntent();
        assertEquals(MyShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("id"));
        assertTrue(invite.isFinishing());
    }

    /** The WebActivity the app started shows the title and loads the page, without the JS bridge. */
    private static void assertPage(String title, String path) {
        // Takes the Intent the app started and builds that WebActivity from it.
        WebActivity web = Screens.openNext(WebActivity.class);
        WebView page = web.findViewById(R.id.web_webview);
        assertEquals(title, ((TextView) web.findViewById(R.id.title_title)).getText().toString());
        // The loaded URL is the assertion message, so a failure shows the whole URL.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith(path));
        // The static pages must not expose nativeObject, unlike the invite page.
        assertNull(shadowOf(page).getJavascriptInterface("nativeObject"));
    }

    @Test
    public void recreatedWithSavedStateTheMainScreenHoldsOneSetOfTabs() {
        logIn("13900000001");
        // setup() runs the lifecycle up to resume; recreate() then rebuilds the activity from its
        // saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        networkIdle();
        controller.recreate();
        networkIdle();
        int tabs = 0;
        // Counts only the fragments in the main_content container: four tabs mean the restored set
        // was not added again next to a new one, which would give eight.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) if (f.getId() == R.id.main_content) tabs++;
        assertEquals(4, tabs);
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsLeavesTheApp() {
        // Logged out; the first back only shows the toast that asks for a second press.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No looper time passes between the two calls, so the second press falls within the
        // two-second window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static UpdateAppDialog updateDialog() {
        // The first UpdateAppDialog in shown order, or null when none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateAppDialog) return (UpdateAppDialog) d;
        return null;
    }

    /** Waits until the app's calls have all been answered. */
    private static void networkIdle() {
        // The OkHttp client behind OkGo; its dispatcher counts both running and queued calls.
        final Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until no call is running or queued, so every response has been delivered.
        Screens.waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Then runs whatever the responses posted to the main thread, such as the dialog being
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity started while the server offers the given version; waits for its update check. */
    private static MainActivity withUpdate(String version, String force) {
        // The update info is the server's own JsonObject, changed in place, so the offer holds
        // only while MainActivity starts and checks it.
        JsonObject up = server.updateInfo();
        String oldVersion = up.get("newVersion").getAsString(), oldForce = up.get("forceUpdate").getAsString();
        // addProperty replaces the existing values for these keys.
        up.addProperty("newVersion", version);
        up.addProperty("forceUpdate", force);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            networkIdle();
            return main;
        } finally {
            up.addProperty("newVersion", oldVersion);
            up.addProperty("forceUpdate", oldForce);
        }
    }
}
