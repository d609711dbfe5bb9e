/*
 * Tests the bank-card sign-up, its SMS verification step and the pay-status page under Robolectric
 * against the server ServerTest reaches. Each sign-up test takes a real order_sn from
 * OrderTest.first, builds ReapalSignActivity with it, fills the form, taps commit and picks up the
 * started ReapalVerifyActivity with next or nextController. Fake time on the main looper, advanced
 * with idleFor, drives the resend countdown. The server remembers a signed card, so the second
 * test's later sign-up with the same card number opens the verify screen in pay mode (type 1);
 * each test uses its own card number, so one test's signing does not change the type another
 * expects.
 */
package com.veltanix.youde.app.mvp.pay;

import static com.veltanix.youde.app.mvp.order.OrderTest.tap;
import static com.veltanix.youde.app.mvp.order.OrderTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.order.OrderTest;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalVerifyActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The bank-card channel and the pay-status page; the billing stand-in answers unpaid. */
public class PayTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // Every test reads orders through OrderTest.first and asks the server with me(), so each
        // one starts signed in.
        signIn();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The card sign-up screen as the bank-card channel opens it (PayUtils.reapal: extra "id" = order_sn). */
    private static ReapalSignActivity signUp(String orderSn) {
        // The order_sn travels in the "id" extra; the first test passes an empty string to reach
        // the order-info error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReapalSignActivity.class).putExtra("id", orderSn);
        // setup() runs create, start and resume, and visible() attaches the window, so taps and
        // visibility checks behave as on a shown screen.
        return Robolectric.buildActivity(ReapalSignActivity.class, intent).setup().visible().get();
    }

    /**
     * Only the card number varies between callers; name, ID number and phone are fixed, and the
     * verify screen later shows the phone typed here.
     */
    private static void fill(ReapalSignActivity sign, String cardNo) {
        type(sign, R.id.activity_reapal_name_et, "张三");
        type(sign, R.id.activity_reapal_cardno_et, "110101199001011234");
        type(sign, R.id.activity_reapal_iphone_et, "13800138000");
        type(sign, R.id.activity_reapal_bank_et, cardNo);
    }

    @Test
    public void bankCardSignUpChecksItsFormThenSendsTheCardAndOpensTheSmsStep() throws Exception {
        // With an empty order_sn the commit is refused with the order-info toast before the form
        // itself is looked at.
        assertEquals("订单信息异常", toastAfter(signUp("").findViewById(R.id.activity_reapal_commit_tv)));
        JsonObject order = OrderTest.first(1, "0");
        ReapalSignActivity sign = signUp(order.get("order_sn").getAsString());
        // An untouched form is refused with the incomplete-form toast.
        assertEquals("请完善信息", toastAfter(sign.findViewById(R.id.activity_reapal_commit_tv)));
        fill(sign, "6222020000000000001");
        // a credit card needs its two more rows
        tap(sign.findViewById(R.id.activity_reapal_djcard_rb));
        // Choosing the credit-card radio shows the two extra rows, and with them empty the commit
        // is refused again.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.activity_reapal_jjcardno_ll).getVisibility());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.activity_reapal_expiry_ll).getVisibility());
        assertEquals("请完善信息", toastAfter(sign.findViewById(R.id.activity_reapal_commit_tv)));
        // Going back to the other radio hides the extra card row, so the four filled fields are
        // enough and the commit goes through.
        tap(sign.findViewById(R.id.activity_reapal_jjcard_rb));
        assertEquals(View.GONE, sign.findViewById(R.id.activity_reapal_jjcardno_ll).getVisibility());
        tap(sign.findViewById(R.id.activity_reapal_commit_tv));
        ReapalVerifyActivity verify = next(ReapalVerifyActivity.class);
        // Type 0 marks the signing step; the screen shows the phone from the form and the sign
        // button text.
        assertEquals(0, verify.getIntent().getIntExtra("type", -1));
        assertEquals("13800138000", text(verify, R.id.activity_verify_iphone_tv));
        assertEquals("立即签约", text(verify, R.id.activity_verify_pay_tv));
    }

    @Test
    public void smsStepCountsDownResendsSignsTheCardAndThePaymentStaysUnpaid() throws Exception {
        JsonObject order = OrderTest.first(1, "0");
        ReapalSignActivity sign = signUp(order.get("order_sn").getAsString());
        fill(sign, "6222020000000000002");
        tap(sign.findViewById(R.id.activity_reapal_commit_tv));
        ReapalVerifyActivity verify = next(ReapalVerifyActivity.class);
        TextView replay = verify.findViewById(R.id.activity_verify_replay_tv);
        // The countdown starts as soon as the screen opens and shows digits followed by "s".
        assertTrue(replay.getText().toString(), replay.getText().toString().matches("\\d+s"));
        assertEquals("请输入验证码", toastAfter(verify.findViewById(R.id.activity_verify_pay_tv)));

        // Moves the looper's fake clock 61 seconds forward, so the countdown ends and the label
        // turns into the resend action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", replay.getText().toString());
        tap(replay);
        // The resend restarts the countdown only after the server answers, so the label is polled
        // rather than read at once.
        waitFor(() -> replay.getText().toString().matches("\\d+s"));

        type(verify, R.id.activity_verify_code_tv, "123456");
        tap(verify.findViewById(R.id.activity_verify_pay_tv));
        // The first code signs the card: the button switches to the pay text and the code field is
        // cleared, so the next code is typed fresh.
        waitFor(() -> text(verify, R.id.activity_verify_pay_tv).equals("确认支付"));
        assertEquals("", text(verify, R.id.activity_verify_code_tv));

        type(verify, R.id.activity_verify_code_tv, "654321");
        tap(verify.findViewById(R.id.activity_verify_pay_tv));
        // The second code pays; the server reports the payment as not done, so the failure toast
        // shows and the screen stays open.
        waitFor(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        // The order's status on the server is still "0" after the failed payment.
        assertEquals("0", ask("dsc.order.info.get" + me() + "&order_id=" + order.get("order_id").getAsString())
                .getAsJsonObject("data").get("order_status_zt").getAsString());

        // the card is signed now: the next sign-up goes straight to the payment step
        ReapalSignActivity again = signUp(order.get("order_sn").getAsString());
        fill(again, "6222020000000000002");
        tap(again.findViewById(R.id.activity_reapal_commit_tv));
        ReapalVerifyActivity pay = next(ReapalVerifyActivity.class);
        // Type 1 opens the verify screen straight on the payment step for a card already signed.
        assertEquals(1, pay.getIntent().getIntExtra("type", -1));
        assertEquals("确认支付", text(pay, R.id.activity_verify_pay_tv));
    }

    @Test
    public void theResendCountdownGoesOnWhenTheUserComesBackFromReadingTheSms() throws Exception {
        ReapalSignActivity sign = signUp(OrderTest.first(1, "0").get("order_sn").getAsString());
        fill(sign, "6222020000000000003");
        tap(sign.findViewById(R.id.activity_reapal_commit_tv));
        ActivityController<ReapalVerifyActivity> verify = nextController(ReapalVerifyActivity.class);
        // Stops the verify screen as leaving the app would, then lets 10 seconds of looper time
        // pass while it is stopped.
        verify.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        verify.restart().start().resume();
        // After restart and resume, 61 more seconds must still end the countdown, so it has to
        // keep running or resume across stop and restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(verify.get(), R.id.activity_verify_replay_tv));
    }

    @Test
    public void payStatusPageShowsEachTypesTextAndPictureAndItsButtonOpensMyOrdersOnTheRightTab() {
        // Both arrays are indexed by the type extra 0 to 3; the empty text and the 0 picture mark
        // the types whose text or picture is not checked.
        String[] texts = {"", "支付失败，请重新支付", "应付金额:0.00", "支付处理中..."};
        int[] pictures = {0, R.drawable.ic_error_status, R.drawable.ic_money, 0};
        for (int type = 0; type < 4; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayStatusActivity.class).putExtra("type", type);
            PayStatusActivity status = Robolectric.buildActivity(PayStatusActivity.class, intent).setup().visible().get();
            if (type == 1 || type == 2 || type == 3) {
                assertEquals(texts[type], text(status, R.id.activity_paystatus_describe_tv));
            }
            if (pictures[type] != 0) {
                // The background's shadow tells which drawable resource it was built from.
                assertEquals(pictures[type], shadowOf(status.findViewById(R.id.activity_paystatus_iv).getBackground()).getCreatedFromResId());
            }
            status.onBackPressed();
            // Back does not close the status page; only its button leaves it.
            assertFalse(status.isFinishing());
            tap(status.findViewById(R.id.activity_paystatus_tv));
            OrderListActivity orders = next(OrderListActivity.class);
            // Type 1 opens my orders on pager tab 1 and every other type on tab 0; the status page
            // finishes after the button.
            assertEquals(type == 1 ? 1 : 0, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
            assertTrue(status.isFinishing());
        }
    }
}
