/*
 * Drives the app's invest screens end to end under Robolectric against the stub server reached
 * through server. Each test first builds a user with investor, which logs in and edits that user's
 * record on the server directly. It then opens screens with Intents, taps views, and reads toasts,
 * list rows and the HTML that PostingWebView fetches. Checks look at both the screens and the
 * server's state: balances, order statuses and SMS codes. Some steps move the server forward by
 * hand between taps, through setOrderStatus or reviewInvestor. The helpers below search the whole
 * decor view tree by id and call JavaScript bridge methods by reflection.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import static cn.lorlaza.agentandroidclient.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.PostingWebView;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.more.activity.AreaActivity;
import cn.lorlaza.agentandroidclient.more.activity.BindCommissionCardActivity;
import cn.lorlaza.agentandroidclient.more.activity.BindCommissionCardSuccessActivity;
import cn.lorlaza.agentandroidclient.more.activity.BindingCityActivity;
import cn.lorlaza.agentandroidclient.more.activity.ImproveInfoActivity;
import cn.lorlaza.agentandroidclient.more.activity.TestGetCodeActivity;
import cn.lorlaza.agentandroidclient.myshop.card.BanksActivity;
import cn.lorlaza.agentandroidclient.products.BigFinanceBalanceActivity;
import cn.lorlaza.agentandroidclient.products.BigFinancesRechargeActivity;
import cn.lorlaza.agentandroidclient.products.BuyResultActivity;
import cn.lorlaza.agentandroidclient.products.PayUrlActivity;
import cn.lorlaza.agentandroidclient.products.ProductDetailActivity;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** P2P invest and account, recharge, PE buy, my assets and orders, PE order actions. */
@Config(shadows = PostingWebView.class)
public class InvestJobTest extends JobBase {

    /** Lets the answers still on their way reach this test's screens, not the next test's. */
    @After
    public void letPendingAnswersArrive() {
        Screens.settle();
    }

