package com.veltanix.youde.app.mvp.order;

import static com.veltanix.youde.app.mvp.order.CheckoutTest.auth;
import static com.veltanix.youde.app.mvp.order.CheckoutTest.forResult;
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
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order detail, order actions, after-sales and reviews (order-pay.md J1-J10, J23-J34), against the stand-in server. */
@Config(qualifiers = "h6000dp")
public class OrderTest extends ServerTest {
    private static final String[] ENTRIES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** Lets a last tap's click debounce end before the next test (ButterKnife keeps it in a static). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's orders of a tab (0 all .. 4 to review), newest first. */
    static List<JsonObject> orders(int status) throws Exception {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement o : ask("dsc.order.list.get" + auth() + "&page_size=100&page=1&status=" + status).getAsJsonObject("data").getAsJsonArray("list")) {
            list.add(o.getAsJsonObject());
        }
        return list;
    }

    static JsonObject order(String id) throws Exception {
        return ask("dsc.order.info.get" + auth() + "&order_id=" + id).getAsJsonObject("data");
    }

    static JsonObject first(int status, String zt) throws Exception {
        for (JsonObject o : orders(status)) {
            if (zt == null || o.get("order_status_zt").getAsString().equals(zt)) {
                return o;
            }
        }
        throw new AssertionError("no order in state " + zt);
    }

    private View mine;

    /** The mine tab, once it shows the server's order counts. */
    private View mine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 4)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        JsonObject count = ask("dsc.order.count.get" + auth()).getAsJsonObject("data");
        waitFor(() -> label(mine.findViewById(R.id.fragment_mine_nopaid_num_tv)).equals(count.get("unPayed").getAsString()));
        return mine;
    }

    /** Opens my orders from the mine page's entry; returns the list of the tab it opened on, loaded. */
    private ListView openList(int tab) throws Exception {
        int[] entries = {R.id.fragment_mine_all_tv, R.id.fragment_mine_nopaid_tv, R.id.fragment_mine_nosend_tv, R.id.fragment_mine_noreceive_tv, R.id.fragment_mine_noevaluate_tv};
        mine();
        started();
        tap(mine.findViewById(entries[tab]));
        OrderListActivity list = next(OrderListActivity.class);
        ViewPager pager = list.findViewById(R.id.viewPager);
        assertEquals(tab, pager.getCurrentItem());
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        ListView rows = page.findViewById(R.id.listView);
        int expected = Math.min(10, orders(tab).size());
        waitFor(() -> rows.getAdapter().getCount() == expected && rows.getChildCount() == expected);
        return rows;
    }

    /** The row of the list that shows the order number. */
    private static View row(ListView rows, String sn) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ServerTest.text(rows.getChildAt(i)).contains(sn + "\n")) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static OrderDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> CheckoutTest.text(detail, R.id.activity_myorder_ordernum_tv).length() > 5);
        return detail;
    }

    /** Taps the view, then lets the tap's click debounce end. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the yes/no dialog that shows the text with yes. */
    private static void yes(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, label(dialog.findViewById(R.id.dialog_hint_info_tv)));
        tap(dialog.findViewById(R.id.dialog_hint_confirm_tv));
        assertFalse(dialog.isShowing());
    }

    private static String page(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    // ---- jobs ----

    @Test
    public void myOrdersOpenOnTheEntrysTabWithTheServersOrdersPagedAndARowOpensTheDetail() throws Exception {
        JsonObject count = ask("dsc.order.count.get" + auth()).getAsJsonObject("data");
        mine();
        assertEquals(count.get("unshipped").getAsString(), label(mine.findViewById(R.id.fragment_mine_nosend_num_tv)));
        assertEquals(count.get("confirmed_count").getAsString(), label(mine.findViewById(R.id.fragment_mine_noreceive_num_tv)));
        assertEquals(count.get("not_comment").getAsString(), label(mine.findViewById(R.id.fragment_mine_noevaluate_num_tv)));
        for (int tab = 4; tab >= 0; tab--) {
            ListView rows = openList(tab);
            List<JsonObject> orders = orders(tab);
            for (int i = 0; i < rows.getChildCount(); i++) {
                JsonObject o = orders.get(i);
                View row = row(rows, o.get("order_sn").getAsString());
                assertNotNull(ENTRIES[tab] + " " + o.get("order_sn"), row);
                assertTrue(ServerTest.text(row).contains(o.get("order_status_txt").getAsString()));
            }
            if (tab == 0) {
                // paged: a pull at the end of the first page brings the next one
                assertTrue(orders.size() > 10);
                RefreshLoadMoreLayout layout = ((View) rows.getParent()).findViewById(R.id.refreshLayout);
                long t = SystemClock.uptimeMillis();
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
                for (int y = 1480; y >= 10; y -= 20) {
                    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
                }
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
                waitFor(() -> rows.getAdapter().getCount() == Math.min(20, orders.size()));
                tap(rows.getChildAt(0));
                OrderDetailActivity detail = next(OrderDetailActivity.class);
                assertEquals(orders.get(0).get("order_id").getAsString(), detail.getIntent().getStringExtra("id"));
            }
        }
    }

    @Test
    public void orderDetailShowsEachStatesHeaderGoodsNumbersTimesAndButtons() throws Exception {
        String[][] states = {{"0", "等待付款", "取消订单", "去支付"}, {"2", "等待发货", null, "联系客服"}, {"3", "等待收货", "查看物流", "确认收货"},
                {"4", "交易成功", "查看物流", null}, {"4.1", "交易成功", "查看物流", "评价订单"}, {"6", "订单取消", null, null}, {"7", "已申请售后", null, null}};
        for (String[] state : states) {
            JsonObject o = order(first(0, state[0]).get("order_id").getAsString());
            OrderDetailActivity detail = detail(o.get("order_id").getAsString());
            assertEquals(state[1], CheckoutTest.text(detail, R.id.activity_myorder_state_tv));
            TextView left = detail.findViewById(R.id.activity_myorder_glod_bton);
            TextView right = detail.findViewById(R.id.activity_myorder_red_tv);
            assertEquals(state[0], state[2], left.getVisibility() == View.VISIBLE ? left.getText().toString() : null);
            assertEquals(state[0], state[3], right.getVisibility() == View.VISIBLE ? right.getText().toString() : null);
            assertEquals("订单编号：" + o.get("order_sn").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_ordernum_tv));
            assertEquals("下单时间：" + o.get("add_time").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_ordertime_tv));
            assertEquals("配送方式：" + o.get("shipping_name").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_sendway_tv));
            assertEquals(o.get("consignee").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_name_tv));
            assertEquals("¥" + o.get("total_fee").getAsString() + "+" + o.get("h0").getAsString() + "积分", CheckoutTest.text(detail, R.id.activity_myorder_totalmoney_tv));
            JsonObject line = o.getAsJsonArray("order_goods").get(0).getAsJsonObject();
            if (line.get("extension_code").getAsString().equals("package_buy")) {
                continue; // the gift package: below
            } else if (o.getAsJsonArray("order_goods").size() == 1) {
                assertEquals(line.get("goods_name").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_single_name_tv));
                assertEquals("x" + line.get("goods_number").getAsString(), CheckoutTest.text(detail, R.id.activity_myorder_single_num_tv));
            } else {
                assertEquals("共" + o.get("goods_count").getAsInt() + "组", CheckoutTest.text(detail, R.id.activity_myorder_multiple_num_tv));
                tap(detail.findViewById(R.id.activity_myorder_multiple_cb));
                ListView lines = detail.findViewById(R.id.activity_myorder_multiple_lv);
                waitFor(() -> lines.getChildCount() == o.getAsJsonArray("order_goods").size());
                assertTrue(ServerTest.text(lines).contains(line.get("goods_name").getAsString()));
            }
        }
        // the gift package and the cycle order
        for (JsonObject o : orders(0)) {
            if (o.get("package_goods_count").getAsInt() > 0 && o.get("goods_count").getAsInt() == 1) {
                OrderDetailActivity detail = detail(o.get("order_id").getAsString());
                ListView gifts = detail.findViewById(R.id.activity_myorder_gifbag_lv);
                waitFor(() -> gifts.getChildCount() == 1);
                assertTrue(ServerTest.text(gifts).contains(o.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("goods_name").getAsString()));
            }
            if (o.get("extension_code").getAsString().equals("goods_cycel")) {
                OrderDetailActivity detail = detail(o.get("order_id").getAsString());
                assertTrue(CheckoutTest.text(detail, R.id.activity_myorder_period_tv).startsWith("第1期\t已发货"));
            }
        }
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstThenTheServerAndTheListShowItCancelled() throws Exception {
        ListView rows = openList(1);
        JsonObject o = orders(1).get(0);
        View row = row(rows, o.get("order_sn").getAsString());
        tap(row.findViewById(R.id.item_order_bottom_two_tv));
        yes("确定取消该订单吗？");
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        assertEquals("6", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
        assertEquals("订单取消", CheckoutTest.text(detail(o.get("order_id").getAsString()), R.id.activity_myorder_state_tv));
    }

    @Test
    public void confirmingReceiptAsksFirstThenTheOrderWaitsForItsReviewAndTheCountsFollow() throws Exception {
        JsonObject before = ask("dsc.order.count.get" + auth()).getAsJsonObject("data");
        ListView rows = openList(3);
        JsonObject o = orders(3).get(0);
        tap(row(rows, o.get("order_sn").getAsString()).findViewById(R.id.item_order_bottom_three_tv));
        yes("确定已收货？");
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        assertEquals("4.1", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
        mine();
        assertEquals(String.valueOf(before.get("not_comment").getAsInt() + 1), label(mine.findViewById(R.id.fragment_mine_noevaluate_num_tv)));
    }

    @Test
    public void deletingAnOrderAsksFirstThenItLeavesTheServerAndTheList() throws Exception {
        ListView rows = openList(0);
        JsonObject o = first(0, "6");
        View row = row(rows, o.get("order_sn").getAsString());
        assertEquals("删除订单", label(row.findViewById(R.id.item_order_bottom_three_tv)));
        tap(row.findViewById(R.id.item_order_bottom_three_tv));
        yes("确定删除该订单吗？");
        waitFor(() -> row(rows, o.get("order_sn").getAsString()) == null);
        assertEquals(1, ask("dsc.order.info.get" + auth() + "&order_id=" + o.get("order_id").getAsString()).get("code").getAsInt());
    }

    @Test
    public void logisticsOpenTheOrdersLogisticsPage() throws Exception {
        JsonObject o = first(0, "4");
        tap(detail(o.get("order_id").getAsString()).findViewById(R.id.activity_myorder_glod_bton));
        DescribeActivity page = next(DescribeActivity.class);
        assertEquals("物流信息", page.getIntent().getStringExtra("from"));
        String url = page.getIntent().getStringExtra("data");
        assertEquals(o.get("order_handler_wuliu").getAsString(), url);
        assertTrue(page(url).contains(o.get("invoice_no").getAsString()));
    }

    @Test
    public void customerServiceOpensTheServersChatUrlInTheWebView() throws Exception {
        JsonObject o = first(2, "2");
        tap(detail(o.get("order_id").getAsString()).findViewById(R.id.activity_myorder_red_tv));
        WebViewAcivity web = next(WebViewAcivity.class);
        String url = ask("dsc.user.kefu.into" + auth() + "&group=2&order_sn=" + o.get("order_sn").getAsString() + "&type=&id=&cycel_id=")
                .getAsJsonObject("data").get("url").getAsString();
        assertEquals(url, web.getIntent().getStringExtra("data"));
    }

    @Test
    public void payingAnExistingOrderShowsItsTotalsAndTheThreeChannels() throws Exception {
        ListView rows = openList(1);
        JsonObject o = orders(1).get(0);
        View row = row(rows, o.get("order_sn").getAsString());
        tap(row.findViewById(R.id.item_order_bottom_one_tv));
        PayActivity pay = next(PayActivity.class);
        assertEquals(o.get("total_fee").getAsString(), CheckoutTest.text(pay, R.id.dialog_commit_pay_money_iv));
        assertEquals(o.get("total_integral").getAsString(), CheckoutTest.text(pay, R.id.dialog_commit_pay_integral_iv));
        Intent intent = pay.getIntent();

        tap(pay.findViewById(R.id.dialog_commit_pay_alipay_cb));
        tap(pay.findViewById(R.id.dialog_commit_pay_confirm_tv));
        assertEquals(1, next(PayStatusActivity.class).getIntent().getIntExtra("type", -1));
        assertTrue(pay.isFinishing());

        pay = Robolectric.buildActivity(PayActivity.class, intent).setup().visible().get();
        tap(pay.findViewById(R.id.dialog_commit_pay_bank_cb));
        tap(pay.findViewById(R.id.dialog_commit_pay_confirm_tv));
        assertEquals(o.get("order_sn").getAsString(), next(ReapalSignActivity.class).getIntent().getStringExtra("id"));

        PayActivity wechat = Robolectric.buildActivity(PayActivity.class, intent).setup().visible().get();
        tap(wechat.findViewById(R.id.dialog_commit_pay_wechat_cb));
        tap(wechat.findViewById(R.id.dialog_commit_pay_confirm_tv));
        waitFor(wechat::isFinishing);
        assertNull(started());
        assertEquals("0", order(o.get("order_id").getAsString()).get("order_status_zt").getAsString());
    }

    // ---- after-sales ----

    /** The after-sales screen of a line of the seeded done order with several goods, from its detail's entry. */
    private GoodsServiceActivity service(String goodsName) throws Exception {
        JsonObject o = order("12");
        tap(detail("12").findViewById(R.id.activity_myorder_evaluate_applyfor_tv));
        ApplyForActivity apply = next(ApplyForActivity.class);
        ListView lines = apply.findViewById(R.id.activity_applyfor_lv);
        waitFor(() -> lines.getChildCount() == o.getAsJsonArray("order_goods").size());
        assertEquals("订单号：" + o.get("order_sn").getAsString(), CheckoutTest.text(apply, R.id.activity_applyfor_ordernum_tv));
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (ServerTest.text(lines.getChildAt(i)).contains(goodsName)) {
                assertEquals("申请售后", label(lines.getChildAt(i).findViewById(R.id.item_applyfor_apply_tv)));
                tap(lines.getChildAt(i).findViewById(R.id.item_applyfor_apply_tv));
            }
        }
        GoodsServiceActivity service = next(GoodsServiceActivity.class);
        Spinner causes = service.findViewById(R.id.activity_service_cause_spinner);
        waitFor(() -> causes.getAdapter().getCount() > 1);
        return service;
    }

    private static String toastAfter(View button) {
        tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject request(String goodsName) throws Exception {
        for (JsonElement r : ask("dsc.order.refound.list" + auth() + "&page=1&page_size=100").getAsJsonObject("data").getAsJsonArray("list")) {
            if (r.getAsJsonObject().get("goods_name").getAsString().equals(goodsName)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void afterSalesReturnAndRefundSendsTheSteppersCountWithItsChecks() throws Exception {
        GoodsServiceActivity service = service("每日坚果 30袋");
        View submit = service.findViewById(R.id.activity_service_submit_tv);
        assertEquals("请选择服务类型", toastAfter(submit));
        tap(service.findViewById(R.id.activity_service_returns_refund_rb));
        assertEquals(View.VISIBLE, service.findViewById(R.id.activity_service_goonum_ll).getVisibility());
        assertEquals("请选择原因", toastAfter(submit));
        ((Spinner) service.findViewById(R.id.activity_service_cause_spinner)).setSelection(1);
        assertEquals("请输入问题描述", toastAfter(submit));
        ((EditText) service.findViewById(R.id.activity_service_describe_et)).setText("包装破损");
        TextView count = service.findViewById(R.id.activity_service_modifynum_tv);
        assertEquals("3", count.getText().toString());
        assertEquals("已达到上限", toastAfter(service.findViewById(R.id.activity_service_increase_iv)));
        tap(service.findViewById(R.id.activity_service_decrease_iv));
        tap(service.findViewById(R.id.activity_service_decrease_iv));
        assertEquals("已达到下限", toastAfter(service.findViewById(R.id.activity_service_decrease_iv)));
        tap(service.findViewById(R.id.activity_service_increase_iv));
        assertEquals("2", count.getText().toString());
        tap(submit);
        waitFor(service::isFinishing);
        JsonObject r = request("每日坚果 30袋");
        assertEquals("2", r.get("return_number").getAsString());
        JsonObject detail = ask("dsc.order.refound.detail" + auth() + "&order_id=12&ret_id=" + r.get("ret_id").getAsString()).getAsJsonObject("data");
        assertEquals("1", detail.get("return_type").getAsString());
        assertEquals("质量问题", detail.get("return_cause").getAsString());
        assertEquals("包装破损", detail.get("return_brief").getAsString());
    }

    @Test
    public void anExchangeSendsTheChosenSpecAndTheLinesCountAndNeedsAContact() throws Exception {
        GoodsServiceActivity service = service("纯棉短袖T恤");
        tap(service.findViewById(R.id.activity_service_exchange_rb));
        assertEquals(View.GONE, service.findViewById(R.id.activity_service_goonum_ll).getVisibility());
        ((Spinner) service.findViewById(R.id.activity_service_cause_spinner)).setSelection(3);
        ((EditText) service.findViewById(R.id.activity_service_describe_et)).setText("尺码偏小");
        tap(service.findViewById(R.id.activity_service_decrease_iv)); // the stepper is hidden for an exchange
        ((EditText) service.findViewById(R.id.activity_service_name_et)).setText("");
        assertEquals("联系人信息不能为空", toastAfter(service.findViewById(R.id.activity_service_submit_tv)));
        ((EditText) service.findViewById(R.id.activity_service_name_et)).setText("张三");
        // the spec rows: pick 黑色 in the first row
        ListView specs = service.findViewById(R.id.activity_service_attr_lv);
        waitFor(() -> specs.getChildCount() == 2);
        TextView black = findText(specs.getChildAt(0), "黑色");
        tap(black);
        tap(service.findViewById(R.id.activity_service_submit_tv));
        waitFor(service::isFinishing);
        JsonObject r = request("纯棉短袖T恤");
        assertEquals("2", r.get("return_number").getAsString());
        JsonObject detail = ask("dsc.order.refound.detail" + auth() + "&order_id=12&ret_id=" + r.get("ret_id").getAsString()).getAsJsonObject("data");
        assertEquals("2", detail.get("return_type").getAsString());
        assertEquals("[\"黑色\",\"L\"]", detail.get("goodsattr").toString());
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
