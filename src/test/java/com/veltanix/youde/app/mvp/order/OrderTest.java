/*
 * Robolectric tests drive the order screens (order lists, order detail, payment, after-sales and
 * reviews) and compare each screen with what the API returns for the signed-in user through ask()
 * with me(). Static helpers read orders and after-sales requests straight from the API. Instance
 * helpers build screens: mine() builds the main screen, stores its fifth page's view in the mine
 * field, and openList() and several tests then read that field, so mine() must run first. tap()
 * clicks and then drains the main looper, so each step sees what the click posted. Tests that
 * change server state (cancel, confirm, delete, after-sales) pick their orders by state code from
 * fresh API answers, while the after-sales helpers always use order 12 and the detail test uses
 * request 1 of order 6.
 */
package com.veltanix.youde.app.mvp.order;

import static com.veltanix.youde.app.mvp.order.CheckoutTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.SDCardUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ApplyForActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.EvaluateOrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.GoodsServiceActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.LogisticsActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderEvaluateActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order detail, order actions, after-sales and reviews, against the stand-in server. */
@Config(qualifiers = "h6000dp")
public class OrderTest extends ServerTest {

    /**
     * Every test starts signed in, because each API call here carries me() and the screens load
     * that same user's orders.
     */
    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** The server's orders of a tab (0 all .. 4 to review), newest first. */
    static List<JsonObject> orders(int status) throws Exception {
        List<JsonObject> list = new ArrayList<>();
        // Asks for page 1 with page size 100, so only the first 100 orders of a tab are seen; the
        // status parameter is the tab index, so orders(1) is the list that tab 1 of the screen
        // shows.
        for (JsonElement o : ask("dsc.order.list.get" + me() + "&page_size=100&page=1&status=" + status).getAsJsonObject("data").getAsJsonArray("list")) {
            list.add(o.getAsJsonObject());
        }
        return list;
    }

    /**
     * Full record of one order from the info call; the states test re-fetches through here and
     * compares the detail screen with this record.
     */
    static JsonObject order(String id) throws Exception {
        return ask("dsc.order.info.get" + me() + "&order_id=" + id).getAsJsonObject("data");
    }

    /**
     * Returns the first order of that tab whose order_status_zt equals zt as a string, so "4" and
     * "4.1" are distinct; a null zt takes the first order, and no match throws AssertionError
     * naming the state.
     */
    public static JsonObject first(int status, String zt) throws Exception {
        for (JsonObject o : orders(status)) {
            if (zt == null || o.get("order_status_zt").getAsString().equals(zt)) {
                return o;
            }
        }
        throw new AssertionError("no order in state " + zt);
    }

    /**
     * Set only by mine(); each call replaces it with the page view of a newly built main screen,
     * and callers read it only after calling mine().
     */
    private View mine;

    /** The mine tab, once it shows the server's order counts. */
    private View mine() throws Exception {
        // The main screen is built with extra id 4, and the page used is the view of the pager
        // adapter's item 4.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 4)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        JsonObject count = ask("dsc.order.count.get" + me()).getAsJsonObject("data");
        // Waits until the unpaid number on screen equals the server's unPayed count; the other
        // count labels are compared by callers after this returns.
        waitFor(() -> label(mine.findViewById(R.id.fragment_mine_nopaid_num_tv)).equals(count.get("unPayed").getAsString()));
        return mine;
    }

    /** My orders from the mine page's entry: its tab's list, loaded. */
    private ListView openList(int tab) throws Exception {
        // entries[tab] is the mine-page entry for that tab, in the order of the status values used
        // by orders(), so openList(3) taps the noreceive entry and expects pager page 3.
        int[] entries = {R.id.fragment_mine_all_tv, R.id.fragment_mine_nopaid_tv, R.id.fragment_mine_nosend_tv, R.id.fragment_mine_noreceive_tv, R.id.fragment_mine_noevaluate_tv};
        mine();
        started();
        tap(mine.findViewById(entries[tab]));
        OrderListActivity list = next(OrderListActivity.class);
        ViewPager pager = list.findViewById(R.id.viewPager);
        // The tapped entry must open the list on the same page index.
        assertEquals(tab, pager.getCurrentItem());
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        ListView rows = page.findViewById(R.id.listView);
        // The first page holds at most 10 rows: with 23 orders, 10 rows are expected; with 4
        // orders, 4.
        int expected = Math.min(10, orders(tab).size());
        // Both counts are awaited because row() scans child views, which exist only for rows that
        // are laid out; the class's h6000dp qualifier makes the screen tall enough to lay out a
        // full page.
        waitFor(() -> rows.getAdapter().getCount() == expected && rows.getChildCount() == expected);
        return rows;
    }

