/*
 * Drives the order confirmation screen through Robolectric against a local shop server, and checks
 * both what the screen shows and what the server records. Helpers read the cart from the server's
 * cart-list call. They open the confirm screen either through the cart tab's check-out or through
 * the spec dialog of a goods entry from the seed resource, then wait until its total text is
 * filled. A picker started for a result is brought up by forResult, which stores the request in a
 * shared map. giveBack then hands the picker's result to the confirm screen, so each forResult
 * needs a matching giveBack for the same screen. A submit counts as done once the newest order
 * number on the server has changed.
 */
package com.veltanix.youde.app.mvp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.DeliverywayActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;

import com.veltanix.youde.server.ShopServer;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Confirm order and submit: from the cart's check-out and buy-now, against the stand-in server. */
public class CheckoutTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts signed in before any server call or screen
        // is built.
        signIn();
    }

    /**
     * Flattens the server's cart into goods rows: each group under data.list adds every entry of
     * its act_goods_list, in order. When the data has no list key, the result is an empty list
     * rather than an error.
     */
    static List<JsonObject> cart() throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject data = ask("dsc.cart.list.get" + me()).getAsJsonObject("data");
        if (data.has("list")) {
            for (JsonElement g : data.getAsJsonArray("list")) {
                for (JsonElement r : g.getAsJsonObject().getAsJsonArray("act_goods_list")) {
                    rows.add(r.getAsJsonObject());
                }
            }
        }
        return rows;
    }

    /** The checked rows' rec ids, as the cart's check-out joins them. */
    static String checked() throws Exception {
        StringBuilder ids = new StringBuilder();
        for (JsonObject row : cart()) {
            if (row.get("is_checked").getAsInt() == 1) {
                // The comma goes in only once something is already appended. Checked rows 11 and
                // 12 give "11,12" with no leading comma, and no checked rows give an empty string.
                ids.append(ids.length() > 0 ? "," : "").append(row.get("rec_id").getAsString());
            }
        }
        return ids.toString();
    }

    /** The cart tab's check-out; the confirm screen once loaded. */
    static ConfirmOrderActivity checkout() {
        // The main screen gets extra id 3, and page 3 of the pager is then read as the cart page.
        // Its fragment view exists only after setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        ListView list = page.findViewById(R.id.fragment_shoppingcart_goods_lv);
        // Holds the tap until the cart list has rows on screen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        started();
        page.findViewById(R.id.fragemnt_shoppingcart_settlement_tv).performClick();
        // next() yields the screen the tap started, and loaded() holds it until its total is
        // shown.
        return loaded(next(ConfirmOrderActivity.class));
    }

    /**
     * Treats a non-empty total text as the sign the screen has loaded, so callers read its other
     * views only after that.
     */
    static ConfirmOrderActivity loaded(ConfirmOrderActivity confirm) {
        TextView total = confirm.findViewById(R.id.activity_confirm_order_total_tv);
        waitFor(() -> total.getText().length() > 0);
        return confirm;
    }

    /**
     * Casts without a check, so the id must name a TextView on that activity.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String label(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Buy-now as the goods page opens it: the spec dialog, first values picked. */
    static ConfirmOrderActivity buyNow(String goodsId) throws Exception {
        // Scans every goods entry in the seed resource and keeps the last one whose goods_id
        // matches.
        JsonObject goods = null;
        for (JsonElement g : new JsonParser().parse(new InputStreamReader(ShopServer.class.getClassLoader().getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("goods")) {
            goods = g.getAsJsonObject().get("goods_id").getAsString().equals(goodsId) ? g.getAsJsonObject() : goods;
        }
        for (JsonElement spec : goods.getAsJsonArray("specifications")) {
            // Marks the first value of each specification as selected, so the dialog starts with a
            // choice in every spec.
            spec.getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().addProperty("select", true);
        }
        // The thumbnail field is dropped before the JSON is mapped to GoodsBean and put in the
        // intent.
        goods.remove("goods_thumb");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSpecificationActivity.class)
                .putExtra("from", 0).putExtra("type", 0).putExtra("data", new Gson().fromJson(goods, GoodsBean.class));
        GoodsSpecificationActivity dialog = Robolectric.buildActivity(GoodsSpecificationActivity.class, intent).setup().visible().get();
        ((TextView) dialog.findViewById(R.id.dialog_specification_num_tv)).setText("1");
        // Confirming with quantity 1 starts the confirm screen, which is then awaited the same way
        // as on the cart path.
        dialog.findViewById(R.id.dialog_specification_confirm_tv).performClick();
        return loaded(next(ConfirmOrderActivity.class));
    }

    /** Brings up what the screen started for a result (giveBack returns it). */
    static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Takes the next request made with startActivityForResult and asserts its target class, so
        // a wrong picker fails here and not later.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        assertEquals(request.intent, shadowOf(from).getNextStartedActivity()); // taken from the started list too, so next() waits for what follows
        // Kept per calling activity until giveBack removes it. A second forResult on the same
        // screen before giveBack replaces the first request.
        results.put(from, request);
        // The picker is built from the very intent the screen sent, so it sees the extras the app
        // passed.
        return Robolectric.buildActivity(type, request.intent).setup().visible().get();
    }

    /**
     * Shared by every test in the class; an entry lives from forResult to the matching giveBack.
     */
    private static final java.util.Map<Activity, ShadowActivity.IntentForResult> results = new java.util.HashMap<>();

    static void giveBack(Activity from, Activity picker) {
        // The picker must have finished itself after the choice, or there is no result to hand
        // back.
        assertTrue(picker.isFinishing());
        // Robolectric matches the stored request intent to its request code, so the screen
        // receives the picker's code and data as a real result. Calling this without an earlier
        // forResult on that screen throws, because the removed entry is null.
        shadowOf(from).receiveResult(results.remove(from).intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the pay way with that name in the pay-way dialog. */
    static void payWay(ConfirmOrderActivity confirm, String name) {
        confirm.findViewById(R.id.activity_confirm_order_payway_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView ways = dialog.findViewById(R.id.dialog_payway_lv);
        // Waits until every adapter row has a child view, since both loops below walk the child
        // views.
        waitFor(() -> ways.getChildCount() == ways.getAdapter().getCount());
        String current = text(confirm, R.id.activity_confirm_order_payway_tv);
        // Before any choice, a row must be checked exactly when its text starts with the screen's
        // current pay-way label.
        for (int i = 0; i < ways.getChildCount(); i++) {
            assertEquals(ServerTest.text(ways.getChildAt(i)).startsWith(current),
                    ((android.widget.CheckBox) ways.getChildAt(i).findViewById(R.id.item_payway_cb)).isChecked());
        }
        for (int i = 0; i < ways.getChildCount(); i++) {
            // Rows are matched by prefix, so a row's text may carry more after the name. Every row
            // that matches is clicked.
            if (ServerTest.text(ways.getChildAt(i)).startsWith(name)) {
                ways.getChildAt(i).performClick();
            }
        }
        // Picking a row must close the dialog and put the bare name on the screen.
        assertFalse(dialog.isShowing());
        assertEquals(name, text(confirm, R.id.activity_confirm_order_payway_tv));
    }

    static String newest() throws Exception {
        // Reads the order number of the first order that OrderTest.orders(0) returns; these
        // helpers treat it as the newest.
        return OrderTest.orders(0).get(0).get("order_sn").getAsString();
    }

    /** Taps submit and waits for the server's new order. */
    static void submit(ConfirmOrderActivity confirm) throws Exception {
        // The number is read before the tap, so only a new order ends the wait.
        String before = newest();
        confirm.findViewById(R.id.activity_confirm_order_submit_tv).performClick();
        waitFor(() -> {
            try {
                return !newest().equals(before);
            } catch (Exception e) {
                // The condition cannot throw checked exceptions, so a server failure is rethrown
                // as AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /** Adds a row to the cart, checks out and submits with the pay way. */
    static ConfirmOrderActivity submitFromTheCart(String payWay) throws Exception {
        // Adds one unit of goods 302 in spec 3021 before reading which rows are checked.
        ask("dsc.user.cart.common.add" + me() + "&goods_id=302&spec=3021&number=1");
        // The ids are taken before check-out, so they name the rows the order should consume.
        String recIds = checked();
        ConfirmOrderActivity confirm = checkout();
        payWay(confirm, payWay);
        submit(confirm);
        // After submit, none of those rec ids may remain in the cart. An empty id string splits
        // into one empty id, which matches no row.
        for (String id : recIds.split(",")) {
            for (JsonObject row : cart()) {
                assertFalse(id, row.get("rec_id").getAsString().equals(id));
            }
        }
        return confirm;
    }

    @Test
    public void checkoutFromTheCartShowsConsigneeGoodsDeliveryPayWayCouponsPointsAndTotals() throws Exception {
        // Adds a goods item with two specs and gift package 1. It then asks the server's cart flow
        // for the same checked rows, so most expected values come from the server rather than from
        // fixed text.
        ask("dsc.user.cart.common.add" + me() + "&goods_id=201&spec=2011,2013&number=1");
        ask("dsc.user.cart.common.add" + me() + "&package_id=1&number=1");
        String recIds = checked();
        JsonObject flow = ask("dsc.user.cart.flow" + me() + "&rec_type=0&address_id=&rec_id=" + recIds + "&team_id=").getAsJsonObject("data");
        JsonObject total = flow.getAsJsonObject("total");
        JsonObject consignee = flow.getAsJsonObject("consignee");

        ConfirmOrderActivity confirm = checkout();

        assertEquals(consignee.get("consignee").getAsString(), text(confirm, R.id.activity_confirm_order_name_tv));
        assertEquals(consignee.get("mobile").getAsString(), text(confirm, R.id.activity_confirm_order_iphone_tv));
        assertEquals(consignee.get("region").getAsString(), text(confirm, R.id.activity_confirm_order_address_tv));
        // several goods: the list of rows, a gift package among them with its own goods
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.activity_confirm_order_multiple_ll).getVisibility());
        ListView rows = confirm.findViewById(R.id.activity_confirm_order_multiple_lv);
        assertEquals(flow.getAsJsonArray("goods_list").size(), rows.getAdapter().getCount());
        assertEquals("共" + total.get("goods_count").getAsInt() + "组", text(confirm, R.id.activity_confirm_order_multiple_tv));
        // Tapping the check box shows the row list, and the rows are awaited before their text is
        // read.
        confirm.findViewById(R.id.activity_confirm_order_multiple_cb).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        waitFor(() -> rows.getChildCount() == rows.getAdapter().getCount());
        String shown = ServerTest.text(rows);
        assertTrue(shown, shown.contains("电饭煲 4L 智能预约") && shown.contains("套餐价：¥1099.00+1100积分") && shown.contains("共1组"));
        assertEquals("顺丰速运  包邮", text(confirm, R.id.activity_confirm_order_logistics_tv));
        assertEquals("微信支付", text(confirm, R.id.activity_confirm_order_payway_tv));
        assertEquals("优惠券(" + total.get("couponsCount").getAsInt() + "张)", text(confirm, R.id.activity_confirm_order_coupon_label_tv));
        assertEquals(total.get("h0").getAsString(), text(confirm, R.id.activity_confirm_order_currentintegral_tv));
        assertEquals(total.get("shop_integral").getAsString(), text(confirm, R.id.activity_confirm_order_consumeintegral_tv));
        // The amount to pay joins the flow's priceAll and shop_integral. For example, priceAll
        // 1299.00 with shop_integral 1300 must read ¥1299.00+1300积分.
        assertEquals("¥" + total.get("priceAll").getAsString() + "+" + total.get("shop_integral").getAsString() + "积分",
                text(confirm, R.id.activity_confirm_order_disbursements_tv));
        assertEquals("共" + total.get("goods_count").getAsInt() + "组商品，合计¥" + total.get("goods_price").getAsString(),
                text(confirm, R.id.activity_confirm_order_total_tv));
    }

    @Test
    public void buyNowShowsTheOneGoodsAndACouponThatCoversItLeavesNothingToPay() throws Exception {
        ConfirmOrderActivity confirm = buyNow("101");
        // One goods item bought once shows the single-goods view instead of the row list.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.activity_confirm_order_single_v).getVisibility());
        assertEquals("烟台红富士苹果 5斤装", text(confirm, R.id.item_order_goods_name_tv));
        assertEquals("x1", text(confirm, R.id.item_order_goods_num_tv));
        assertEquals("¥39.90+40积分", text(confirm, R.id.activity_confirm_order_disbursements_tv));

        confirm.findViewById(R.id.activity_confirm_order_coupon_tv).performClick();
        CouponListActivity coupons = forResult(confirm, CouponListActivity.class);
        ListView list = coupons.findViewById(R.id.activity_couponlist_lv);
        waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
        // The first coupon is worth 50, more than the 39.90 price, so picking it brings the cash
        // part to 0.0 while the 40 points stay.
        assertEquals("50", label(list.getChildAt(0).findViewById(R.id.item_goods_coupon_money_tv)));
        list.getChildAt(0).performClick();
        giveBack(confirm, coupons);
        assertEquals("¥0.0+40积分", text(confirm, R.id.activity_confirm_order_disbursements_tv));

        confirm.findViewById(R.id.activity_confirm_order_submit_tv).performClick();
        PayStatusActivity status = next(PayStatusActivity.class);
        // With nothing to pay, submit leads straight to the status screen with type 2 and finishes
        // the confirm screen. The stored order has total_fee 0.00 and order_status_zt 2.
        assertEquals(2, status.getIntent().getIntExtra("type", -1));
        assertEquals("应付金额:0.00", text(status, R.id.activity_paystatus_describe_tv));
        assertTrue(confirm.isFinishing());
        JsonObject order = OrderTest.orders(0).get(0);
        assertEquals("0.00", order.get("total_fee").getAsString());
        assertEquals("2", order.get("order_status_zt").getAsString());
    }

    @Test
    public void addressDeliveryWayCouponAndPayWayCanBeChanged() throws Exception {
        ConfirmOrderActivity confirm = buyNow("201");
        // the address book: another address reloads the page with it
        confirm.findViewById(R.id.activity_confirm_order_enter_iv).performClick();
        AddressListActivity book = forResult(confirm, AddressListActivity.class);
        ListView addresses = book.findViewById(R.id.activity_address_lv);
        // Needs at least two addresses so that the second one can be chosen.
        waitFor(() -> addresses.getChildCount() > 1);
        View other = addresses.getChildAt(1);
        assertTrue(ServerTest.text(other).contains("李四"));
        other.findViewById(R.id.item_address_cb).performClick();
        giveBack(confirm, book);
        // The page reloads after the result, so the name is polled rather than read at once.
        waitFor(() -> text(confirm, R.id.activity_confirm_order_name_tv).equals("李四"));
        assertEquals("13900139000", text(confirm, R.id.activity_confirm_order_iphone_tv));

        // the delivery-way dialog
        confirm.findViewById(R.id.activity_confirm_order_logistics_tv).performClick();
        DeliverywayActivity ways = forResult(confirm, DeliverywayActivity.class);
        ListView wayList = ways.findViewById(R.id.activity_deliveryway_lv);
        waitFor(() -> wayList.getChildCount() == 2);
        // Position 1 and id 1 pick the second of the two ways through the list's item-click
        // listener, as a tap would.
        wayList.performItemClick(wayList.getChildAt(1), 1, 1);
        giveBack(confirm, ways);
        assertEquals("中通快递", text(confirm, R.id.activity_confirm_order_logistics_tv));

        // the coupon picker: the payable amount follows the coupon, dropping it restores it
        confirm.findViewById(R.id.activity_confirm_order_coupon_tv).performClick();
        CouponListActivity coupons = forResult(confirm, CouponListActivity.class);
        ListView list = coupons.findViewById(R.id.activity_couponlist_lv);
        waitFor(() -> list.getChildCount() > 0);
        String money = label(list.getChildAt(0).findViewById(R.id.item_goods_coupon_money_tv));
        list.getChildAt(0).performClick();
        giveBack(confirm, coupons);
        // Expected payable is 299.00 less the coupon's face value, with trailing zeros stripped.
        // Coupon 5 gives 294.00, which becomes 294, and the check then matches "¥294" as a prefix
        // of "¥294.00+300积分".
        String payable = new BigDecimal("299.00").subtract(new BigDecimal(money)).stripTrailingZeros().toPlainString();
        assertTrue(text(confirm, R.id.activity_confirm_order_disbursements_tv), text(confirm, R.id.activity_confirm_order_disbursements_tv).startsWith("¥" + payable));
        assertEquals("优惠券金额￥" + money, text(confirm, R.id.activity_confirm_order_coupon_tv));
        confirm.findViewById(R.id.activity_confirm_order_coupon_tv).performClick();
        coupons = forResult(confirm, CouponListActivity.class);
        ListView again = coupons.findViewById(R.id.activity_couponlist_lv);
        waitFor(() -> again.getChildCount() > 0);
        // Reopened, the picker marks the chosen coupon. Tapping it again drops it, and the full
        // price and the text for no coupon return.
        assertEquals(View.VISIBLE, again.getChildAt(0).findViewById(R.id.item_goods_coupon_select_v).getVisibility());
        again.getChildAt(0).performClick();
        giveBack(confirm, coupons);
        assertEquals("¥299.00+300积分", text(confirm, R.id.activity_confirm_order_disbursements_tv));
        assertEquals("不使用优惠券", text(confirm, R.id.activity_confirm_order_coupon_tv));

        // the pay-way dialog
        payWay(confirm, "支付宝");
    }

    @Test
    public void anOrderTakesOneCouponAndExpiredCouponsAreNotOffered() throws Exception {
        ConfirmOrderActivity confirm = buyNow("201");
        confirm.findViewById(R.id.activity_confirm_order_coupon_tv).performClick();
        CouponListActivity coupons = forResult(confirm, CouponListActivity.class);
        ListView list = coupons.findViewById(R.id.activity_couponlist_lv);
        View five = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter rather than read from laid-out children, so
            // every coupon offered is checked, even ones off screen.
            View row = list.getAdapter().getView(i, null, list);
            String money = label(row.findViewById(R.id.item_goods_coupon_money_tv));
            assertNotEquals("满100可用", label(row.findViewById(R.id.item_goods_coupon_usable_tv))); // the user's 限时券 has ended
            // Keeps the last row whose face value is 5.
            five = money.equals("5") ? row : five;
        }
        five.performClick();
        giveBack(confirm, coupons);
        // The count is taken after choosing and before submitting, so a drop of exactly one shows
        // that the order used the chosen coupon.
        int unused = unusedCoupons();
        submit(confirm);
        // 299.00 less the 5 coupon leaves 294.00.
        assertEquals("294.00", OrderTest.orders(0).get(0).get("total_fee").getAsString());
        assertEquals(unused - 1, unusedCoupons());
    }

    private static int unusedCoupons() throws Exception {
        // Counts the coupons the server lists for status 0 on one page of at most 50, so the count
        // tops out at 50.
        return ask("dsc.user.coupont.get&status=0&page=1&page_size=50" + me()).getAsJsonObject("data").getAsJsonArray("list").size();
    }

    @Test
    public void submitMakesTheOrderAndTheOrderStringChannelAnswersUnpaid() throws Exception {
        ConfirmOrderActivity confirm = submitFromTheCart("支付宝");
        PayStatusActivity status = next(PayStatusActivity.class);
        // This channel leaves the order unpaid: the status screen opens with type 1 and the
        // failure text, and the order stays at order_status_zt 0.
        assertEquals(1, status.getIntent().getIntExtra("type", -1));
        assertEquals("支付失败，请重新支付", text(status, R.id.activity_paystatus_describe_tv));
        assertTrue(confirm.isFinishing());
        assertEquals("0", OrderTest.orders(0).get(0).get("order_status_zt").getAsString());
    }

    @Test
    public void weChatPayGoesToTheWeChatSdkWhichCannotPayHere() throws Exception {
        ConfirmOrderActivity confirm = submitFromTheCart("微信支付");
        // Unlike the other channels, the confirm screen is not finished and started() reports
        // nothing, yet the order still exists unpaid.
        waitFor(() -> !confirm.isFinishing() && started() == null);
        assertEquals("0", OrderTest.orders(0).get(0).get("order_status_zt").getAsString());
    }

    @Test
    public void theBankCardChannelOpensItsSignUpScreen() throws Exception {
        ConfirmOrderActivity confirm = submitFromTheCart("银行卡支付");
        ReapalSignActivity sign = next(ReapalSignActivity.class);
        // The sign-up screen receives the new order's number as its id extra.
        assertEquals(newest(), sign.getIntent().getStringExtra("id"));
        assertTrue(confirm.isFinishing());
    }
}
