/*
 * Drives the register, login, password reset, pay password, account safety and logout screens
 * under Robolectric against the local shop server set up by AppTest. Each test types into fields
 * by id and clicks. It then idles the main looper and waits for a toast or a confirm popup,
 * because server answers arrive on other threads. SMS codes are read from what the server prints.
 * Results are checked through the locally stored account, the login broadcast, and direct posts to
 * the server. Many tests first call newAccount, and some delete the stored account so that a
 * screen starts logged out.
 */
package com.fenrenix.wanfuMall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.mvvm.MainActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.AccountSafeActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.EditPayPwdActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.ForgotPwdActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.RegisterActivity;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.WebActivity;
import com.fenrenix.wanfuMall.tools.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    private static int phones;

    /**
     * Builds an 11-digit number from "1370" and seven digits of the microsecond clock plus a
     * counter, so calls in one run and across runs differ. For example, clock 123456789012 with
     * counter 1 gives 123456789013, then 6789013, then 13706789013. The prefix differs from
     * newAccount's 1390000, so the two never collide.
     */
    static String freshPhone() {
        return "1370" + String.format("%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
    }

    static void click(Activity a, int id) {
        // performClick runs the listener at once. Idling then runs what it posted to the main
        // looper, such as a dialog, but does not wait for network answers.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then waits for a toast and gives its text. */
    static String toastAfter(Activity a, int id) {
        // Resetting first keeps a toast from an earlier step from being taken as this click's
        // answer. waitFor then polls for up to ten seconds.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text of the shown confirm popup, or null. */
    static String popup(Activity a) {
        // A null result, meaning no view with the dialog message id was found, is read as no popup
        // being shown.
        TextView message = a.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the code button and reads the code that the stand-in prints, as the user reads the SMS. */
    static String printedCode(Activity a, String phone) {
        // System.out is swapped for a buffer so the code the server prints can be read back. The
        // finally block restores it even when the toast assertion fails.
        PrintStream old = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("短信发送成功", toastAfter(a, R.id.btn_code));
        } finally {
            System.setOut(old);
        }
        String text = log.toString();
        // Keeps what follows the last mention of the phone, drops every non-digit and takes the
        // first six digits as the code.
        return text.substring(text.lastIndexOf(phone) + phone.length()).replaceAll("\\D", "").substring(0, 6);
    }

    static Intent started(Activity a, Class<?> screen) {
        // nextStarted takes the intent off the shadow's queue, so each call checks the next screen
        // started. If nothing was started, getComponent fails on null.
        Intent intent = nextStarted(a);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static WFAccount stored() {
        // A null result means no account is stored, which the tests read as logged out.
        return DataBaseHelper.getInstance().fecth(WFAccount.class);
    }

    static boolean loginBroadcast() {
        // The broadcast list builds up over the whole test, so this stays true once any such
        // broadcast was sent. The tests expect this action after logout as well as after login.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "NTF_Login_Success".equals(i.getAction()));
    }

    static void fill(RegisterActivity a, String phone) {
        // Fills every field but the SMS code with values that pass the register checks: a
        // six-character password and a six-digit pay password.
        type(a, R.id.edt_name, "小万");
        type(a, R.id.edt_phone, phone);
        type(a, R.id.edt_pwd, "abc123");
        type(a, R.id.edt_pay_pwd, "123456");
    }

    static List<Object> mineRows(ListView lv) {
        List<Object> rows = new ArrayList<>();
        // Starts at position 1, skipping position 0, so row index i is list position i+1. That is
        // why the logout row at index 6 is clicked at position 7.
        for (int i = 1; i < lv.getCount(); i++) rows.add(((Map<?, ?>) lv.getItemAtPosition(i)).get("title"));
        return rows;
    }

    static MainActivity mineTab() {
        // setup runs create, start and resume. Clicking the radio button then switches to the Mine
        // tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mine);
        return main;
    }

    @Test
    public void registerFromLoginWithThePrintedCode() {
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        click(lc.get(), R.id.tv_reg);
        Intent intent = started(lc.get(), RegisterActivity.class);
        // The login screen is paused and stopped so that its restart later acts as a return to it.
        lc.pause().stop();
        ActivityController<RegisterActivity> rc = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity a = rc.get();
        click(a, R.id.tv_xy);
        Intent web = started(a, WebActivity.class);
        assertEquals("用户须知", web.getStringExtra("showTitle"));
        assertEquals("https://www.mall.example/mobwap/mark", web.getStringExtra("showUrl"));

        String phone = freshPhone();
        // Submitting without this step shows the agreement popup, as the field-check test shows.
        click(a, R.id.tv_yd);
        fill(a, phone);
        type(a, R.id.edt_sms, printedCode(a, phone));
        click(a, R.id.btn_submit);
        // The register answer arrives off the main thread, so the test waits for the confirm
        // popup.
        waitFor(() -> popup(a) != null);
        assertEquals("恭喜您注册成功，赶快去使用吧～", popup(a));
        // button1 is the dialog's positive button. Pressing it closes the register screen.
        click(a, android.R.id.button1);
        assertTrue(a.isFinishing());
        // the code button's countdown stops with the closed screen
        rc.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The register screen saved the new account locally with the MD5 of the password, not the
        // plain text.
        assertEquals(phone, stored().getPhone());
        assertEquals(MD5Util.md5("abc123"), stored().getPassword());
        // back on the login screen, the new account is logged in
        lc.restart().start().resume();
        // On resume, the login screen finishes itself because an account is now stored.
        assertTrue(lc.get().isFinishing());
        assertTrue(loginBroadcast());
    }

    @Test
    public void loginRefusesAWrongPasswordThenTakesTheRightOne() {
        WFAccount account = newAccount();
        // Deleting the stored account makes the login screen start logged out.
        DataBaseHelper.getInstance().delete(WFAccount.class);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_forgot);
        started(a, ForgotPwdActivity.class);
        type(a, R.id.edt_phone, account.getPhone());
        type(a, R.id.edt_pwd, "abc124");
        // A refused login must store nothing.
        assertEquals("密码错误", toastAfter(a, R.id.btn_login));
        assertNull(stored());
        type(a, R.id.edt_pwd, "abc123");
        assertEquals("登录成功", toastAfter(a, R.id.btn_login));
        assertTrue(a.isFinishing());
        assertTrue(loginBroadcast());
        // A successful login stores the account with the hashed password.
        assertEquals(MD5Util.md5("abc123"), stored().getPassword());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        WFAccount account = newAccount();
        // Deleting the stored account makes the reset run as a logged-out user.
        DataBaseHelper.getInstance().delete(WFAccount.class);
        ForgotPwdActivity a = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(a, R.id.edt_phone, account.getPhone());
        type(a, R.id.edt_sms, printedCode(a, account.getPhone()));
        type(a, R.id.edt_pwd, "qwe789");
        type(a, R.id.edt_confirm_pwd, "qwe789");
        assertEquals("密码修改成功，请重新登录", toastAfter(a, R.id.btn_submit));
        assertTrue(a.isFinishing());
        // The server is asked directly: the old password is refused, and the new one gets result
        // code 0000.
        assertEquals("密码错误", post("login", "phone", account.getPhone(), "pwd", "abc123").getString("msg"));
        assertEquals("0000", post("login", "phone", account.getPhone(), "pwd", "qwe789").getString("recode"));
    }

    @Test
    public void mineShowsTheNameAndLogsOut() {
        WFAccount account = newAccount();
        MainActivity main = mineTab();
        ListView lv = main.findViewById(R.id.lv_mine);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals(account.getNick_name(), name.getText().toString());
        assertEquals("退出登录", mineRows(lv).get(6));
        // Position 7 is the logout row, at index 6 of mineRows.
        lv.performItemClick(null, 7, 7);
        assertEquals("退出后不会删除任何历史数据，下次登录依然可以使用该账号。", popup(main));
        // Confirming removes the stored account, sends the broadcast, closes the popup, drops the
        // logout row and resets the name to the login label.
        click(main, android.R.id.button1);
        assertNull(stored());
        assertTrue(loginBroadcast());
        assertNull(popup(main));
        assertFalse(mineRows(lv).contains("退出登录"));
        assertEquals("登录", name.getText().toString());
    }

    @Test
    public void accountSafeChangesEmailPhoneAndPasswordThenLogsInWithThem() {
        WFAccount account = newAccount();
        MainActivity main = mineTab();
        ((ListView) main.findViewById(R.id.lv_mine)).performItemClick(null, 5, 5);
        Intent intent = started(main, AccountSafeActivity.class);
        AccountSafeActivity a = Robolectric.buildActivity(AccountSafeActivity.class, intent).setup().get();
        TextView info = a.findViewById(R.id.tv_info);
        // An account without an email shows the not-set label.
        assertEquals("手机号：" + account.getPhone() + "\n邮箱：未设置", info.getText().toString());

        type(a, R.id.edt_email, "wan@fu.cn");
        assertEquals("修改成功", toastAfter(a, R.id.btn_email));
        // The info text is updated in place after a successful change.
        assertTrue(info.getText().toString().endsWith("邮箱：wan@fu.cn"));

        String phone = freshPhone();
        type(a, R.id.edt_new_phone, phone);
        type(a, R.id.edt_sms, printedCode(a, phone));
        assertEquals("修改成功", toastAfter(a, R.id.btn_phone));
        // A phone change is written to the stored account too.
        assertEquals(phone, stored().getPhone());

        type(a, R.id.edt_old_pwd, "abc123");
        type(a, R.id.edt_new_pwd, "new456");
        type(a, R.id.edt_confirm_pwd, "new456");
        assertEquals("修改成功", toastAfter(a, R.id.btn_pwd));
        // The stored hash follows the new password.
        assertEquals(MD5Util.md5("new456"), stored().getPassword());
        click(a, R.id.btn_pay_pwd);
        started(a, EditPayPwdActivity.class);

        // Logging out locally and logging in with the new phone and password shows that the server
        // kept all three changes, email included.
        DataBaseHelper.getInstance().delete(WFAccount.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, "new456");
        assertEquals("登录成功", toastAfter(login, R.id.btn_login));
        assertEquals("wan@fu.cn", stored().getEmail());
    }

    @Test
    public void payPasswordIsSetWithACode() {
        WFAccount account = newAccount();
        EditPayPwdActivity a = Robolectric.buildActivity(EditPayPwdActivity.class).setup().get();
        // The phone field is prefilled from the stored account.
        assertEquals(account.getPhone(), ((TextView) a.findViewById(R.id.edt_phone)).getText().toString());
        type(a, R.id.edt_sms, printedCode(a, account.getPhone()));
        type(a, R.id.edt_pwd, "654321");
        type(a, R.id.edt_confirm_pwd, "654321");
        assertEquals("支付密码修改成功", toastAfter(a, R.id.btn_submit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerChecksItsFieldsBeforeSending() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each fix uncovers the next check, so this order follows the screen's checks: agreement,
        // name, phone format, SMS code, password length, then pay password.
        click(a, R.id.btn_submit);
        assertEquals("请先同意我们的协议！", popup(a));
        click(a, android.R.id.button1);
        click(a, R.id.check_xy);
        assertEquals("请填写姓名", toastAfter(a, R.id.btn_submit));
        type(a, R.id.edt_name, "小万");
        type(a, R.id.edt_phone, "1370000");
        assertEquals("手机号格式不正确", toastAfter(a, R.id.btn_submit));
        type(a, R.id.edt_phone, freshPhone());
        assertEquals("请填写短信验证码", toastAfter(a, R.id.btn_submit));
        type(a, R.id.edt_sms, "123456");
        type(a, R.id.edt_pwd, "abc12");
        // Five characters are one too few for the 6 to 12 range.
        assertEquals("密码长度为6~12位", toastAfter(a, R.id.btn_submit));
        type(a, R.id.edt_pwd, "abc123");
        type(a, R.id.edt_pay_pwd, "12345");
        assertEquals("支付密码为6位数字", toastAfter(a, R.id.btn_submit));
        // Failed checks leave no account stored.
        assertNull(stored());
    }

    @Test
    public void aTakenPhoneAndAWrongCodeAreRefused() {
        WFAccount taken = newAccount();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a, R.id.tv_yd);
        type(a, R.id.edt_phone, taken.getPhone());
        // The code request is refused for a phone that is already registered.
        assertEquals("该手机号已注册", toastAfter(a, R.id.btn_code));

        String phone = freshPhone();
        fill(a, phone);
        // Picks a six-digit code that surely differs from the printed one.
        type(a, R.id.edt_sms, printedCode(a, phone).equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastAfter(a, R.id.btn_submit));
        // The stored account is still the one newAccount saved, so a refused register overwrote
        // nothing.
        assertEquals(taken.getSeqid(), stored().getSeqid());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndAMatchingNewOne() {
        newAccount();
        AccountSafeActivity a = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // The screen checks, in order: old password present, new length, matching confirmation,
        // and only then whether the old password is correct.
        assertEquals("请输入原密码", toastAfter(a, R.id.btn_pwd));
        type(a, R.id.edt_old_pwd, "abc123");
        type(a, R.id.edt_new_pwd, "new45");
        assertEquals("密码长度为6~12位", toastAfter(a, R.id.btn_pwd));
        type(a, R.id.edt_new_pwd, "new456");
        type(a, R.id.edt_confirm_pwd, "new457");
        assertEquals("两次输入的密码不一致", toastAfter(a, R.id.btn_pwd));
        type(a, R.id.edt_old_pwd, "abc124");
        type(a, R.id.edt_confirm_pwd, "new456");
        assertEquals("原密码错误", toastAfter(a, R.id.btn_pwd));
        // After every refusal the stored password hash is unchanged.
        assertEquals(MD5Util.md5("abc123"), stored().getPassword());
    }

    @Test
    public void logoutRowFollowsTheStoredAccountAndCancelKeepsIt() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rb_mine);
        ListView lv = c.get().findViewById(R.id.lv_mine);
        // With no stored account, the Mine tab has no logout row.
        assertFalse(mineRows(lv).contains("退出登录"));
        // logging in on another screen, then coming back
        WFAccount account = newAccount();
        // Pausing and resuming makes the Mine tab read the stored account again, so the logout row
        // appears.
        c.pause().resume();
        assertEquals("退出登录", mineRows(lv).get(6));
        lv.performItemClick(null, 7, 7);
        // button2 cancels, which keeps the account stored and the row shown.
        click(c.get(), android.R.id.button2);
        assertNull(popup(c.get()));
        assertEquals(account.getSeqid(), stored().getSeqid());
        assertTrue(mineRows(lv).contains("退出登录"));
    }
}
