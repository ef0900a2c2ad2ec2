/*
 * Robolectric tests for the home tab and what it leads to: the banner, the recommended agents and
 * product teasers, the agent list with sorting and paging, search, shop details and following.
 * Each test builds MainActivity against JobBase's stub server, waits in home() for the home
 * fragment's first product rows, and then drives views with tap and Screens.waitUntil. Several
 * tests change stub users directly (isCon, follow, agent status) between steps, and the helpers
 * find rows by position or name, keep the agent list Intent for reuse and add extra agents for a
 * second page.
 */
package cn.lorlaza.agentandroidclient.home;

import static cn.lorlaza.agentandroidclient.Screens.tap;
import static cn.lorlaza.agentandroidclient.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.products.ProductCenterAttentionFragment;
import cn.lorlaza.agentandroidclient.search.SearchResultActivity;

import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home page, the agents and their shops, search, and follow. */
public class HomeJobTest extends JobBase {

    /** Banner, recommended agents, teasers, refresh and "more", logged out and then as a follower. */
    @Test
    public void homeShowsTheServersBannerAgentsAndProductsAndRefreshes() {
        // Logged out: two banner pages, two recommended agents, the product teasers and the prompt
        // to log in for private products.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        Banner banner = home.findViewById(R.id.banner);
        ViewPager agents = home.findViewById(R.id.home_agent_vp);
        Screens.waitUntil(() -> banner.getAdapter() != null && agents.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, agents.getAdapter().getCount());
        List<String> texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("搜索面包客或店铺", "老王", "店铺:  小李财富小站",
                "车贷宝-90天", "经营贷-180天", "登录后可查看私募产品，立即登录")));
        assertFalse(texts.contains("阿强"));
        // Banner page 0 carries the about page's full URL in the started Intent's "url" extra.
        tap(banner.getChildAt(0));
        assertEquals(server.baseUrl() + "/mobile/h5/skip/about.htm", Screens.nextIntent().getStringExtra("url"));
        tap(home.findViewById(R.id.home_p2p_more));
        ProductListActivity products = Screens.openNext(ProductListActivity.class);
        RecyclerView all = products.findViewById(R.id.fragment_p2p_small_rv);
        // The "more" list shows all three products once its adapter is filled.
        Screens.waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);

        // Logs in as an investor-confirmed user who already follows shop 2002; the refresh below
        // reloads the page with that state.
        String phone = "13800001401";
        logIn(phone);
        server.user(phone).isCon = "Y";
        server.user(phone).follow = "2002";
        ((BGARefreshLayout) home.findViewById(R.id.refreshLayout)).beginRefreshing();
        // Three private-equity rows signal that the refresh has finished.
        Screens.waitUntil(() -> ((ListView) home.findViewById(R.id.home_rv_sm)).getCount() == 3);
        texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("恒远稳健一号私募基金", "消费贷-30天")));
        // A follower no longer sees the search box or the recommended agents.
        assertFalse(texts.contains("搜索面包客或店铺"));
        assertFalse(texts.contains("老王"));
        // The private-equity "more" leads to the followed shop, with productType "2".
        tap(home.findViewById(R.id.home_sm_more));
        Intent shop = Screens.nextIntent();
        assertEquals(MyShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2002", shop.getStringExtra("id"));
        assertEquals("2", shop.getStringExtra("productType"));

        // Banner page 1 is refused for this user with a dialog instead of a page.
        tap(banner.getChildAt(1));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还不是面包客哦！成为面包客后才能查看此活动。"));
    }

    /** Sort by followers both ways, the next page (asked again after a failure), a shop, and a call to its agent. */
    @Test
    public void agentListSortsAndPagesAndOpensAShopWhoseAgentCanBeCalled() {
        // Opens eight extra agents; the finally closes them again even when an assertion fails.
        moreAgents(true);
        try {
            AgentListActivity list = agentList(Robolectric.buildActivity(MainActivity.class).setup().get());
            RecyclerView rv = list.findViewById(R.id.er_agent_list_rv);
            // The first tap on the follower sort keeps the same agent on top; the second reverses
            // the order and puts a test agent with no followers first.
            assertEquals("老王", row(rv, 0).get(0));
            tap(list.findViewById(R.id.er_agent_list_people));
            Screens.waitUntil(() -> rv.getChildCount() > 0 && "老王".equals(row(rv, 0).get(0)));
            tap(list.findViewById(R.id.er_agent_list_people));
            Screens.waitUntil(() -> rv.getChildCount() > 0 && "测试员0".equals(row(rv, 0).get(0)));
            // Eleven items after the reversal.
            assertEquals(11, rv.getAdapter().getItemCount());
            // Scrolling to position 10 runs while the server is unreachable; notifyItemChanged(10)
            // rebinds that position, which asks for the next page again.
            Screens.unreachable(() -> rv.scrollToPosition(10));
            rv.getAdapter().notifyItemChanged(10);
            Screens.settle();
            // Position 10 then shows the agent that the other order put first.
            Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 11 && "老王".equals(row(rv, 10).get(0)));
            // Tapped before the extra agents are closed; the shop itself is read after the
            // finally.
            tap(rv.findViewHolderForAdapterPosition(10).itemView);
        } finally {
            moreAgents(false);
        }
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(shop).contains("车贷宝-90天"));
        assertTrue(Screens.texts(shop).containsAll(Arrays.asList("老王理财店", "店主:  老王", "十年理财经验，稳健为先。")));
        assertFalse(Screens.texts(shop).contains("消费贷-30天"));
        // The phone icon asks for a permission and also starts an Intent, which is taken and
        // dropped here.
        tap(shop.findViewById(R.id.iv_phone));
        ShadowActivity.PermissionsRequest ask = shadowOf(shop).getLastRequestedPermission();
        Screens.nextIntent();
        // 0 is PackageManager.PERMISSION_GRANTED, so the grant leads to the dial Intent.
        shop.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        Intent dial = Screens.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the agent's phone number.
        assertEquals("tel:13900000001", dial.getData().toString());
    }

    /** An empty keyword, shops, agents (by nickname or real name) and both, and a found shop. */
    @Test
    public void searchFindsShopsOrAgentsOrBothAndOpensAShop() {
        // Search with an empty keyword only shows a toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home(main).findViewById(R.id.home_tv_search));
        SearchActivity search = Screens.openNext(SearchActivity.class);
        TextView keyword = search.findViewById(R.id.include_titile_search_et);
        tap(search.findViewById(R.id.activity_search_tv_shop));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // A nickname search for agents finds one row; its first two texts are the nickname and the
        // shop line.
        keyword.setText("小李");
        tap(search.findViewById(R.id.activity_search_tv_agent));
        SearchResultActivity agents = Screens.openNext(SearchResultActivity.class);
        RecyclerView rv = agents.findViewById(R.id.search_result_data_rv);
        assertEquals(Arrays.asList("小李", "店铺:  小李财富小站"), row(rv, 0).subList(0, 2));
        assertEquals(1, rv.getAdapter().getItemCount());
        // The same button also finds an agent by real name.
        keyword.setText("王建国");
        tap(search.findViewById(R.id.activity_search_tv_agent));
        RecyclerView byRealName = Screens.openNext(SearchResultActivity.class).findViewById(R.id.search_result_data_rv);
        assertEquals(Arrays.asList("老王", "店铺:  老王理财店"), row(byRealName, 0).subList(0, 2));

        // The keyboard's search action searches both kinds, and the result opens on the agents
        // tab, empty for this keyword.
        keyword.setText("财");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity both = Screens.openNext(SearchResultActivity.class);
        assertTrue(Screens.texts(both).contains("没有找到您搜索的面包客"));
        // The shops tab lists two shops for the same keyword, in this order.
        tap(both.findViewById(R.id.rbtn_search_shop_list));
        RecyclerView shops = both.findViewById(R.id.search_result_data_rv);
        assertFalse(Screens.texts(both).contains("没有找到您搜索的面包客"));
        assertEquals("老王理财店", row(shops, 0).get(1));
        assertEquals("小李财富小站", row(shops, 1).get(1));
        tap(shops.findViewHolderForAdapterPosition(1).itemView);
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(shop).contains("店主:  小李"));
    }

    /** Follow from the agent list (first logged out); the products tab and the list then show it. */
    @Test
    public void followFromTheAgentListShowsThatShopInTheProductsTab() {
        // The controller is kept so that the Intent the follow sends back can later be delivered
        // to the same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent toList = agentListIntent(controller.get());
        AgentListActivity list = agentList(toList);
        RecyclerView rv = list.findViewById(R.id.er_agent_list_rv);
        // Logged out, the follow flag asks for a login and starts LoginActivity.
        tap(row(rv, "小李").findViewById(R.id.list_agent_tv_attention_flag));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        String phone = "13800001404";
        logIn(phone);
        // Logged in, the same flag follows shop 2002 and starts an Intent back to the main screen.
        tap(row(rv, "小李").findViewById(R.id.list_agent_tv_attention_flag));
        Intent back = Screens.nextIntent();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2002", server.user(phone).follow);
        // Delivers that Intent through onNewIntent instead of building a new MainActivity.
        controller.newIntent(back);
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.main_radio_product));
        // The attention fragment appears only after the products tab is tapped; then it must show
        // the followed shop.
        Screens.waitUntil(() -> fragment(main, ProductCenterAttentionFragment.class) != null);
        Screens.waitUntil(() -> Screens.texts(fragment(main, ProductCenterAttentionFragment.class).getView()).contains("小李财富小站"));

        // The saved Intent opens a fresh list, whose icons show who is followed.
        RecyclerView again = agentList(toList).findViewById(R.id.er_agent_list_rv);
        assertEquals(R.mipmap.icon_attention2, icon(row(again, "小李")));
        assertEquals(R.mipmap.icon_notattention2, icon(row(again, "老王")));
    }

    /** Follow from search results and from a shop's follow icon (the shop's count goes up by one). */
    @Test
    public void followFromSearchResultsAndFromAShop() {
        // Following from search results starts MainActivity and follows shop 2003.
        String phone = "13800001405";
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home(main).findViewById(R.id.home_tv_search));
        SearchActivity search = Screens.openNext(SearchActivity.class);
        ((TextView) search.findViewById(R.id.include_titile_search_et)).setText("阿强");
        tap(search.findViewById(R.id.activity_search_tv_agent));
        SearchResultActivity result = Screens.openNext(SearchResultActivity.class);
        tap(row(result.findViewById(R.id.search_result_data_rv), "阿强").findViewById(R.id.list_agent_tv_attention_flag));
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertEquals("2003", server.user(phone).follow);

        // The shop's own follow icon then switches the follow to 2001, as the stub keeps one
        // followed shop per user.
        AgentListActivity list = agentList(main);
        tap(row(list.findViewById(R.id.er_agent_list_rv), "老王"));
        MyShopDetailActivity shop = Screens.openNext(MyShopDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(shop).contains("老王理财店"));
        TextView fans = shop.findViewById(R.id.tv_attentionNumber);
        int before = Integer.parseInt(fans.getText().toString());
        tap(shop.findViewById(R.id.iv_attention));
        assertEquals("2001", server.user(phone).follow);
        // The follower count shown goes up by exactly one, e.g. 5 becomes 6.
        assertEquals(String.valueOf(before + 1), fans.getText().toString());
    }


    /**
     * home_rv_p2p having a row is taken as the sign that the home page's first load has arrived.
     */
    private static View home(MainActivity main) {
        View home = fragment(main, HomePageFragment.class).getView();
        Screens.waitUntil(() -> ((ListView) home.findViewById(R.id.home_rv_p2p)).getCount() > 0);
        return home;
    }

    /** The agent list that the home page's "more" of the recommended agents opens. */
    private static AgentListActivity agentList(MainActivity main) {
        return agentList(agentListIntent(main));
    }

    /**
     * The agent block must be visible before its "more" can be tapped.
     */
    private static Intent agentListIntent(MainActivity main) {
        View home = home(main);
        Screens.waitUntil(() -> home.findViewById(R.id.home_fl_agent).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.home_agent_more));
        // Returns the started Intent without opening it, so a test can open the same list twice.
        return Screens.nextIntent();
    }

    /**
     * Builds the list from the given Intent and waits for its adapter and at least one laid-out
     * row.
     */
    private static AgentListActivity agentList(Intent intent) {
        AgentListActivity list = Screens.open(AgentListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.er_agent_list_rv);
        Screens.waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so position must
     * be on screen.
     */
    private static List<String> row(RecyclerView rv, int position) {
        return Screens.texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Looks only at attached children, so an agent scrolled off screen is not found and the
     * AssertionError names it.
     */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        throw new AssertionError(name + " not in the list");
    }

    /** The follow flag's icon of an agent row. */
    private static int icon(View row) {
        TextView flag = row.findViewById(R.id.list_agent_tv_attention_flag);
        return shadowOf(flag.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /** Eight more open shops with no followers ("测试员0".."测试员7"), so the agent list has a second page; false closes them. */
    private static void moreAgents(boolean open) {
        // Phones end in the loop index, 0 to 7; each is logged in on the stub server before its
        // user is read.
        for (int i = 0; i < 8; i++) {
            String phone = "1380000149" + i;
            server.loggedIn(phone, "abc123");
            StubServer.User u = server.user(phone);
            // The shop is created only once, so a second call reuses the same eight agents.
            if (u.shop == null) {
                u.nickName = "测试员" + i;
                u.agentTypes.add("1");
                u.shop = new StubServer.Shop();
                u.shop.name = "测试店" + i;
                u.shop.status = "22";
            }
            // Only the agent status changes between open ("1") and closed ("-1").
            u.agentStatus = open ? "1" : "-1";
        }
    }

}
