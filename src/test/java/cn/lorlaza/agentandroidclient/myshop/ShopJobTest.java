/*
 * Robolectric UI tests that drive the agent and shop screens against a StubServer held in the
 * inherited server field. Each test first seeds state, either through the agent helper or by
 * logging in and editing StubServer.User fields, then opens an activity. It taps views through
 * helpers that idle the main looper and waits with Screens.waitUntil, because screens load data
 * asynchronously. It then asserts on visible texts and on the stub user's fields, which record
 * what the screens sent. Screens.openNext follows the activity started by the last tap, and back()
 * delivers edit results by hand. The last logIn decides whose data the opened screens show, so
 * seeding and logging in must come before opening a screen.
 */
package cn.lorlaza.agentandroidclient.myshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.home.SearchActivity;
import cn.lorlaza.agentandroidclient.more.activity.ApplyAgencyActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyContentActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyErActicity;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyErFinishActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.MyApplyActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.SelectAgentActivity;
import cn.lorlaza.agentandroidclient.myshop.card.BanksActivity;
import cn.lorlaza.agentandroidclient.myshop.card.CardActivity;
import cn.lorlaza.agentandroidclient.myshop.card.CityActivity;
import cn.lorlaza.agentandroidclient.myshop.card.MyCardActivity;
import cn.lorlaza.agentandroidclient.myshop.card.SearchPlaceActivity;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentCheckFragment;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentPersonalFragment;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentShopFragment;
import cn.lorlaza.agentandroidclient.products.ProductPrivateEquityFragment;
import cn.lorlaza.agentandroidclient.search.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stubserver.StubServer;

/** Become an agent, run the shop, its products, users, data, commissions, card and 2nd-level applications. */
public class ShopJobTest extends JobBase {

