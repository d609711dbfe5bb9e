/*
 * Drives the promotion screens against the ShopServer from ServerTest: seckill, presale, price
 * drop, cycle purchase, full giveaway, gift bags, announcements, web pages, treasure hunt and
 * video. Most tests first ask the server directly for the data a screen lists. They then wait
 * until the screen shows that many rows and compare its text, or the extras of the intent it
 * starts, with the answer, so the expected values follow the server's data. The helpers chain:
 * open or next brings a screen up, rows and row reach its cells, and goodsPage, buyNow and
 * confirmed follow a purchase to the order confirmation intent. A tap that must do nothing is
 * checked by started() returning null.
 */
package com.veltanix.youde.app.mvp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.CyclePurchaseListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiftBagListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiveawayDetailActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.PresaleListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.ReduceListActivity;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.main.ui.adapter.HomeAdapter;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.player.PlayerActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingItemListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingListActivity;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The promotion screens. */
@Config(qualifiers = "h2000dp")
public class PromotionsTest extends ServerTest {

    /**
     * Builds the activity with an empty intent and runs it through create, start and resume to
     * visible. It does not wait for any server answer; callers wait with rows or waitFor.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    /** Waits until the list shows n rows. */
    private static void rows(AdapterView<?> list, int n) {
        // The count must equal n exactly. At least one laid-out child is required only when n > 0:
        // Math.min(n, 1) is 1 for n = 3 but 0 for an empty list, which then passes with no
        // children. Like every waitFor, it fails after 10 s.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n && list.getChildCount() >= Math.min(n, 1));
    }

