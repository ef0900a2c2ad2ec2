package cn.lorlaza.agentandroidclient.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.login.RegisterStateLastActivity;
import cn.lorlaza.agentandroidclient.more.NameCheckingActivity;
import cn.lorlaza.agentandroidclient.more.NameSuccessActivity;
import cn.lorlaza.agentandroidclient.more.activity.ApplyAgencyActivity;
import cn.lorlaza.agentandroidclient.more.activity.ApplySecondAgent;
import cn.lorlaza.agentandroidclient.more.activity.MyApplyActivity;
import cn.lorlaza.agentandroidclient.more.activity.MyCenterActivity;
import cn.lorlaza.agentandroidclient.myshop.Commission2Activity;
import cn.lorlaza.agentandroidclient.myshop.CommissionActivity;
import cn.lorlaza.agentandroidclient.myshop.MyShopActivity;
import cn.lorlaza.agentandroidclient.myshop.ShopMessageActivity;
import cn.lorlaza.agentandroidclient.myshop.card.CardActivity;
import cn.lorlaza.agentandroidclient.products.RechargeResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Issue 17: job 38 (push) and the screens that only the manifest declares. */
public class PushJobTest extends JobBase {

    private static <T extends Activity> T open(Class<T> type, boolean isJpush) {
        return Screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("isJpush", isJpush));
    }

    /** Job 38: an opened notification starts the main tabs with its extras; a screen opened from a push goes back to them. */
    @Test
    public void anOpenedNotificationStartsTheMainTabsAndPushScreensGoBackToThem() {
        logIn("13900000001");
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "{\"code\":\"7\"}");
        Intent opened = Screens.nextIntent();
        assertEquals("{\"code\":\"7\"}", opened.getStringExtra(JPushInterface.EXTRA_EXTRA));
        MainActivity main = Screens.open(MainActivity.class, opened);
        assertEquals("7", ReflectionHelpers.getField(main, "jPushCode"));
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("首页", "我的", "更多")));

        List<Class<? extends Activity>> screens = Arrays.asList(MyCenterActivity.class, ApplyAgencyActivity.class,
                CommissionActivity.class, Commission2Activity.class,
                cn.lorlaza.agentandroidclient.myshop.applyer.MyApplyActivity.class, CardActivity.class, MyShopActivity.class);
        for (Class<? extends Activity> type : screens) {
            Activity screen = open(type, true);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            screen.findViewById(R.id.title_left).performClick();
            assertEquals(type.getSimpleName(), MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    /** CommissionActivity by its Intent: the server's commissions of each tab under the year of the first row. */
    @Test
    public void commissionShowsTheServersListUnderItsYearHeader() {
        logIn("13900000001");
        CommissionActivity commission = open(CommissionActivity.class, false);
        List<String> none = Screens.texts(commission);
        assertTrue(none.toString(), none.contains("我的佣金") && !none.contains("2024"));
        commission.findViewById(R.id.commission_rb_finish).performClick();
        TextView settled = commission.findViewById(R.id.shopdata_tv2);
        Screens.waitUntil(() -> Screens.texts(commission).containsAll(Arrays.asList("2024", "11月", "150000.00", "1200.00"))
                && !settled.getText().toString().startsWith("0.00"));
        ((RecyclerView) commission.findViewById(R.id.commission_rv)).scrollToPosition(1);
        Screens.waitUntil(() -> Screens.texts(commission).containsAll(Arrays.asList("10月", "80000.00", "160.00")));
        assertEquals("2024", Screens.texts(commission.findViewById(R.id.commission_fl_title)).get(0));
    }

    /** The other screens that nothing starts: each shows its layout, and RegisterStateLast opens its two exits. */
    @Test
    public void screensThatNothingStartsOpenByTheirIntent() {
        assertTrue(Screens.texts(open(RechargeResultActivity.class, false)).containsAll(Arrays.asList("充值结果", "充值成功")));
        assertTrue(Screens.texts(open(NameCheckingActivity.class, false)).contains("实名认证审核中，请耐心等待"));
        assertTrue(Screens.texts(open(NameSuccessActivity.class, false)).contains("企业名称"));
        assertTrue(Screens.texts(open(ApplySecondAgent.class, false)).contains("申请二级代理"));
        MyApplyActivity apply = open(MyApplyActivity.class, false);
        assertEquals(2, ((RecyclerView) apply.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(Screens.texts(apply).contains("我的申请"));
        ShopMessageActivity message = open(ShopMessageActivity.class, false);
        assertTrue(Screens.texts(message).containsAll(Arrays.asList("店铺消息", "全部消息", "未读消息")));
        assertTrue(((RadioButton) message.findViewById(R.id.message_rb_all)).isChecked());

        RegisterStateLastActivity last = open(RegisterStateLastActivity.class, false);
        assertTrue(Screens.texts(last).contains(RegisterStateLastActivity.tips.trim()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        last.findViewById(R.id.btn_toSee).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        last.findViewById(R.id.btn_toCheck).performClick();
        assertEquals(CertificationActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
