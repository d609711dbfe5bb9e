package com.veltanix.youde.app.mvp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.DeliverywayActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayStatusActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.ReapalSignActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Confirm order and submit (order-pay.md J11-J17): from the cart's check-out and buy-now, against the stand-in server. */
public class CheckoutTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    static String auth() {
        return "&user_id=" + SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "")
                + "&token=" + SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** The cart rows, as dsc.cart.list.get lists them. */
    static List<JsonObject> cart() throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject data = ask("dsc.cart.list.get" + auth()).getAsJsonObject("data");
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
                ids.append(ids.length() > 0 ? "," : "").append(row.get("rec_id").getAsString());
            }
        }
        return ids.toString();
    }

    /** Opens the cart tab and taps check-out; returns the confirm screen once it shows the server's data. */
    static ConfirmOrderActivity checkout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        ListView list = page.findViewById(R.id.fragment_shoppingcart_goods_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        started();
        page.findViewById(R.id.fragemnt_shoppingcart_settlement_tv).performClick();
        return loaded(next(ConfirmOrderActivity.class));
    }

    static ConfirmOrderActivity loaded(ConfirmOrderActivity confirm) {
        TextView total = confirm.findViewById(R.id.activity_confirm_order_total_tv);
        waitFor(() -> total.getText().length() > 0);
        return confirm;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject flow(String params) throws Exception {
        return ask("dsc.user.cart.flow" + auth() + params).getAsJsonObject("data");
    }

    // ---- jobs ----

    @Test
    public void checkoutFromTheCartShowsConsigneeGoodsDeliveryPayWayCouponsPointsAndTotals() throws Exception {
        ask("dsc.user.cart.common.add" + auth() + "&goods_id=201&spec=2011,2013&number=1");
        ask("dsc.user.cart.common.add" + auth() + "&package_id=1&number=1");
        String recIds = checked();
        JsonObject flow = flow("&rec_type=0&address_id=&rec_id=" + recIds + "&team_id=");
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
        assertEquals("¥" + total.get("priceAll").getAsString() + "+" + total.get("shop_integral").getAsString() + "积分",
                text(confirm, R.id.activity_confirm_order_disbursements_tv));
        assertEquals("共" + total.get("goods_count").getAsInt() + "组商品，合计¥" + total.get("goods_price").getAsString(),
                text(confirm, R.id.activity_confirm_order_total_tv));
    }
}
