/*
 * Drives the earnings screens of a logged-in woman through Robolectric against the in-process
 * backend from AppTests, checking both what each screen shows and what the backend's user JSON
 * holds afterwards. Each test creates its user with woman(), which sets her starting points and
 * logs her in, then opens screens with open(), which records every controller so close() can
 * destroy them after the test. Moving from one screen to the next follows the intent the previous
 * screen started, read with next(), and dialogs are found by fragment tag. The helpers seen() and
 * dialog() wait for text or a tagged dialog before returning a view, because the screens load
 * asynchronously.
 */
package com.yy.leopard.business.space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.space.model.PointModel;
import com.yy.leopard.business.user.activity.InputPhoneActivity;
import com.yy.leopard.business.user.activity.InputPhoneCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.SquareApi;
import backend.UserApi;

/** Certifications, ID check, earnings and their rules, withdrawing, its history, cash tasks. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends AppTests.AppCase {

    /**
     * The ID number the verification test types in and then expects stored as her idCardNo.
     */
    private static final String ID = "11010519491231002X";
    /** The ID number of women verified before the test (the stand-in keeps one account per number). */
    private static final String ID2 = "440304199001011233";
    /**
     * Controllers from open(), in opening order, so index 0 is the first screen a test opened; a
     * test that finishes a screen early removes its controller here itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Destroys each controller still listed, so screens from one test do not outlive it.
        opened.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the test touches its views.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static View seen(View page, String text) {
        // Polls until the text appears somewhere under page, then looks it up again to return the
        // view that shows it.
        AppTests.waitFor(() -> AppTests.findText(page, text) != null);
        return AppTests.findText(page, text);
    }

    private static View seen(Activity a, String text) {
        // Searches the activity's whole window through its decor view.
        return seen(a.getWindow().getDecorView(), text);
    }

    private static View dialog(FragmentActivity a, String tag) {
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // A dialog lives in its own window, outside the activity's view tree, so this returns the
        // dialog window's decor view for seen() to search.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The list row a text is shown in. */
    private static View row(View text) {
        // Climbs from the text's view until its parent is the RecyclerView, so the text must sit
        // inside a list row for this to stop at that row.
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** A woman logged in as the app's user, with points on the stand-in. */
    private static JSONObject woman(int points) {
        // Set only around newUser(1) and reset to 0 right after, so later sign-ups in the same run
        // start with no points.
        UserApi.points = points; // the operators' -Dbackend.points: what she holds at sign-up
        JSONObject reply = AppTests.newUser(1);
        UserApi.points = 0;
        AppTests.login(reply);
        // Returns the backend's own JSON for her, not the sign-up reply, so later asserts see the
        // fields the backend changes.
        return AppTests.backend().users.get(reply.getJSONObject("userInfo").getLongValue("userId"));
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity consumes the intent, so each call returns the next screen
        // started, and null once none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** She binds her phone from her certifications, with the code the stand-in sent. */
    @Test
    public void certificationBindsPhone() {
        JSONObject her = woman(0);
        MyCertificationActivity certs = open(MyCertificationActivity.class, new Intent());
        // Taps the whole row holding the 手机 label, not just the label.
        AppTests.tap(row(seen(certs, "手机")));
        InputPhoneActivity phone = open(InputPhoneActivity.class, next(certs));
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800001234");
        AppTests.tap(phone.findViewById(R.id.btn_next));
        // peek leaves the intent in place, so next(phone) on the following line still receives it.
        AppTests.waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        InputPhoneCodeActivity code = open(InputPhoneCodeActivity.class, next(phone));
        ((EditText) code.findViewById(R.id.passwordViewNew)).setText(sms("13800001234"));
        AppTests.tap(code.findViewById(R.id.btn_next));
        // The code screen finishing marks the binding as done.
        AppTests.waitFor(code::isFinishing);
        assertEquals("13800001234", her.getString("mobileNo"));
        // opened.get(0) is the certifications controller; pausing and resuming it lets the page
        // pick up the new number, which the next line expects masked.
        opened.get(0).pause().resume();
        seen(certs, "138****1234");
    }

    /** The code the stand-in "sent" by SMS (it keeps it instead). */
    private static String sms(String mobile) {
        try {
            java.lang.reflect.Field f = Class.forName("backend.UserApi").getDeclaredField("SMS");
            f.setAccessible(true);
            // String.valueOf turns a number with no stored code into the text "null" instead of
            // throwing here.
            return String.valueOf(((java.util.Map<?, ?>) f.get(null)).get(mobile));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing SMS field fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    private IDNumberMarkActivity idCheck(String name, String id) {
        // Opened with the source extra for the certifications entry.
        IDNumberMarkActivity page = open(IDNumberMarkActivity.class, new Intent().putExtra("source", IDNumberMarkActivity.MY_CERTIFICATION));
        ((EditText) page.findViewById(R.id.et_name)).setText(name);
        ((EditText) page.findViewById(R.id.et_id)).setText(id);
        AppTests.tap(page.findViewById(R.id.btn_mark));
        return page;
    }

    /** A valid name and ID number verify her. */
    @Test
    public void idCheckVerifies() {
        JSONObject her = woman(0);
        IDNumberMarkActivity page = idCheck("Li Na", ID);
        // The result dialog reports success, and the backend has stored the typed number.
        seen(dialog(page, "PointResultDialog"), "审核成功");
        assertEquals(ID, her.getString("idCardNo"));
    }

    /** Her points and their worth; too little to withdraw asks her to earn more; the rules list the gifts. */
    @Test
    public void earningsAndRules() {
        woman(500);
        PointActivity points = open(PointActivity.class, new Intent().putExtra(PointActivity.SOURCE, PointActivity.MY_SPACE));
        seen(points, "当前持有礼物积分：500");
        // With 500 points the page shows 5.0, and with 1500 the withdraw test expects 15.0, so the
        // worth shown is points divided by 100.
        seen(points, "5.0");
        AppTests.tap(points.findViewById(R.id.btn_withdraw_cash));
        // With only 500 points, the withdraw button opens a two-button dialog that urges her to
        // earn more instead of moving on.
        seen(dialog(points, "ContentTwoButtonDialog"), "现在就去");

        PointRuleActivity rules = open(PointRuleActivity.class, new Intent());
        assertTrue(seen(rules, "泰迪熊").isShown());
    }

    /** The agreement comes first; then, verified, she withdraws to Alipay and the points leave. */
    @Test
    public void withdrawToAlipay() {
        JSONObject her = woman(1500);
        PointActivity points = open(PointActivity.class, new Intent().putExtra(PointActivity.SOURCE, PointActivity.MY_SPACE));
        seen(points, "15.0");
        AppTests.tap(points.findViewById(R.id.btn_withdraw_cash));
        // Kept so the result below can be delivered as the answer to this same request.
        Intent toProtocol = next(points);
        CashProtocolActivity protocol = open(CashProtocolActivity.class, toProtocol);
        AppTests.tap(protocol.findViewById(R.id.btn_agree));
        AppTests.waitFor(protocol::isFinishing);
        // Removed from opened so that close() does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy(); // it goes, as Android ends a finished screen
        assertEquals("1", her.getString("isSignAgreement"));

        // verified already; the agreement's result makes the page load her state again
        her.put("idCardNo", ID2);
        // Delivers the agreement screen's result intent to the points page as RESULT_OK; this is
        // what makes the page load her state again.
        shadowOf(points).receiveResult(toProtocol, Activity.RESULT_OK, shadowOf(protocol).getResultIntent());
        PointModel model = ViewModelHelper.getViewModel(points, PointModel.class);
        // The next tap on the button depends on this flag, so the test waits for the reloaded
        // detail to report her as authenticated.
        AppTests.waitFor(() -> "1".equals(model.getDetail().getValue().getIsAuthentication()));
        AppTests.tap(points.findViewById(R.id.btn_withdraw_cash));
        AliMarkActivity ali = open(AliMarkActivity.class, next(points));
        ((EditText) ali.findViewById(R.id.et_ali_name)).setText("Li Na");
        ((EditText) ali.findViewById(R.id.et_ali_id)).setText("lina@example.com");
        AppTests.tap(ali.findViewById(R.id.btn_mark));
        seen(dialog(ali, "PointResultDialog"), "申请提交成功");
        assertEquals("lina@example.com", her.getString("aliAcc"));
        // All 1500 points leave with the one withdrawal: integral drops to 0 and withdrawals gains
        // one entry.
        assertEquals(0, her.getIntValue("integral"));
        assertEquals(1, her.getJSONArray("withdrawals").size());
    }

    /** The withdrawal is listed as under way. */
    @Test
    public void withdrawalHistory() {
        JSONObject her = woman(2000);
        // Agreement, verification and Alipay account are set directly on the backend user, so only
        // the history screen is driven.
        her.put("isSignAgreement", "1");
        her.put("idCardNo", ID2);
        her.put("aliAcc", "lina@example.com");
        her.put("aliAccName", "Li Na");
        // Finds her token by scanning the backend's token map for her userId, then withdraws 12.0
        // over the API; findFirst().get() throws if she has no token.
        AppTests.call("/integral/integralWithdraw", AppTests.backend().tokens.entrySet().stream()
                        .filter(e -> e.getValue() == her.getLongValue("userId")).findFirst().get().getKey(),
                "withdrawMoney", "12.0", "aliAcc", "lina@example.com", "aliAccName", "Li Na");
        WithdrawCashHistoryActivity history = open(WithdrawCashHistoryActivity.class, new Intent());
        // The row shows the amount, and the next line checks for its in-progress status.
        seen(history, "¥12.0");
        seen(history, "提现中");
    }

    /** Three posts finish a task; claiming draws its gift (the admin sends it); the me tab's source is sent. */
    @Test
    public void cashTaskReward() {
        Backend b = AppTests.backend();
        JSONObject her = woman(0);
        for (int i = 0; i < 3; i++) {
            // Three posts added straight to the backend, enough for the task row that asks for
            // three.
            SquareApi.newDynamic(b, her, "Post " + i, 0, null, 1, 0);
        }
        TaskActivity tasks = open(TaskActivity.class, new Intent().putExtra("source", 1));
        // Finds the task's row by its label and takes that row's own button, which is tapped
        // below.
        View claim = row(seen(tasks, "发布3条动态")).findViewById(R.id.task_btn);
        seen(tasks, "领取");
        AppTests.tap(claim);
        dialog(tasks, "GiftExtractResultDialog");
        // reduce keeps the last logged /task/getUserTask request, so the check is on the most
        // recent load; get() fails the test if none was logged.
        assertEquals(String.valueOf(TaskActivity.SOURCE_ME), b.log.stream()
                .filter(r -> r.path.equals("/task/getUserTask")).reduce((x, y) -> y).get().get("source"));
    }
}