    private static View row(AdapterView<?> list, int position) {
        // getChildAt counts from the first visible row, so position 5 with rows 2 onward on screen
        // reads child 3. A row that is not laid out gives null, which is why the class asks for a
        // 2000dp-tall screen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The goods page that the tap opened, once the server's promotion has come. */
    private static GoodsActivity goodsPage() {
        // next fails if some other activity was started first. The pager adapter is then awaited
        // because the page is only filled once the server's answer binds.
        GoodsActivity goods = next(GoodsActivity.class);
        waitFor(() -> ((ViewPager) goods.findViewById(R.id.activity_goods_vp)).getAdapter() != null);
        return goods;
    }

    /** Buys now from the goods page: the spec screen confirms, the order confirmation opens with what the server answered. */
    private static RequestCommitOrderBean buyNow(GoodsActivity goods) {
        // Each step expects the next screen: the tap must start GoodsSpecificationActivity, and
        // its confirm tap must start ConfirmOrderActivity.
        goods.findViewById(R.id.activity_goods_buy_ll).performClick();
        GoodsSpecificationActivity spec = next(GoodsSpecificationActivity.class);
        spec.findViewById(R.id.dialog_specification_confirm_tv).performClick();
        return confirmed();
    }

    /**
     * Polls started() until an intent naming a component appears. It skips component-less intents
     * such as permission requests and fails after 10 s. The confirmation screen is never built;
     * only the order in the intent's "data" extra is returned.
     */
    private static RequestCommitOrderBean confirmed() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started()) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), started[0].getComponent().getClassName());
        return (RequestCommitOrderBean) started[0].getSerializableExtra("data");
    }

    /**
     * Reads the end label the timer currently shows, which is what the seckill tests compare
     * between slot states.
     */
    private static String label(TimerView timer) {
        return timer.getTvEnd();
    }

    // ---- seckill ----

    @Test
    public void seckillListsTheSalesWithCountdownsAndASlotsGoodsBuyNow() throws Exception {
        // Expected rows come from the seckill list the server returns. The first sale must show
        // the running label and the second the upcoming one, so both assertions depend on the
        // order of that data.
        signIn();
        JsonArray sales = ask("dsc.activity.seckilllist.get").getAsJsonArray("data");
        SeckillingListActivity list = open(SeckillingListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, sales.size());
        assertEquals("距结束还剩", label(row(rows, 0).findViewById(R.id.item_home_seckilling_timeview)));
        assertEquals("即将开始", label(row(rows, 1).findViewById(R.id.item_home_seckilling_timeview)));

        // Selects the first sale; its id is then used to fetch the slot strip the next screen
        // shows.
        rows.performItemClick(row(rows, 0), 0, 0);
        SeckillingItemListActivity slots = next(SeckillingItemListActivity.class);
        String id = sales.get(0).getAsJsonObject().get("id").getAsString();
        JsonArray times = ask("dsc.activity.seckilltoptime.get&id=" + id).getAsJsonArray("data");
        AdapterView<?> strip = slots.findViewById(R.id.activity_seckillinglist_hlv);
        AdapterView<?> goods = slots.findViewById(R.id.activity_seckillinglist_lv);
        // The screen opens on the first slot, which the server data has already ended, so the
        // goods list holds one row.
        rows(strip, times.size());
        // the first slot (ended) shows first
        rows(goods, 1);
        assertEquals("已结束", label(slots.findViewById(R.id.activity_seckillinglist_timerview)));
        assertEquals("已结束", ((TextView) row(goods, 0).findViewById(R.id.item_seckilling_go_tv)).getText().toString());
        // An ended slot's button must start nothing; started() idles the looper once and finds no
        // intent.
        row(goods, 0).findViewById(R.id.item_seckilling_go_tv).performClick();
        assertNull(started());

        // Picking the second slot triggers a fresh page-1 load of 10. The wait checks both the new
        // count and the first goods name, so a list still holding the old slot's single row cannot
        // pass.
        strip.performItemClick(strip.getChildAt(1), 1, 1);
        JsonObject slot = ask("dsc.activity.seckill.get&id=" + id + "&show_id=" + times.get(1).getAsJsonObject().get("id").getAsString()
                + "&page=1&page_size=10").getAsJsonObject("data");
        JsonObject first = slot.getAsJsonArray("list").get(0).getAsJsonObject();
        waitFor(() -> goods.getAdapter().getCount() == slot.getAsJsonArray("list").size()
                && text(goods).contains(first.get("goods_name").getAsString()));
        assertEquals("距结束还剩", label(slots.findViewById(R.id.activity_seckillinglist_timerview)));
        View cell = row(goods, 0);
        assertTrue(text(cell).contains(first.get("sec_price").getAsString()));
        assertEquals("去抢购", ((TextView) cell.findViewById(R.id.item_seckilling_go_tv)).getText().toString());

        cell.findViewById(R.id.item_seckilling_go_tv).performClick();
        GoodsActivity page = goodsPage();
        assertEquals("立即抢购", ((TextView) page.findViewById(R.id.activity_goods_buy_tv)).getText().toString());
        String shown = text(page.findViewById(R.id.activity_goods_vp));
        // The message names the actual page text, so a failure shows what the goods page displayed
        // instead of the seckill price and per-person limit.
        assertTrue(shown, shown.contains(first.get("sec_price").getAsString()) && shown.contains("每人限购" + first.get("sec_limit").getAsString()));
        assertEquals(first.get("percent").getAsInt(), ((ProgressBar) page.findViewById(R.id.fragment_seckilling_goods_progressbar)).getProgress());
        // The order from a seckill buy carries rec_type "2"; the presale and price-drop tests
        // expect the same value.
        assertEquals("2", buyNow(page).getRec_type());
    }

    @Test
    public void seckillSlotLoadsItsNextPageOnLoadMore() throws Exception {
        // Built directly with sale id "1" in the intent, skipping the sale list. The server data
        // gives that sale three slots.
        SeckillingItemListActivity slots = Robolectric.buildActivity(SeckillingItemListActivity.class, new Intent().putExtra("id", "1")).setup().visible().get();
        AdapterView<?> strip = slots.findViewById(R.id.activity_seckillinglist_hlv);
        AdapterView<?> goods = slots.findViewById(R.id.activity_seckillinglist_lv);
        rows(strip, 3);
        String show = ask("dsc.activity.seckilltoptime.get&id=1").getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsString();
        JsonObject page2 = ask("dsc.activity.seckill.get&id=1&show_id=" + show + "&page=2&page_size=10").getAsJsonObject("data");
        // Guards the premise: the second slot has a second page, so a load-more must add rows.
        assertEquals(2, page2.get("page_count").getAsInt());
        rows(goods, 1);
        strip.performItemClick(strip.getChildAt(1), 1, 1);
        rows(goods, 10);
        // onLoadMore is called directly rather than by scrolling. The following waits expect 10
        // rows from page 1 plus page 2's size, which shows that page 2 is appended, not swapped
        // in.
        slots.onLoadMore();
        rows(goods, 10 + page2.getAsJsonArray("list").size());
        // The item at index 10, the first after page 1, must be page 2's first entry. This proves
        // the order as well as the count.
        assertEquals(page2.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString(), ((SeckillingBean) goods.getAdapter().getItem(10)).getId());
    }

    @Test
    public void anUpcomingSlotCountsDownToItsEndOnceItOpensAndDropsTheDayCount() {
        // the second sale's slot opens in 26 hours
        SeckillingItemListActivity slots = Robolectric.buildActivity(SeckillingItemListActivity.class, new Intent().putExtra("id", "2")).setup().visible().get();
        // Sale "2" has a single slot, still upcoming.
        rows(slots.findViewById(R.id.activity_seckillinglist_hlv), 1);
        TimerView timer = slots.findViewById(R.id.activity_seckillinglist_timerview);
        TextView day = timer.findViewById(R.id.common_countdown_day_tv);
        // 26 hours left shows as one whole day in the day field, with the remaining 2 hours in the
        // other fields.
        waitFor(() -> "1天".equals(day.getText().toString()));
        assertEquals("即将开始", label(timer));
        // idleFor moves the paused main looper's clock forward and runs what falls due. After 3
        // hours, 23 hours remain, so the day field empties while the label still shows the
        // upcoming state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertEquals("即将开始", label(timer));
        assertEquals("", day.getText().toString());
        // Steps an hour at a time until the label changes. The 30-hour cap is above the roughly 23
        // hours left, so a timer that never flips ends the loop and fails the next assertion
        // instead of looping forever.
        for (int hours = 0; hours < 30 && label(timer).equals("即将开始"); hours++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        }
        assertEquals("距结束还剩", label(timer));
    }

    // ---- presale ----

    @Test
    public void presaleGridOpensTheDetailAndPaysTheDeposit() throws Exception {
        // The buy path needs a signed-in user: signIn stores the server's user_id and token in the
        // prefs the app reads.
        signIn();
        JsonArray presales = ask("dsc.activity.presalelist.get&page=1&page_size=10").getAsJsonObject("data").getAsJsonArray("list");
        PresaleListActivity list = open(PresaleListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridview);
        rows(grid, presales.size());
        // Each cell shows its pre_num followed by "人".
        assertTrue(text(grid).contains(presales.get(0).getAsJsonObject().get("pre_num").getAsString() + "人"));
        row(grid, 0).performClick();
        GoodsActivity page = goodsPage();
        // A presale that is open offers the deposit payment on the buy button, and the order
        // carries the presale's act_id as its presale id.
        assertEquals("支付定金", ((TextView) page.findViewById(R.id.activity_goods_buy_tv)).getText().toString());
        RequestCommitOrderBean order = buyNow(page);
        assertEquals(presales.get(0).getAsJsonObject().get("act_id").getAsString(), order.getPresale_id());
        assertEquals("2", order.getRec_type());
    }

    @Test
    public void presaleNotYetOpenOrEndedIgnoresTheBuyTap() throws Exception {
        signIn();
        PresaleListActivity list = open(PresaleListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridview);
        // The server lists three presales. Cells 1 and 2 are the not-yet-open and the ended one,
        // and labels[i - 1] maps i = 1 and i = 2 to their button texts.
        rows(grid, 3);
        String[] labels = {"即将开始", "活动已结束"};
        for (int i = 1; i <= 2; i++) {
            row(grid, i).performClick();
            GoodsActivity page = goodsPage();
            assertEquals(labels[i - 1], ((TextView) page.findViewById(R.id.activity_goods_buy_tv)).getText().toString());
            // Each pass opens a new goods page on top of the grid. A buy tap in either state must
            // start nothing.
            page.findViewById(R.id.activity_goods_buy_ll).performClick();
            assertNull(started());
        }
    }

    // ---- price-drop ----

    @Test
    public void priceDropListsTheAuctionsAndTheDetailBidsNow() throws Exception {
        signIn();
        JsonObject data = ask("dsc.activity.auctiondownlist.get&page=1&page_size=10").getAsJsonObject("data");
        JsonObject first = data.getAsJsonArray("list").get(0).getAsJsonObject();
        ReduceListActivity list = open(ReduceListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, data.getAsJsonArray("list").size());
        String shown = text(row(rows, 0));
        // The expected range text is built from the app's own reduce_range resource with the
        // server's three amplitude fields, so it tracks the resource's format.
        String range = list.getString(R.string.reduce_range, first.get("amplitude_time").getAsString(), first.get("amplitude").getAsString(),
                first.get("amplitude_score").getAsString());
        assertTrue(shown, shown.contains(first.get("act_name").getAsString()) && shown.contains(first.get("current_price").getAsString()) && shown.contains(range));
        row(rows, 0).findViewById(R.id.item_depreciate_go_tv).performClick();
        GoodsActivity page = goodsPage();
        assertEquals("立即拍", ((TextView) page.findViewById(R.id.activity_goods_buy_tv)).getText().toString());
        String detail = text(page.findViewById(R.id.activity_goods_vp));
        // The detail page must repeat the same current price and range as the list row.
        assertTrue(detail, detail.contains(first.get("current_price").getAsString()) && detail.contains(range));
        assertEquals("2", buyNow(page).getRec_type());
    }

    // ---- cycle purchase ----

    @Test
    public void cycleGridOpensTheDetailAndBuyNowSendsTheChosenPeriod() throws Exception {
        signIn();
        // This query sends only page=1, no page_size.
        JsonArray cycles = ask("dsc.cycel.list.get&page=1").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject first = cycles.get(0).getAsJsonObject();
        CyclePurchaseListActivity list = open(CyclePurchaseListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridview);
        rows(grid, cycles.size());
        assertTrue(text(row(grid, 0)).contains(first.get("show_price").getAsString()));
        // The tap goes to the cell's reservation button, not the whole cell.
        row(grid, 0).findViewById(R.id.item_presale_reservation_tv).performClick();
        GoodsActivity page = goodsPage();
        assertEquals("立即抢购", ((TextView) page.findViewById(R.id.activity_goods_buy_tv)).getText().toString());
        page.findViewById(R.id.activity_goods_buy_ll).performClick();
        GoodsSpecificationActivity spec = next(GoodsSpecificationActivity.class);
        ViewGroup tags = spec.findViewById(R.id.dialog_specification_cycle_tag);
        JsonArray formats = first.getAsJsonArray("format");
        // The spec sheet shows one tag per entry of the cycle's format array.
        assertEquals(formats.size(), tags.getChildCount());
        tags.getChildAt(1).performClick();
        // Choosing the second tag (index 1) must switch the shown price to that format's price.
        assertEquals(formats.get(1).getAsJsonObject().get("price").getAsString(), ((TextView) spec.findViewById(R.id.common_money_tv)).getText().toString());
        spec.findViewById(R.id.dialog_specification_confirm_tv).performClick();
        RequestCommitOrderBean order = confirmed();
        assertEquals(first.get("cycel_id").getAsString(), order.getGooods_cycel_id());
        // After index 1 is chosen, the order carries "1" as its cycle format, along with the
        // cycle's cycel_id.
        assertEquals("1", order.getGoods_cycel_format());
    }

    @Test
    public void cycleListStopsItsSpinnerWhenThePageComes() {
        CyclePurchaseListActivity list = open(CyclePurchaseListActivity.class);
        RefreshLoadMoreLayout layout = list.findViewById(R.id.refreshLayout);
        // The spinner is switched on by hand and onRefresh is called directly, standing in for a
        // pull. The wait then passes only if the answer's handling turns the spinner off, and
        // fails after 10 s otherwise.
        layout.setRefreshing(true);
        list.onRefresh();
        waitFor(() -> !layout.isRefreshing());
    }

    // ---- full giveaway ----

    @Test
    public void fullGiveawayListOpensAPromotionWithItsRulesAndGoods() throws Exception {
        // Runs without signIn.
        JsonArray promotions = ask("dsc.activity.actlist.get").getAsJsonArray("data");
        JsonObject first = promotions.get(0).getAsJsonObject();
        FullGiveawayListActivity list = open(FullGiveawayListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, promotions.size());
        // text() ends each TextView with a newline. So this matches the name as the last text of
        // one view directly followed by the time line, or one view holding both lines.
        assertTrue(text(row(rows, 0)).contains(first.get("act_name").getAsString() + "\n活动时间:" + first.get("begin_time").getAsString()
                + "至" + first.get("end_time").getAsString()));
        row(rows, 0).performClick();
        FullGiveawayActivity detail = next(FullGiveawayActivity.class);
        JsonArray goods = ask("dsc.activity.actdetail.get&id=" + first.get("act_id").getAsString() + "&page=1&page_size=10")
                .getAsJsonObject("data").getAsJsonArray("list");
        AdapterView<?> lv = detail.findViewById(R.id.activity_full_giveaway_goods_lv);
        // The adapter counts one position more than the goods list. Position 0 is a leading row:
        // row(lv, 1) below holds goods.get(0). Waiting for the promotion's name too ensures the
        // head has bound.
        waitFor(() -> lv.getAdapter().getCount() == goods.size() + 1 && text(lv).contains(first.get("act_name").getAsString()));
        AdapterView<?> rules = detail.findViewById(R.id.fullgiveaway_head_action_lv);
        rows(rules, first.getAsJsonArray("group").size());
        // The first rule of the first promotion has a gift, so its detail view is visible and a
        // tap opens DescribeActivity with the gift_url as "data".
        assertEquals(View.VISIBLE, row(rules, 0).findViewById(R.id.item_giveaway_way_detail_tv).getVisibility());
        row(rules, 0).performClick();
        // started() is read right after the click without waiting, so the activity start must
        // already be queued once the looper is idled.
        Intent gift = started();
        assertEquals(DescribeActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("赠品", gift.getStringExtra("from"));
        assertEquals(first.getAsJsonArray("group").get(0).getAsJsonObject().get("gift_url").getAsString(), gift.getStringExtra("data"));
        row(lv, 1).findViewById(R.id.item_depreciate_go_tv).performClick();
        Intent page = started();
        assertEquals(GoodsActivity.class.getName(), page.getComponent().getClassName());
        // Goods opened from a full-giveaway row carry type 1 and the row's GoodsBean.
        assertEquals(1, page.getIntExtra("type", 0));
        assertEquals(goods.get(0).getAsJsonObject().get("goods_id").getAsString(), ((GoodsBean) page.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void fullGiveawayRefreshKeepsOneSetOfRulesAndRulesWithoutGiftStayPlain() throws Exception {
        // Uses the second promotion, whose rules have no gift in the server data.
        JsonObject second = ask("dsc.activity.actlist.get").getAsJsonArray("data").get(1).getAsJsonObject();
        int size = second.getAsJsonArray("group").size();
        FullGiveawayActivity detail = Robolectric.buildActivity(FullGiveawayActivity.class,
                new Intent().putExtra("id", second.get("act_id").getAsString())).setup().visible().get();
        AdapterView<?> rules = detail.findViewById(R.id.fullgiveaway_head_action_lv);
        rows(rules, size);
        RefreshLoadMoreLayout layout = detail.findViewById(R.id.refreshLayout);
        layout.setRefreshing(true);
        detail.onRefresh();
        waitFor(() -> !layout.isRefreshing());
        // One more idle runs work posted after the spinner stopped, so the count is read after the
        // refreshed rules have bound.
        shadowOf(Looper.getMainLooper()).idle();
        // The rule count must stay at the server's size after a refresh; appending would double
        // it.
        assertEquals(size, rules.getAdapter().getCount());
        assertEquals(View.GONE, row(rules, 0).findViewById(R.id.item_giveaway_way_detail_tv).getVisibility());
        row(rules, 0).performClick();
        // With the detail hidden, tapping the rule starts nothing.
        assertNull(started());
    }

    // ---- gift bags ----

    @Test
    @Config(qualifiers = "h5000dp") // the whole cart on screen
    public void giftBagBuyAddsThePackageToTheCartAndOpensIt() throws Exception {
        signIn();
        // me() reads the user_id and token that signIn just stored, as the query part of the cart
        // requests.
        String me = me();
        JsonArray bags = ask("dsc.activity.packagelist.get&page=1&page_size=10").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject bag = bags.get(1).getAsJsonObject();
        // The count is taken before the tap, so the check is +1 relative to whatever the server
        // cart already holds.
        int before = countInCart(me, bag.get("package_id").getAsString());
        GiftBagListActivity list = open(GiftBagListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, bags.size());
        assertTrue(text(row(rows, 1)).contains(bag.get("goods_name").getAsString()));
        row(rows, 1).findViewById(R.id.item_giftbag_buy_tv).performClick();
        MainActivity main = next(MainActivity.class);
        // The list screen closes itself when it hands over to MainActivity.
        assertTrue(list.isFinishing());
        assertEquals(before + 1, countInCart(me, bag.get("package_id").getAsString()));
        // Pager item 3 is the tab AppStart names "cart".
        assertEquals(3, ((ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
        // The cart page loads on its own, so the bag's name is awaited rather than read at once.
        waitFor(() -> text(main.findViewById(R.id.activity_main_vp)).contains(bag.get("goods_name").getAsString()));
    }

    @Test
    public void giftBagBuySignedOutOpensLogin() {
        // Runs without signIn, so the buy tap takes the signed-out path: LoginActivity opens and
        // the list finishes.
        GiftBagListActivity list = open(GiftBagListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, 2);
        row(rows, 0).findViewById(R.id.item_giftbag_buy_tv).performClick();
        next(LoginActivity.class);
        assertTrue(list.isFinishing());
    }

    /**
     * Counts cart rows whose package_id equals packageId across every group's act_goods_list. Rows
     * without a package_id add nothing. A cart answer with no list gives 0 through the empty
     * JsonArray. For example, groups holding one matching row and one plain goods row count 1.
     */
    private static int countInCart(String me, String packageId) throws Exception {
        int n = 0;
        JsonObject cart = ask("dsc.cart.list.get" + me).getAsJsonObject("data");
        for (JsonElement group : cart.has("list") ? cart.getAsJsonArray("list") : new JsonArray()) {
            for (JsonElement row : group.getAsJsonObject().getAsJsonArray("act_goods_list")) {
                n += row.getAsJsonObject().has("package_id") && row.getAsJsonObject().get("package_id").getAsString().equals(packageId) ? 1 : 0;
            }
        }
        return n;
    }

    // ---- screens nothing in the code starts, announcements ----

    @Test
    public void giveawayScreensOpenFromTheirManifestEntries() {
        // Nothing in the app starts these two screens, so they are built directly. The list must
        // still load 10 cells and show its title.
        GiveawayListActivity gifts = open(GiveawayListActivity.class);
        rows(gifts.findViewById(R.id.gridview), 10);
        assertEquals("赠品", ((TextView) gifts.findViewById(R.id.title)).getText().toString());
        // The detail screen, opened with no extras, must not finish itself.
        assertTrue(!open(GiveawayDetailActivity.class).isFinishing());
    }

    @Test
    public void announcementListRowOpensTheArticle() throws Exception {
        // Articles of category 13 are what the announcement list shows. Row 1 must open the second
        // article.
        JsonArray articles = ask("dsc.article.list.get&cat_id=13").getAsJsonArray("data");
        AnnouncementListActivity list = open(AnnouncementListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, articles.size());
        row(rows, 1).performClick();
        AnnouncementActivity article = next(AnnouncementActivity.class);
        assertArticle(article, articles.get(1).getAsJsonObject());
    }

    @Test
    public void homeTickerOpensTheAnnouncementFromTheServer() throws Exception {
        // MainActivity is built with id 0 in the intent, like the video test below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        waitFor(() -> ((TextView) main.findViewById(R.id.home_announcement_title_tv)).getText().length() > 0);
        // Takes one started intent off the queue, if any, so the next() below meets the
        // announcement screen rather than something MainActivity started while loading.
        started();
        main.findViewById(R.id.home_announcement_title_tv).performClick();
        AnnouncementActivity article = next(AnnouncementActivity.class);
        String id = article.getIntent().getStringExtra("id");
        waitFor(() -> ((TextView) article.findViewById(R.id.title)).getText().length() > 0);
        // The expected article is fetched by the ad_id the ticker put into the intent, so the test
        // does not depend on which article the home page picked.
        assertArticle(article, ask("dsc.article.content.get&ad_id=" + id).getAsJsonObject("data"));
    }

    /**
     * Waits for the title before comparing, since the article arrives from the server after the
     * screen is up.
     */
    private static void assertArticle(AnnouncementActivity article, JsonObject data) {
        waitFor(() -> ((TextView) article.findViewById(R.id.title)).getText().length() > 0);
        assertEquals(data.get("title").getAsString(), ((TextView) article.findViewById(R.id.title)).getText().toString());
        // The content is compared after the same Html.fromHtml conversion, so markup in the
        // server's text does not fail the comparison.
        assertEquals(Html.fromHtml(data.get("content").getAsString()).toString(),
                ((TextView) article.findViewById(R.id.activity_announcement_detail_content_tv)).getText().toString());
    }

    // ---- web pages, treasure hunt ----

    @Test
    public void describeLoadsItsUrlAndRoutesThePagesItKnows() {
        // The presale list only serves as a running activity to start from.
        Activity host = open(PresaleListActivity.class);
        DescribeActivity.startActivity(host, "http://127.0.0.1:" + server.port() + "/article/1.html", "公告");
        DescribeActivity page = next(DescribeActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:" + server.port() + "/article/1.html", shadowOf(web).getLastLoadedUrl());
        Class<?>[] routes = {MyPrizaActivity.class, MyCouponActivity.class, MyIntegralActivity.class};
        String[] urls = {"/mobile/myprize.html", "/mobile/coupont.html", "/mobile/integral.html"};
        for (int i = 0; i < routes.length; i++) {
            shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1" + urls[i], null);
            assertEquals(routes[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void treasureHuntJoinOpensItsPageSignedInAndLoginSignedOut() throws Exception {
        JsonArray items = ask("dsc.activity.dbqblist.get&page=1&page_size=10").getAsJsonObject("data").getAsJsonArray("list");
        IndianaJonesListActivity list = open(IndianaJonesListActivity.class);
        AdapterView<?> grid = list.findViewById(R.id.gridview);
        rows(grid, items.size());
        assertTrue(text(row(grid, 0)).contains(items.get(0).getAsJsonObject().get("name").getAsString()));
        row(grid, 0).findViewById(R.id.item_presale_reservation_tv).performClick();
        // Signed out, the join tap must open LoginActivity with "夺宝奇兵" as its "from" extra.
        assertEquals("夺宝奇兵", next(LoginActivity.class).getIntent().getStringExtra("from"));

        signIn();
        row(grid, 1).findViewById(R.id.item_presale_reservation_tv).performClick();
        WebViewAcivity page = next(WebViewAcivity.class);
        assertEquals("夺宝奇兵", ((TextView) page.findViewById(R.id.title)).getText().toString());
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.activity_common_webview_v)).getUrl();
        // Signed in, the page must load StaticValue.dbqbUrl plus the item id and the user_id and
        // token from the prefs.
        assertEquals(StaticValue.dbqbUrl + "&id=" + items.get(1).getAsJsonObject().get("id").getAsString() + "&user_id="
                + SPUtils.get(page, "user_id", "") + "&token=" + SPUtils.get(page, "token", ""), url);
    }

    @Test
    public void describeForTheTreasureHuntSignedOutOpensLoginAndLoadsNothing() {
        Activity host = open(PresaleListActivity.class);
        // The URL "1" with this title takes the treasure-hunt branch. Signed out, the screen must
        // open login, finish, and load nothing in its WebView.
        DescribeActivity.startActivity(host, "1", "夺宝奇兵");
        DescribeActivity page = next(DescribeActivity.class);
        assertEquals("夺宝奇兵", next(LoginActivity.class).getIntent().getStringExtra("from"));
        assertTrue(page.isFinishing());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceOpensTheChatPageTheServerNames() throws Exception {
        signIn();
        ReduceListActivity list = open(ReduceListActivity.class);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        // The server lists two price-drop auctions. Only the first is opened here to reach a goods
        // page with a service button.
        rows(rows, 2);
        row(rows, 0).findViewById(R.id.item_depreciate_go_tv).performClick();
        GoodsActivity goods = goodsPage();
        goods.findViewById(R.id.activity_goods_cs_tv).performClick();
        WebViewAcivity page = next(WebViewAcivity.class);
        assertEquals("在线客服", ((TextView) page.findViewById(R.id.title)).getText().toString());
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.activity_common_webview_v)).getUrl();
        // Only the prefix is checked: the page must load the server's kefu.html for an auctiondown
        // goods with some id.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/kefu.html?type=auctiondown&id="));
    }

    // ---- video ----

    @Test
    public void videoAdOpensThePlayerWithItsTitleCoverAndUrl() throws Exception {
        JsonObject ad = null;
        // Keeps overwriting ad, so the last ADList entry whose actionType is "video" is the one
        // used.
        for (JsonElement e : ask("dsc.index.list.get").getAsJsonObject("data").getAsJsonObject("singleFourADList").getAsJsonArray("ADList")) {
            ad = e.getAsJsonObject().get("actionType").getAsString().equals("video") ? e.getAsJsonObject() : ad;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitFor(() -> home.getAdapter() != null);
        // Takes one started intent off the queue so the next() below meets PlayerActivity.
        // activityEnter is then called on the adapter directly with the ad parsed into an
        // ActivityBean.
        started();
        ((HomeAdapter) home.getAdapter()).activityEnter(new Gson().fromJson(ad, ActivityBean.class));
        PlayerActivity player = next(PlayerActivity.class);
        assertTrue(text(player.getWindow().getDecorView()).contains(ad.get("urlName").getAsString()));
        // The player's "data" extra must carry the ad's url, and its window must show the ad's
        // urlName.
        assertEquals(ad.get("url").getAsString(), ((ActivityBean) player.getIntent().getSerializableExtra("data")).getUrl());
    }
}
