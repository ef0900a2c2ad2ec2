/*
 * Drives the account screens in Robolectric against a stub server and checks three things each
 * time: what the UI shows (texts and toasts), what the server's user record holds (password, push
 * regId and regType), and what is kept locally (the App token and the phone in SharedpUtil's user
 * table). Each test moves from screen to screen by clicking a view and then taking the next
 * started intent or activity from Screens. Where a click waits on an asynchronous answer, the test
 * polls with Screens.waitUntil. The private helpers at the end work on either an Activity or a
 * fragment's root View. The click helper resets the recorded toasts before tapping, so an earlier
 * toast with the same text cannot end its wait.
 */
package cn.lorlaza.agentandroidclient.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.home.HomePageFragment;
import cn.lorlaza.agentandroidclient.more.activity.CollectPersonalInfoActivity;
import cn.lorlaza.agentandroidclient.more.activity.MyCenterActivity;
import cn.lorlaza.agentandroidclient.more.activity.ResetPasswordActivity;
import cn.lorlaza.agentandroidclient.more.activity.UpdatePhoneActivity;
import cn.lorlaza.agentandroidclient.more.fragment.NewPhoneFragment;
import cn.lorlaza.agentandroidclient.more.fragment.PresentPhoneFragment;
import cn.lorlaza.agentandroidclient.more.fragment.UpdatePhoneSuccessFragment;
import cn.lorlaza.agentandroidclient.mytreasure.MyTreasureFragment;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Register, log in, forgotten and changed password, change phone, personal centre, log out. */
public class AccountJobTest extends JobBase {

