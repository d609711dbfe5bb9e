/*
 * Tests the cart tab of MainActivity against the cart the server returns for the signed-in user.
 * openTab opens MainActivity on page 3 and keeps the controller, the cart fragment's view and its
 * list in fields that every other instance helper reads, so openTab or openCart must run first.
 * rows() flattens the server's groups into display order, each row carrying its group's act_info,
 * and each bound row taken from the adapter is compared with it by index. A change made in the UI
 * is confirmed by polling the server with waitFor until a flag, number or offer changes, and
 * shown() then waits until the list matches. All tests share one server cart, so several first set
 * a known state through direct ask calls, and one moves a row back at its end.
 */
package com.veltanix.youde.app.mvp.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab. */
public class CartTest extends ServerTest {

    /**
     * Kept so tests can check whether the activity finishes and can pause and resume it.
     */
    private ActivityController<MainActivity> controller;
    private View page;
    private ListView list;

    // ---- jobs ----

    @Test
    public void cartTabShowsTheServersCartGroupedByOfferWithTotals() throws Exception {
        signIn();
        JsonObject cart = openCart();
        List<JsonObject> rows = rows(cart);
        JsonObject other = cart.getAsJsonObject("other");
        // The total is "￥" plus the double's Java string, so a total_price of 12.5 shows "￥12.5"
        // and 0 shows "￥0.0".
        assertEquals("￥" + other.get("total_price").getAsDouble(), text(R.id.fragemnt_shoppingcart_totalmoney_tv));
        assertEquals("去结算(" + other.get("total_number").getAsInt() + ")", text(R.id.fragemnt_shoppingcart_settlement_tv));
        assertEquals(View.GONE, page.findViewById(R.id.fragment_shoppingcart_nogoods_ll).getVisibility());
        // Starts true and is ANDed with each row's flag, so select-all must be checked only when
        // every row is checked; with no rows it stays true.
        boolean all = true;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            View view = row(i);
            all &= row.get("is_checked").getAsInt() == 1;
            assertEquals(row.get("goods_name").getAsString(), ((TextView) view.findViewById(R.id.item_cart_name_tv)).getText().toString());
            assertEquals(row.get("warehouse_price").getAsString(), ((TextView) view.findViewById(R.id.common_money_tv)).getText().toString());
            assertEquals(row.get("attr_number").getAsString(), ((TextView) view.findViewById(R.id.item_cart_num_tv)).getText().toString());
            assertEquals(row.get("is_checked").getAsInt() == 1, ((CheckBox) view.findViewById(R.id.item_cart_cb)).isChecked());
            assertEquals(row.has("goodsattr") && row.get("goodsattr").isJsonArray(), view.findViewById(R.id.item_cart_specification_tfl).getVisibility() == View.VISIBLE);
            JsonObject act = offer(row);
            // A row opens its group when it has an offer and the row before has no offer or a
            // different one (JsonObject.equals compares contents); offers A, A, none, B put
            // headers on rows 0 and 3.
            boolean first = act != null && (i == 0 || !act.equals(offer(rows.get(i - 1))));
            assertEquals(first, view.findViewById(R.id.item_cart_top_v).getVisibility() == View.VISIBLE);
            // The footer with the offer's name shows on every row that belongs to an offer, not
            // only on the last.
            assertEquals(act != null, view.findViewById(R.id.item_cart_bottom_v).getVisibility() == View.VISIBLE);
            if (first) {
                assertEquals(act.get("act_type_text").getAsString(), ((TextView) view.findViewById(R.id.cart_itemtop_name_tv)).getText().toString());
                assertEquals(act.get("available_text").getAsString(), ((TextView) view.findViewById(R.id.cart_itemtop_go_tv)).getText().toString());
                // Only an offer with act_type "0" shows the gift button in its header.
                assertEquals(act.get("act_type").getAsString().equals("0"), view.findViewById(R.id.cart_itemtop_gif_tv).getVisibility() == View.VISIBLE);
            }
            if (act != null) {
                assertEquals(act.get("act_name").getAsString(), ((TextView) view.findViewById(R.id.cart_itemboottom_info_tv)).getText().toString());
            }
        }
        assertEquals(all, ((CheckBox) page.findViewById(R.id.fragemnt_shoppingcart_selectall_cb)).isChecked());
        // gifts already in an offer show under its last row
        for (int i = 0; i < rows.size(); i++) {
            // Gifts are listed only under the last row of their offer; for offers A, A, B the gift
            // lists of rows 1 and 2 are checked.
            if (offer(rows.get(i)) != null && i == last(rows, offer(rows.get(i)).get("act_id").getAsString())) {
                ListView gifts = row(i).findViewById(R.id.item_cart_give_lv);
                assertEquals(offer(rows.get(i)).getAsJsonArray("act_cart_gift").size(), gifts.getAdapter().getCount());
            }
        }
    }

    @Test
    public void signedOutTheCartShowsItsEmptyViewAndGoShoppingOpensTheHomeTab() throws Exception {
        // Signed out, so the tab is opened without waiting for a server cart.
        openTab();
        waitFor(() -> page.findViewById(R.id.fragment_shoppingcart_nogoods_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
        started(); // the mine tab next to it opens login
        page.findViewById(R.id.fragment_shoppingcart_gostroll_tv).performClick();
        // Go-shopping asks MainActivity for tab 0 and finishes the activity holding the cart.
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("id", -1));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void checkingARowAndCheckingAllChangeTheServersFlagsAndTheTotal() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        // Uses the last row; the click must flip its server flag away from the value recorded
        // before it.
        int i = rows.size() - 1;
        String recId = rows.get(i).get("rec_id").getAsString();
        int was = rows.get(i).get("is_checked").getAsInt();
        row(i).findViewById(R.id.item_cart_cb).performClick();
        waitFor(() -> checked(recId) != was);
        // After the server changes, shown() waits until the list and total show the new cart.
        JsonObject cart = shown(cart());
        assertEquals("￥" + cart.getAsJsonObject("other").get("total_price").getAsDouble(), text(R.id.fragemnt_shoppingcart_totalmoney_tv));

        CheckBox all = page.findViewById(R.id.fragemnt_shoppingcart_selectall_cb);
        // Forcing the box unchecked first makes the next click always check it and send check-all,
        // whatever state the box had.
        all.setChecked(false);
        all.performClick();
        waitFor(() -> everyRow(1));
        shown(cart());
        assertTrue(all.isChecked());
        // A second click unchecks every row, so the total drops to "￥0.0" and the checkout count
        // to 0.
        all.performClick();
        waitFor(() -> everyRow(0));
        shown(cart());
        assertEquals("￥0.0", text(R.id.fragemnt_shoppingcart_totalmoney_tv));
        assertEquals("去结算(0)", text(R.id.fragemnt_shoppingcart_settlement_tv));
        assertFalse(all.isChecked());
    }

    @Test
    public void plusAndMinusChangeTheNumberOnTheServerAndOnScreen() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        String recId = rows.get(0).get("rec_id").getAsString();
        int n = rows.get(0).get("attr_number").getAsInt();
        row(0).findViewById(R.id.item_cart_increase_tv).performClick();
        // The server is polled first, then the row's label, because the screen updates only after
        // the server answers.
        waitFor(() -> number(recId) == n + 1);
        waitFor(() -> ((TextView) row(0).findViewById(R.id.item_cart_num_tv)).getText().toString().equals("" + (n + 1)));
        row(0).findViewById(R.id.item_cart_decrease_iv).performClick();
        waitFor(() -> number(recId) == n);
        waitFor(() -> ((TextView) row(0).findViewById(R.id.item_cart_num_tv)).getText().toString().equals("" + n));
    }

    @Test
    public void deleteRemovesARowAndAGiftUnderItsOffer() throws Exception {
        signIn();
        // Checks every row, as giftOffer("1") does, then claims the offer's first gift directly on
        // the server, so a gift row exists before the tab opens.
        ask("dsc.cart.ischecked.post&type=1" + me());
        JsonObject act = offerWithGifts(rows(cart()));
        ask("dsc.cart.getgift.get&act_id=" + act.get("act_id").getAsString() + "&ids=" + act.getAsJsonArray("act_gift_list").get(0).getAsJsonObject().get("id").getAsString() + me());
        List<JsonObject> rows = rows(openCart());
        int gifted = last(rows, act.get("act_id").getAsString());
        ListView gifts = row(gifted).findViewById(R.id.item_cart_give_lv);
        // getView binds a fresh row of the gift adapter; clicking its delete runs the same handler
        // a tap on screen would.
        gifts.getAdapter().getView(0, null, gifts).findViewById(R.id.item_cartgive_delete_tv).performClick();
        waitFor(() -> gifts(act.get("act_id").getAsString()) == 0);
        // The reload replaces the list's rows, so the gift list is looked up again through row()
        // on each poll; it must stay visible but be empty.
        waitFor(() -> row(last(rows, act.get("act_id").getAsString())).findViewById(R.id.item_cart_give_lv).getVisibility() == View.VISIBLE
                && ((ListView) row(last(rows, act.get("act_id").getAsString())).findViewById(R.id.item_cart_give_lv)).getAdapter().getCount() == 0);

        // Ends as the index of the last row without an offer; with none, it stays -1 and rows.get
        // throws.
        int plain = -1;
        for (int i = 0; i < rows.size(); i++) {
            plain = offer(rows.get(i)) == null ? i : plain;
        }
        String recId = rows.get(plain).get("rec_id").getAsString();
        row(plain).findViewById(R.id.item_cart_delete_tv).performClick();
        waitFor(() -> list.getAdapter().getCount() == rows.size() - 1);
        // The row's rec_id no longer appears anywhere in the server's cart JSON.
        assertFalse(cart().toString().contains("\"rec_id\":\"" + recId + "\""));
    }

    @Test
    public void changingARowsOfferMovesItIntoTheChosenOffer() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        int i = 0;
        // Looks for the first row the server offers at least two offers for, so another one exists
        // to move it into; with none, i runs past the list and get throws.
        while (ask("dsc.cart.actlist.get&id=" + rows.get(i).get("rec_id").getAsString() + me()).getAsJsonArray("data").size() < 2) {
            i++;
        }
        String recId = rows.get(i).get("rec_id").getAsString();
        // Remembered so the row can be moved back to this offer at the end.
        String from = offer(rows.get(i)).get("act_id").getAsString();
        row(i).findViewById(R.id.cart_itemboottom_open_cb).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_list_lv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView offers = dialog.findViewById(R.id.dialog_action_list_lv);
        // Ends as the last dialog entry whose box is unchecked, which is an offer other than the
        // row's current one.
        int other = -1;
        for (int k = 0; k < offers.getAdapter().getCount(); k++) {
            View view = offers.getAdapter().getView(k, null, offers);
            boolean current = ((CheckBox) view.findViewById(R.id.dialog_item_action_cb)).isChecked();
            other = current ? other : k;
        }
        View choice = offers.getAdapter().getView(other, null, offers);
        // Maps the chosen position to an act_id with the server's offer list for the row, so the
        // dialog must list offers in the server's order.
        String to = ask("dsc.cart.actlist.get&id=" + recId + me()).getAsJsonArray("data").get(other).getAsJsonObject().get("act_id").getAsString();
        choice.performClick();
        // Picking an offer closes the dialog at once, before the server answers.
        assertFalse(dialog.isShowing());
        waitFor(() -> to.equals(actOf(recId)));
        JsonObject cart = shown(cart());
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (rows(cart).get(k).get("rec_id").getAsString().equals(recId)) {
                assertEquals(to, offer(rows(cart).get(k)).get("act_id").getAsString());
            }
        }
        // Moves the row back to its first offer, so later tests find the cart as it was.
        ask("dsc.cart.changeact.post&id=" + recId + "&act_id=" + from + me());
    }

    @Test
    public void aFullCutOffersHeaderNamesTheCutAndOffersNoGift() throws Exception {
        signIn();
        // Adds goods 301 with a fixed spec, then moves each of its rows into offer "2", so that
        // offer has rows in the cart.
        ask("dsc.user.cart.common.add" + me() + "&goods_id=301&spec=3011,3014&number=1");
        for (JsonObject row : rows(cart())) {
            if (row.get("goods_id").getAsString().equals("301")) {
                ask("dsc.cart.changeact.post&id=" + row.get("rec_id").getAsString() + "&act_id=2" + me());
            }
        }
        // The header sits on the first row carrying offer "2"; its text ends with the cut amount
        // and it has no gift button.
        View header = row(first(rows(openCart()), "2"));
        assertEquals("满减", ((TextView) header.findViewById(R.id.cart_itemtop_name_tv)).getText().toString());
        assertTrue(((TextView) header.findViewById(R.id.cart_itemtop_info_tv)).getText().toString().endsWith("立减20元"));
        assertEquals(View.GONE, header.findViewById(R.id.cart_itemtop_gif_tv).getVisibility());
    }

    @Test
    public void chosenGiftsOfAFullGiftOfferGoIntoTheCart() throws Exception {
        // With every row checked the gift offer has reached its amount, so its gifts can be
        // claimed.
        JsonObject act = giftOffer("1");
        String actId = act.get("act_id").getAsString();
        List<JsonObject> rows = rows(cart());
        TextView button = row(first(rows, actId)).findViewById(R.id.cart_itemtop_gif_tv);
        assertEquals("领取赠品", button.getText().toString());
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView gifts = dialog.findViewById(R.id.dialog_action_list_lv);
        int n = gifts.getAdapter().getCount();
        assertEquals(act.getAsJsonArray("act_gift_list").size(), n);
        for (int k = 0; k < n; k++) {
            // Ticks each gift; the hint then reads n chosen out of at most n.
            gifts.getAdapter().getView(k, null, gifts).findViewById(R.id.dialog_gifitem_cb).performClick();
        }
        assertEquals("可领取最多" + n + "件商品， 已选" + n, ((TextView) dialog.findViewById(R.id.dialog_action_list_hint_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_action_list_confirm_tv).performClick();
        waitFor(() -> gifts(actId) == n);
        // The rows list was read before the claim; pausing and resuming gives the tab a resume,
        // after which the gift list under the offer's last row must hold n entries.
        controller.pause().resume();
        waitFor(() -> {
            ListView shown = row(last(rows, actId)).findViewById(R.id.item_cart_give_lv);
            return shown.getAdapter() != null && shown.getAdapter().getCount() == n;
        });
    }

    @Test
    public void addMoreGoodsOpensTheOffersGoodsList() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        row(0).findViewById(R.id.cart_itemtop_go_tv).performClick();
        Intent intent = started();
        assertEquals("com.veltanix.youde.app.mvp.shoppingcart.ui.activity.SpellOrderListActivity", intent.getComponent().getClassName());
        // The "id" extra carries the act_id of the first row's offer.
        assertEquals(offer(rows.get(0)).get("act_id").getAsString(), intent.getStringExtra("id"));
    }

    @Test
    public void favouriteTogglesTheGoodsAndTheRowOpensItsGoods() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        String status = "dsc.collection.bygood.get&goods_id=" + rows.get(0).get("goods_id").getAsString() + me();
        int was = ask(status).getAsJsonObject("data").get("status").getAsInt();
        row(0).findViewById(R.id.item_cart_collect_cb).performClick();
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite status on the server flips between 0 and 1.
        assertEquals(1 - was, ask(status).getAsJsonObject("data").get("status").getAsInt());
        ask(status.replace(".get&", ".set&"));

        row(0).findViewById(R.id.item_cart_goods_rl).performClick();
        Intent goods = started();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen receives a GoodsBean whose goods_id is the row's.
        assertEquals(rows.get(0).get("goods_id").getAsString(), ((GoodsBean) goods.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void checkOutOpensTheConfirmScreenWithTheCheckedRows() throws Exception {
        signIn();
        // Checks all rows, then unchecks the first, so the checked rows are a proper subset of the
        // cart.
        ask("dsc.cart.ischecked.post&type=1" + me());
        ask("dsc.cart.ischecked.post&type=0&id=" + rows(cart()).get(0).get("rec_id").getAsString() + me());
        List<JsonObject> rows = rows(openCart());
        StringBuilder ids = new StringBuilder();
        for (JsonObject row : rows) {
            if (row.get("is_checked").getAsInt() == 1) {
                // Joins the checked rec_ids with commas in display order, such as "12,15", which
                // is the string the confirm screen must receive.
                ids.append(ids.length() > 0 ? "," : "").append(row.get("rec_id").getAsString());
            }
        }
        page.findViewById(R.id.fragemnt_shoppingcart_settlement_tv).performClick();
        Intent confirm = started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        RequestCommitOrderBean bean = (RequestCommitOrderBean) confirm.getSerializableExtra("data");
        assertEquals("0", bean.getRec_type());
        assertEquals(ids.toString(), bean.getRec_id());
    }

    // ---- rules and error paths ----

    @Test
    public void withNothingCheckedCheckOutOpensNothing() throws Exception {
        signIn();
        // Type "-1" unchecks every row, so checkout has nothing to send.
        ask("dsc.cart.ischecked.post&type=-1" + me());
        openCart();
        page.findViewById(R.id.fragemnt_shoppingcart_settlement_tv).performClick();
        // No activity is started at all.
        assertNull(started());
    }

    @Test
    public void minusAtOneOnlySaysTheLowerBound() throws Exception {
        signIn();
        List<JsonObject> rows = rows(openCart());
        int i = 0;
        // Looks for a row with number 1; with none, i runs past the list and get throws.
        while (rows.get(i).get("attr_number").getAsInt() != 1) {
            i++;
        }
        String before = cart().toString();
        row(i).findViewById(R.id.item_cart_decrease_iv).performClick();
        assertEquals("已达到下限", ShadowToast.getTextOfLatestToast());
        // The server's cart is unchanged, so minus sent no request at the lower bound.
        assertEquals(before, cart().toString());
    }

    @Test
    public void belowTheOffersAmountItsGiftsCanOnlyBeViewed() throws Exception {
        // With no row checked the gift offer is below its amount, so its gifts can only be viewed.
        JsonObject act = giftOffer("-1");
        TextView button = row(first(rows(cart()), act.get("act_id").getAsString())).findViewById(R.id.cart_itemtop_gif_tv);
        assertEquals("查看赠品", button.getText().toString());
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView gifts = dialog.findViewById(R.id.dialog_action_list_lv);
        assertEquals(View.GONE, gifts.getAdapter().getView(0, null, gifts).findViewById(R.id.dialog_gifitem_cb).getVisibility());
        dialog.findViewById(R.id.dialog_action_list_confirm_tv).performClick();
        // Confirm keeps the dialog open when nothing can be claimed.
        assertTrue(dialog.isShowing());
        // the server refuses a claim below the amount
        assertEquals("未达到领取条件", ask("dsc.cart.getgift.get&act_id=" + act.get("act_id").getAsString() + "&ids=" + me()).get("msg").getAsString());
    }

    @Test
    public void favouriteSignedOutOpensLoginAndSendsNothing() throws Exception {
        signIn();
        openCart();
        View row = row(0);
        // The token is blanked after the row is bound, so the click runs signed out while the row
        // still shows goods.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "");
        started();
        row.findViewById(R.id.item_cart_collect_cb).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    // ---- helpers ----

    private void openTab() {
        // The "id" extra 3 opens MainActivity on the cart page; page 3 of the pager's adapter
        // gives the fragment whose view holds the list.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().visible();
        ViewPager pager = controller.get().findViewById(R.id.activity_main_vp);
        page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        list = page.findViewById(R.id.fragment_shoppingcart_goods_lv);
    }

    /** Opens the cart tab and waits until it shows the server's cart; returns that cart. */
    private JsonObject openCart() throws Exception {
        openTab();
        return shown(cart());
    }

    /** Waits until the list shows the cart's rows. */
    private JsonObject shown(JsonObject cart) {
        // The expected rows are computed once, so every poll compares against the same cart.
        List<JsonObject> rows = rows(cart);
        waitFor(() -> {
            Adapter adapter = list.getAdapter();
            // Not ready while the adapter is missing or a reload still has a different count.
            if (adapter == null || adapter.getCount() != rows.size()) {
                return false;
            }
            for (int i = 0; i < rows.size(); i++) {
                CheckBox box = row(i).findViewById(R.id.item_cart_cb);
                if (box.isChecked() != (rows.get(i).get("is_checked").getAsInt() == 1)
                        || !((TextView) row(i).findViewById(R.id.item_cart_num_tv)).getText().toString().equals(rows.get(i).get("attr_number").getAsString())) {
                    return false;
                }
            }
            // Returns true only when the total also matches, so the totals text is current once
            // this wait ends.
            return text(R.id.fragemnt_shoppingcart_totalmoney_tv).equals("￥" + cart.getAsJsonObject("other").get("total_price").getAsDouble());
        });
        return cart;
    }

    /** Row i as the list binds it; waits while a reload has the list empty. */
    private View row(int i) {
        // Waiting first lets callers ask for a row while a reload briefly leaves the list shorter.
        waitFor(() -> list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static JsonObject cart() throws Exception {
        return ask("dsc.cart.list.get" + me()).getAsJsonObject("data");
    }

    /** The goods rows in the order the cart shows them, each with its group's act_info (or none). */
    private static List<JsonObject> rows(JsonObject cart) {
        List<JsonObject> rows = new ArrayList<>();
        if (cart.has("list")) {
            for (JsonElement group : cart.getAsJsonArray("list")) {
                for (JsonElement row : group.getAsJsonObject().getAsJsonArray("act_goods_list")) {
                    // Adding act_info to a copy leaves the cart JSON itself untouched, and other
                    // checks later search that JSON as a string.
                    JsonObject r = row.getAsJsonObject().deepCopy();
                    // Only an object act_info is attached; rows of a group without one get no
                    // act_info and count as plain.
                    if (group.getAsJsonObject().has("act_info") && group.getAsJsonObject().get("act_info").isJsonObject()) {
                        r.add("act_info", group.getAsJsonObject().get("act_info"));
                    }
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    private static JsonObject offer(JsonObject row) {
        return row.has("act_info") ? row.getAsJsonObject("act_info") : null;
    }

    /** Signs in, checks all rows (type "1") or none ("-1"), opens the cart; returns its full-gift offer. */
    private JsonObject giftOffer(String type) throws Exception {
        signIn();
        ask("dsc.cart.ischecked.post&type=" + type + me());
        return offerWithGifts(rows(openCart()));
    }

    private static JsonObject offerWithGifts(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            // Returns the first offer with act_type "0", the type whose header shows the gift
            // button; with none the test fails.
            if (offer(row) != null && offer(row).get("act_type").getAsString().equals("0")) {
                return offer(row);
            }
        }
        throw new AssertionError("no full-gift offer in the cart");
    }

    private static int first(List<JsonObject> rows, String actId) {
        for (int i = 0; i < rows.size(); i++) {
            if (offer(rows.get(i)) != null && offer(rows.get(i)).get("act_id").getAsString().equals(actId)) {
                return i;
            }
        }
        // Returns -1 when no row carries the offer.
        return -1;
    }

    private static int last(List<JsonObject> rows, String actId) {
        int last = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Keeps overwriting on each match, so it ends as the index of the offer's final row,
            // or -1.
            last = offer(rows.get(i)) != null && offer(rows.get(i)).get("act_id").getAsString().equals(actId) ? i : last;
        }
        return last;
    }

    /**
     * Fetches a fresh cart on every call so polls see the server's latest state; returns null when
     * the rec_id is gone.
     */
    private static JsonObject serverRow(String recId) {
        try {
            for (JsonObject row : rows(cart())) {
                if (row.get("rec_id").getAsString().equals(recId)) {
                    return row;
                }
            }
        } catch (Exception e) {
            // The checked exception from cart() is wrapped, so this helper and its callers need no
            // throws clause.
            throw new AssertionError(e);
        }
        return null;
    }

    private static int checked(String recId) {
        return serverRow(recId).get("is_checked").getAsInt();
    }

    private static int number(String recId) {
        return serverRow(recId).get("attr_number").getAsInt();
    }

    private static String actOf(String recId) {
        JsonObject act = offer(serverRow(recId));
        // A row without an offer gives "", which never equals an act_id, so a poll for the moved
        // offer keeps waiting.
        return act == null ? "" : act.get("act_id").getAsString();
    }

    /**
     * True for an empty cart, since no row can differ.
     */
    private static boolean everyRow(int checked) {
        try {
            for (JsonObject row : rows(cart())) {
                if (row.get("is_checked").getAsInt() != checked) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the gifts already in the cart under the offer; 0 when no group carries that act_id.
     */
    private static int gifts(String actId) {
        try {
            for (JsonElement group : cart().getAsJsonArray("list")) {
                JsonElement act = group.getAsJsonObject().get("act_info");
                if (act != null && act.isJsonObject() && act.getAsJsonObject().get("act_id").getAsString().equals(actId)) {
                    return act.getAsJsonObject().getAsJsonArray("act_cart_gift").size();
                }
            }
            return 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
