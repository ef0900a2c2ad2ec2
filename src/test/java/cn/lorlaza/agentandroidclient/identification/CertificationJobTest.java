/*
 * Robolectric tests for the certification flows reached from MyCenter and the home and product
 * tabs: real-name for a person or company, investor proofs, the risk questionnaire and the
 * investor confirmation letter, plus the forms' own checks. Each test sets up a stub user through
 * user or certified, opens screens with open or next, which record their controllers in started,
 * and lets each step settle through quiet, which waits for OkHttp's dispatcher to empty and the
 * main looper to idle. Photos go through choose, which answers the gallery pick with small PNG
 * files, and the After method destroys every started screen, newest first.
 */
package cn.lorlaza.agentandroidclient.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.JobBase;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.Screens;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.identification.investor.InvestorActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.login.RegisterStateActivity;
import cn.lorlaza.agentandroidclient.more.activity.MyCenterActivity;
import cn.lorlaza.agentandroidclient.more.activity.RaisePersonalInfoActivity;
import cn.lorlaza.agentandroidclient.products.ProductPrivateEquityFragment;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import stubserver.StubServer;

/** Real-name, investor and risk certification, and the investor confirmation letter. */
public class CertificationJobTest extends JobBase {

    /** MyCenter → personal real-name with name, ID and SMS code; MyCenter then shows the server's status. */
    @Test
    public void personalRealNameIsSubmittedAndMyCenterShowsTheReview() {
        // Built directly instead of through open, since no app Intent leads here; it is still
        // recorded so teardown destroys it.
        String phone = user("13700001101");
        ActivityController<MyCenterActivity> center = Robolectric.buildActivity(MyCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class)).setup();
        started.add(center);
        quiet();
        assertEquals("尚未实名", text(center.get(), R.id.name_state_detail));
        click(center.get().findViewById(R.id.name_state));
        CertificationActivity cert = next(CertificationActivity.class);
        type(cert, R.id.certification_et_name, "张三");
        type(cert, R.id.certification_et_busineseLicenseRegistNumber, "110105199003071234");
        // The verification button has the stub server issue a code, read back through lastSmsCode.
        click(cert.findViewById(R.id.certification_btn_verification));
        type(cert, R.id.certification_et_verificationCode, server.lastSmsCode(phone));
        click(cert.findViewById(R.id.activity_certification_btn_next));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cert.isFinishing());
        StubServer.User u = server.user(phone);
        // Joined with "|" so that one assertion checks the status, name and ID; "0" is the status
        // that MyCenter shows as pending review below.
        assertEquals("0|张三|110105199003071234", u.rnStatus + "|" + u.name + "|" + u.idcard);

        // MyCenter reads the status again when paused and resumed, before and after the stub
        // approves it.
        resume(center);
        assertEquals("待审核", text(center.get(), R.id.name_state_detail));
        server.reviewRealName(phone, true, "");
        resume(center);
        assertEquals("已实名", text(center.get(), R.id.name_state_detail));
        // Once verified, the same entry shows a dialog with the name and ID.
        click(center.get().findViewById(R.id.name_state));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("姓名：张三\n身份证号：110105199003071234"));
    }

    /** The company tab: name, licence number, licence and org-code photos uploaded, SMS code. */
    @Test
    public void companyRealNameUploadsBothPhotosAndIsSubmitted() {
        String phone = user("13700001201");
        CertificationActivity cert = openCertification();
        // Switches to the company tab, whose fields and buttons have their own ids.
        click(cert.findViewById(R.id.activity_certification_rb_company));
        type(cert, R.id.include_certification_et_corporaionName, "某某科技有限公司");
        type(cert, R.id.include_certification_et_busineseLicenseRegistNumber, "91110105MA00000001");
        // pick waits for each upload to finish before the next step.
        pick(cert, R.id.include_certification_iv_uploadLicense, "licence.png");
        pick(cert, R.id.include_certification_iv_upload, "org.png");
        // A picked licence shows its delete button.
        assertEquals(View.VISIBLE, cert.findViewById(R.id.businessLicense_img_delete).getVisibility());
        click(cert.findViewById(R.id.include_certification_btn_verification));
        type(cert, R.id.include_certification_et_verificationCode, server.lastSmsCode(phone));
        click(cert.findViewById(R.id.fragment_certification_btn_next));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cert.isFinishing());
        StubServer.User u = server.user(phone);
        // rnType "2" marks a company, as in certified.
        assertEquals("0|2|某某科技有限公司|91110105MA00000001", u.rnStatus + "|" + u.rnType + "|" + u.enterpriseName + "|" + u.enterpriseNo);
        // The server keeps paths that end in the picked file names.
        assertTrue(u.enterprisePic.endsWith("licence.png") && u.orgPic.endsWith("org.png"));
    }

    /** Each server status shows its screen; a refused one is resubmitted (personal prefilled). */
    @Test
    public void statusScreensFollowTheServerAndARefusedOneIsResubmitted() {
        // Pending ("0") data is put on the stub before the screen opens: it shows the waiting text
        // and hides the company name.
        String phone = user("13700001301");
        StubServer.User u = server.user(phone);
        u.rnStatus = "0";
        u.name = "李四";
        u.idcard = "110105198805061234";
        CertificationActivity cert = openCertification();
        assertTrue(Screens.texts(cert).contains("实名认证审核中，请耐心等待"));
        assertEquals(View.GONE, cert.findViewById(R.id.company_name).getVisibility());
        // After a refusal the personal form opens filled with the name and ID on the server.
        server.reviewRealName(phone, false, "身份证号与姓名不符");
        cert = openCertification();
        assertEquals("李四", text(cert, R.id.certification_et_name));
        assertEquals("110105198805061234", text(cert, R.id.certification_et_busineseLicenseRegistNumber));
        type(cert, R.id.certification_et_name, "李思");
        click(cert.findViewById(R.id.certification_btn_verification));
        type(cert, R.id.certification_et_verificationCode, server.lastSmsCode(phone));
        // Resubmission uses the commit button, not the first-time next button.
        click(cert.findViewById(R.id.fragment_certification_btn_commit));
        assertTrue(cert.isFinishing());
        assertEquals("0|李思", u.rnStatus + "|" + u.name);

        // A refused company ("2" as type and as status) shows the server's reason.
        phone = user("13700001302");
        u = server.user(phone);
        u.rnType = "2";
        u.rnStatus = "2";
        u.rnReason = "营业执照不清晰";
        cert = openCertification();
        assertEquals("营业执照不清晰", text(cert, R.id.activity_certification_tv_fail));
        type(cert, R.id.include_certification_et_corporaionName, "某某贸易有限公司");
        type(cert, R.id.include_certification_et_busineseLicenseRegistNumber, "91110105MA00000002");
        pick(cert, R.id.include_certification_iv_uploadLicense, "licence2.png");
        click(cert.findViewById(R.id.include_certification_btn_verification));
        type(cert, R.id.include_certification_et_verificationCode, server.lastSmsCode(phone));
        click(cert.findViewById(R.id.fragment_certification_btn_next));
        assertTrue(cert.isFinishing());
        assertEquals("0|某某贸易有限公司", u.rnStatus + "|" + u.enterpriseName);
        // While pending, the company name shows in company_name; after approval the name and
        // licence number show in their own views.
        cert = openCertification();
        assertEquals("某某贸易有限公司", text(cert, R.id.company_name));
        server.reviewRealName(phone, true, "");
        cert = openCertification();
        assertEquals("某某贸易有限公司", text(cert, R.id.tv_companyName));
        assertEquals("91110105MA00000002", text(cert, R.id.tv_businessLicense));
    }

    /** MyCenter → RaisePersonalInfo → Investor: a person's ID and asset or income proofs, a company's net-asset proofs. */
    @Test
    public void investorProofsAreUploadedAndTheServersStatusShows() {
        // A person's proofs: an ID photo, one asset proof, then the income tab and two income
        // proofs.
        String phone = certified("13700001401", "1");
        RaisePersonalInfoActivity raise = openRaise();
        assertEquals("未认证", text(raise, R.id.card_tv_host));
        click(raise.findViewById(R.id.activity_personal_info_investor));
        InvestorActivity inv = next(InvestorActivity.class);
        pick(inv, R.id.investor_p_iv_id, "id.png");
        pick(inv, R.id.invester_p_lv, "asset1.png");
        click(inv.findViewById(R.id.investor_p_ll_sr));
        pick(inv, R.id.invester_p_lv, "income1.png", "income2.png");
        click(inv.findViewById(R.id.investor_btn_commit));
        assertTrue(inv.isFinishing());
        StubServer.User u = server.user(phone);
        assertTrue(u.idcardPic.endsWith("id.png"));
        // Status "0" with no asset picture and two income pictures: only the proofs of the tab
        // chosen at submit are stored.
        assertEquals("0|0|2", u.invStatus + "|" + u.financePics.size() + "|" + u.threePics.size());
        raise = openRaise();
        assertEquals("待审核", text(raise, R.id.card_tv_host));
        // After approval the screen shows success and the two income proofs.
        server.reviewInvestor(phone, true, "");
        click(raise.findViewById(R.id.activity_personal_info_investor));
        inv = next(InvestorActivity.class);
        assertTrue(Screens.texts(inv).containsAll(Arrays.asList("认证成功", "收入证明")));
        assertEquals(2, ((AdapterView<?>) inv.findViewById(R.id.invester_p_s_lv)).getCount());

        phone = certified("13700001402", "2");
        click(openRaise().findViewById(R.id.activity_personal_info_investor));
        inv = next(InvestorActivity.class);
        // A company's net-asset grid ends with an add cell.
        AdapterView<?> grid = inv.findViewById(R.id.invester_company_lv);
        // net0 is picked and its upload waited for; net1 and net2 are then picked without waiting.
        pick(inv, R.id.invester_company_lv, "net0.png");
        choose(inv, R.id.invester_company_lv, "net1.png", "net2.png");
        grid.getChildAt(0).findViewById(R.id.list_investor_iv_uplaod2).performClick(); // net0, while the others upload
        quiet();
        // Three cells remain, two photos and the add cell at index 2, and two pictures are
        // submitted, so the tap on cell 0 took net0 out.
        assertEquals(3, grid.getCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.list_investor_iv_uplaod2).isShown());
        assertTrue(grid.getChildAt(2).findViewById(R.id.list_investor_iv_add).isShown());
        click(inv.findViewById(R.id.invester_company_btn));
        assertTrue(inv.isFinishing());
        assertEquals("0|2", server.user(phone).invStatus + "|" + server.user(phone).netAssetPics.size());
        click(openRaise().findViewById(R.id.activity_personal_info_investor));
        inv = next(InvestorActivity.class);
        // While pending, the company view lists the two submitted proofs.
        assertTrue(Screens.texts(inv).contains("审核中"));
        assertEquals(2, ((AdapterView<?>) inv.findViewById(R.id.invester_company_c_lv)).getCount());
    }

    /** RaisePersonalInfo → the risk test; the level computed from the answers is stored and shown; a redo changes it. */
    @Test
    public void riskTestStoresTheComputedLevelAndARedoChangesIt() {
        // Status "0" is set by hand because the risk step refuses a user without it.
        String phone = certified("13700001501", "1");
        server.user(phone).invStatus = "0";
        RaisePersonalInfoActivity raise = openRaise();
        assertEquals("未评测", text(raise, R.id.card_tv_risk));
        click(raise.findViewById(R.id.activity_personal_info_risk));
        CertificationProcessActivity risk = next(CertificationProcessActivity.class);
        answer(risk, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1); // 30 points
        // Level "1" is stored on the server and the screen names it.
        assertEquals("1", server.user(phone).risk);
        assertEquals("保守型", text(risk, R.id.risk_mode));
        raise = openRaise();
        assertEquals("已评测", text(raise, R.id.card_tv_risk));
        click(raise.findViewById(R.id.activity_personal_info_risk));
        risk = next(CertificationProcessActivity.class);
        assertEquals("保守型", text(risk, R.id.risk_mode));
        // With a result on file the button offers a redo, which starts the questions again.
        assertEquals("再次评测", text(risk, R.id.btn_confirm_order));
        click(risk.findViewById(R.id.btn_confirm_order));
        answer(risk, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2); // 56 points
        assertEquals("2", server.user(phone).risk);
        assertEquals("稳健型", text(risk, R.id.risk_mode));

        // A company gets an explanation dialog and a questionnaire of nineteen questions instead
        // of ten.
        phone = certified("13700001502", "2");
        server.user(phone).invStatus = "0";
        click(openRaise().findViewById(R.id.activity_personal_info_risk));
        risk = next(CertificationProcessActivity.class);
        click(risk.findViewById(R.id.line_attention));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("风险测评说明"));
        ShadowDialog.getLatestDialog().dismiss();
        answer(risk, 4, 4, 4, 4, 1, 4, 1, 3, 4, 4, 4, 5, 4, 3, 4, 4, 4, 5, 2); // 99 points
        assertEquals("3", server.user(phone).risk);
        assertEquals("积极型", text(risk, R.id.risk_mode));
    }

    /** The home page's or the PE list's link → RegisterState → confirm: isCon is stored and the PE list shows its products. */
    @Test
    public void confirmationLetterUnlocksThePrivateEquityList() {
        // The link is a span inside the text, so its first ClickableSpan is called directly, as a
        // tap on it would.
        String phone = user("13700001601");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView link = main.findViewById(R.id.home_tv_sm_unable);
        Spanned linkText = (Spanned) link.getText();
        linkText.getSpans(0, linkText.length(), ClickableSpan.class)[0].onClick(link);
        RegisterStateActivity letter = next(RegisterStateActivity.class);
        // Confirming stores isCon "Y" and finishes the letter; the list then shows products.
        click(letter.findViewById(R.id.btn_confirm));
        assertEquals("Y", server.user(phone).isCon);
        assertTrue(letter.isFinishing());
        assertShowsProducts(privateEquityList(main));

        // For a new user the list shows the confirmation notice and hides the product list (bga).
        phone = user("13700001602");
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View list = privateEquityList(main);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_notInvestorConfirmation).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bga).getVisibility());
        click(list.findViewById(R.id.tv_investorConfirmation));
        // The notice starts the letter for a result; the result is fed back to MainActivity below
        // so the list reloads.
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        letter = open(RegisterStateActivity.class, sent);
        click(letter.findViewById(R.id.btn_confirm));
        assertEquals("Y", server.user(phone).isCon);
        shadowOf(main).receiveResult(sent, shadowOf(letter).getResultCode(), shadowOf(letter).getResultIntent());
        quiet();
        assertShowsProducts(list);
    }

    /** The real-name forms' own checks and the server's SMS check; More's "apply agent" follows the status. */
    @Test
    public void realNameFormsShowTheirMessagesAndSubmitNothingWrong() {
        String phone = user("13700001701");
        CertificationActivity cert = openCertification();
        // The form's own checks run in order: no name first.
        type(cert, R.id.certification_et_busineseLicenseRegistNumber, "110105199003071234");
        type(cert, R.id.certification_et_verificationCode, "123456");
        click(cert.findViewById(R.id.activity_certification_btn_next));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.certification_et_name, "赵六");
        // Seventeen digits, one fewer than the valid ID, fail the format check.
        type(cert, R.id.certification_et_busineseLicenseRegistNumber, "11010519900307123");
        click(cert.findViewById(R.id.activity_certification_btn_next));
        assertEquals("身份证号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // A well-formed ID whose birth segment makes the holder under 18 brings up a dialog.
        type(cert, R.id.certification_et_busineseLicenseRegistNumber, "110105201001011234");
        click(cert.findViewById(R.id.activity_certification_btn_next));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您未满18岁不能进行实名认证"));
        ShadowDialog.getLatestDialog().dismiss();
        type(cert, R.id.certification_et_busineseLicenseRegistNumber, "110105199003071234");
        click(cert.findViewById(R.id.certification_btn_verification));
        // A code other than the one sent is refused by the server.
        type(cert, R.id.certification_et_verificationCode, wrong(server.lastSmsCode(phone)));
        click(cert.findViewById(R.id.activity_certification_btn_next));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        click(cert.findViewById(R.id.activity_certification_rb_company));
        type(cert, R.id.include_certification_et_corporaionName, "某某科技有限公司");
        type(cert, R.id.include_certification_et_busineseLicenseRegistNumber, "91110105MA00000003");
        type(cert, R.id.include_certification_et_verificationCode, "123456");
        // The company form without a licence photo asks for it, and nothing was submitted, as
        // rnStatus is still "-1".
        click(cert.findViewById(R.id.fragment_certification_btn_next));
        assertEquals("请上传营业执照图片", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", server.user(phone).rnStatus);

        // More's agent entry follows the real-name status: "0" gives a toast, "2" opens a screen
        // with realNameStatus "noRealname".
        server.user(phone).rnStatus = "0";
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.main_radio_more));
        click(main.findViewById(R.id.myshop_tv_agent));
        assertEquals("资料正在审核，请耐心等待", ShadowToast.getTextOfLatestToast());
        server.user(phone).rnStatus = "2";
        click(main.findViewById(R.id.myshop_tv_agent));
        assertEquals("noRealname", Screens.nextIntent().getStringExtra("realNameStatus"));
    }

    /** Investor and risk steps wait for the earlier ones; the investor form needs its photos, the test every answer (a changed one counts once). */
    @Test
    public void investorAndRiskStepsCheckWhatComesFirst() {
        // The investor entry is refused before real-name, and the risk entry before investor
        // approval.
        String phone = user("13700001801");
        RaisePersonalInfoActivity raise = openRaise();
        click(raise.findViewById(R.id.activity_personal_info_investor));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        certified(phone, "1");
        raise = openRaise();
        click(raise.findViewById(R.id.activity_personal_info_risk));
        assertEquals("请先进行合格投资人认证", ShadowToast.getTextOfLatestToast());
        click(raise.findViewById(R.id.activity_personal_info_investor));
        InvestorActivity inv = next(InvestorActivity.class);
        // The investor form asks first for the ID photo, then for the proofs; status stays "-1".
        click(inv.findViewById(R.id.investor_btn_commit));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        pick(inv, R.id.investor_p_iv_id, "id2.png");
        click(inv.findViewById(R.id.investor_btn_commit));
        assertEquals("请上传证明材料", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", server.user(phone).invStatus);

        server.user(phone).invStatus = "0";
        raise = openRaise();
        click(raise.findViewById(R.id.activity_personal_info_risk));
        CertificationProcessActivity risk = next(CertificationProcessActivity.class);
        // Nine answers for the ten questions shown leave the test unfinished.
        answer(risk, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        assertEquals("您的题目没有答完，请继续答题", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", server.user(phone).risk);

        phone = certified("13700001802", "2");
        server.user(phone).invStatus = "0";
        click(openRaise().findViewById(R.id.activity_personal_info_risk));
        risk = next(CertificationProcessActivity.class);
        ListView questions = risk.findViewById(R.id.listView);
        // Nineteen taps all go to question 0, switching between two answers, so one question is
        // answered and the rest are empty.
        for (int i = 0; i < 19; i++) row(questions, 0).findViewById(i % 2 == 0 ? R.id.img_one : R.id.img_four).performClick();
        click(row(questions, questions.getCount() - 1).findViewById(R.id.btn_next));
        assertEquals("您的题目没有答完，请继续答题", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", server.user(phone).risk);
    }

    // ---- helpers ----

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Leaves every screen the test opened, so that no SMS countdown or image load outlives the test. */
    @After
    public void leaveTheScreens() {
        // Newest first, so a screen is destroyed before the one that opened it.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        started.clear();
        // Lets the destroyed screens' last calls and posts finish before the next test.
        quiet();
    }

    /** A logged-in user whose phone the app keeps, as after a login. */
    private static String user(String phone) {
        logIn(phone);
        // Stored under "phone" in the user table.
        SharedpUtil.put(RuntimeEnvironment.getApplication(), SharedpUtil.TableName.user, "phone", phone);
        return phone;
    }

    /** A logged-in user whose real name the server has approved, as a person (1) or a company (2). */
    private static String certified(String phone, String type) {
        // rnStatus "1" is an approved real name; a name and a company name are set either way.
        StubServer.User u = server.user(user(phone));
        u.rnStatus = "1";
        u.rnType = type;
        u.name = "王五";
        u.enterpriseName = "某某投资有限公司";
        return phone;
    }

    /** MyCenter, then its fundraising-info entry. */
    private static RaisePersonalInfoActivity openRaise() {
        MyCenterActivity center = open(MyCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        click(center.findViewById(R.id.investor_personal_info));
        return next(RaisePersonalInfoActivity.class);
    }

    /** The product tab's private-equity list. */
    private static View privateEquityList(MainActivity main) {
        // Taps the product tab and its private-equity button, then finds the fragment by type.
        click(main.findViewById(R.id.main_radio_product));
        click(main.findViewById(R.id.include_title_rb_privateEquity));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductPrivateEquityFragment) return f.getView();
        }
        throw new AssertionError("no private-equity list");
    }

    /**
     * Products show when the notice is gone, the list is visible and its adapter has at least one
     * item.
     */
    private static void assertShowsProducts(View list) {
        assertEquals(View.GONE, list.findViewById(R.id.ll_notInvestorConfirmation).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.bga).getVisibility());
        assertTrue(((RecyclerView) list.findViewById(R.id.fragment_p2p_small_rv)).getAdapter().getItemCount() > 0);
    }

    /** MyCenter, then its real-name entry: the screen that the server's status picks. */
    private static CertificationActivity openCertification() {
        MyCenterActivity center = open(MyCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        click(center.findViewById(R.id.name_state));
        return next(CertificationActivity.class);
    }

    /**
     * Taps a photo slot (or a grid's last cell, its add button), picks the gallery in the popup and
     * answers the pick Intent with small image files.
     */
    private static void pick(Activity a, int slot, String... names) {
        // quiet runs after the pick result, so the uploads it starts have finished.
        choose(a, slot, names);
        quiet();
    }

    /** Picks as pick does, without waiting for the uploads that the pick starts. */
    private static void choose(Activity a, int slot, String... names) {
        // A device's media store takes the path that the forms insert; Robolectric's refuses _data.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return u; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // In a grid, the last cell is the add cell: with three cells, add = 2, passed as both
        // position and id.
        View v = a.findViewById(slot);
        if (v instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) v;
            int add = grid.getCount() - 1;
            grid.performItemClick(grid.getChildAt(add), add, add);
        } else {
            click(v);
        }
        // The gallery choice in the popup starts the pick Intent for a result.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_model_choose));
        // The first file becomes the Intent's data; with two or more names every file, the first
        // too, also goes in ClipData, e.g. {income1, income2} gives data income1 and clip
        // [income1, income2].
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        for (String name : names) {
            Uri uri = Uri.fromFile(image(name));
            if (data.getData() == null) data.setData(uri);
            if (names.length > 1) {
                if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", uri));
                else data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // RESULT_OK delivered as the answer to the activity's own pick request.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /** Ticks answer k (1-5) of each question in the questionnaire shown, then taps its submit button. */
    private static void answer(Activity a, int... answers) {
        // Answer k maps to boxes[k - 1], so values outside 1 to 5 throw.
        int[] boxes = {R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four, R.id.img_five};
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < answers.length; i++) {
            // row scrolls to each question before its box is clicked.
            row(list, i).findViewById(boxes[answers[i] - 1]).performClick();
        }
        // The submit button sits in the list's last row.
        click(row(list, list.getCount() - 1).findViewById(R.id.btn_next));
    }

    /** Scrolls the list to a position and gives the row shown there. */
    private static View row(ListView list, int position) {
        // setSelection scrolls, and 50 ms of looper time lets the list lay out the rows there.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The child index is the position minus the first visible one, e.g. 12 - 9 = 3.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static File image(String name) {
        // A 4x4 PNG in the app cache, written again on each call with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failure to write the image fails the test.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Another six digits than the code sent. */
    private static String wrong(String code) {
        // "000000" gives "111111"; any other code gives "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Starts the screen that the app's Intent names, and lets its calls finish. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails when the app's Intent names another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs through resume; the controller is recorded for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        quiet();
        return controller.get();
    }

    private static <T extends Activity> T next(Class<T> type) {
        return open(type, Screens.nextIntent());
    }

    private static void click(View v) {
        // Every click is followed by quiet, so the screen has settled when the next line runs.
        v.performClick();
        quiet();
    }

    /** Runs the main looper until no request is pending and nothing is left to run now. */
    private static void quiet() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both conditions in one wait: no call pending and nothing left on the main looper,
        // checked together each round.
        Screens.waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void resume(ActivityController<?> c) {
        // MyCenter shows the server's changed status after a pause and resume.
        c.pause().resume();
        quiet();
    }
}
