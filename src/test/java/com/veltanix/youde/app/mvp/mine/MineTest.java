/*
 * Runs the mine tab, the profile screen and the screens they open against a live server, and
 * compares what is shown with the server's user info and order counts. mine() builds the main
 * screen on the mine tab and stores its controller in the field main, which the avatar and
 * nickname tests later pause, resume or use to receive activity results. next() taps a view, waits
 * for the started intent and builds that activity, so a test can walk from the mine page to the
 * profile and on to its sub-screens while keeping each controller. The expired-session tests store
 * credentials the server rejects and use overdueLogin to check how login was opened. The password
 * test restores the old password in a finally block so later sign-ins with it still work.
 */
package com.veltanix.youde.app.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.library.utils.SDCardUtils;
import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.login.LoginTest;
import com.veltanix.youde.app.mvp.login.ui.actiity.CaptchaActvity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.PwdActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyBrowseActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCollectActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyInfoActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.SetActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.MySpellActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine page, the profile and what it opens. */
public class MineTest extends ServerTest {
    /**
     * Parallel to COUNTS: the badge at index i shows the count field at the same index, so the
     * receive badge, for example, shows "confirmed_count".
     */
    private static final int[] BADGES = {R.id.fragment_mine_nopaid_num_tv, R.id.fragment_mine_nosend_num_tv,
            R.id.fragment_mine_noreceive_num_tv, R.id.fragment_mine_noevaluate_num_tv, R.id.fragment_mine_change_num_tv};
    private static final String[] COUNTS = {"unPayed", "unshipped", "confirmed_count", "not_comment", "return_count"};

    private ActivityController<MainActivity> main;

    /** Signs in as a user of the seed the way the app keeps it; returns the server's user info. */
    private static JsonObject signInAs(String name, String pwd) throws Exception {
        signIn(name, pwd);
        return info();
    }

    /**
     * Uses the user_id and token the app saved, so it checks what the app itself stored; checked
     * exceptions become an AssertionError so callers need not declare them.
     */
    private static JsonObject info() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return ask("dsc.user.info.get&user_id=" + SPUtils.get(app, "user_id", "") + "&token=" + SPUtils.get(app, "token", "")).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the main screen on the mine tab and waits for the user's name. */
    private View mine() {
        // Keeps the controller so tests can pause or resume the main screen and route results to
        // it.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 4)).setup().visible();
        // The root view of the username text gives the whole page for later lookups.
        View page = main.get().findViewById(R.id.fragment_mine_username_tv).getRootView();
        waitFor(() -> ((TextView) page.findViewById(R.id.fragment_mine_username_tv)).getText().length() > 0);
        started(); // drop what the start opened
        return page;
    }