    /** From the followed shop's P2P list to the project, its pages, the amount checks and an order. */
    @Test
    public void investsInAP2pProjectFromTheList() {
        // Following agent 2002 fills the product tab's P2P list. An open account holding 5000 lets
        // the later 1200 order be paid in full.
        StubServer.User u = investor("13700000023", "2002");
        u.p2pOpen = true;
        u.balance = 5000;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_radio_product));
        // Rows arrive from the stub server asynchronously, so the list is polled first. The
        // project is then found by its title, not by a fixed position.
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) > 0);
        clickRow(main, R.id.fragment_p2p_small_rv, indexOf(main, R.id.fragment_p2p_small_rv, "消费贷-30天"));
        ProjectDetailActivity detail = Screens.openNext(ProjectDetailActivity.class);
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("消费贷-30天", "3,000元", "1个月")));
        assertEquals("7.2", text(detail, R.id.tv_individualMaxiYield));

        // The intro and lending-rule buttons each start a new screen, which openNext takes from
        // the queued Intent. The detail screen itself stays in place for the orders below.
        tap(detail.findViewById(R.id.activity_project_detail_rb_introduce));
        assertTrue(Screens.texts(Screens.openNext(DetailIntroduceActivity.class)).contains("最低出借金额100元起"));
        tap(detail.findViewById(R.id.activity_project_detail_rb_lendPrinciple));
        assertTrue(Screens.texts(Screens.openNext(LendRuleActivity.class)).contains("出借原理"));

        // Three amounts are rejected, each with a toast. 50 is under the 100 minimum, 150 is not a
        // multiple of 100, and 3100 is over the 3,000 the project shows as left.
        assertEquals("最低出借金额100", order(detail, "50"));
        assertEquals("出借金额只能是100的倍数", order(detail, "150"));
        assertEquals("投资金额大于剩余可借金额", order(detail, "3100"));
        // A valid order only leads to the pay page. The balance changes only once page() loads
        // that page: 5000 - 1200 = 3800, and the order reaches po030.
        order(detail, "1200");
        assertEquals(5000, u.balance, 0.01);
        PayUrlActivity pay = Screens.openNext(PayUrlActivity.class);
        String page = page(pay);
        assertTrue(page, page.contains("出借成功") && page.contains("出借金额：1200.00元"));
        assertEquals(3800, u.balance, 0.01);
        assertEquals("po030", last(u).status);
        // Reopening the pay page with the same Intent reports the order as already paid, and the
        // balance stays at 3800.
        assertTrue(page(Screens.open(PayUrlActivity.class, pay.getIntent())).contains("订单已支付"));
        assertEquals(3800, u.balance, 0.01);

        // A fresh detail screen shows what is left on the project: 3,000 minus the paid 1,200
        // gives 1,800.
        ProjectDetailActivity again = Screens.open(ProjectDetailActivity.class, detail.getIntent());
        assertTrue(Screens.texts(again).contains("1,800元"));
        // Each nextIntent takes the Intent for a pay page off the queue. Otherwise a later
        // openNext would pick it up instead of the screen it expects.
        for (int i = 0; i < 10; i++) {
            order(again, "100");
            Screens.nextIntent();
        }
        tap(again.findViewById(R.id.activity_project_detail_rb_lendRecord));
        LendRecordActivity records = Screens.openNext(LendRecordActivity.class);
        // The 11 records are the 1200 order plus ten 100 orders, with the phone shown masked. Only
        // 10 rows come on the first page. Loading more brings the eleventh row, index 10, which is
        // the oldest record, 1200.00.
        assertTrue(Screens.texts(records).containsAll(Arrays.asList("共11条出借记录", "137****0023", "100.00")));
        assertEquals(10, rows(records, R.id.activity_lend_record_rv));
        ((BGARefreshLayout) records.findViewById(R.id.activity_lend_record_bga)).beginLoadingMore();
        Screens.waitUntil(() -> rows(records, R.id.activity_lend_record_rv) == 11);
        assertTrue(Screens.texts(row(records, R.id.activity_lend_record_rv, 10)).contains("1200.00"));
        // The first pay page still holds its myOrder link. Calling it must start an Intent flagged
        // fromPayUrlActivity.
        bridge(pay, page, "myOrder");
        assertTrue(Screens.nextIntent().getBooleanExtra("fromPayUrlActivity", false));
    }

    /** The P2P order routing on the server's orderPostStatus (110, 120, 210, 220, 230, 310, 320). */
    @Test
    public void routesEachP2pOrderAnswerAsTheCodeSays() {
        // The same detail screen gets each answer in turn, because the user's record on the server
        // is changed before every order.
        StubServer.User u = investor("13700000101", "2002");
        ProjectDetailActivity detail = project("102", "2002");
        // Without a P2P account the order goes to ImproveInfoActivity. The amount and product id
        // travel with it so the order can be resumed later.
        order(detail, "1000");
        Intent improve = Screens.nextIntent();
        assertEquals(ImproveInfoActivity.class.getName(), improve.getComponent().getClassName());
        assertEquals("1000", improve.getStringExtra("money"));
        assertEquals("102", improve.getStringExtra("productId"));
        // Once the account is open, the next Intent carries CashAmount, with 1000 written to two
        // decimals as 1000.00.
        u.p2pOpen = true;
        order(detail, "1000");
        assertEquals("1000.00", Screens.nextIntent().getStringExtra("CashAmount"));
        // rnStatus 0 gives a toast and an Intent with realNameStatus personal.
        u.rnStatus = "0";
        assertEquals("请先实名认证", order(detail, "1000"));
        assertEquals("personal", Screens.nextIntent().getStringExtra("realNameStatus"));
        // rnType 2 ends on BuyResultActivity, and so does a P2P id card that differs from
        // u.idcard. For phone 13700000101, u.idcard is 110101199001010101 while p2pIdcard is
        // 110101198001010000.
        u.rnStatus = "1";
        u.rnType = "2";
        order(detail, "1000");
        assertTrue(result(Screens.nextIntent()).contains("您已认证为企业用户"));
        u.rnType = "1";
        u.p2pIdcard = "110101198001010000";
        order(detail, "1000");
        assertTrue(result(Screens.nextIntent()).contains("实名认证其他个人信息"));
        // Clearing the P2P id card lets this user's later orders get past that check.
        u.p2pIdcard = "";

        // A second investor orders all but 1000 of project 102. The amount left is read from the
        // screen with every non-digit stripped, so a text such as 3,000元 would give 3000 and an
        // order of 2000.
        StubServer.User other = investor("13700000102", "2002");
        other.p2pOpen = true;
        other.balance = 200000;
        ProjectDetailActivity second = project("102", "2002");
        int left = Integer.parseInt(text(second, R.id.activity_project_detail_tv_surplusMoney).replaceAll("\\D", ""));
        order(second, String.valueOf(left - 1000));
        Screens.nextIntent();
        // logIn switches the user the server answers for. The first user's 2000 is now over the
        // 1000 left.
        logIn("13700000101");
        order(detail, "2000");
        assertTrue(result(Screens.nextIntent()).contains("投资金额大于项目剩余金额"));
        // The second user takes that last 1000, so the first user's next 1000 order finds the
        // project full.
        logIn("13700000102");
        order(second, "1000");
        Screens.nextIntent();
        logIn("13700000101");
        order(detail, "1000");
        assertTrue(result(Screens.nextIntent()).contains("项目已满标"));
        for (StubServer.Order o : server.orders()) if (o.userId.equals(other.id)) server.setOrderStatus(o.id, "po050");
    }

    /** 110 opens the account: contact info, card form with bank and area pickers, SMS code; then the next order goes on. */
    @Test
    public void opensTheP2pAccountAndBindsACard() {
        // The user starts with no P2P account, so the first order gets the toast and then the
        // contact form.
        StubServer.User u = investor("13700000024", "2002");
        ProjectDetailActivity detail = project("101", "2002");
        assertEquals("没有大金融账户,请先绑定卡", order(detail, "1000"));
        ImproveInfoActivity improve = Screens.openNext(ImproveInfoActivity.class);
        BindCommissionCardActivity bind = improve(improve, "li@example.com", "李四", "13800000000");
        type(bind, R.id.card_tv_host, "6222020200112233445");
        type(bind, R.id.card_tv_bankName, "北京东城支行");
        type(bind, R.id.et_password, "123456");
        // Card number, branch and password are all filled and valid, so the only rule the button
        // reports is the missing bank.
        assertEquals("请选择银行", click(bind, R.id.card_btn_enter));
        chooseBankAndArea(bind);
        assertTrue(Screens.texts(bind).containsAll(Arrays.asList("中国工商银行", "北京市-北京市-东城区")));
        click(bind, R.id.card_btn_enter);
        TestGetCodeActivity code = Screens.openNext(TestGetCodeActivity.class);
        click(code, R.id.certification_btn_verification);
        // The code typed is sure to differ from the one the server sent: 111111 if the sent code
        // is 000000, else 000000. This shows the wrong-code toast before the real code is entered.
        type(code, R.id.certification_et_verificationCode, "000000".equals(server.lastSmsCode(u.phone)) ? "111111" : "000000");
        assertEquals("验证码错误", click(code, R.id.btn_commit));
        type(code, R.id.certification_et_verificationCode, server.lastSmsCode(u.phone));
        click(code, R.id.btn_commit);
        BindCommissionCardSuccessActivity done = Screens.openNext(BindCommissionCardSuccessActivity.class);
        assertTrue(u.p2pOpen);
        assertEquals("6222020200112233445", u.p2pCard);
        // One tap on the success screen finishes the whole account chain: the contact, card and
        // success screens.
        tap(done.findViewById(R.id.radio_my_apply));
        assertTrue(improve.isFinishing() && bind.isFinishing() && done.isFinishing());

        // With the account open, the same 1000 order now gets past the account check to the
        // CashAmount Intent.
        order(detail, "1000");
        assertEquals("1000.00", Screens.nextIntent().getStringExtra("CashAmount"));
    }

    /** 120 recharges on the account page, whose bridge opens the balance page; the next order is paid. */
    @Test
    public void rechargesTheP2pAccountAndShowsItsBalance() {
        // The account and card exist but no balance is set, so the 3000 order opens the recharge
        // page.
        StubServer.User u = investor("13700000025", "2002");
        u.p2pOpen = true;
        u.p2pCard = "6222020200112233445";
        ProjectDetailActivity detail = project("101", "2002");
        order(detail, "3000");
        BigFinancesRechargeActivity recharge = Screens.openNext(BigFinancesRechargeActivity.class);
        String page = page(recharge);
        assertTrue(page, page.contains("充值金额：3000.00元"));
        // Loading the recharge page is what credits the 3000 on the stub server.
        assertEquals(3000, u.balance, 0.01);
        // gotoAccount finishes the recharge screen and opens the balance page, which shows the
        // 3000 and the bound card.
        bridge(recharge, page, "gotoAccount");
        assertTrue(recharge.isFinishing());
        BigFinanceBalanceActivity balance = Screens.openNext(BigFinanceBalanceActivity.class);
        page = page(balance);
        assertTrue(page, page.contains("账户余额：3000.00元") && page.contains("6222020200112233445"));
        bridge(balance, page, "returnBtn");
        assertTrue(balance.isFinishing());

        // The 3000 now covers the order, so it goes to the pay page, and loading that page brings
        // the balance to 0.
        order(detail, "3000");
        page(Screens.openNext(PayUrlActivity.class));
        assertEquals(0, u.balance, 0.01);
    }

    /** A PE product bought through the certification chain, then paid once every check passes. */
    @Test
    public void buysAPrivateEquityProductThroughTheCertificationChain() {
        // rnStatus -1 makes the first buy tap meet the real-name step.
        StubServer.User u = investor("13700000026", "2003");
        u.rnStatus = "-1";
        u.isCon = "Y";
        ProductDetailActivity detail = fund();
        assertTrue(Screens.texts(detail).contains("恒远稳健一号私募基金"));
        // The amounts fit 100 plus 10 per step. One add gives 110 and progress 4 gives 140. After
        // progress 90, one add still reads 1,000, the top.
        tap(detail.findViewById(R.id.detail_iv_add));
        assertEquals("110", text(detail, R.id.detail_tv_money));
        ((SeekBar) detail.findViewById(R.id.detail_seekbar)).setProgress(90);
        tap(detail.findViewById(R.id.detail_iv_add));
        assertEquals("1,000", text(detail, R.id.detail_tv_money));
        ((SeekBar) detail.findViewById(R.id.detail_seekbar)).setProgress(4);
        assertEquals("140", text(detail, R.id.detail_tv_money));
        // The consent box is unticked at first, so the buy tap only toasts.
        assertEquals("请勾选我已阅读并同意", click(detail, R.id.activity_product_detail_tv_immediately));
        ((CheckBox) detail.findViewById(R.id.cb_consent)).setChecked(true);

        // Real-name step: request an SMS code, then submit name, id number and the code the server
        // recorded. rnStatus becomes 0 and the same screen moves on to the investor title.
        assertEquals("请先实名认证", click(detail, R.id.activity_product_detail_tv_immediately));
        CertificationProcessActivity process = Screens.openNext(CertificationProcessActivity.class);
        click(process, R.id.certification_btn_verification);
        type(process, R.id.certification_et_name, "王五");
        type(process, R.id.certification_et_busineseLicenseRegistNumber, "110101199001011234");
        type(process, R.id.certification_et_verificationCode, server.lastSmsCode(u.phone));
        click(process, R.id.activity_certification_btn_next);
        assertEquals("0", u.rnStatus);
        assertEquals("合格投资人认证", text(process, R.id.title_title));
        // Approving the real name on the server lets the next buy skip that step.
        server.reviewRealName(u.phone, true, "");
        u.invStatus = "0"; // the investor step was submitted and waits for review

        // The next buy lands on risk assessment. img_one is tapped in each of the ten rows, built
        // straight from the adapter, and this gives risk 1.
        click(detail, R.id.activity_product_detail_tv_immediately);
        process = Screens.openNext(CertificationProcessActivity.class);
        assertEquals("风险评测", text(process, R.id.title_title));
        ListView questions = process.findViewById(R.id.listView);
        for (int i = 0; i < 10; i++) tap(questions.getAdapter().getView(i, null, questions).findViewById(R.id.img_one));
        click(process, R.id.btn_next);
        assertEquals("1", u.risk);
        // The order screen starts at the 140 chosen on the detail screen. One add makes it 150,
        // shown as 150万 and pending payment.
        click(process, R.id.btn_confirm_order);
        assertEquals("140", text(process, R.id.tv_pro_price));
        click(process, R.id.pro_price_add);
        click(process, R.id.btn_confirm);
        StubServer.Order o = last(u);
        assertEquals(150, o.amount, 0.01);
        assertTrue(Screens.texts(process).containsAll(Arrays.asList(o.id, "150万", "待付款")));
        // btn_next opens that order's detail, which is still pending payment.
        click(process, R.id.btn_next);
        PrivateOrdersDetailActivity order = Screens.openNext(PrivateOrdersDetailActivity.class);
        assertTrue(Screens.texts(order).containsAll(Arrays.asList(o.id, "待付款")));

        // With the investor approved, a third buy goes straight to the pay-info page. Its newest
        // order is at 140, since the detail screen still holds 140.
        server.reviewInvestor(u.phone, true, "");
        click(detail, R.id.activity_product_detail_tv_immediately);
        process = Screens.openNext(CertificationProcessActivity.class);
        o = last(u);
        String page = page(process);
        assertTrue(page, page.contains("订单号：" + o.id) && page.contains("认购金额：140万"));
        bridge(process, page, "orderDetail");
        assertEquals(o.id, Screens.openNext(PrivateOrdersDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    /** A refused real name sends the buyer to the certification screen, whose tabs can be tapped there. */
    @Test
    public void aRefusedRealNameOpensTheCertificationScreen() {
        // rnStatus 2 sends the buy to CertificationActivity with realNameStatus personalFail, not
        // to the process screen.
        StubServer.User u = investor("13700000030", "2003");
        u.rnStatus = "2";
        u.isCon = "Y";
        ProductDetailActivity detail = fund();
        ((CheckBox) detail.findViewById(R.id.cb_consent)).setChecked(true);
        click(detail, R.id.activity_product_detail_tv_immediately);
        CertificationActivity cert = Screens.openNext(CertificationActivity.class);
        assertEquals("personalFail", cert.getIntent().getStringExtra("realNameStatus"));
        tap(cert.findViewById(R.id.activity_certification_rb_company));
        assertTrue(((RadioButton) cert.findViewById(R.id.activity_certification_rb_company)).isChecked());
    }

    /** The "me" tab shows the server's totals and the user's orders by tab, each opening its detail. */
    @Test
    public void showsMyAssetsAndOrderLists() {
        // The setup makes three P2P orders. 2000 on project 101 is paid. 1000 on project 102 is
        // paid and then set to po040. 1000 on project 101 is left unpaid. One PE order is added.
        StubServer.User u = investor("13700000027", "2002");
        u.p2pOpen = true;
        u.balance = 10000;
        order(project("101", "2002"), "2000");
        page(Screens.openNext(PayUrlActivity.class));
        order(project("102", "2002"), "1000");
        page(Screens.openNext(PayUrlActivity.class));
        server.setOrderStatus(last(u).id, "po040");
        order(project("101", "2002"), "1000");
        u.invStatus = "1";
        u.risk = "2";
        u.isCon = "Y";
        peOrder(u);
        MainActivity main = me();
        // Totals load asynchronously, so they are polled. 9000.00 fits the 7000 left after paying
        // 3000 from 10000, plus the 2000 still invested.
        Screens.waitUntil(() -> "9000.00".equals(text(main, R.id.tv_assetTotal)));
        assertEquals("2000.00", text(main, R.id.tv_assetInvestment));
        assertEquals("48.00", text(main, R.id.tv_accumulatedEarnings));
        // The first P2P tab holds one row. The settlement tab holds the project 102 order set to
        // po040. The cancel tab shows its empty view.
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1);
        clickRow(main, R.id.fragment_p2p_small_rv, 0);
        assertTrue(Screens.texts(Screens.openNext(P2pOrdersDetailActivity.class)).containsAll(Arrays.asList("车贷宝-90天", "投标中")));
        tap(main.findViewById(R.id.fragment_p2p_rb_settlement));
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1 && Screens.texts(row(main, R.id.fragment_p2p_small_rv, 0)).contains("经营贷-180天"));
        tap(main.findViewById(R.id.fragment_p2p_rb_cancel));
        Screens.waitUntil(() -> shown(main, R.id.ll_empty));
        // The private tab lists the PE order as pending payment. The underway tab shows one row
        // and the ended tab shows none.
        tap(main.findViewById(R.id.fragment_my_rb_private));
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1);
        assertTrue(Screens.texts(row(main, R.id.fragment_p2p_small_rv, 0)).containsAll(Arrays.asList("恒远稳健一号私募基金", "待付款")));
        clickRow(main, R.id.fragment_p2p_small_rv, 0);
        assertTrue(Screens.texts(Screens.openNext(PrivateOrdersDetailActivity.class)).contains("待付款"));
        tap(main.findViewById(R.id.fragment_private_rb_underway));
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1);
        tap(main.findViewById(R.id.fragment_private_rb_ended));
        Screens.waitUntil(() -> shown(main, R.id.ll_empty));
        tap(main.findViewById(R.id.fragment_my_treasure_iv_skip));
        Screens.openNext(AssetDetailActivity.class);
    }

    /** A pending P2P order continues to its pay page; a settled one opens the balance; both open the project. */
    @Test
    public void continuesAP2pOrderFromItsDetail() {
        // The 1000 order on project 102 is paid and set to po040. The 2000 order on project 101
        // stays unpaid and is kept as pending.
        StubServer.User u = investor("13700000028", "2002");
        u.p2pOpen = true;
        u.balance = 10000;
        order(project("102", "2002"), "1000");
        page(Screens.openNext(PayUrlActivity.class));
        server.setOrderStatus(last(u).id, "po040");
        order(project("101", "2002"), "2000");
        String pending = last(u).id;
        MainActivity main = me();
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1);
        // Tapping the row's inner linearLayout, not the row, goes straight to the pay page.
        // Loading that page pays the order, so its status becomes po030.
        tap(row(main, R.id.fragment_p2p_small_rv, 0).findViewById(R.id.linearLayout));
        assertTrue(page(Screens.openNext(PayUrlActivity.class)).contains("订单号：" + pending));
        assertEquals("po030", status(pending));
        // Tapping the row itself opens the detail. Its pay button reads 继续咨询 and only the first
        // agreement link shows.
        clickRow(main, R.id.fragment_p2p_small_rv, 0);
        P2pOrdersDetailActivity detail = Screens.openNext(P2pOrdersDetailActivity.class);
        assertEquals("继续咨询", text(detail, R.id.activity_ordersDetail_pay));
        assertFalse(shown(detail, R.id.activity_ordersDetail_agreement2));
        tap(detail.findViewById(R.id.activity_ordersDetail_agreement1));
        assertEquals("借款协议", Screens.nextIntent().getStringExtra("title"));
        // Paying again from the detail reloads the pay page, which now says the order is paid.
        click(detail, R.id.activity_ordersDetail_pay);
        String again = page(Screens.openNext(PayUrlActivity.class));
        assertTrue(again, again.contains("订单已支付") && again.contains("出借金额：2000.00元"));
        tap(detail.findViewById(R.id.activity_ordersDetail_projectDetail));
        assertTrue(Screens.texts(Screens.openNext(ProjectDetailActivity.class)).contains("车贷宝-90天"));

        // The settled order's button opens the balance page: 10000 minus the paid 1000 and 2000
        // leaves 7000.
        tap(main.findViewById(R.id.fragment_p2p_rb_settlement));
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 1 && Screens.texts(row(main, R.id.fragment_p2p_small_rv, 0)).contains("经营贷-180天"));
        clickRow(main, R.id.fragment_p2p_small_rv, 0);
        detail = Screens.openNext(P2pOrdersDetailActivity.class);
        assertTrue(Screens.texts(detail).contains("已结清"));
        tap(detail.findViewById(R.id.activity_ordersDetail_pay));
        assertTrue(page(Screens.openNext(BigFinanceBalanceActivity.class)).contains("账户余额：7000.00元"));
    }

    /** PE orders paid and cancelled from the list, cancelled then refunded from the detail, cancelled from the detail. */
    @Test
    public void cancelsRefundsAndPaysPrivateEquityOrders() {
        // Three PE orders are made, and the middle one is set to o011, which shows as paid. The
        // checks show the rows run newest first: row 2 is the first order and row 0 the last.
        StubServer.User u = investor("13700000029", "2003");
        u.invStatus = "1";
        u.risk = "2";
        u.isCon = "Y";
        String first = peOrder(u).id, refund = peOrder(u).id, last = peOrder(u).id;
        server.setOrderStatus(refund, "o011");
        MainActivity main = me();
        tap(main.findViewById(R.id.fragment_my_rb_private));
        Screens.waitUntil(() -> rows(main, R.id.fragment_p2p_small_rv) == 3);
        // Pay from the list opens that order's pay-info page. Cancel asks for confirmation, which
        // confirm() accepts, and the order becomes o080.
        tap(row(main, R.id.fragment_p2p_small_rv, 2).findViewById(R.id.btn_immediately));
        assertTrue(page(Screens.openNext(CertificationProcessActivity.class)).contains("订单号：" + first));
        tap(row(main, R.id.fragment_p2p_small_rv, 2).findViewById(R.id.tv_btnRight));
        assertEquals("您确定要取消咨询单", confirm());
        assertEquals("o080", status(first));
        Screens.waitUntil(() -> Screens.texts(row(main, R.id.fragment_p2p_small_rv, 2)).contains("已取消"));

        clickRow(main, R.id.fragment_p2p_small_rv, 1);
        PrivateOrdersDetailActivity detail = Screens.openNext(PrivateOrdersDetailActivity.class);
        assertTrue(Screens.texts(detail).contains("已付款"));
        // Cancelling a paid order moves it from o011 to o031, awaiting refund. The same button
        // then asks about the refund and moves it to o032.
        click(detail, R.id.activity_ordersDetail_oneBtn_cancelPay);
        assertEquals("您确定要取消咨询单?", confirm());
        assertEquals("o031", status(refund));
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("待退款", "去示例公司申请退款")));
        click(detail, R.id.activity_ordersDetail_oneBtn_cancelPay);
        assertEquals("您确定要去示例公司申请退款?", confirm());
        assertEquals("o032", status(refund));
        assertTrue(Screens.texts(detail).contains("已退款"));
        // The list row also changes, and it is polled because the list reloads asynchronously.
        Screens.waitUntil(() -> Screens.texts(row(main, R.id.fragment_p2p_small_rv, 1)).contains("已退款"));

        clickRow(main, R.id.fragment_p2p_small_rv, 0);
        detail = Screens.openNext(PrivateOrdersDetailActivity.class);
        // Cancelling the last order from its detail hides both button bars.
        click(detail, R.id.activity_ordersDetail_cancel);
        assertEquals("您确定要取消咨询单", confirm());
        assertEquals("o080", status(last));
        assertTrue(Screens.texts(detail).contains("已取消"));
        assertTrue(!shown(detail, R.id.activity_odersDetail_twoBtn) && !shown(detail, R.id.activity_odersDetail_oneBtn));
    }

    /** The card form's rules (utils.RegexUtils and the empty checks), each with the message the code shows. */
    @Test
    public void theCardFormShowsEachRuleItBreaks() {
        // The contact form opens with the extras an order would pass. All bad values are typed at
        // once and then fixed one by one, so each tap reports the next broken rule. "李" is under 2
        // characters and the phone has only 10 digits.
        investor("13700000103", "2002");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImproveInfoActivity.class).putExtra("money", "1000").putExtra("productId", "101");
        ImproveInfoActivity improve = Screens.open(ImproveInfoActivity.class, start);
        assertEquals("请输入邮箱", click(improve, R.id.btn_next));
        type(improve, R.id.et_email_address, "li@example");
        type(improve, R.id.emergency_name, "李");
        type(improve, R.id.emergency_phone, "1380000000");
        assertEquals("邮箱格式不正确", click(improve, R.id.btn_next));
        type(improve, R.id.et_email_address, "li@example.com");
        assertEquals("联系人只能是汉字和字母且长度为2至10", click(improve, R.id.btn_next));
        type(improve, R.id.emergency_name, "李四");
        assertEquals("手机号格式不正确", click(improve, R.id.btn_next));
        BindCommissionCardActivity bind = improve(improve, "li@example.com", "李四", "13800000000");
        // Empty fields are reported first. Once bank and area are chosen, the format rules catch a
        // 12-digit card, a branch name with Latin letters and a password containing a letter.
        assertEquals("请输入银行卡号", click(bind, R.id.card_btn_enter));
        type(bind, R.id.card_tv_host, "622202020011");
        assertEquals("请输入开户支行名称", click(bind, R.id.card_btn_enter));
        type(bind, R.id.card_tv_bankName, "Dongcheng支行");
        assertEquals("请输入富友提现密码", click(bind, R.id.card_btn_enter));
        type(bind, R.id.et_password, "12345a");
        chooseBankAndArea(bind);
        assertEquals("银行卡号格式不正确", click(bind, R.id.card_btn_enter));
        type(bind, R.id.card_tv_host, "6222020200112233445");
        assertEquals("开户支行名称格式不正确", click(bind, R.id.card_btn_enter));
        type(bind, R.id.card_tv_bankName, "东城支行");
        assertEquals("密码输入有误或格式不正确", click(bind, R.id.card_btn_enter));
        type(bind, R.id.et_password, "123456");
        click(bind, R.id.card_btn_enter);
        Screens.openNext(TestGetCodeActivity.class);
    }

    // ---- helpers ----

    /** The project as the P2P list opens it for a follower of the agent. */
    private static ProjectDetailActivity project(String productId, String agentId) {
        // Each call opens a new screen, so a test can keep several detail screens of the same
        // project, as routesEachP2pOrderAnswerAsTheCodeSays does.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("productId", productId).putExtra("isFollow", "1").putExtra("agentId", agentId).putExtra("realName", "");
        return Screens.open(ProjectDetailActivity.class, i);
    }

    /** Fund 11 as the PE list opens it for a follower of agent 2003. */
    private static ProductDetailActivity fund() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "11")
                .putExtra("attentionId", "2003").putExtra("isFollow", "1").putExtra("realName", "").putExtra("shopId", "2003");
        return Screens.open(ProductDetailActivity.class, i);
    }

    /** A user who passes every check orders fund 11 at its start amount (the pay-info page opens). */
    private static StubServer.Order peOrder(StubServer.User u) {
        // The user must already pass real name, investor, risk and isCon. Otherwise another step
        // opens and last(u) may give an older order or null.
        ProductDetailActivity detail = fund();
        ((CheckBox) detail.findViewById(R.id.cb_consent)).setChecked(true);
        click(detail, R.id.activity_product_detail_tv_immediately);
        Screens.openNext(CertificationProcessActivity.class);
        return last(u);
    }

    /** The main screen on the "me" tab. */
    private static MainActivity me() {
        // setup() runs the lifecycle up to resume. The me tab then loads from the server, so
        // callers poll before reading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_radio_me));
        return main;
    }

    /**
     * Keeps the user's last order in the sequence server.orders() gives, or null if the user has
     * none.
     */
    private static StubServer.Order last(StubServer.User u) {
        StubServer.Order last = null;
        for (StubServer.Order o : server.orders()) if (o.userId.equals(u.id)) last = o;
        return last;
    }

    /**
     * Reads the status from the server, not from the screen, and gives null for an unknown id.
     */
    private static String status(String orderId) {
        for (StubServer.Order o : server.orders()) if (o.id.equals(orderId)) return o.status;
        return null;
    }

    /** Confirms the latest ZRBNotifyDialog; answers the question it asked. */
    private static String confirm() {
        // Enter is pressed and then settled, so the request it starts ends before the caller
        // checks the server.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        String content = ((TextView) d.findViewById(R.id.dialog_notify_zrb_content)).getText().toString();
        d.findViewById(R.id.dialog_notify_zrb_enter).performClick();
        Screens.settle();
        return content;
    }

    /** The texts BuyResultActivity shows for the Intent the project sent. */
    private static String result(Intent intent) {
        // BuyResultActivity is opened with the Intent the project sent, not one built here.
        return String.join("\n", Screens.texts(Screens.open(BuyResultActivity.class, intent)));
    }

    /** Fills the contact form and goes on to the card form. */
    private static BindCommissionCardActivity improve(ImproveInfoActivity improve, String email, String name, String phone) {
        type(improve, R.id.et_email_address, email);
        type(improve, R.id.emergency_name, name);
        type(improve, R.id.emergency_phone, phone);
        click(improve, R.id.btn_next);
        return Screens.openNext(BindCommissionCardActivity.class);
    }

    /** Picks the first bank, then the first province's first city and its first district. */
    private static void chooseBankAndArea(BindCommissionCardActivity bind) {
        // Robolectric starts no activities and returns no results on its own. The bank choice is
        // therefore handed back with receiveResult. The city and area pickers are followed with
        // openNext, and settle lets the area choice reach the card form.
        tap(bind.findViewById(R.id.card_tv_bank));
        Intent pick = Screens.nextIntent();
        BanksActivity banks = Screens.open(BanksActivity.class, pick);
        Screens.waitUntil(() -> rows(banks, R.id.banks_rv) > 0);
        clickRow(banks, R.id.banks_rv, 0);
        shadowOf(bind).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        tap(bind.findViewById(R.id.card_tv_bankCity));
        BindingCityActivity city = Screens.openNext(BindingCityActivity.class);
        Screens.waitUntil(() -> rows(city, R.id.cities_rv_cities) > 0);
        clickRow(city, R.id.cities_rv_cities, 0);
        AreaActivity area = Screens.openNext(AreaActivity.class);
        Screens.waitUntil(() -> rows(area, R.id.cities_rv_area) > 0);
        clickRow(area, R.id.cities_rv_area, 0);
        Screens.settle();
    }

    /**
     * setText also runs any TextWatcher the screen registered, as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view; answers the toast it shows (null for none). */
    private static String click(Activity a, int id) {
        // The reset keeps a toast from an earlier step from being read as this tap's answer.
        ShadowToast.reset();
        tap(a.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a view with this id is shown on the screen (several fragments share ids). */
    private static boolean shown(Activity a, int id) {
        // isShown needs the view and all its ancestors visible, so a hidden fragment's view with
        // the same id does not count.
        for (View v : all(a.getWindow().getDecorView())) if (v.getId() == id && v.isShown()) return true;
        return false;
    }

    /** A logged-in user with a real name who follows an agent (2002 sells P2P, 2003 PE). */
    private static StubServer.User investor(String phone, String agent) {
        // The phone also goes into the app's user preferences. The id card ends with the phone's
        // last four digits, so 13700000023 gives 110101199001010023.
        logIn(phone);
        SharedpUtil.put(RuntimeEnvironment.getApplication(), SharedpUtil.TableName.user, "phone", phone);
        StubServer.User u = server.user(phone);
        u.follow = agent;
        u.rnStatus = "1";
        u.name = "张三";
        u.idcard = "11010119900101" + phone.substring(7);
        return u;
    }

    /** Types an amount into the project and taps "invest"; answers the toast it shows. */
    private static String order(Activity detail, String amount) {
        // Works only on screens with these project-detail ids. It gives null when the order moves
        // on without a toast.
        type(detail, R.id.activity_project_detail_et_lendMoney, amount);
        return click(detail, R.id.btn_immediately);
    }

    /**
     * Keeps the last shown RecyclerView with the id, in tree order. It gives null if none is
     * shown, which rows() counts as 0.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = null;
        for (View v : all(a.getWindow().getDecorView()))
            if (v.getId() == id && v.isShown() && v instanceof RecyclerView) rv = (RecyclerView) v;
        return rv;
    }

    /**
     * Depth-first, parent before children, so the decor view comes first.
     */
    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Counts adapter items, including rows off screen. It gives 0 before the list or its adapter
     * exists, so waitUntil can poll it.
     */
    private static int rows(Activity a, int id) {
        RecyclerView rv = list(a, id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Robolectric does no real layout, so the list is measured and laid out at 480 by 4000 pixels
     * to bind its holders. A row past that height has no holder and fails.
     */
    private static View row(Activity a, int id, int position) {
        RecyclerView rv = list(a, id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out again on each check, and names the missing title if it is not found.
     */
    private static int indexOf(Activity a, int id, String text) {
        for (int i = 0; i < rows(a, id); i++) if (Screens.texts(row(a, id, i)).contains(text)) return i;
        throw new AssertionError(text + " not in the list");
    }

    /**
     * Taps the row's root view, so only the row's own click listener runs, not those of its
     * buttons.
     */
    private static void clickRow(Activity a, int id, int position) {
        tap(row(a, id, position));
    }


    /**
     * Several checks see the server change only after this call, such as the balance falling from
     * 5000 to 3800.
     */
    private static String page(Activity a) {
        return PostingWebView.page(web(a), server.baseUrl());
    }

    /** Taps the page's link "javascript:bridge.method()": calls that method of the bridge the screen joined. */
    private static void bridge(Activity a, String page, String method) {
        // The bridge's name is read from the page: in javascript:app.myOrder(), group 1 is app.
        // The method is then called with no arguments by reflection, as the link would call it.
        // setAccessible lets the call reach a non-public class, and a missing link fails with the
        // page as the message.
        Matcher m = Pattern.compile("javascript:(\\w+)\\." + method + "\\(\\)").matcher(page);
        assertTrue(page, m.find());
        Object bridge = ((PostingWebView) Shadow.extract(web(a))).getJavascriptInterface(m.group(1));
        try {
            Method call = bridge.getClass().getMethod(method);
            call.setAccessible(true);
            call.invoke(bridge);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Screens.settle();
    }

    /** The shadow of the WebView the screen shows. */
    private static WebView web(Activity a) {
        // Gives the first shown WebView in tree order and fails rather than return null.
        for (View v : all(a.getWindow().getDecorView())) if (v instanceof WebView && v.isShown()) return (WebView) v;
        throw new AssertionError("no WebView shown");
    }

}