    /** Me tab → Login (new phone) → Register (code 10216, agreement) → token, main tabs, Me tab, push id. */
    @Test
    public void registerANewPhone() {
        // This phone has no account on the stub server, which is why the login button leads to
        // RegisterActivity and not to the password screen.
        final String phone = "13800012060";
        // setup() takes the activity through create, start and resume; settle then lets queued
        // work finish before the Me tab is tapped.
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        mainC.get().findViewById(R.id.main_radio_me).performClick();
        LoginActivity login = Screens.openNext(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        RegisterActivity reg = Screens.openNext(RegisterActivity.class);
        assertEquals(phone, text(reg, R.id.tv_phone));
        // The code comes from the stub server's record for this phone. The agreement link is
        // checked only by the class name of the activity it starts.
        String code = smsCode(reg, R.id.certification_btn_verification, phone);
        reg.findViewById(R.id.tv_h5).performClick();
        assertEquals(WebActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // Appending "0" gives a code that cannot equal the one sent, so the register attempt must
        // end in the error toast and leave no user on the server.
        type(reg, R.id.et_number, code + "0");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.btn_register, "验证码错误");
        assertNull(server.user(phone));
        type(reg, R.id.et_number, code);
        reg.findViewById(R.id.btn_register).performClick();
        // The intent that starts MainActivity is kept, so it can be delivered to the MainActivity
        // already running below.
        Intent back = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        StubServer.User u = server.user(phone);
        assertEquals("abc123", u.password);
        assertTrue(App.getApplication().getToken().length() > 0);
        assertEquals(phone, SharedpUtil.get(reg, SharedpUtil.TableName.user, "phone", ""));
        // Push registration finishes asynchronously, so the test polls until the server holds this
        // device's registration ID. The check expects regType "1" after registering, while the
        // agent login below expects "2".
        Screens.waitUntil(() -> JPushInterface.getRegistrationID(reg).equals(u.regId) && "1".equals(u.regType));

        // newIntent hands the intent to the existing MainActivity instead of building a second
        // one, as happens when the running activity is brought to the front.
        mainC.newIntent(back);
        Screens.settle();
        mainC.get().findViewById(R.id.main_radio_me).performClick();
        Screens.settle();
        MyTreasureFragment me = fragment(mainC.get(), MyTreasureFragment.class);
        assertTrue(me.isVisible());
        // The Me fragment must be the one showing: no HomePageFragment may be visible at the same
        // time.
        for (Fragment f : mainC.get().getSupportFragmentManager().getFragments()) assertFalse(f instanceof HomePageFragment && f.isVisible());
        // The phone is masked to its first three and last four digits, so 13800012060 becomes
        // 138****2060.
        assertTrue(Screens.texts(me.getView()).contains("138****2060"));
        // Nothing else, such as a second Login screen, may have been started after the tab switch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Login → PwdSend; a wrong password shows the server's message; an agent goes to the main tabs (the device registered for push), a user who follows nobody back where he was. */
    @Test
    public void logInRoutesByTheUsersInfo() {
        // passwordScreen goes through Login with a phone the server already knows, so it lands on
        // PwdSendActivity.
        PwdSendActivity pwd = passwordScreen("13900000002");
        type(pwd, R.id.et_password, "abc124");
        click(pwd, R.id.btn_confirm, "密码错误");
        // A rejected password leaves the app with no token.
        assertNull(App.getApplication().getToken());
        type(pwd, R.id.et_password, "abc123");
        pwd.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertTrue(pwd.isFinishing());
        // The runtime config holds the user-info answer, and this seeded phone comes back as an
        // agent ("1").
        assertEquals("1", App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsAgent());
        StubServer.User agent = server.user("13900000002");
        Screens.waitUntil(() -> JPushInterface.getRegistrationID(pwd).equals(agent.regId) && "2".equals(agent.regType));

        String phone = "13800012050";
        // Registers the phone on the stub server with this password before the Login screen looks
        // it up.
        server.loggedIn(phone, "abc123");
        final PwdSendActivity pwd2 = passwordScreen(phone);
        type(pwd2, R.id.et_password, "abc123");
        pwd2.findViewById(R.id.btn_confirm).performClick();
        // The user-info call answers asynchronously. PwdSend then finishes without starting
        // anything, which returns a non-agent to the previous screen.
        Screens.waitUntil(pwd2::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0", App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsAgent());
        assertEquals(phone, SharedpUtil.get(pwd2, SharedpUtil.TableName.user, "phone", ""));
    }

    /** PwdSend → PwdForget (code 10217, new password) → Login; the new password logs in, the old one no longer. */
    @Test
    public void resetAForgottenPassword() {
        final String phone = "13800012070";
        server.loggedIn(phone, "abc123");
        // The first trip to PwdForget and back through title_left checks that its back button
        // reopens PwdSend, and the second trip then does the reset.
        passwordScreen(phone).findViewById(R.id.tv_forget_pwd).performClick();
        Screens.openNext(PwdForgetActivity.class).findViewById(R.id.title_left).performClick();
        Screens.openNext(PwdSendActivity.class).findViewById(R.id.tv_forget_pwd).performClick();
        PwdForgetActivity forget = Screens.openNext(PwdForgetActivity.class);
        assertEquals("138****2070", text(forget, R.id.tv_phone));
        String code = smsCode(forget, R.id.tv_time, phone);
        type(forget, R.id.et_number, code + "0");
        type(forget, R.id.et_password, "new456");
        click(forget, R.id.btn_next, "验证码错误");
        type(forget, R.id.et_number, code);
        forget.findViewById(R.id.btn_next).performClick();
        LoginActivity login = Screens.openNext(LoginActivity.class);
        // The server must already hold the new password before the login below tries both the old
        // and the new one.
        assertEquals("new456", server.user(phone).password);

        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        PwdSendActivity pwd = Screens.openNext(PwdSendActivity.class);
        type(pwd, R.id.et_password, "abc123");
        click(pwd, R.id.btn_confirm, "密码错误");
        type(pwd, R.id.et_password, "new456");
        pwd.findViewById(R.id.btn_confirm).performClick();
        Screens.waitUntil(() -> App.getApplication().getToken() != null);
    }

    /** More header → MyCenter → ResetPassword (code, new password) → Login; PwdModify (manifest) does the same. */
    @Test
    public void changeThePasswordWhileLoggedIn() {
        final String phone = "13800012080";
        // Stores a token and the phone, so that More's header opens MyCenter instead of Login.
        logInWithPhone(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        main.findViewById(R.id.main_radio_more).performClick();
        Screens.settle();
        main.findViewById(R.id.fragment_more_ll).performClick();
        MyCenterActivity center = Screens.openNext(MyCenterActivity.class);
        center.findViewById(R.id.modify_password).performClick();
        ResetPasswordActivity reset = Screens.openNext(ResetPasswordActivity.class);
        assertEquals("138****2080", text(reset, R.id.tv_phone));
        String code = smsCode(reset, R.id.tv_time, phone);
        type(reset, R.id.et_number, code);
        type(reset, R.id.et_password, "new456");
        reset.findViewById(R.id.btn_register).performClick();
        // A successful reset sends the user to Login with a success toast, and the server keeps
        // the new password.
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new456", server.user(phone).password);

        logInWithPhone(phone);
        // PwdModifyActivity is built directly because no click in these screens leads to it.
        PwdModifyActivity modify = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        assertEquals("138****2080", text(modify, R.id.et_phone));
        code = smsCode(modify, R.id.tv_send, phone);
        type(modify, R.id.et_number, code);
        // With a code entered but both new-password fields empty, the screen gives the same toast
        // as for a mismatch. Below, abc789 against abc788 is the mismatch case.
        click(modify, R.id.btn_confirm, "密码输入错误");
        type(modify, R.id.et_new_pwd, "abc789");
        type(modify, R.id.et_confirm_pwd, "abc788");
        click(modify, R.id.btn_confirm, "密码输入错误");
        type(modify, R.id.et_confirm_pwd, "abc789");
        modify.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertEquals("abc789", server.user(phone).password);
    }

    /** MyCenter → UpdatePhone: current phone (10219) → new phone (10230) → success → Main; the new phone logs in. */
    @Test
    public void changeThePhone() {
        final String phone = "13800012090", newPhone = "13800012091";
        logInWithPhone(phone);
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        center.findViewById(R.id.modify_phone).performClick();
        UpdatePhoneActivity update = Screens.openNext(UpdatePhoneActivity.class);
        // UpdatePhone starts with PresentPhoneFragment, which shows the current phone unmasked.
        View present = fragment(update, PresentPhoneFragment.class).getView();
        assertEquals(phone, ((TextView) present.findViewById(R.id.tv_phone)).getText().toString());
        // An empty code is refused on the screen before any request is sent.
        click(present, R.id.btn_next, "验证码不能为空");
        type(present, R.id.et_verificationCode, smsCode(present, R.id.btn_obtainCode, phone));
        present.findViewById(R.id.btn_next).performClick();
        // The swap to the next step happens only after the server answers, so the test polls for
        // the new fragment.
        Screens.waitUntil(() -> fragment(update, NewPhoneFragment.class) != null);

        View fresh = fragment(update, NewPhoneFragment.class).getView();
        type(fresh, R.id.et_newPhone, newPhone);
        type(fresh, R.id.et_verificationCode, smsCode(fresh, R.id.btn_obtainCode, newPhone));
        // After a code request, the button stays disabled while its countdown runs.
        assertFalse(fresh.findViewById(R.id.btn_obtainCode).isEnabled()); // counting down
        fresh.findViewById(R.id.btn_confirm).performClick();
        Screens.waitUntil(() -> fragment(update, UpdatePhoneSuccessFragment.class) != null);
        // Changing the phone moves the account: the old number no longer has a user on the server,
        // and the stored phone is the new one.
        assertNull(server.user(phone));
        assertEquals(newPhone, SharedpUtil.get(update, SharedpUtil.TableName.user, "phone", ""));
        fragment(update, UpdatePhoneSuccessFragment.class).getView().findViewById(R.id.btn_backHome).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // Clears the stored phone before logging in again with the new number.
        SharedpUtil.clear(update, SharedpUtil.TableName.user);
        PwdSendActivity pwd = passwordScreen(newPhone);
        // The password set up for the old phone (abc123 here) goes with the account to the new
        // phone.
        type(pwd, R.id.et_password, "abc123");
        pwd.findViewById(R.id.btn_confirm).performClick();
        Screens.waitUntil(() -> App.getApplication().getToken() != null);
    }

    /** MyCenter shows the server's real-name status; CollectPersonalInfo shows the masked mobile and card. */
    @Test
    public void personalCentreAndP2pInfo() {
        // This seeded phone has a finished real-name check, so the screen shows the verified
        // status and the name/ID dialog, and the p2p entry stays hidden.
        logInWithPhone("13900000003");
        MyCenterActivity agent = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        Screens.settle();
        assertEquals("已实名", text(agent, R.id.name_state_detail));
        agent.findViewById(R.id.name_state).performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("姓名：陈强\n身份证号：440106199002020033"));
        assertEquals(View.GONE, agent.findViewById(R.id.p2p_personal_info).getVisibility());

        String phone = "13800012100";
        logInWithPhone(phone);
        StubServer.User u = server.user(phone);
        // The record is changed after login but before MyCenter is built, so the screen's own
        // request gets these values: rnStatus "0" shows as pending, and p2pOpen makes the p2p
        // entry visible.
        u.rnStatus = "0";
        u.p2pOpen = true;
        u.p2pCard = "6222020200112233445";
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        Screens.settle();
        assertEquals("待审核", text(center, R.id.name_state_detail));
        assertEquals("138****2100", text(center, R.id.tv_phone));
        center.findViewById(R.id.p2p_personal_info).performClick();
        CollectPersonalInfoActivity info = Screens.openNext(CollectPersonalInfoActivity.class);
        assertEquals("138****2100", text(info, R.id.card_tv_host));
        // The card keeps its first four and last four digits. For 6222020200112233445, 19 minus 8
        // leaves 11 stars: 6222***********3445.
        assertEquals("6222***********3445", text(info, R.id.card_tv_bank));
    }

    /** MyCenter → logout → data cleared, main tabs; Me asks to log in; the old token answers 9999, which opens Login. */
    @Test
    public void logOut() {
        // The token is kept to be put back after logout.
        String token = logInWithPhone("13800012101");
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        Screens.settle();
        center.findViewById(R.id.activity_my_center_logout).performClick();
        MainActivity main = Screens.openNext(MainActivity.class);
        assertNull(App.getApplication().getToken());
        assertEquals("", SharedpUtil.get(main, SharedpUtil.TableName.user, "phone", ""));
        main.findViewById(R.id.main_radio_me).performClick();
        Intent login = Screens.nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The Login intent opened from Me carries returnKeyFlag set to true.
        assertTrue(login.getBooleanExtra("returnKeyFlag", false));

        // Puts the stale token back. The first screen that sends it gets the expired-login answer,
        // which opens Login, shows the toast and clears the token again.
        App.getApplication().setToken(token);
        Robolectric.buildActivity(CollectPersonalInfoActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(App.getApplication().getToken());
    }

    /** The 11-digit phone check and the password rule (6-18 letters and digits, both kinds) on the login, register and password screens. */
    @Test
    public void phoneAndPasswordRulesStopTheRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "1380001212");
        // A ten-digit phone fails the 11-digit check.
        click(login, R.id.btn_login, "手机号输入错误，请重新输入");

        Intent withPhone = new Intent().putExtra("phone", "13900000001");
        PwdSendActivity pwd = Robolectric.buildActivity(PwdSendActivity.class, withPhone).setup().get();
        click(pwd, R.id.btn_confirm, "密码不能为空");
        // This password has 19 characters, one more than the 18 allowed.
        type(pwd, R.id.et_password, "abcdefghij123456789");
        click(pwd, R.id.btn_confirm, "密码输入不符合规范");

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, withPhone).setup().get();
        click(reg, R.id.btn_register, "请输入验证码");
        type(reg, R.id.et_number, "123456");
        click(reg, R.id.btn_register, "请输入密码");
        // Digits only, so the rule that both kinds are needed rejects it. On the forget screen,
        // "abcdefg" is letters only, and on the reset screen "a1b2" is too short.
        type(reg, R.id.et_password, "12345678");
        click(reg, R.id.btn_register, "密码输入不符合规范");

        PwdForgetActivity forget = Robolectric.buildActivity(PwdForgetActivity.class, withPhone).setup().get();
        click(forget, R.id.btn_next, "验证码不能为空!");
        type(forget, R.id.et_number, "123456");
        click(forget, R.id.btn_next, "密码不能为空");
        type(forget, R.id.et_password, "abcdefg");
        click(forget, R.id.btn_next, "密码输入不符合规范");

        logInWithPhone("13900000001");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        click(reset, R.id.btn_register, "请输入验证码");
        type(reset, R.id.et_number, "123456");
        click(reset, R.id.btn_register, "请输入新密码");
        type(reset, R.id.et_password, "a1b2");
        click(reset, R.id.btn_register, "密码输入不符合规范");

        // After settling, no screen may have been started and the seeded password must be
        // unchanged, so every rejection above stayed on the device.
        Screens.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("abc123", server.user("13900000001").password);
    }

    /** A logged-in user as PwdSend leaves it: token and phone stored. */
    private static String logInWithPhone(String phone) {
        // logIn returns the token it set. Storing the phone as well matches what PwdSend leaves
        // behind, and screens that show the masked phone read it from there.
        String token = logIn(phone);
        SharedpUtil.put(App.getApplication(), SharedpUtil.TableName.user, "phone", phone);
        return token;
    }

    /** Login (as More's header opens it) with a registered phone → the password screen. */
    private static PwdSendActivity passwordScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        PwdSendActivity pwd = Screens.openNext(PwdSendActivity.class);
        // Login finishes itself once it has opened PwdSend.
        assertTrue(login.isFinishing());
        return pwd;
    }

    /** Taps "get code" and answers the code that the server sent to the phone. */
    private static String smsCode(Object screen, int button, final String phone) {
        // Remembering the last code lets the wait below detect a fresh one, even if this phone was
        // sent a code earlier in the test. It is null before the first send.
        final String before = server.lastSmsCode(phone);
        view(screen, button).performClick();
        Screens.waitUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        Screens.settle();
        return server.lastSmsCode(phone);
    }

    /** Taps and waits for the toast, local or from the server's answer. */
    private static void click(Object screen, int id, final String toast) {
        // Reset first, so that a toast with the same text from an earlier step cannot satisfy the
        // wait. Idling the main looper then runs queued main-thread work before the tap.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        view(screen, id).performClick();
        Screens.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the text directly, with no key events. The field may sit in an Activity or in a
     * fragment's root View.
     */
    private static void type(Object screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The screen must be an Activity or a View; any other object makes the cast fail.
     */
    private static View view(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    /**
     * Returns the first fragment of the given type, or null if none is attached, which is what the
     * step waits in changeThePhone poll for.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