    /** Brings up the activity the app starts next, keeping its controller to pause and resume it. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type, View tapped) {
        // Resetting toasts means later checks see only toasts raised after this tap.
        ShadowToast.reset();
        click(tapped);
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = started()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().visible();
    }

    private static void tap(Activity screen, int button, int field, String text) {
        ShadowToast.reset();
        ((TextView) screen.findViewById(field)).setText(text);
        click(screen.findViewById(button));
    }

    /** Taps the view and lets the app run (ButterKnife's clicks are off until the main looper runs). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The URL Glide was last asked to show in the view. */
    private static String shown(ImageView view) {
        // Expects the view's tag to hold Glide's request and reads its private field named model
        // by reflection; a missing field becomes an AssertionError.
        Object request = view.getTag();
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void expired() {
        // Stores a user id together with a token the server does not accept, so the next
        // authenticated request fails.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "1002");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
    }

    /** Login was opened as for an expired session: from "main", clearing the task, prefs wiped. */
    private static void overdueLogin() {
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = started()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals("main", login[0].getStringExtra("from"));
        // Masking checks that both flags are set and ignores any others on the intent.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login[0].getFlags() & flags);
        // The stored user_id must have been cleared to the empty string.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "").toString());
    }

    /** Taps the avatar and picks the dialog's option; returns what the app started for a result. */
    private ShadowActivity.IntentForResult avatarSource(View page, int option) {
        click(page.findViewById(R.id.fragment_mine_header_iv));
        // The option is searched in the latest dialog, which the avatar tap is expected to have
        // shown.
        click(ShadowDialog.getLatestDialog().findViewById(option));
        // The picker or camera is started for a result from the main activity, which is why the
        // controller is kept in the field main.
        return shadowOf(main.get()).getNextStartedActivityForResult();
    }

    /** The server keeps a new picture for the user, and the header shows it. */
    private static void uploaded(View page, String old) {
        // Waits first for the server to hold a new picture and then for the header to display it,
        // since the upload and the refresh happen one after the other.
        waitFor(() -> !old.equals(info().get("user_picture").getAsString()));
        String picture = info().get("user_picture").getAsString();
        waitFor(() -> picture.equals(shown(page.findViewById(R.id.fragment_mine_header_iv))));
    }

    private static File image(File file) throws Exception {
        // Creates the parent directory so that writing to a path that does not exist yet succeeds.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a few fixed bytes so the file exists and is not empty.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    // ---- jobs ----

    @Test
    public void minePageShowsTheUsersHeaderAndOrderBadges() throws Exception {
        JsonObject user = signInAs("demo", "123456");
        View page = mine();
        // The counts come from the server using a fixed user_id and the token the app saved.
        JsonObject counts = ask("dsc.order.count.get&user_id=1001&token=" + SPUtils.get(main.get(), "token", "")).getAsJsonObject("data");
        assertEquals(user.get("nick_name").getAsString(), ((TextView) page.findViewById(R.id.fragment_mine_username_tv)).getText().toString());
        assertEquals(user.get("user_role").getAsString(), ((TextView) page.findViewById(R.id.fragment_mine_role_tv)).getText().toString());
        assertEquals(user.get("user_picture").getAsString(), shown(page.findViewById(R.id.fragment_mine_header_iv)));
        // Waits until the first badge has both its visibility and its text set before checking all
        // five, so the counts have been applied.
        waitFor(() -> page.findViewById(BADGES[0]).getVisibility() == (counts.get(COUNTS[0]).getAsInt() == 0 ? View.GONE : View.VISIBLE)
                && ((TextView) page.findViewById(BADGES[0])).getText().length() > 0);
        for (int i = 0; i < BADGES.length; i++) {
            int count = counts.get(COUNTS[i]).getAsInt();
            TextView badge = page.findViewById(BADGES[i]);
            assertEquals(COUNTS[i], count == 0 ? View.GONE : View.VISIBLE, badge.getVisibility());
            // The text must equal the count even when the badge is hidden; a count of 0 gives GONE
            // with the text "0".
            assertEquals(COUNTS[i], count + "", badge.getText().toString());
        }
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        JsonObject user = signInAs("demo", "123456");
        View page = mine();
        int[] orders = {R.id.fragment_mine_all_tv, R.id.fragment_mine_nopaid_tv, R.id.fragment_mine_nosend_tv,
                R.id.fragment_mine_noreceive_tv, R.id.fragment_mine_noevaluate_tv};
        for (int tab = 0; tab < orders.length; tab++) {
            // The order entries pass their position as "type": the all entry gives 0, and so on up
            // to 4 for the evaluate entry.
            assertEquals(tab, open(page, orders[tab], OrderListActivity.class).getIntExtra("type", -1));
        }
        assertEquals("", open(page, R.id.fragment_mine_change_tv, ChangeListActivity.class).getStringExtra("id"));
        open(page, R.id.fragment_mine_collect_tv, MyCollectActivity.class);
        open(page, R.id.fragment_mine_browse_tv, MyBrowseActivity.class);
        // The points entry passes the user's "h0" value as its "data" extra.
        assertEquals(user.get("h0").getAsString(), open(page, R.id.fragment_mine_integral_tv, MyIntegralActivity.class).getStringExtra("data"));
        open(page, R.id.fragment_mine_coupon_tv, MyCouponActivity.class);
        open(page, R.id.fragment_mine_spell_tv, MySpellActivity.class);
        open(page, R.id.fragment_mine_prize_tv, MyPrizaActivity.class);
        // The settings entry opens the profile with the user as a serializable UserBean.
        UserBean bean = (UserBean) open(page, R.id.fragment_mine_set_tv, MyInfoActivity.class).getSerializableExtra("data");
        assertEquals(user.get("mobile").getAsString(), bean.getMobile());
    }

    private static Intent open(View page, int entry, Class<?> screen) {
        // A click that starts nothing leaves started() null, and the line after it then fails.
        click(page.findViewById(entry));
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void profileShowsNameAndPhoneAndItsRowsOpenTheirScreensAndLogOut() throws Exception {
        JsonObject user = signInAs("lily", "654321");
        View page = mine();
        MyInfoActivity profile = next(MyInfoActivity.class, page.findViewById(R.id.fragment_mine_set_tv)).get();
        assertEquals("个人信息", text(profile, R.id.title));
        assertEquals(user.get("nick_name").getAsString(), text(profile, R.id.activity_myinfo_nikename_tv));
        assertEquals(user.get("mobile").getAsString(), text(profile, R.id.activity_myinfo_iphone_tv));
        next(SetActivity.class, profile.findViewById(R.id.activity_myinfo_nikename_rl));
        assertEquals("bind", next(CaptchaActvity.class, profile.findViewById(R.id.activity_myinfo_iphone_rl)).getIntent().getStringExtra("type"));
        assertEquals("密码修改", text(next(PwdActivity.class, profile.findViewById(R.id.activity_myinfo_modifypwd_rl)).get(), R.id.title));
        // The address book is opened with "from" set to 1 here.
        assertEquals(1, next(AddressListActivity.class, profile.findViewById(R.id.activity_myinfo_address_rl)).getIntent().getIntExtra("from", 0));
        click(profile.findViewById(R.id.activity_myinfo_logout_tv));
        // Logging out must open login in the same way an expired session does.
        overdueLogin();
    }

    @Test
    public void bindingANewPhoneShowsItOnTheProfile() throws Exception {
        String old = signInAs("lily", "654321").get("mobile").getAsString();
        // Switches between two fixed numbers so the new number always differs from the current
        // one.
        String mobile = old.equals("13700137000") ? "13600136000" : "13700137000";
        ActivityController<MyInfoActivity> profile = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup().visible();
        CaptchaActvity bind = next(CaptchaActvity.class, profile.get().findViewById(R.id.activity_myinfo_iphone_rl)).get();
        // Pausing the profile lets the later resume refresh it, the way returning from the bind
        // screen would.
        profile.pause();
        assertEquals("修改手机号", text(bind, R.id.title));
        assertEquals("完成", text(bind, R.id.activity_captcha_next_tv));
        tap(bind, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, mobile);
        // The code typed in comes from LoginTest.sms for this screen.
        tap(bind, R.id.activity_captcha_next_tv, R.id.activity_captcha_et, LoginTest.sms(bind));
        waitFor(bind::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        profile.resume();
        waitFor(() -> mobile.equals(text(profile.get(), R.id.activity_myinfo_iphone_tv)));
        // Confirms on the server as well as on screen that the number changed.
        assertEquals(mobile, info().get("mobile").getAsString());
    }

    @Test
    public void changingThePasswordFromTheProfileSignsInWithTheNewOne() throws Exception {
        signInAs("lily", "654321");
        MyInfoActivity profile = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup().visible().get();
        PwdActivity pwd = next(PwdActivity.class, profile.findViewById(R.id.activity_myinfo_modifypwd_rl)).get();
        ((TextView) pwd.findViewById(R.id.activity_pwd_again_et)).setText("lily7788");
        try {
            tap(pwd, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_et, "lily7788");
            waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
            // Signing in with the new password must return code 0.
            assertEquals(0, ask("dsc.user.login.get&user_name=lily&user_pwd=lily7788").get("code").getAsInt());
        } finally {
            Application app = RuntimeEnvironment.getApplication();
            // Sets the password back in finally, whether or not the asserts passed, so later tests
            // can sign in with the old one.
            ask("dsc.user.update_pwd.post&user_id=1002&token=" + SPUtils.get(app, "token", "") + "&user_pwd=654321");
        }
    }

    @Test
    public void newNicknameShowsOnTheProfileAndTheMinePage() throws Exception {
        signInAs("lily", "654321");
        View page = mine();
        ActivityController<MyInfoActivity> profile = next(MyInfoActivity.class, page.findViewById(R.id.fragment_mine_set_tv));
        // Pausing the main and profile screens means each resume below has to reload the nickname.
        main.pause();
        SetActivity set = next(SetActivity.class, profile.get().findViewById(R.id.activity_myinfo_nikename_rl)).get();
        profile.pause();
        assertEquals("昵称修改", text(set, R.id.title));
        // A suffix from 0 to 999 makes the new name differ from earlier runs, so the waits can
        // detect the change.
        String name = "莉莉" + System.nanoTime() % 1000;
        tap(set, R.id.activity_set_save_tv, R.id.activity_set_et, name);
        waitFor(set::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(name, info().get("nick_name").getAsString());
        profile.resume();
        waitFor(() -> name.equals(text(profile.get(), R.id.activity_myinfo_nikename_tv)));
        main.resume();
        waitFor(() -> name.equals(((TextView) page.findViewById(R.id.fragment_mine_username_tv)).getText().toString()));
    }

    @Test
    public void avatarChosenFromTheGalleryGoesUpAndShowsInTheHeader() throws Exception {
        String old = signInAs("lily", "654321").get("user_picture").getAsString();
        View page = mine();
        ShadowActivity.IntentForResult pick = avatarSource(page, R.id.dialog_upload_image_picture_tv);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine_test.png"));
        // The picker's result carries the file URI as its data.
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        uploaded(page, old);
    }

    @Test
    public void avatarTakenWithTheCameraGoesUpAndShowsInTheHeader() throws Exception {
        String old = signInAs("lily", "654321").get("user_picture").getAsString();
        // Camera permission is granted before the page opens so that the camera option proceeds
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View page = mine();
        ShadowActivity.IntentForResult camera = avatarSource(page, R.id.dialog_upload_image_camare_tv);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The image is written where the app expects the capture, under the head path, and the
        // result carries no data.
        image(new File(SDCardUtils.getHeadPath(main.get()) + "image.jpg"));
        shadowOf(main.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        uploaded(page, old);
    }

    // ---- rules and error paths ----

    @Test
    public void zeroCountsHideTheirBadges() throws Exception {
        signInAs("lily", "654321");
        View page = mine();
        JsonObject counts = ask("dsc.order.count.get&user_id=1002&token=" + SPUtils.get(main.get(), "token", "")).getAsJsonObject("data");
        for (String key : COUNTS) {
            // This user must have zero in every count, or the test is checking nothing.
            assertEquals(key, 0, counts.get(key).getAsInt());
        }
        // Waiting for the first badge's text shows that the counts were applied before visibility
        // is checked.
        waitFor(() -> ((TextView) page.findViewById(BADGES[0])).getText().length() > 0);
        for (int badge : BADGES) {
            assertEquals(View.GONE, page.findViewById(badge).getVisibility());
        }
    }

    @Test
    public void menuTapWithoutTokenAsksToSignInFirst() throws Exception {
        signInAs("demo", "123456");
        View page = mine();
        // Clears only the token while the page stays open, so the next menu tap is made without
        // one.
        SPUtils.put(main.get(), "token", "");
        click(page.findViewById(R.id.fragment_mine_collect_tv));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("main_mine", login.getStringExtra("from"));
        // Besides showing login, the main screen is finished.
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        // Runs with no sign-in, since the empty-name check is expected to stop the request before
        // it is sent.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, R.id.activity_set_save_tv, R.id.activity_set_et, "");
        assertEquals("请输入昵称信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenOnTheMinePageOpensLogin() {
        expired();
        Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 4)).setup().visible();
        overdueLogin();
    }

    @Test
    public void expiredTokenWhenBindingAPhoneOpensLogin() throws Exception {
        expired();
        CaptchaActvity bind = Robolectric.buildActivity(CaptchaActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptchaActvity.class).putExtra("type", "bind")).setup().visible().get();
        tap(bind, R.id.activity_captcha_send_tv, R.id.activity_captcha_iphone_et, "13500135000");
        tap(bind, R.id.activity_captcha_next_tv, R.id.activity_captcha_et, LoginTest.sms(bind));
        overdueLogin();
    }

    @Test
    public void expiredTokenWhenChangingThePasswordOpensLogin() {
        expired();
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class).putExtra("type", "modifyPwd")).setup().visible().get();
        ((TextView) pwd.findViewById(R.id.activity_pwd_again_et)).setText("abcdef");
        tap(pwd, R.id.activity_pwd_complete_tv, R.id.activity_pwd_new_et, "abcdef");
        overdueLogin();
    }

    @Test
    public void expiredTokenWhenRenamingOpensLogin() {
        expired();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, R.id.activity_set_save_tv, R.id.activity_set_et, "新名字");
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = started()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // Renaming opens login with "from" set to "other" rather than "main", so this test checks
        // the intent itself instead of using overdueLogin.
        assertEquals("other", login[0].getStringExtra("from"));
    }
}
