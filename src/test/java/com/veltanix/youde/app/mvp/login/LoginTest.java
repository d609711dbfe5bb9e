/*
 * Drives the login, password-visibility, phone-check and new-password screens under Robolectric,
 * and checks what they show and start against the server that the inherited ask method reaches.
 * Every test acts through tap, which clears earlier toasts, types into fields, clicks and runs
 * pending main-looper work, so toast must always come after the tap whose message it checks. The
 * sign-in test leaves user_id and token in SPUtils storage. The forgot-password test changes
 * lily's server password and restores it in a finally block, so later calls to login("lily",
 * "654321") keep working.
 */
package com.veltanix.youde.app.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.login.ui.actiity.CaptchaActvity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.PwdActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, show/hide password and finding a password by phone. */
public class LoginTest extends ServerTest {
    /**
     * Expected input types after a visibility tap; assertEquals compares the whole int, so any
     * extra flag the screen adds makes the check fail.
     */
    private static final int VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /** Types into the fields and taps the view, then lets the app run; earlier toasts are dropped. */
    static void tap(Activity screen, int button, Object... fieldsAndTexts) {
        ShadowToast.reset();
        // The arguments alternate view id and text, e.g. (id, "demo", id, "123456") fills two
        // fields; with no pairs only the click happens, and an odd count throws on i + 1.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        screen.findViewById(button).performClick();
        // Runs the tasks the click posted to the main looper, so handlers and their callbacks
        // finish before the caller asserts; delayed tasks such as a countdown tick stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with this text. */
    static void toast(String text) {
        // Only the latest toast's text is compared, so an older matching toast does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the stand-in's SMS brought to the screen (the reply's data.code). */
    public static String sms(CaptchaActvity screen) throws Exception {
        // The code is read from the private captcha field by reflection; it stays null until the
        // send request's reply arrives, hence the wait.
        Field captcha = CaptchaActvity.class.getDeclaredField("captcha");
        captcha.setAccessible(true);
        waitFor(() -> {
            try {
                return captcha.get(screen) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the access failure is rethrown
                // unchecked and fails the test.
                throw new AssertionError(e);
            }
        });
        return (String) captcha.get(screen);
    }

    /** The server's answer to a login. */
    static JsonObject login(String name, String pwd) throws Exception {
        // Name and password are appended as they are, with no encoding, so the callers pass only
        // letters and digits.
        return ask("dsc.user.login.get&user_name=" + name + "&user_pwd=" + pwd);
    }

    /**
     * Opens the login screen with the extra from = "other", the way the tests that do not go
     * through the Mine tab reach it.
     */
    private static LoginActivity loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("from", "other"))
                .setup().visible().get();
    }

    // ---- jobs ----