    /** More's "apply agent" → personal step (type 2 needs the certificate) → shop step → review; the server's statuses drive More and the products tab. */
    @Test
    public void applyAgentAndOpenAShop() {
        // The assertion on the More tab expects this number masked to its first three and last
        // four digits, 138****6030.
        String phone = "13800016030";
        logIn(phone);
        StubServer.User u = server.user(phone);
        // Real-name fields are set on the stub user directly; the wait on the personal step checks
        // that the name and ID number come back prefilled.
        u.rnStatus = "1";
        u.name = "赵一";
        u.idcard = "110101199001010030";
        // setup() takes MainActivity through create, start and resume; Screens.settle then lets
        // the initial loads finish before the first tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        tap(main.findViewById(R.id.main_radio_more));
        shows(main, R.id.tv_number, "138****6030");
        tap(main.findViewById(R.id.myshop_tv_agent));
        // The tap only starts the activity; openNext builds the activity from that started Intent.
        ApplyAgencyActivity apply = Screens.openNext(ApplyAgencyActivity.class);

        ApplyAgentPersonalFragment personal = fragment(apply, ApplyAgentPersonalFragment.class);
        View p = personal.getView();
        // Waits for both the prefilled identity fields and the two product-type rows, so the rows
        // exist before clickRow selects one.
        Screens.waitUntil(() -> Screens.texts(p).containsAll(Arrays.asList("赵一", "110101199001010030", "财富产品", "世泽产品")));
        ((EditText) p.findViewById(R.id.et_QQNumber)).setText("30030");
        ((EditText) p.findViewById(R.id.personal_info)).setText("专注私募");
        // Row 1 is the type the later assertions record as "2". Submitting it without the
        // certificate must produce the toast checked next.
        clickRow((RecyclerView) p.findViewById(R.id.activity_apply_ageny_rv), 1);
        tap(p.findViewById(R.id.activity_apply_ageny_btn));
        // The toast can be read right away because tap idles the looper after the click.
        assertEquals("世泽产品需上传基金从业资格证", ShadowToast.getTextOfLatestToast());
        pickPhoto(apply, p.findViewById(R.id.investor_p_iv_id));
        // The second upload marker only becomes visible once the picked image has been uploaded,
        // so submitting before this would hit the certificate check again.
        Screens.waitUntil(() -> p.findViewById(R.id.investor_p_iv_id_uplaod2).getVisibility() == View.VISIBLE);
        tap(p.findViewById(R.id.activity_apply_ageny_btn));
        ApplyAgentShopFragment shop = fragment(apply, ApplyAgentShopFragment.class);
        // The activity swaps the personal fragment for the shop fragment, so the wait needs both
        // visibility states.
        Screens.waitUntil(() -> shop.isVisible() && !personal.isVisible());
        // After the personal step the server holds agentStatus "0" and pending type 2. The picked
        // row 1 therefore maps to type "2", and the uploaded certificate URL lies under the
        // server's upload path.
        assertEquals("0", u.agentStatus);
        assertEquals("[2]", u.pendingTypes.toString());
        assertEquals("30030", u.qq);
        assertTrue(u.applyImage.startsWith(server.baseUrl() + "/mobile/upload/"));

        View s = shop.getView();
        pickPhoto(apply, s.findViewById(R.id.iv_shopIcon));
        // Uploading the icon also fills in a shop URL ending in .htm; both must be present before
        // the name is submitted.
        Screens.waitUntil(() -> s.findViewById(R.id.iv_shopIcon_uplaod2).getVisibility() == View.VISIBLE
                && ((TextView) s.findViewById(R.id.tv_shopUrl)).getText().toString().endsWith(".htm"));
        ((EditText) s.findViewById(R.id.et_shopName)).setText("老王理财店");
        // With the first name the screen shows the notify view instead of moving on. The second
        // name is then accepted, and the server records shop status "21".
        tap(s.findViewById(R.id.activity_apply_ageny_btn));
        Screens.waitUntil(() -> s.findViewById(R.id.tv_notify).getVisibility() == View.VISIBLE);
        ((EditText) s.findViewById(R.id.et_shopName)).setText("赵一的店");
        tap(s.findViewById(R.id.activity_apply_ageny_btn));
        Screens.waitUntil(() -> fragment(apply, ApplyAgentCheckFragment.class) != null);
        assertEquals("21", u.shop.status);
        assertEquals("赵一的店", u.shop.name);

        // Leaving the More tab and returning makes it reload, which reveals the shop-state view
        // for a pending application.
        tap(main.findViewById(R.id.main_radio_home));
        tap(main.findViewById(R.id.main_radio_more));
        Screens.waitUntil(() -> main.findViewById(R.id.tv_shop_state).getVisibility() == View.VISIBLE);
        // Only the agent review is approved here, so the products tab still shows the check
        // fragment. The shop review next unlocks the management entry and the agent center.
        server.reviewAgent(phone, true);
        tap(main.findViewById(R.id.main_radio_product));
        Screens.waitUntil(() -> fragment(main, ApplyAgentCheckFragment.class) != null);
        server.reviewShop(phone, true);
        tap(main.findViewById(R.id.main_radio_more));
        Screens.waitUntil(() -> main.findViewById(R.id.myshop_tv_management).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.main_radio_product));
        // The agent center is expected to show the shop name chosen in the second submission.
        Screens.waitUntil(() -> fragment(main, AgentCenterFragment.class) != null && Screens.texts(main).contains("赵一的店"));
    }

    /** ShopManager edits the avatar (after a failed upload), name, QQ and introduction (review and once-a-day statuses) and the auto-listing switch. */
    @Test
    public void manageTheShop() {
        // A type-1 agent whose shop is already approved, so MyShopActivity opens on the shop's
        // data.
        StubServer.User u = agent("13800016031", "钱二小店", "1");
        MyShopActivity shop = Screens.open(MyShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        shows(shop, R.id.myshop_tv_name, "钱二小店");
        tap(shop.findViewById(R.id.myshop_rl_user));
        ShopManagerActivity m = Screens.openNext(ShopManagerActivity.class);
        shows(m, R.id.shopm_tv_shop_name, "钱二小店");

        // The first pick is expected to fail. Afterwards the progress dialog must be closed and no
        // new avatar recorded on the server.
        Screens.unreachable(() -> pickPhoto(m, m.findViewById(R.id.shopm_iv_photo)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", u.shop.newHead);
        // The second pick succeeds: the server stores the uploaded URL as newHead, pending review,
        // and the avatar entry then refuses another change with a toast.
        pickPhoto(m, m.findViewById(R.id.shopm_iv_photo));
        Screens.waitUntil(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(u.shop.newHead.startsWith(server.baseUrl() + "/mobile/upload/"));
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(m.findViewById(R.id.shopm_iv_photo));
        assertEquals("店铺头像正在审核中,请耐心等待", ShadowToast.getTextOfLatestToast());

        // The name editor reuses EditNameOrQqActivity; its title tells which field is edited.
        EditNameOrQqActivity name = edit(m, R.id.shopm_tv_shop_name, EditNameOrQqActivity.class);
        assertEquals("修改店铺名称", text(name, R.id.title_title));
        ((EditText) name.findViewById(R.id.edit_et)).setText("老王理财店");
        // The first name submitted is rejected with the retry toast, and the editor stays open for
        // the second attempt.
        tap(name.findViewById(R.id.title_tv_right));
        Screens.waitUntil(() -> "修改失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) name.findViewById(R.id.edit_et)).setText("钱二新店");
        tap(name.findViewById(R.id.title_tv_right));
        // The editor's result is handed back by hand, so the manager can show the new name before
        // the server applies it.
        back(m, name);
        shows(m, R.id.shopm_tv_shop_name, "钱二新店");
        // The stored shop name keeps the old value until reviewShopEdits approves the pending
        // edit.
        assertEquals("钱二小店", u.shop.name);
        server.reviewShopEdits(u.phone, true);

        EditNameOrQqActivity qq = edit(m, R.id.shopm_tv_qq, EditNameOrQqActivity.class);
        // Submitting an empty field is refused locally with the prompt toast.
        tap(qq.findViewById(R.id.title_tv_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) qq.findViewById(R.id.edit_et)).setText("31031");
        tap(qq.findViewById(R.id.title_tv_right));
        back(m, qq);
        shows(m, R.id.shopm_tv_qq, "31031");
        // After one accepted name change, tapping the name entry again only toasts the once-a-day
        // rule instead of opening the editor.
        tap(m.findViewById(R.id.shopm_tv_shop_name));
        assertEquals("每天只能修改一次,当天您已修改", ShadowToast.getTextOfLatestToast());
        // The approval made earlier has now moved the new name into the stored shop name.
        assertEquals("钱二新店", u.shop.name);

        EditActivity intro = edit(m, R.id.shopm_introduce_edit, EditActivity.class);
        tap(intro.findViewById(R.id.title_tv_right));
        // An empty introduction is refused locally, like the empty QQ.
        assertEquals("请输入店铺简介", ShadowToast.getTextOfLatestToast());
        ((EditText) intro.findViewById(R.id.edit_et)).setText("稳健理财");
        // The counter shows characters typed over a maximum of 100; the introduction has four
        // characters, so it reads 4/100.
        assertEquals("4/100", text(intro, R.id.edit_tv));
        tap(intro.findViewById(R.id.title_tv_right));
        back(m, intro);
        // The introduction goes to newIntro for review, so the manager's displayed introduction
        // stays empty.
        assertEquals("稳健理财", u.shop.newIntro);
        shows(m, R.id.shopm_tv_introduce, "");

        // Auto-listing starts switched on. One tap sends autoUp "32" to the server and unchecks
        // the switch.
        assertTrue(((Switch) m.findViewById(R.id.shopm_switch_setting)).isChecked());
        tap(m.findViewById(R.id.shopm_switch_setting));
        Screens.waitUntil(() -> "32".equals(u.shop.autoUp) && !((Switch) m.findViewById(R.id.shopm_switch_setting)).isChecked());
    }

    /** ProductManager's type and status tabs; unlisting and listing move a product between tabs and the shop's customer list; the rates dialog. */
    @Test
    public void listAndUnlistShopProducts() {
        // Types "1" and "2" give the agent both the loan-style products and the private-equity
        // products.
        StubServer.User u = agent("13800016032", "孙三小店", "1", "2");
        u.isCon = "Y";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        tap(main.findViewById(R.id.main_radio_product));
        Screens.waitUntil(() -> fragment(main, ProductPrivateEquityFragment.class) != null);
        // This customer-side list is kept so later steps can check that unlisting in the shop also
        // removes the product from what customers see.
        tap(main.findViewById(R.id.fragment_product_attention_rb_private1));
        RecyclerView customers = fragment(main, ProductPrivateEquityFragment.class).getView().findViewById(R.id.fragment_p2p_small_rv);
        Screens.waitUntil(() -> rows(customers).contains("恒远稳健一号私募基金"));
        tap(main.findViewById(R.id.iv_shopmanage));
        MyShopActivity shop = Screens.openNext(MyShopActivity.class);
        tap(shop.findViewById(R.id.myshop_tv_product));
        ProductManagerActtivity pm = Screens.openNext(ProductManagerActtivity.class);
        RecyclerView rv = pm.findViewById(R.id.product_manager_rv);
        // The default tab lists type-1 products in the order the server returns them, each with an
        // unlist button.
        Screens.waitUntil(() -> names(rv).equals(Arrays.asList("车贷宝-90天", "经营贷-180天", "消费贷-30天")));
        assertTrue(rows(rv).contains("下架"));
        // The status group's checked button reads "listed", so the list opens on listed products.
        assertEquals("已上架", text(pm, ((RadioGroup) pm.findViewById(R.id.product_manager_rg2)).getCheckedRadioButtonId()));

        // Switches the type tab to the type-2 products. The right button of a listed row unlists
        // it, removing it both here and from the customer list.
        tap(pm.findViewById(R.id.product_manager_rb12));
        Screens.waitUntil(() -> names(rv).containsAll(Arrays.asList("恒远稳健一号私募基金", "世泽成长二号私募基金")));
        tap(row(rv, "恒远稳健一号私募基金").findViewById(R.id.include_list_tv_right));
        Screens.waitUntil(() -> !names(rv).contains("恒远稳健一号私募基金") && !rows(customers).contains("恒远稳健一号私募基金"));

        // The unlisted tab now holds only the product just unlisted, and its row offers the list
        // action.
        tap(pm.findViewById(R.id.product_manager_rb21));
        Screens.waitUntil(() -> names(rv).equals(Arrays.asList("恒远稳健一号私募基金")));
        assertTrue(rows(rv).contains("上架"));
        assertEquals("未上架", text(pm, R.id.product_manager_rb21));
        // The left button of an unlisted row opens the rates dialog. Its right button starts a web
        // page whose url extra points at the commission page.
        tap(row(rv, "恒远稳健一号私募基金").findViewById(R.id.include_list_tv_left));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pm_rv) != null);
        Dialog rates = ShadowDialog.getLatestDialog();
        assertTrue(rows(rates.findViewById(R.id.dialog_pm_rv)).containsAll(Arrays.asList("0.5%", "0.6%")));
        tap(rates.findViewById(R.id.dialog_pm_tv_right));
        // nextIntent takes the started Intent without opening an activity, so the product manager
        // stays in front.
        assertTrue(Screens.nextIntent().getStringExtra("url").endsWith("/mobile/h5/skip/commission.htm"));
        // Listing the product again empties the unlisted tab and brings the product back to the
        // customer list.
        tap(row(rv, "恒远稳健一号私募基金").findViewById(R.id.include_list_tv_right));
        Screens.waitUntil(() -> names(rv).isEmpty() && rows(customers).contains("恒远稳健一号私募基金"));

        // The third status tab shows three rows, none offering the unlist action.
        tap(pm.findViewById(R.id.product_manager_rb20));
        Screens.waitUntil(() -> names(rv).size() == 3);
        assertFalse(rows(rv).contains("下架"));
    }

    /** UserManager's customers and 2nd/3rd-level agents; ShopData's totals and sales by type. */
    @Test
    public void shopUsersAndData() {
        // Agents b and c are created before d logs in, and a is created last so the screens below
        // show a's shop. b is a's 2nd level, c is b's (a's 3rd level), and d follows a as a
        // customer.
        StubServer.User b = agent("13800016133", "周二级店", "1");
        StubServer.User c = agent("13800016233", "周三级店", "1");
        logIn("13800016333");
        StubServer.User d = server.user("13800016333");
        d.name = "吴客户";
        StubServer.User a = agent("13800016033", "周一小店", "1", "2");
        b.parent = a.id;
        c.parent = b.id;
        d.follow = a.id;
        // Type 1, product 101, amount 5000 and type 2, product 11, amount 100, both credited to a.
        // The assertions show them as 5000.00 and 1000000.00, so the total reads 1005000.00.
        server.paidOrder(d.phone, "1", "101", 5000, a.id);
        server.paidOrder(d.phone, "2", "11", 100, a.id);
        MyShopActivity shop = Screens.open(MyShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        tap(shop.findViewById(R.id.myshop_tv_users));
        UserManagerActivity users = Screens.openNext(UserManagerActivity.class);
        RecyclerView list = users.findViewById(R.id.user_manager_rv);
        // The agents tab counts 2, so it includes both b and c although the list below shows only
        // b.
        assertEquals("我的客户(1)", text(users, R.id.user_manager_rb_customers));
        assertEquals("我的面包客(2)", text(users, R.id.user_manager_rb_agents));
        // The customer row shows the name, the masked phone, the order count 2 and the total
        // 1005000.00.
        Screens.waitUntil(() -> rows(list).containsAll(Arrays.asList("吴客户", "138****6333", "2", "1005000.00")));
        tap(users.findViewById(R.id.user_manager_rb_agents));
        Screens.waitUntil(() -> rows(list).contains("周二级店"));
        assertFalse(rows(list).contains("周三级店"));
        // The 3rd-level button switches the list to agents under a's agents, where c appears.
        tap(users.findViewById(R.id.user_manager_rb_agent3));
        Screens.waitUntil(() -> rows(list).contains("周三级店"));

        // MyShopActivity is still alive behind the user manager, so its data entry can be tapped
        // directly.
        tap(shop.findViewById(R.id.myshop_tv_data));
        ShopDataActivity data = Screens.openNext(ShopDataActivity.class);
        Screens.waitUntil(() -> text(data, R.id.shopdata_tv1).contains("1005000.00"));
        // Commission 5040.00 is 40.00 on the type-1 sale plus 5000.00 on the type-2 sale, matching
        // the per-type rows below.
        assertTrue(text(data, R.id.shopdata_tv2).contains("5040.00"));
        assertTrue(text(data, R.id.shopdata_tv3).startsWith("2"));
        RecyclerView sales = data.findViewById(R.id.shopdata_rv);
        Screens.waitUntil(() -> rows(sales).containsAll(Arrays.asList("车贷宝-90天", "5000.00", "40.00")));
        tap(data.findViewById(R.id.shopdata_rb_sm));
        // The private-equity tab replaces the type-1 rows rather than adding to them.
        Screens.waitUntil(() -> rows(sales).containsAll(Arrays.asList("恒远稳健一号私募基金", "1000000.00", "5000.00")));
        assertFalse(rows(sales).contains("车贷宝-90天"));
    }

    /** Commission2's totals, the unsettled and settled lists (paged) and the rules page. */
    @Test
    public void commissionsByTypeWithPaging() {
        // The customer follows id 2001 and pays 10000 on product 102 credited to that id. The
        // second logIn picks the account whose commissions the screens then show, and its total
        // reads 5360.00.
        logIn("13800016034");
        server.user("13800016034").follow = "2001";
        server.paidOrder("13800016034", "1", "102", 10000, "2001");
        logIn("13900000001");
        MyShopActivity shop = Screens.open(MyShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        tap(shop.findViewById(R.id.myshop_tv_money));
        Commission2Activity c = Screens.openNext(Commission2Activity.class);
        Screens.waitUntil(() -> text(c, R.id.shopdata_tv2).contains("5360.00"));
        RecyclerView rv = c.findViewById(R.id.commission_rv);
        // The unsettled tab shows the monthly commission with the reason it is not settled yet.
        Screens.waitUntil(() -> rows(rv).containsAll(Arrays.asList("个人月度佣金", "未结算原因：当月佣金次月结算")));
        tap(c.findViewById(R.id.commission_rb_finish));
        // rows() lays out the whole list, so its load-more can fetch the next page. The first wait
        // sees the first page of ten rows, the second all twelve.
        Screens.waitUntil(() -> count(rv, R.id.list_commission_tv_date) == 10);
        Screens.waitUntil(() -> count(rv, R.id.list_commission_tv_date) == 12);
        assertTrue(rows(rv).containsAll(Arrays.asList("11月", "1200.00", "12月")));
        // The title's right entry starts the same commission page as the rates dialog, checked by
        // its url extra.
        tap(c.findViewById(R.id.title_tv_right));
        assertTrue(Screens.nextIntent().getStringExtra("url").endsWith("/mobile/h5/skip/commission.htm"));
    }

    /** CardActivity with the bank and city pickers (pinyin search) and code 10229 binds the card; MyCard shows it masked. */
    @Test
    public void bindTheCommissionCard() {
        StubServer.User u = agent("13800016035", "郑五小店", "1");
        MyShopActivity shop = Screens.open(MyShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        // Before binding, the shop's card entry offers binding; after binding the same view reads
        // "my commission card".
        shows(shop, R.id.myshop_tv_card, "绑定佣金卡");
        tap(shop.findViewById(R.id.myshop_tv_card));
        CardActivity card = Screens.openNext(CardActivity.class);
        // The holder name is the first two characters of the shop name, set by agent().
        shows(card, R.id.card_tv_host, "郑五");
        // Asking for a code without the reserved phone is refused locally.
        tap(card.findViewById(R.id.card_btn_sendcode));
        assertEquals("请填写银行预留手机号", ShadowToast.getTextOfLatestToast());

        tap(card.findViewById(R.id.card_tv_bank));
        BanksActivity banks = Screens.openNext(BanksActivity.class);
        Screens.waitUntil(() -> rows(banks.findViewById(R.id.banks_rv)).contains("招商银行"));
        tap(row(banks.findViewById(R.id.banks_rv), "招商银行"));
        // The bank picker returns its choice as an activity result, delivered here by back().
        back(card, banks);
        assertEquals("招商银行", text(card, R.id.card_tv_bank));
        tap(card.findViewById(R.id.card_tv_city));
        CityActivity city = Screens.openNext(CityActivity.class);
        tap(city.findViewById(R.id.cities_tv_search));
        SearchPlaceActivity search = Screens.openNext(SearchPlaceActivity.class);
        // The search screen shows a loading dialog at start, and typing waits until it closes.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) search.findViewById(R.id.search_place_et_search)).setText("shenzhen");
        tap(search.findViewById(R.id.search_place_tv_search));
        RecyclerView found = search.findViewById(R.id.search_place_rv);
        Screens.waitUntil(() -> found.getAdapter() != null && rows(found).contains("广东省-深圳市"));
        tap(row(found, "广东省-深圳市"));
        // Results pass back through both pickers: search to city, then city to card.
        back(city, search);
        back(card, city);
        assertEquals("广东省-深圳市", text(card, R.id.card_tv_city));

        ((EditText) card.findViewById(R.id.card_et_cardNo)).setText("6225880000004567");
        ((EditText) card.findViewById(R.id.card_tv_bank_city)).setText("深圳南山支行");
        ((EditText) card.findViewById(R.id.card_tv_phone)).setText("13700016035");
        tap(card.findViewById(R.id.card_btn_sendcode));
        // The toast masks the reserved phone to its first three and last four digits.
        Screens.waitUntil(() -> "验证码已发送至137****6035".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) card.findViewById(R.id.card_et_code)).setText("000000".equals(server.lastSmsCode("13700016035")) ? "111111" : "000000");
        tap(card.findViewById(R.id.card_btn_enter));
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) card.findViewById(R.id.card_et_code)).setText(server.lastSmsCode("13700016035"));
        tap(card.findViewById(R.id.card_btn_enter));
        back(shop, card);
        // The server stores the full card number. MyCard masks the middle eight digits, so
        // 6225880000004567 shows as 6225********4567.
        assertEquals("6225880000004567", u.cardNo);
        shows(shop, R.id.myshop_tv_card, "我的佣金卡");
        tap(shop.findViewById(R.id.myshop_tv_card));
        MyCardActivity mine = Screens.openNext(MyCardActivity.class);
        shows(mine, R.id.mycard_tv_bank, "招商银行");
        assertEquals("6225********4567", text(mine, R.id.mycard_tv_idno));
    }

    /** Two 2nd-level applications to another agent (type, agent, reason); that agent refuses one and agrees to the other; the applicant's list shows the answers. */
    @Test
    public void applyForSecondLevelAndAnswer() {
        StubServer.User parent = agent("13800016136", "冯一级店", "1", "2");
        // The large follower count is set on the parent's shop, which the non-search path picks
        // from the agent list.
        parent.shop.fans = 100000;
        // The applicant holds only type "2". The agreed application is then expected to leave
        // agencyTypes as [2] and set its parent to the other agent.
        StubServer.User me = agent("13800016036", "冯二小店", "2");
        MyShopActivity shop = Screens.open(MyShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
        tap(shop.findViewById(R.id.myshop_tv_apply));
        ApplyErActicity apply = Screens.openNext(ApplyErActicity.class);
        // Choosing an agent before a product type is refused with a toast.
        shows(apply, R.id.applyer_tv_type, "暂未选择");
        tap(apply.findViewById(R.id.applyer_fl_select));
        assertEquals("请先选择产品类型", ShadowToast.getTextOfLatestToast());
        // The first application goes through the agent list and the second through search; each
        // one reopens ApplyEr from the shop.
        applyTo(apply, "财富产品", "冯一级店", "专注网贷，客户稳定", false);
        tap(shop.findViewById(R.id.myshop_tv_apply));
        applyTo(Screens.openNext(ApplyErActicity.class), "世泽产品", "冯一级店", "私募客户多", true);

        // Switching accounts lets the same ApplyEr screen show the other side. Its right entry
        // lists incoming applications, its left entry the user's own.
        logIn(parent.phone);
        ApplyErActicity theirs = Screens.open(ApplyErActicity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyErActicity.class));
        tap(theirs.findViewById(R.id.applyer_tv_right));
        MyApplyActivity incoming = Screens.openNext(MyApplyActivity.class);
        RecyclerView in = incoming.findViewById(R.id.activity_unanswered_rv);
        Screens.waitUntil(() -> rows(in).containsAll(Arrays.asList("冯二小店", "专注网贷，客户稳定", "私募客户多", "待回复")));
        // Rows are found by their reason texts, because both applications come from the same shop.
        tap(row(in, "专注网贷，客户稳定").findViewById(R.id.list_apply_answer_tv_refuse));
        Screens.waitUntil(() -> rows(in).contains("已拒绝"));
        tap(row(in, "私募客户多").findViewById(R.id.list_apply_answer_tv_agree));
        Screens.waitUntil(() -> rows(in).contains("已同意"));
        assertEquals("[2]", me.agencyTypes.toString());
        assertEquals(parent.id, me.parent);

        logIn(me.phone);
        ApplyErActicity again = Screens.open(ApplyErActicity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyErActicity.class));
        tap(again.findViewById(R.id.applyer_tv_left));
        MyApplyActivity mine = Screens.openNext(MyApplyActivity.class);
        RecyclerView answers = mine.findViewById(R.id.activity_unanswered_rv);
        // The applicant's list pairs each product type with the answer it received.
        Screens.waitUntil(() -> rows(answers).containsAll(Arrays.asList("冯一级店", "财富产品", "已拒绝", "世泽产品", "已同意")));
    }

    /** Rules of the agent application: an agent asking ShopManager for selling permission gets the personal step only, without QQ and introduction and with the types he holds disabled; it closes after that step. */
    @Test
    public void sellingPermissionSkipsHeldTypesAndTheShopStep() {
        // A type-1 agent with an approved shop. The preset QQ must survive, since this flow hides
        // the QQ field.
        StubServer.User u = agent("13800016037", "陈七小店", "1");
        u.qq = "37037";
        ShopManagerActivity m = Screens.open(ShopManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopManagerActivity.class));
        tap(m.findViewById(R.id.shopm_tv_apply_sale));
        ApplyAgencyActivity apply = Screens.openNext(ApplyAgencyActivity.class);
        assertEquals("申请售卖权限", text(apply, R.id.title_title));
        View p = fragment(apply, ApplyAgentPersonalFragment.class).getView();
        Screens.waitUntil(() -> Screens.texts(p).contains("世泽产品"));
        assertEquals(View.GONE, p.findViewById(R.id.rl_qq).getVisibility());
        // Row 0 is the type already held. Clicking it selects nothing, so submitting toasts that a
        // type must be chosen.
        clickRow((RecyclerView) p.findViewById(R.id.activity_apply_ageny_rv), 0);
        tap(p.findViewById(R.id.activity_apply_ageny_btn));
        assertEquals("请选择代理类型", ShadowToast.getTextOfLatestToast());
        clickRow((RecyclerView) p.findViewById(R.id.activity_apply_ageny_rv), 1);
        pickPhoto(apply, p.findViewById(R.id.investor_p_iv_id));
        Screens.waitUntil(() -> p.findViewById(R.id.investor_p_iv_id_uplaod2).getVisibility() == View.VISIBLE);
        tap(p.findViewById(R.id.activity_apply_ageny_btn));
        // For a selling permission request the activity finishes after the personal step instead
        // of showing the shop step.
        Screens.waitUntil(apply::isFinishing);
        assertEquals("[2]", u.pendingTypes.toString());
        // The agent status stays "1" while type 2 waits as pending, unlike a first application,
        // which sets "0".
        assertEquals("1", u.agentStatus);
        assertEquals("37037", u.qq);
    }

    // ---- helpers ----
    /** On ApplyEr: picks the product type, then the agent (the list sorted by followers, or its search), writes the reason and submits. */
    private static void applyTo(ApplyErActicity apply, String type, String shopName, String reason, boolean throughSearch) {
        // Each call expects a fresh ApplyEr with no type chosen yet.
        shows(apply, R.id.applyer_tv_type, "暂未选择");
        tap(apply.findViewById(R.id.applyer_rl_type));
        // The type picker is a dialog: a row is chosen, then confirmed with its right button.
        Dialog types = ShadowDialog.getLatestDialog();
        tap(row(types.findViewById(R.id.dialog_apply_er_rv), type));
        tap(types.findViewById(R.id.dialog_apply_er_tv_right));
        tap(apply.findViewById(R.id.applyer_fl_select));
        SelectAgentActivity select = Screens.openNext(SelectAgentActivity.class);
        if (throughSearch) {
            tap(select.findViewById(R.id.title_right));
            SearchActivity search = Screens.openNext(SearchActivity.class);
            TextView keyword = search.findViewById(R.id.include_titile_search_et);
            // A name that matches no shop first leads to the "other agents" entry. That entry
            // starts SelectAgent with product type "2" for the private-equity type and "1"
            // otherwise.
            keyword.setText("无此店");
            tap(search.findViewById(R.id.activity_search_tv_shop));
            tap(Screens.openNext(SearchResultActivity.class).findViewById(R.id.tv_show_other_agent));
            // The Intent is taken without opening it, so the same search screen and keyword field
            // are reused for the real query.
            Intent others = Screens.nextIntent();
            assertEquals(SelectAgentActivity.class.getName(), others.getComponent().getClassName());
            assertEquals("世泽产品".equals(type) ? "2" : "1", others.getStringExtra(SelectAgentActivity.KEY_PRODUCT_TYPE));
            keyword.setText(shopName);
            tap(search.findViewById(R.id.activity_search_tv_shop));
            tap(row(Screens.openNext(SearchResultActivity.class).findViewById(R.id.search_result_data_rv), shopName));
        } else {
            tap(select.findViewById(R.id.er_agent_list_people));
            // Rows in the agent list label the shop with a "店铺:" prefix and two spaces, so the
            // exact text must be rebuilt for matching.
            Screens.waitUntil(() -> rows(select.findViewById(R.id.er_agent_list_rv)).contains("店铺:  " + shopName));
            tap(row(select.findViewById(R.id.er_agent_list_rv), "店铺:  " + shopName));
        }
        ApplyContentActivity content = Screens.openNext(ApplyContentActivity.class);
        shows(content, R.id.agent_tv_name, shopName);
        // An empty reason is refused locally before the form is submitted.
        tap(content.findViewById(R.id.er_agent_tv_enter));
        assertEquals("请填写代理理由", ShadowToast.getTextOfLatestToast());
        ((EditText) content.findViewById(R.id.er_agent_et)).setText(reason);
        tap(content.findViewById(R.id.er_agent_tv_enter));
        ApplyErFinishActivity finish = Screens.openNext(ApplyErFinishActivity.class);
        tap(finish.findViewById(R.id.apply_er_finish_btn));
        // Confirming on the finish screen must close the whole chain back to MyShop.
        assertTrue(apply.isFinishing() && select.isFinishing() && content.isFinishing());
    }

    /**
     * Counts laid-out rows that contain the given view id, for example dated commission rows.
     * rows() runs first so all children exist.
     */
    private static int count(RecyclerView rv, int id) {
        rows(rv);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(id) != null) n++;
        return n;
    }

    /** The texts of a list's rows, laid out tall enough to show them all. */
    private static List<String> rows(RecyclerView rv) {
        // An exact 1080 by 20000 layout gives the RecyclerView room to bind every row. With a
        // normal height, rows outside the viewport would have no child views to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return Screens.texts(rv);
    }

    /** The product names that a product manager list shows. */
    private static List<String> names(RecyclerView rv) {
        rows(rv);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.sm_tv_name);
            // Rows of one product type carry sm_tv_name and rows of the other p2p_tv_name; rows
            // with neither are skipped.
            if (name == null) name = rv.getChildAt(i).findViewById(R.id.p2p_tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView rv, String text) {
        rows(rv);
        // Returns the first child whose texts include the given text; otherwise fails, listing all
        // the texts it saw.
        for (int i = 0; i < rv.getChildCount(); i++) if (Screens.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Screens.texts(rv));
    }

    /** A user with real name done and an open shop of these product types, logged in. */
    private static StubServer.User agent(String phone, String shopName, String... types) {
        logIn(phone);
        StubServer.User u = server.user(phone);
        u.rnStatus = "1";
        // The real name is the first two characters of the shop name, as the card screen's holder
        // check relies on.
        u.name = shopName.substring(0, 2);
        // The ID number is a fixed 13-character prefix plus the phone's digits from index 6. For
        // 13800016031 that adds 16031, giving 18 characters.
        u.idcard = "1101011990010" + phone.substring(6);
        u.agentStatus = "1";
        u.agentTypes.addAll(Arrays.asList(types));
        u.shop = new StubServer.Shop();
        u.shop.name = shopName;
        u.shop.head = "/mobile/img/" + phone + ".png";
        // The shop URL needs the stub user's id, so it is set after server.user has created the
        // user.
        u.shop.url = "/mobile/h5/shop/" + u.id + ".htm";
        // Approving the shop after setting its fields lets each test open MyShop directly.
        server.reviewShop(phone, true);
        return u;
    }

    private static void shows(Activity a, int id, String expected) {
        // Waits instead of asserting once, since most texts are filled in after an asynchronous
        // load.
        Screens.waitUntil(() -> expected.equals(text(a, id)));
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the screen that opens an edit screen for a result, and opens it. */
    private static <T extends Activity> T edit(Activity from, int entry, Class<T> type) {
        tap(from.findViewById(entry));
        return Screens.openNext(type);
    }

    /** Waits for the edit screen to finish and hands its result to the screen that opened it. */
    private static void back(Activity to, Activity edit) {
        Screens.waitUntil(edit::isFinishing);
        // The edit screen's result code and data are passed to its opener through the shadow, so
        // results reach it only when back() is called.
        shadowOf(to).receiveResult(new Intent(to, edit.getClass()), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Lets the opener process the result and any reload it triggers.
        Screens.settle();
    }

    /**
     * Looks through the activity's fragments and the child fragments of each added fragment. It
     * returns null when none matches, so callers wait on it.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    /** A user's tap: lets the main looper run first (ButterKnife's listeners take one click per frame). */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView rv, int position) {
        rows(rv);
        // The holder exists only once the list is laid out, which rows() does first.
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the image, picks "album" in the chooser and answers the gallery Intent with a small image file, which the screen then uploads. */
    private static void pickPhoto(Activity activity, View image) {
        tap(image);
        // The image tap opens a popup chooser; this view in it picks the album.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_model_choose));
        // The gallery Intent the screen started, used below to answer that request.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // nanoTime gives each picked file a distinct name in the cache directory.
        File file = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a fixed Base64 payload as the picked .png file.
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        } catch (Exception e) {
            // A failed write becomes an AssertionError, so the test stops at this point.
            throw new AssertionError(e);
        }
        // The answer is RESULT_OK with a file Uri, which the screen reads and uploads.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the upload start and its callbacks run before the caller waits on the marker views.
        Screens.settle();
    }
}
