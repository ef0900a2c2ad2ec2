/*
 * Robolectric journeys through the product tab, shops, sharing, the securities pages and the
 * follow steps of buying, run against the server that JobBase provides. Each test logs a phone
 * number in, and any change to that user's server record (isCon, follow, securities) is made
 * before MainActivity is built, so its first requests already see it. Answers arrive
 * asynchronously, so each check on loaded data polls with Screens.waitUntil. A screen that a tap
 * starts is read back with Screens.nextIntent or opened as a live activity with Screens.openNext.
 */
package cn.lorlaza.agentandroidclient.products;

import static cn.lorlaza.agentandroidclient.Screens.tap;
import static cn.lorlaza.agentandroidclient.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.PostingWebView;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.home.AgentListActivity;
import cn.lorlaza.agentandroidclient.home.HomePageFragment;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.myshop.AgentCenterFragment;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.mytreasure.ProjectDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

/** The product centre, shop sharing and securities; and the follow in the buy flow. */
@Config(shadows = PostingWebView.class)
public class ProductJobTest extends JobBase {

    /** The products tab lists P2P and private-equity products, sorts them, pages and opens them. */
    @Test
    public void productCentreListsSortsPagesAndOpensProducts() {
        String phone = "13800001411";
        logIn(phone);
        // A signed investor letter lets the private-equity tab show its list instead of the letter
        // panel that the next test expects for an unsigned user.
        server.user(phone).isCon = "Y";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomePageFragment.class).getView();
        // Waiting for the home shop carousel means the home page has loaded before the tab switch;
        // the shop opened below also comes from this carousel.
        Screens.waitUntil(() -> ((ViewPager) home.findViewById(R.id.home_agent_vp)).getChildCount() > 0);
        tap(main.findViewById(R.id.main_radio_product));
        Screens.waitUntil(() -> fragment(main, ProductP2pFragment.class) != null);
        View p2p = fragment(main, ProductP2pFragment.class).getView();
        RecyclerView rv = p2p.findViewById(R.id.fragment_p2p_small_rv);
        // Three P2P products are expected on the unsorted list before any sort tap.
        Screens.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // a shop opened meanwhile has its own P2P list, which must leave this one's type alone
        ((ViewPager) home.findViewById(R.id.home_agent_vp)).getChildAt(0).performClick();
        // The shop screen runs as a live activity, so its own P2P list loads while the product
        // tab's list is still alive.
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(shop).contains("车贷宝-90天"));

        // less left than the least loan: the row is marked full, and its holder, reused by an open row, is not
        server.paidOrder(phone, "1", "103", 2950, "2001");
        // The first duration tap sorts ascending, which the wait recognises by the 30-day loan on
        // top; after the paid order above, that row carries the full flag.
        tap(p2p.findViewById(R.id.ll_duration));
        Screens.waitUntil(() -> "消费贷-30天".equals(first(rv)));
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.p2p_iv_flag).getVisibility());
        // A second tap reverses the order, putting the 180-day loan first.
        tap(p2p.findViewById(R.id.ll_duration));
        Screens.waitUntil(() -> "经营贷-180天".equals(first(rv)));
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.p2p_iv_flag).getVisibility());
        // Sorting only reorders the same three rows; the shop's list loaded meanwhile must not
        // have replaced or extended them.
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent project = Screens.nextIntent();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        // A P2P row opens the project screen rather than the product screen, with the row's id
        // under productId.
        assertEquals("102", project.getStringExtra("productId"));

        tap(main.findViewById(R.id.include_title_rb_privateEquity));
        View pe = fragment(main, ProductPrivateEquityFragment.class).getView();
        RecyclerView funds = pe.findViewById(R.id.fragment_p2p_small_rv);
        // The private-equity fragment reuses the P2P list id, so the lookup is made inside this
        // fragment's view.
        Screens.waitUntil(() -> funds.getAdapter() != null && funds.getAdapter().getItemCount() == 3);
        assertEquals("恒远稳健一号私募基金", first(funds));
        tap(pe.findViewById(R.id.ll_amount));
        // Two taps on the amount header: the second reverses the first, and the wait checks the
        // order that leaves.
        tap(pe.findViewById(R.id.ll_amount));
        Screens.waitUntil(() -> "恒远优选三号私募基金".equals(first(funds)));
        ((BGARefreshLayout) pe.findViewById(R.id.bga)).beginLoadingMore();
        // Lets the request and its toast finish before the toast is read.
        Screens.settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        // After the amount sort, position 1 holds the fund with id 11, and a fund row opens the
        // product screen.
        tap(funds.findViewHolderForAdapterPosition(1).itemView);
        Intent product = Screens.nextIntent();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("11", product.getStringExtra("productId"));

        // more funds than a page: a sort tap after "load more" reached page 2 starts again from page 1
        for (int i = 0; i < 10; i++) server.listFund("12", "3" + i, "新发私募" + i + "号");
        BGARefreshLayout bga = pe.findViewById(R.id.bga);
        bga.beginRefreshing();
        // A refresh reloads page 1 only: ten of the thirteen funds, so a page holds ten rows here.
        Screens.waitUntil(() -> funds.getAdapter().getItemCount() == 10);
        bga.beginLoadingMore();
        // Loading more appends page 2, the remaining three, for 13 rows.
        Screens.waitUntil(() -> funds.getAdapter().getItemCount() == 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list ends "loading more" 300 ms after the page
        // The sort tap below must come after the list has left its loading-more state; this check
        // shows that it has.
        assertFalse(bga.isLoadingMore());
        tap(pe.findViewById(R.id.ll_duration));
        // Back to ten rows: the sort reloaded page 1 and dropped page 2, instead of sorting all 13
        // rows or appending to them.
        Screens.waitUntil(() -> funds.getAdapter().getItemCount() == 10);
    }

    /** The private-equity list asks a logged-out user to log in, and an unconfirmed one to sign the letter. */
    @Test
    public void privateEquityListShowsTheLoginOrTheLetterPanel() {
        // Built with nobody logged in, so the tab must show the login panel and hide the list.
        View pe = privateEquityTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, pe.findViewById(R.id.ll_notLogin).getVisibility());
        assertEquals(View.GONE, pe.findViewById(R.id.bga).getVisibility());
        tap(pe.findViewById(R.id.tv_login));
        // nextIntent reads the intent the tap started; the login screen itself is not opened.
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        logIn("13800001412");
        // A new MainActivity after logIn, because the first one was built logged out; this user's
        // isCon is left unsigned.
        View unsigned = privateEquityTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Screens.waitUntil(() -> unsigned.findViewById(R.id.ll_notInvestorConfirmation).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unsigned.findViewById(R.id.ll_notLogin).getVisibility());
        assertEquals(View.GONE, unsigned.findViewById(R.id.bga).getVisibility());
    }

    /** A shop's share icon (first logged out) opens the board with the server's share info; a platform reports back. */
    @Test
    public void shopShareOpensTheBoardAndThePlatformReports() {
        // Built logged out, so the first share tap must lead to login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomePageFragment.class).getView();
        Screens.waitUntil(() -> ((ViewPager) home.findViewById(R.id.home_agent_vp)).getChildCount() > 0);
        ((ViewPager) home.findViewById(R.id.home_agent_vp)).getChildAt(0).performClick();
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        // The share icon appears only once the shop has loaded, so the tap waits for it.
        Screens.waitUntil(() -> shop.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        tap(shop.findViewById(R.id.iv_share));
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        logIn("13800001413");
        // The same shop screen is tapped again after logIn, so the icon must check the login state
        // at tap time, not when the screen opened.
        tap(shop.findViewById(R.id.iv_share));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // The board shows the shop name from the server's share info, followed by four platforms
        // in this order.
        assertEquals(Arrays.asList("老王理财店", "微信", "微信朋友圈", "QQ", "QQ空间"), Screens.texts(board.getWindow().getDecorView()));
        board.getListView().performItemClick(null, 2, 2);
        Screens.settle();
        // The expected toast starts with a space, and assertEquals compares the text exactly.
        assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The agent authorises his shop through the server's URL; a follower then opens an account through it. */
    @Test
    public void shopAuthorisationThenAccountOpeningThroughTheServersUrls() {
        // With securities 0, the agent centre must offer the authorisation button and hide the
        // account-opening one.
        server.user("13900000001").securities = "0";
        logIn("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For this agent, the product tab holds the agent centre rather than the product lists.
        tap(main.findViewById(R.id.main_radio_product));
        Screens.waitUntil(() -> fragment(main, AgentCenterFragment.class) != null);
        View shop = fragment(main, AgentCenterFragment.class).getView();
        Screens.waitUntil(() -> shop.findViewById(R.id.iv_openAcount).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shop.findViewById(R.id.iv_openSecurity).getVisibility());
        tap(shop.findViewById(R.id.iv_openAcount));
        Intent intent = Screens.nextIntent();
        // The screen gets the shopAuth URL built on the server's baseUrl, not a URL of its own.
        assertEquals(server.baseUrl() + "/mobile/h5/securities/shopAuth.htm", intent.getStringExtra("url"));
        // Built from the captured intent, so its WebView posts that URL and the server records the
        // authorisation.
        ActivityController<SecuritiesAuthActivity> auth = Robolectric.buildActivity(SecuritiesAuthActivity.class, intent).setup();
        assertTrue(page(auth.get()).contains("店铺授权已完成"));
        // The server's state is now 1, which the follower's account opening below depends on.
        assertEquals("1", server.user("13900000001").securities);
        // Closing the auth screen must make the agent centre check again, after which the
        // account-opening button shows.
        auth.pause().stop().destroy();
        Screens.waitUntil(() -> shop.findViewById(R.id.iv_openSecurity).getVisibility() == View.VISIBLE);

        String phone = "13800001414";
        logIn(phone);
        // Set after logIn and before the follower's activity is built, so this user starts out
        // following shop 2001.
        server.user(phone).follow = "2001";
        MainActivity follower = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(follower.findViewById(R.id.main_radio_product));
        // A follower who is not an agent gets the attention fragment in the product tab; its
        // open-account button is expected now that the shop was authorised above.
        Screens.waitUntil(() -> fragment(follower, ProductCenterAttentionFragment.class) != null);
        View followed = fragment(follower, ProductCenterAttentionFragment.class).getView();
        Screens.waitUntil(() -> followed.findViewById(R.id.iv_openSecurity).getVisibility() == View.VISIBLE);
        tap(followed.findViewById(R.id.iv_openSecurity));
        SecuritiesAuthActivity open = Screens.openNext(SecuritiesAuthActivity.class);
        // One screen class serves both steps; the title tells account opening apart from shop
        // authorisation.
        assertEquals("申请开户", ((TextView) open.findViewById(R.id.title_title)).getText().toString());
        assertTrue(page(open).contains("证券开户已完成"));
    }

    /** Follow in the buy flow: the sellers' list of a product, and the "buy" dialog in a shop's product. */
    @Test
    public void followFromTheSellersListAndFromTheBuyDialog() {
        String phone = "13800001415";
        logIn(phone);
        server.user(phone).isCon = "Y";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pe = privateEquityTab(main);
        RecyclerView funds = pe.findViewById(R.id.fragment_p2p_small_rv);
        // Waits for laid-out rows, because findViewHolderForAdapterPosition only finds rows that
        // have been laid out.
        Screens.waitUntil(() -> funds.getChildCount() > 0);
        tap(funds.findViewHolderForAdapterPosition(0).itemView);
        ProductDetailActivity detail = Screens.openNext(ProductDetailActivity.class);
        tap(detail.findViewById(R.id.cb_consent));
        tap(detail.findViewById(R.id.activity_product_detail_tv_immediately));
        // With no shop followed, the buy tap shows this toast and opens the list of shops selling
        // the product.
        assertEquals("您未关注面包客，请先关注面包客", ShadowToast.getTextOfLatestToast());
        NotConcernListActivity sellers = Screens.openNext(NotConcernListActivity.class);
        RecyclerView rv = sellers.findViewById(R.id.rv);
        // Two shops sell this fund.
        Screens.waitUntil(() -> rv.getChildCount() == 2);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_agent_tv_attention_flag));
        // The dialog's left button confirms the follow, which the server then stores.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pm_tv_left));
        assertEquals("2001", server.user(phone).follow);
        // After the follow, the sellers' list closes itself.
        assertTrue(sellers.isFinishing());
        // Going back must leave the same MainActivity showing the attention fragment with the
        // followed shop, without rebuilding it.
        detail.onBackPressed();
        Screens.waitUntil(() -> fragment(main, ProductCenterAttentionFragment.class) != null
                && Screens.texts(fragment(main, ProductCenterAttentionFragment.class).getView()).contains("老王理财店"));

        String other = "13800001416";
        // A second user who follows no one; isCon is signed so the shop's private-equity list
        // opens.
        logIn(other);
        server.user(other).isCon = "Y";
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main2, HomePageFragment.class).getView();
        Screens.waitUntil(() -> home.findViewById(R.id.home_fl_agent).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.home_agent_more));
        AgentListActivity list = Screens.openNext(AgentListActivity.class);
        RecyclerView agents = list.findViewById(R.id.er_agent_list_rv);
        Screens.waitUntil(() -> agents.getChildCount() == 3);
        // Position 2 is the shop whose buy dialog names 阿强私募馆 and whose follow stores 2003.
        tap(agents.findViewHolderForAdapterPosition(2).itemView);
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        Screens.waitUntil(() -> fragment(shop, ProductPrivateEquityFragment.class) != null);
        // The shop opens on another tab; the private radio switches it to its funds.
        tap(shop.findViewById(R.id.fragment_product_attention_rb_private));
        RecyclerView shopFunds = fragment(shop, ProductPrivateEquityFragment.class).getView().findViewById(R.id.fragment_p2p_small_rv);
        Screens.waitUntil(() -> shopFunds.getChildCount() > 0);
        tap(shopFunds.findViewHolderForAdapterPosition(0).itemView);
        ProductDetailActivity buy = Screens.openNext(ProductDetailActivity.class);
        tap(buy.findViewById(R.id.cb_consent));
        tap(buy.findViewById(R.id.activity_product_detail_tv_immediately));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In a shop's product, the buy dialog offers that shop for following instead of opening
        // the sellers' list.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("阿强私募馆"));
        tap(dialog.findViewById(R.id.dialog_pm_tv_left));
        assertEquals("2003", server.user(other).follow);
    }

    /** A project opened with no agent: the follow in its sellers' list reloads it with the followed agent's shop. */
    @Test
    public void aFollowFromAProjectShowsTheFollowedShop() {
        String phone = "13800001417";
        logIn(phone);
        // There is no agentId extra, so the project has no shop and its shop-name view starts
        // empty.
        ProjectDetailActivity project = Screens.open(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("productId", "101"));
        TextView shopName = project.findViewById(R.id.activity_project_detail_tv_shopName);
        assertEquals("", shopName.getText().toString());
        ((TextView) project.findViewById(R.id.activity_project_detail_et_lendMoney)).setText("1000");
        tap(project.findViewById(R.id.btn_immediately));
        NotConcernListActivity sellers = Screens.openNext(NotConcernListActivity.class);
        RecyclerView rv = sellers.findViewById(R.id.rv);
        Screens.waitUntil(() -> rv.getChildCount() > 0);
        View laoWang = null;
        // Scans the laid-out rows for 老王's row instead of assuming its position; if several rows
        // match, the last one wins, and if none matches, the tap below fails on null.
        for (int i = 0; i < rv.getChildCount(); i++) if (Screens.texts(rv.getChildAt(i)).contains("老王")) laoWang = rv.getChildAt(i);
        tap(laoWang.findViewById(R.id.list_agent_tv_attention_flag));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pm_tv_left));
        assertEquals("2001", server.user(phone).follow);
        // After the follow, the project reloads and shows the followed shop's name.
        Screens.waitUntil(() -> "老王理财店".equals(shopName.getText().toString()));
    }

    private static String first(RecyclerView rv) {
        // Null while the list has no children, so a wait polling it gets null rather than an
        // exception; otherwise the first text of the top row.
        return rv.getChildCount() == 0 ? null : Screens.texts(rv.findViewHolderForAdapterPosition(0).itemView).get(0);
    }

    private static View privateEquityTab(MainActivity main) {
        // Settles first, so work queued by setup has run before the tab tap.
        Screens.settle();
        tap(main.findViewById(R.id.main_radio_product));
        // Waits for the private-equity fragment before its radio is tapped, so it must already
        // exist once the product tab opens.
        Screens.waitUntil(() -> fragment(main, ProductPrivateEquityFragment.class) != null);
        tap(main.findViewById(R.id.include_title_rb_privateEquity));
        return fragment(main, ProductPrivateEquityFragment.class).getView();
    }

    /** The page that the securities screen's WebView posted, from the server stand-in. */
    private static String page(SecuritiesAuthActivity a) {
        return PostingWebView.page(a.findViewById(R.id.webView), server.baseUrl());
    }
}