    @Test
    public void mineTabSignedOutLogsInAndReturnsToTheMineTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main screen is opened on tab id 4 while signed out; the next call then picks up the
        // login screen it starts.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("id", 4)).setup().visible();
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.activity_login_login_tv, R.id.activity_login_iphone_et, "demo", R.id.activity_login_pwd_et, "123456");
        MainActivity main = next(MainActivity.class);
        // After sign-in the main screen comes back with the same tab id 4 it was opened with.
        assertEquals(4, main.getIntent().getIntExtra("id", 0));
        assertTrue(login.isFinishing());
        // SPUtils returns the "" default when nothing was saved, so a failed sign-in would show up
        // here as "" instead of null.
        String id = SPUtils.get(app, "user_id", "").toString();
        String token = SPUtils.get(app, "token", "").toString();
        assertEquals("1001", id);
        // Asking the server for user info with the saved id and token proves the stored token is
        // valid, not just present.
        assertEquals("1001", ask("dsc.user.info.get&user_id=" + id + "&token=" + token).getAsJsonObject("data").get("user_id").getAsString());
    }

    @Test
    public void passwordBoxShowsAndHidesThePassword() {
        LoginActivity login = loginScreen();
        EditText pwd = login.findViewById(R.id.activity_login_pwd_et);
        // The same checkbox is tapped twice: the first tap gives VISIBLE, the second returns to
        // HIDDEN.
        tap(login, R.id.activity_login_isvisible_cb);
        assertEquals(VISIBLE, pwd.getInputType());
        tap(login, R.id.activity_login_isvisible_cb);
        assertEquals(HIDDEN, pwd.getInputType());
    }

    @Test
    public void forgotPasswordSetsANewPasswordByPhoneThatThenSignsIn() throws Exception {
        // Signs in as lily (user 1002) only to get a token for reading the mobile number the
        // server holds, which the phone screen then needs.
        JsonObject lily = login("lily", "654321").getAsJsonObject("data");
        String mobile = ask("dsc.user.info.get&user_id=1002&token=" + lily.get("token").getAsString())
                .getAsJsonObject("data").get("mobile").getAsString();
        tap(loginScreen(), R.id.activity_login_find_tv);
        CaptchaActvity captcha = next(CaptchaActvity.class);
        assertEquals("手机验证", ((TextView) captcha.findViewById(R.id.title)).getText().toString());
        tap(captcha, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, mobile);
        // Right after a send the button reads 60, the first value of the countdown.
        assertEquals("60", ((TextView) captcha.findViewById(R.id.activity_captcha_send_tv)).getText().toString());
        // sms blocks until the screen has received the code, then that code is typed in.
        tap(captcha, R.id.activity_captcha_next_tv, R.id.activity_captcha_et, sms(captcha));
        PwdActivity pwd = next(PwdActivity.class);
        assertTrue(captcha.isFinishing());
        assertEquals("找回密码", ((TextView) pwd.findViewById(R.id.title)).getText().toString());
        // The finally block logs in with the new password to get a token and sets 654321 back,
        // even when an assertion inside fails.
        try {
            tap(pwd, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_et, "lily2026", R.id.activity_pwd_again_et, "lily2026");
            toast("成功");
            assertEquals(0, login("lily", "lily2026").get("code").getAsInt());
            // Reply code 0 means success and 1 refusal, so the old password must now be rejected.
            assertEquals(1, login("lily", "654321").get("code").getAsInt());
        } finally {
            String token = login("lily", "lily2026").getAsJsonObject("data").get("token").getAsString();
            ask("dsc.user.update_pwd.post&user_id=1002&token=" + token + "&user_pwd=654321");
        }
    }

    // ---- rules and error paths ----

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = loginScreen();
        tap(login, R.id.activity_login_login_tv, R.id.activity_login_iphone_et, "demo", R.id.activity_login_pwd_et, "");
        toast("用户名和密码不能为空");
        // Only the password field is retyped; the phone field keeps "demo" from the tap before.
        tap(login, R.id.activity_login_login_tv, R.id.activity_login_pwd_et, "wrong1");
        toast("用户名或密码错误");
        // A refused sign-in saves no user_id, so the "" default comes back.
        assertEquals("", SPUtils.get(login, "user_id", "").toString());
        assertNull(started());
    }

    @Test
    public void codeCountsDownOnceAndThenOffersToSendAgain() throws Exception {
        CaptchaActvity captcha = Robolectric.buildActivity(CaptchaActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptchaActvity.class).putExtra("type", "findPwd")).setup().visible().get();
        TextView send = captcha.findViewById(R.id.activity_captcha_send_tv);
        assertEquals("发送验证码", send.getText().toString());
        tap(captcha, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, "13800138000");
        sms(captcha);
        // Advancing 30 seconds moves the count from 60 to 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30", send.getText().toString());
        // Tapping send while counting changes nothing: the label is still 30, so the count did not
        // restart.
        tap(captcha, R.id.activity_captcha_send_tv);
        assertEquals("30", send.getText().toString());
        // Another 31 seconds pass 61 in total, beyond the 60-second count, so the button offers to
        // send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void phoneCheckRefusesABadPhoneAndAWrongCode() throws Exception {
        CaptchaActvity captcha = Robolectric.buildActivity(CaptchaActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptchaActvity.class).putExtra("type", "findPwd")).setup().visible().get();
        // A ten-digit number is refused before sending, so the button keeps its initial label.
        tap(captcha, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, "1380013800");
        toast("手机号为空或手机号错误");
        assertEquals("发送验证码", ((TextView) captcha.findViewById(R.id.activity_captcha_send_tv)).getText().toString());
        // Tapping next with a code but the same bad phone gives the phone message again.
        tap(captcha, R.id.activity_captcha_next_tv, R.id.activity_captcha_et, "123456");
        toast("手机号为空或手机号错误");
        tap(captcha, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, "13800138000");
        String code = sms(captcha);
        // Whichever code arrived, the other six-digit string is typed, so the code is always
        // wrong.
        tap(captcha, R.id.activity_captcha_next_tv, R.id.activity_captcha_et, code.equals("111111") ? "222222" : "111111");
        toast("验证码错误");
        assertNull(started());
    }

    @Test
    public void newPasswordScreenChecksEmptyDifferAndLength() {
        // Every check below is refused, so the screen stays open on its own type, mobile and code
        // extras.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class).putExtra("type", "findPwd")
                        .putExtra("mobile", "13800138000").putExtra("code", "1")).setup().visible().get();
        tap(pwd, R.id.activity_pwd_complete_tv);
        toast("密码不能为空");
        tap(pwd, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_et, "abcdef", R.id.activity_pwd_again_et, "abcdeg");
        toast("密码不一致");
        tap(pwd, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_et, "abc", R.id.activity_pwd_again_et, "abc");
        toast("密码长度不能低于6个字符");
    }

    @Test
    public void newPasswordScreenBoxesShowAndHideTheirOwnField() {
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class).putExtra("type", "modifyPwd")).setup().visible().get();
        EditText first = pwd.findViewById(R.id.activity_pwd_new_et);
        EditText again = pwd.findViewById(R.id.activity_pwd_again_et);
        // The second field's type is kept so the test can show that tapping the first box leaves
        // it unchanged.
        int before = again.getInputType();
        tap(pwd, R.id.activity_pwd_new_isvisible_cb);
        assertEquals(VISIBLE, first.getInputType());
        assertEquals(before, again.getInputType());
        tap(pwd, R.id.activity_pwd_again_isvisible_cb);
        assertEquals(VISIBLE, again.getInputType());
        tap(pwd, R.id.activity_pwd_new_isvisible_cb);
        assertEquals(HIDDEN, first.getInputType());
    }
}