    private static View row(ListView rows, String sn) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches the order number followed by a line break, so number 1001 does not match a
            // row showing 10012; returns null when no child shows it, which the removal waits rely
            // on.
            if (ServerTest.text(rows.getChildAt(i)).contains(sn + "\n")) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static OrderDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().visible().get();
        // Waits until the order-number text is longer than 5 characters, the length of its label
        // prefix, so the order's own data is bound before callers assert on it.
        waitFor(() -> CheckoutTest.text(detail, R.id.activity_myorder_ordernum_tv).length() > 5);
        return detail;
    }

    public static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so a dialog or screen that the
        // click starts is visible to the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the yes/no dialog that shows the text with yes. */
    private static void yes(String question) {
        // Takes the newest dialog, so this must follow the tap that opened it; it checks the text,
        // presses confirm and checks that the dialog has closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, label(dialog.findViewById(R.id.dialog_hint_info_tv)));
        tap(dialog.findViewById(R.id.dialog_hint_confirm_tv));
        assertFalse(dialog.isShowing());
    }

    private static String page(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void myOrdersOpenOnTheEntrysTabWithTheServersOrdersPagedAndARowOpensTheDetail() throws Exception {
        // The counts are fetched before the screen is built and checked against the three labels
        // that mine() itself does not wait on.
        JsonObject count = ask("dsc.order.count.get" + me()).getAsJsonObject("data");
        mine();
        assertEquals(count.get("unshipped").getAsString(), label(mine.findViewById(R.id.fragment_mine_nosend_num_tv)));
        assertEquals(count.get("confirmed_count").getAsString(), label(mine.findViewById(R.id.fragment_mine_noreceive_num_tv)));
        assertEquals(count.get("not_comment").getAsString(), label(mine.findViewById(R.id.fragment_mine_noevaluate_num_tv)));
        for (int tab = 4; tab >= 0; tab--) {
            // Each pass opens a fresh list through openList(), so the tabs share no screen state.
            ListView rows = openList(tab);
            List<JsonObject> orders = orders(tab);
            // Row i must show order i of the API list and its status text, which checks that the
            // screen keeps the server's order; only rows that are laid out are checked.
            for (int i = 0; i < rows.getChildCount(); i++) {
                JsonObject o = orders.get(i);
                View row = row(rows, o.get("order_sn").getAsString());
                assertNotNull(tab + " " + o.get("order_sn"), row);
                assertTrue(ServerTest.text(row).contains(o.get("order_status_txt").getAsString()));
            }
            if (tab == 0) {
                // paged: a pull at the end of the first page brings the next one
                assertTrue(orders.size() > 10);
                RefreshLoadMoreLayout layout = ((View) rows.getParent()).findViewById(R.id.refreshLayout);
                // A drag is built by hand: DOWN at y 1500, MOVE events from 1480 down to 20 in
                // steps of 20 (74 events), then UP at y 10, all with one timestamp and sent
                // straight to the refresh layout.
                long t = SystemClock.uptimeMillis();
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
                for (int y = 1480; y >= 10; y -= 20) {
                    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
                }
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
                // After one more page the adapter holds up to 20 rows: with 13 orders, 13; with
                // 40, 20.
                waitFor(() -> rows.getAdapter().getCount() == Math.min(20, orders.size()));
                // Tapping the first row must start the detail screen with that order's id as extra
                // id.
                tap(rows.getChildAt(0));
                OrderDetailActivity detail = next(OrderDetailActivity.class);
                assertEquals(orders.get(0).get("order_id").getAsString(), detail.getIntent().getStringExtra("id"));
            }
        }
    }

    @Test
    public void orderDetailShowsEachStatesHeaderGoodsNumbersTimesAndButtons() throws Exception {
        // Each row holds a state code, the expected header text, the left button text and the
        // right button text; null means that button must not be visible.
        String[][] states = {{"0", "等待付款", "取消订单", "去支付"}, {"2", "等待发货", null, "联系客服"}, {"3", "等待收货", "查看物流", "确认收货"},
                {"4", "交易成功", "查看物流", null}, {"4.1", "交易成功", "查看物流", "评价订单"}, {"6", "订单取消", null, null}, {"7", "已申请售后", null, null}};
        for (String[] state : states) {
            // Picks the first order in that state from tab 0 and re-fetches its full record, which
            // all the comparisons below use.
            JsonObject o = order(first(0, state[0]).get("order_id").getAsString());
            OrderDetailActivity detail = detail(o.get("order_id").getAsString());
            assertEquals(state[1], CheckoutTest.text(detail, R.id.activity_myorder_state_tv));
            TextView left = detail.findViewById(R.id.activity_myorder_glod_bton);
            TextView right = detail.findViewById(R.id.activity_myorder_red_tv);
            // The state code is the assertion message, so a failure names the state; a hidden
            // button counts as null.
            assertEquals(state[0], state[2], left.getVisibility() == View.VISIBLE ? left.getText().toString() : null);
            assertEquals(state[0], state[3], right.getVisibility() == View.VISIBLE ? right.getText().toString() : null);
            assertEquals("订单编号：" + o.get("order_sn").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_ordernum_tv));
            assertEquals("下单时间：" + o.get("add_time").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_ordertime_tv));
            assertEquals(o.get("consignee").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_name_tv));
            // The total reads ¥, total_fee, a plus sign, h0 and a trailing label; total_fee 12.50
            // with h0 100 gives ¥12.50+100 followed by that label.
            assertEquals("¥" + o.get("total_fee").getAsString() + "+" + o.get("h0").getAsString() + "积分", CheckoutTest.text(detail, R.id.activity_myorder_totalmoney_tv));
            JsonObject line = o.getAsJsonArray("order_goods").get(0).getAsJsonObject();
            // An order whose first line is a package_buy line is left to the loop below.
            if (line.get("extension_code").getAsString().equals("package_buy")) {
                continue; // the gift package: below
            } else if (o.getAsJsonArray("order_goods").size() == 1) {
                // A single-line order shows the line's name and its count prefixed with x, so
                // goods_number 3 reads x3.
                assertEquals(line.get("goods_name").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_single_name_tv));
                assertEquals("x" + line.get("goods_number").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_single_num_tv));
            } else {
                // With more lines the group count comes from goods_count; tapping the checkbox
                // expands the line list, and the wait needs one child per line before the first
                // line's name is searched.
                assertEquals("共" + o.get("goods_count").getAsInt() + "组", CheckoutTest.text(detail, R.id.activity_myorder_multiple_num_tv));
                tap(detail.findViewById(R.id.activity_myorder_multiple_cb));
                ListView lines = detail.findViewById(R.id.activity_myorder_multiple_lv);
                waitFor(() -> lines.getChildCount() == o.getAsJsonArray("order_goods").size());
                assertTrue(ServerTest.text(lines).contains(line.get("goods_name").getAsString()));
            }
        }
        // the gift package and the cycle order
        for (JsonObject o : orders(0)) {
            // A gift-package-only order has package lines but goods_count 0; its detail must show
            // one gift row and hide the single-line block.
            if (o.get("package_goods_count").getAsInt() > 0 && o.get("goods_count").getAsInt() == 0) {
                OrderDetailActivity detail = detail(o.get("order_id").getAsString());
                ListView gifts = detail.findViewById(R.id.activity_myorder_gifbag_lv);
                waitFor(() -> gifts.getChildCount() == 1);
                assertEquals(View.GONE, detail.findViewById(R.id.activity_myorder_single_ll).getVisibility());
                assertTrue(ServerTest.text(gifts).contains(o.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("goods_name").getAsString()));
            }
            // Cycle orders are matched by extension_code goods_cycel as spelled, and their period
            // text must begin with the first period's line.
            if (o.get("extension_code").getAsString().equals("goods_cycel")) {
                OrderDetailActivity detail = detail(o.get("order_id").getAsString());
                assertTrue(CheckoutTest.text(detail, R.id.activity_myorder_period_tv).startsWith("第1期\t已发货"));
            }
        }
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstThenTheServerAndTheListShowItCancelled() throws Exception {
        ListView rows = openList(1);
        // The first order of tab 1 is also the first row shown, because openList() loaded the same
        // API list.
        JsonObject o = orders(1).get(0);
        View row = row(rows, o.get("order_sn").getAsString());
        tap(row.findViewById(R.id.item_order_bottom_two_tv));
        // The first tap is answered with the dialog's cancel button: the dialog must close and the
        // order must keep state code 0 on the server.
        Dialog asked = ShadowDialog.getLatestDialog();
        tap(asked.findViewById(R.id.dialog_hint_cancel_tv));
        assertFalse(asked.isShowing());
        assertEquals("0", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
        // The second tap is confirmed through yes(), which also checks the question text.
        tap(row.findViewById(R.id.item_order_bottom_two_tv));
        yes("确定取消该订单吗？");
        // The row leaves the unpaid tab; the server then reports state code 6, and a newly built
        // detail screen shows the cancelled header.
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        assertEquals("6", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
        assertEquals("订单取消", CheckoutTest.text(detail(o.get("order_id").getAsString()), R.id.activity_myorder_state_tv));
    }

    @Test
    public void confirmingReceiptAsksFirstThenTheOrderWaitsForItsReviewAndTheCountsFollow() throws Exception {
        // The review count is taken before the change so the mine page can be checked to rise by
        // exactly one: not_comment 2 before means the label must read 3.
        JsonObject before = ask("dsc.order.count.get" + me()).getAsJsonObject("data");
        ListView rows = openList(3);
        JsonObject o = orders(3).get(0);
        // The third bottom button of the tab-3 row confirms receipt.
        tap(row(rows, o.get("order_sn").getAsString()).findViewById(R.id.item_order_bottom_three_tv));
        yes("确定已收货？");
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        // After confirming, the server reports state code 4.1 for the order.
        assertEquals("4.1", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
        // mine() builds a new main screen, so its counts are loaded again rather than read from
        // the first one.
        mine();
        assertEquals(String.valueOf(before.get("not_comment").getAsInt() + 1), label(mine.findViewById(R.id.fragment_mine_noevaluate_num_tv)));
    }

    @Test
    public void deletingAnOrderAsksFirstThenItLeavesTheServerAndTheList() throws Exception {
        ListView rows = openList(0);
        // The order is the first one in state 6, and it must be among the first page of rows on
        // the all tab for row() to find it.
        JsonObject o = first(0, "6");
        View row = row(rows, o.get("order_sn").getAsString());
        // For such an order the third bottom button carries the delete label.
        assertEquals("删除订单", label(row.findViewById(R.id.item_order_bottom_three_tv)));
        tap(row.findViewById(R.id.item_order_bottom_three_tv));
        yes("确定删除该订单吗？");
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        // Once the order is deleted, the info call for it answers with code 1.
        assertEquals(1, ask("dsc.order.info.get" + me() + "&order_id=" + o.get("order_id").getAsString()).get("code").getAsInt());
    }

    @Test
    public void logisticsOpenTheOrdersLogisticsPage() throws Exception {
        // The order comes from its list entry, and the order_handler_wuliu and invoice_no fields
        // are read from that entry.
        JsonObject o = first(0, "4");
        // The detail's left button opens the describe screen.
        tap(detail(o.get("order_id").getAsString()).findViewById(R.id.activity_myorder_glod_bton));
        DescribeActivity page = next(DescribeActivity.class);
        assertEquals("物流信息", page.getIntent().getStringExtra("from"));
        String url = page.getIntent().getStringExtra("data");
        // The URL passed as extra data must be the order's own logistics URL, and the page fetched
        // over the network from it must contain the order's invoice number.
        assertEquals(o.get("order_handler_wuliu").getAsString(), url);
        assertTrue(page(url).contains(o.get("invoice_no").getAsString()));
    }

    @Test
    public void customerServiceOpensTheServersChatUrlInTheWebView() throws Exception {
        // An order in state 2 from tab 2; the right button on its detail screen starts the web
        // view.
        JsonObject o = first(2, "2");
        tap(detail(o.get("order_id").getAsString()).findViewById(R.id.activity_myorder_red_tv));
        WebViewAcivity web = next(WebViewAcivity.class);
        // The test asks the server with group 2, the order number and empty type, id and cycel_id,
        // and the URL it answers must equal the one handed to the web view.
        String url = ask("dsc.user.kefu.into" + me() + "&group=2&order_sn=" + o.get("order_sn").getAsString() + "&type=&id=&cycel_id=")
                .getAsJsonObject("data").get("url").getAsString();
        assertEquals(url, web.getIntent().getStringExtra("data"));
    }

    @Test
    public void payingAnExistingOrderShowsItsTotalsAndTheThreeChannels() throws Exception {
        ListView rows = openList(1);
        JsonObject o = orders(1).get(0);
        View row = row(rows, o.get("order_sn").getAsString());
        // The first bottom button of an unpaid row opens the pay screen.
        tap(row.findViewById(R.id.item_order_bottom_one_tv));
        PayActivity pay = next(PayActivity.class);
        assertEquals(o.get("total_fee").getAsString(), CheckoutTest.text(pay, R.id.dialog_commit_pay_money_iv));
        assertEquals(o.get("total_integral").getAsString(), CheckoutTest.text(pay, R.id.dialog_commit_pay_integral_iv));
        // The intent is kept so the pay screen can be rebuilt for each channel, because confirming
        // a channel finishes the screen, as checked right after the first channel.
        Intent intent = pay.getIntent();

        tap(pay.findViewById(R.id.dialog_commit_pay_alipay_cb));
        tap(pay.findViewById(R.id.dialog_commit_pay_confirm_tv));
        // The first channel starts the pay status screen with type 1.
        assertEquals(1, next(PayStatusActivity.class).getIntent().getIntExtra("type", -1));
        assertTrue(pay.isFinishing());

        pay = Robolectric.buildActivity(PayActivity.class, intent).setup().visible().get();
        // The bank channel starts the signing screen with the order number as extra id.
        tap(pay.findViewById(R.id.dialog_commit_pay_bank_cb));
        tap(pay.findViewById(R.id.dialog_commit_pay_confirm_tv));
        assertEquals(o.get("order_sn").getAsString(), next(ReapalSignActivity.class).getIntent().getStringExtra("id"));

        PayActivity wechat = Robolectric.buildActivity(PayActivity.class, intent).setup().visible().get();
        // The third channel finishes the screen without starting any other, and the order stays at
        // state code 0 on the server.
        tap(wechat.findViewById(R.id.dialog_commit_pay_wechat_cb));
        tap(wechat.findViewById(R.id.dialog_commit_pay_confirm_tv));
        waitFor(wechat::isFinishing);
        assertNull(started());
        assertEquals("0", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
    }

    /** After-sales of a line of seeded order 12, from its detail. */
    private GoodsServiceActivity service(String goodsName) throws Exception {
        // Always uses order 12; its info gives the line count the apply list must reach and the
        // order number its header must show.
        JsonObject o = order("12");
        tap(detail("12").findViewById(R.id.activity_myorder_evaluate_applyfor_tv));
        ApplyForActivity apply = next(ApplyForActivity.class);
        ListView lines = apply.findViewById(R.id.activity_applyfor_lv);
        waitFor(() -> lines.getChildCount() == o.getAsJsonArray("order_goods").size());
        assertEquals("订单号：" + o.get("order_sn").getAsString(), CheckoutTest.text(apply, R.id.activity_applyfor_ordernum_tv));
        // Checks the button label, then taps the apply button on each line whose text contains
        // goodsName; the loop does not stop at the first match.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (ServerTest.text(lines.getChildAt(i)).contains(goodsName)) {
                assertEquals("申请售后", label(lines.getChildAt(i).findViewById(R.id.item_applyfor_apply_tv)));
                tap(lines.getChildAt(i).findViewById(R.id.item_applyfor_apply_tv));
            }
        }
        GoodsServiceActivity service = next(GoodsServiceActivity.class);
        Spinner causes = service.findViewById(R.id.activity_service_cause_spinner);
        // Returns only once the cause spinner holds more than one entry, before any test selects a
        // cause.
        waitFor(() -> causes.getAdapter().getCount() > 1);
        return service;
    }

    public static String toastAfter(View button) {
        // Returns the latest toast text after the tap; if this tap shows none, that can be a toast
        // from an earlier step, so callers compare it with the message they expect.
        tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The after-sales request with that field value, or null. */
    static JsonObject request(String key, String value) throws Exception {
        // Reads only page 1 with page size 100, compares the field as a string and returns the
        // first match; null means no request on that page has the value, which the delete test
        // relies on.
        for (JsonElement r : ask("dsc.order.refound.list" + me() + "&page=1&page_size=100").getAsJsonObject("data").getAsJsonArray("list")) {
            if (r.getAsJsonObject().get(key).getAsString().equals(value)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void afterSalesReturnAndRefundSendsTheSteppersCountWithItsChecks() throws Exception {
        GoodsServiceActivity service = service("每日坚果 30袋");
        View submit = service.findViewById(R.id.activity_service_submit_tv);
        // Submit checks in this order: service type, then cause, then description; each step fills
        // one field and the toast moves to the next missing one.
        assertEquals("请选择服务类型", toastAfter(submit));
        tap(service.findViewById(R.id.activity_service_returns_refund_rb));
        // Choosing return and refund shows the quantity row.
        assertEquals(View.VISIBLE, service.findViewById(R.id.activity_service_goonum_ll).getVisibility());
        assertEquals("请选择原因", toastAfter(submit));
        ((Spinner) service.findViewById(R.id.activity_service_cause_spinner)).setSelection(1);
        assertEquals("请输入问题描述", toastAfter(submit));
        ((EditText) service.findViewById(R.id.activity_service_describe_et)).setText("包装破损");
        TextView count = service.findViewById(R.id.activity_service_modifynum_tv);
        // The stepper starts at 3, which is also its upper bound: increasing from 3 shows the
        // upper-limit toast.
        assertEquals("3", count.getText().toString());
        assertEquals("已达到上限", toastAfter(service.findViewById(R.id.activity_service_increase_iv)));
        // Two decreases go from 3 to 2 to 1, and a third at 1 shows the lower-limit toast, so the
        // range is 1 to 3.
        tap(service.findViewById(R.id.activity_service_decrease_iv));
        tap(service.findViewById(R.id.activity_service_decrease_iv));
        assertEquals("已达到下限", toastAfter(service.findViewById(R.id.activity_service_decrease_iv)));
        tap(service.findViewById(R.id.activity_service_increase_iv));
        // One increase from 1 leaves 2, the count that is submitted.
        assertEquals("2", count.getText().toString());
        tap(submit);
        waitFor(service::isFinishing);
        // The server's request for the line has return_number 2, the stepper value, and its detail
        // has return_type 1 and the cause chosen at spinner position 1.
        JsonObject r = request("goods_name", "每日坚果 30袋");
        assertEquals("2", r.get("return_number").getAsString());
        JsonObject detail = ask("dsc.order.refound.detail" + me() + "&order_id=12&ret_id=" + r.get("ret_id").getAsString()).getAsJsonObject("data");
        assertEquals("1", detail.get("return_type").getAsString());
        assertEquals("质量问题", detail.get("return_cause").getAsString());
    }

    @Test
    public void anExchangeSendsTheChosenSpecAndTheLinesCountAndNeedsAContact() throws Exception {
        GoodsServiceActivity service = service("纯棉短袖T恤");
        tap(service.findViewById(R.id.activity_service_exchange_rb));
        // An exchange hides the quantity row.
        assertEquals(View.GONE, service.findViewById(R.id.activity_service_goonum_ll).getVisibility());
        ((Spinner) service.findViewById(R.id.activity_service_cause_spinner)).setSelection(3);
        ((EditText) service.findViewById(R.id.activity_service_describe_et)).setText("尺码偏小");
        tap(service.findViewById(R.id.activity_service_decrease_iv)); // the stepper is hidden for an exchange
        ((EditText) service.findViewById(R.id.activity_service_name_et)).setText("");
        // With the cause and description set, the emptied contact name is the next check that
        // blocks submitting.
        assertEquals("联系人信息不能为空", toastAfter(service.findViewById(R.id.activity_service_submit_tv)));
        ((EditText) service.findViewById(R.id.activity_service_name_et)).setText("张三");
        // the spec rows: pick 黑色 in the first row
        ListView specs = service.findViewById(R.id.activity_service_attr_lv);
        // Two spec rows are awaited, and child 1 of the first row's tag group is the value that
        // gets tapped.
        waitFor(() -> specs.getChildCount() == 2);
        TextView black = (TextView) ((android.view.ViewGroup) specs.getChildAt(0).findViewById(R.id.view_specification_tag)).getChildAt(1);
        assertEquals("黑色", black.getText().toString());
        tap(black);
        tap(service.findViewById(R.id.activity_service_submit_tv));
        waitFor(service::isFinishing);
        JsonObject r = request("goods_name", "纯棉短袖T恤");
        // return_number is 2 even though the hidden decrease was tapped, so that tap did not
        // change the count sent.
        assertEquals("2", r.get("return_number").getAsString());
        JsonObject detail = ask("dsc.order.refound.detail" + me() + "&order_id=12&ret_id=" + r.get("ret_id").getAsString()).getAsJsonObject("data");
        assertEquals("2", detail.get("return_type").getAsString());
        // The spec list sent holds the tapped first-row value and L for the second row, which was
        // not touched.
        assertEquals("[\"黑色\",\"L\"]", detail.get("goodsattr").toString());
    }

    /** Picks a picture file from the gallery for the screen; returns the file. */
    private static File pickPicture(Activity screen, View upload) throws Exception {
        // Taps the upload control, picks the picture option in the newest dialog, and expects a
        // start-for-result with request code 3.
        tap(upload);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dialog_upload_image_picture_tv));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // Writes four fixed bytes to a new temp file and answers RESULT_OK with the file's Uri as
        // data.
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    @Test
    public void evidencePhotosGoUpAndAreDeletedAndACancelledCameraSendsNothing() throws Exception {
        GoodsServiceActivity service = service("女士休闲运动鞋");
        // Photos sit in a grid, counted by laid-out children after picks and by adapter entries
        // after deletes.
        GridView photos = service.findViewById(R.id.activity_order_evaluate_gv);
        pickPicture(service, service.findViewById(R.id.activity_service_upload_tv));
        // Each pick adds one grid entry.
        waitFor(() -> photos.getChildCount() == 1);
        pickPicture(service, service.findViewById(R.id.activity_service_upload_tv));
        waitFor(() -> photos.getChildCount() == 2);

        // the camera: a stale picture lies where the camera writes; cancelling the camera must not send it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The empty image.jpg is created in the directory SDCardUtils.getHeadPath gives for this
        // screen, and with the camera permission granted the camera option must start an activity
        // with request code 1.
        new File(SDCardUtils.getHeadPath(service), "image.jpg").createNewFile();
        tap(service.findViewById(R.id.activity_service_upload_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_image_camare_tv));
        ShadowActivity.IntentForResult camera = shadowOf(service).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        // The camera answers RESULT_CANCELED with no data.
        shadowOf(service).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // After a server round trip and a drained looper, the grid must still hold two entries.
        ask("dsc.order.refound.list" + me()); // a round trip, by which an upload would have answered
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getAdapter().getCount());

        // The delete control on the first entry removes it from the grid.
        tap(photos.getChildAt(0).findViewById(R.id.imageview_delete));
        waitFor(() -> photos.getAdapter().getCount() == 1);
        // what the server keeps for the line: the one left, which a new upload answers with
        pickPicture(service, service.findViewById(R.id.activity_service_upload_tv));
        // A new pick after the delete brings the grid back to two entries.
        waitFor(() -> photos.getAdapter().getCount() == 2);
    }

    @Test
    public void afterSalesListFromTheMinePageCancelsReactivatesAndDeletesRequests() throws Exception {
        mine();
        // The mine page's change entry opens the request list.
        tap(mine.findViewById(R.id.fragment_mine_change_tv));
        ChangeListActivity list = next(ChangeListActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        List<JsonObject> requests = new ArrayList<>();
        // Page 1 with size 10 is fetched, and the list must show exactly that many rows, each
        // containing the return_sn at the same position.
        for (JsonElement r : ask("dsc.order.refound.list" + me() + "&page=1&page_size=10").getAsJsonObject("data").getAsJsonArray("list")) {
            requests.add(r.getAsJsonObject());
        }
        waitFor(() -> rows.getChildCount() == requests.size());
        for (int i = 0; i < requests.size(); i++) {
            assertTrue(ServerTest.text(rows.getChildAt(i)).contains(requests.get(i).get("return_sn").getAsString()));
        }
        JsonObject open = request("refound_cancel_code", "1");
        String retId = open.get("ret_id").getAsString();
        // indexOf finds the row through Gson JsonObject equality, so the request from the 100-size
        // query must equal its entry in this 10-size snapshot field for field and lie on that
        // first page.
        int row = requests.indexOf(open);
        TextView cancel = rows.getChildAt(row).findViewById(R.id.item_change_cancel_tv);
        assertEquals("取消", cancel.getText().toString());
        // Cancelling changes the button to its other label, shows the delete button and sets
        // return_status 4 on the server.
        tap(cancel);
        waitFor(() -> label(rows.getChildAt(row).findViewById(R.id.item_change_cancel_tv)).equals("激活"));
        assertEquals(View.VISIBLE, rows.getChildAt(row).findViewById(R.id.item_change_delete_tv).getVisibility());
        assertEquals("4", request("ret_id", retId).get("return_status").getAsString());

        // Tapping the same button again changes the label back, and the status is no longer 4.
        tap(rows.getChildAt(row).findViewById(R.id.item_change_cancel_tv));
        waitFor(() -> label(rows.getChildAt(row).findViewById(R.id.item_change_cancel_tv)).equals("取消"));
        assertFalse(request("ret_id", retId).get("return_status").getAsString().equals("4"));

        // The detail button passes the request id as extra data.
        tap(rows.getChildAt(row).findViewById(R.id.item_change_detail_tv));
        ChangeDetailActivity detail = next(ChangeDetailActivity.class);
        assertEquals(retId, detail.getIntent().getStringExtra("data"));

        // This is a request already in status 4, not the one just changed back; deleting its row
        // shrinks the adapter by one and removes it from the server list.
        JsonObject cancelled = request("return_status", "4");
        int gone = requests.indexOf(cancelled);
        tap(rows.getChildAt(gone).findViewById(R.id.item_change_delete_tv));
        waitFor(() -> rows.getAdapter().getCount() == requests.size() - 1);
        assertNull(request("ret_id", cancelled.get("ret_id").getAsString()));
    }

    @Test
    public void afterSalesDetailShowsTheRequestAndTakesTheReturnShipping() throws Exception {
        // the seeded request the shop agreed to, which waits for the goods to be sent back
        JsonObject r = ask("dsc.order.refound.detail" + me() + "&order_id=6&ret_id=1").getAsJsonObject("data");
        // The screen takes the order id as extra id and the request id as extra data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeDetailActivity.class)
                .putExtra("id", r.get("order_id").getAsString()).putExtra("data", r.get("ret_id").getAsString());
        ChangeDetailActivity detail = Robolectric.buildActivity(ChangeDetailActivity.class, intent).setup().visible().get();
        // Waits until the serial number text is longer than 8 characters, beyond its 7-character
        // label, so the request is bound.
        waitFor(() -> CheckoutTest.text(detail, R.id.activity_change_detail_serialnum_tv).length() > 8);
        assertEquals("退换货流水号：" + r.get("return_sn").getAsString(), CheckoutTest.text(detail, R.id.activity_change_detail_serialnum_tv));
        assertEquals("服务类型：退货", CheckoutTest.text(detail, R.id.activity_change_detail_type_tv));
        assertEquals("当前状态：" + r.get("current_status").getAsString(), CheckoutTest.text(detail, R.id.activity_change_detail_status_tv));
        assertEquals("退货原因：" + r.get("return_cause").getAsString(), CheckoutTest.text(detail, R.id.activity_change_detail_cause_tv));
        assertEquals(r.get("goods_name").getAsString(), CheckoutTest.text(detail, R.id.item_order_goods_name_tv));
        // The editable shipping row shows for this request.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_change_detail_edit_expressinfo_ll).getVisibility());

        // Confirming with empty shipping fields shows an error toast.
        assertEquals("信息异常", toastAfter(detail.findViewById(R.id.activity_change_detail_express_confirm_tv)));
        ((EditText) detail.findViewById(R.id.activity_change_detail_expressname_et)).setText("顺丰速运");
        ((EditText) detail.findViewById(R.id.activity_change_detail_expressnum_et)).setText("SF2000000001");
        // Once both fields are filled and confirmed, the screen replaces the editable row with a
        // read-only row showing the entered number.
        tap(detail.findViewById(R.id.activity_change_detail_express_confirm_tv));
        waitFor(() -> detail.findViewById(R.id.activity_change_detail_user_expressinfo_ll).getVisibility() == View.VISIBLE);
        assertEquals("SF2000000001", CheckoutTest.text(detail, R.id.activity_change_detail_user_expressnum_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.activity_change_detail_edit_expressinfo_ll).getVisibility());
    }

    @Test
    public void aReviewWithTextStarsAndPhotosIsPublishedForTheOrdersItems() throws Exception {
        // An order in state 4.1 from tab 4; its line count is how many rows the review list must
        // show.
        JsonObject o = first(4, "4.1");
        String id = o.get("order_id").getAsString();
        int items = o.getAsJsonArray("order_goods").size();
        // The detail's right button opens the list of lines to review.
        tap(detail(id).findViewById(R.id.activity_myorder_red_tv));
        EvaluateOrderListActivity list = next(EvaluateOrderListActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        waitFor(() -> rows.getChildCount() == items);
        JsonObject line = o.getAsJsonArray("order_goods").get(0).getAsJsonObject();
        assertTrue(ServerTest.text(rows.getChildAt(0)).contains(line.get("goods_name").getAsString()));
        // Tapping the first line's num_tv opens the review form, and submitting before anything is
        // filled gives the incomplete-form toast.
        tap(rows.getChildAt(0).findViewById(R.id.item_evaluate_order_num_tv));
        OrderEvaluateActivity review = next(OrderEvaluateActivity.class);
        assertEquals("请完善信息", toastAfter(review.findViewById(R.id.right)));

        GridView photos = review.findViewById(R.id.activity_order_evaluate_gv);
        pickPicture(review, review.findViewById(R.id.activity_order_evaluate_upload_ll));
        waitFor(() -> photos.getChildCount() == 1);
        pickPicture(review, review.findViewById(R.id.activity_order_evaluate_upload_ll));
        waitFor(() -> photos.getChildCount() == 2);
        // Deleting the second photo leaves one entry before the text and stars are set.
        tap(photos.getChildAt(1).findViewById(R.id.imageview_delete));
        waitFor(() -> photos.getAdapter().getCount() == 1);

        ((EditText) review.findViewById(R.id.activity_order_evaluate_content_et)).setText("很好吃");
        ((RatingBar) review.findViewById(R.id.activity_order_evaluate_ratingbar)).setRating(4);
        // Publishing after the text and a 4-star rating finishes the screen.
        tap(review.findViewById(R.id.right));
        waitFor(review::isFinishing);
        JsonObject left = ask("dsc.order.comment.list" + me() + "&order_id=" + id);
        // With a single line nothing is left to review, so no comment data remains and the order
        // moves to state code 4; with more lines, only the first line's stored review is checked.
        if (items == 1) {
            assertFalse(left.has("data") && !left.get("data").isJsonNull());
            assertEquals("4", order(id).get("order_status_zt").getAsString());
        }
        // The comment stored under the first line's rec_id carries that line's goods_id.
        JsonObject kept = ask("dsc.order.comment" + me() + "&rec_id=" + line.get("rec_id").getAsString()).getAsJsonObject("data");
        assertEquals(line.get("goods_id").getAsString(), kept.get("goods_id").getAsString());
    }

    @Test
    public void logisticsScreenOpensFromItsManifestEntryWithItsOwnRows() {
        // The intent names the class directly, and resolving it through the package manager checks
        // that the manifest declares the screen.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), LogisticsActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        LogisticsActivity screen = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().visible().get();
        ListView progress = screen.findViewById(R.id.activity_logistics_progress_lv);
        // The progress list must get an adapter with 5 rows, and this test makes no ask() call of
        // its own.
        waitFor(() -> progress.getAdapter() != null && progress.getAdapter().getCount() == 5);
    }
}
