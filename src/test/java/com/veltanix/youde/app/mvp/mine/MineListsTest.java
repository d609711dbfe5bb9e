/*
 * Drives the points, coupons and prizes screens under Robolectric against a live server and checks
 * each list row by row against that server's JSON. The helpers reach a screen through the mine tab
 * (fromMine), collect every page of a paged server method (all), lay a ListView out tall enough
 * that every row becomes a child view (rows), and ask for the next page through the screen's
 * load-more callback (pullUp). Each list test builds its expected text from the server rows in the
 * same line order the row views render, so a change to a row layout's fields or their order breaks
 * the string comparison. Every test except HeadSelectActivity's calls signIn first, either
 * directly or through fromMine or staleTokenOpensLogin.
 */
package com.veltanix.youde.app.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.DateUitls;
import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.HeadSelectActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The mine page's points, coupons and prizes lists, and HeadSelectActivity. */
public class MineListsTest extends ServerTest {
    /** The server's address, as the app was pointed at it. */
    static String base() {
        // Strips one trailing slash so paths appended later, such as "/article/3.html", do not
        // produce a double slash; for example "x/" becomes "x", while "x" is left as it is.
        return System.getProperty("api.domain").replaceAll("/$", "");
    }

    /** Signs in, opens the mine tab, waits for the user's info and taps one of its entries. */
    static <T extends Activity> T fromMine(int entry, Class<T> type) throws Exception {
        signIn();
        // The "id" extra of 4 opens the main screen on the mine tab, which is the same index that
        // getItem(4) reads below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 4)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        TextView name = page.findViewById(R.id.fragment_mine_username_tv);
        // The username is filled only once the user info has arrived, so tapping an entry before
        // that could act on a page that is not ready.
        waitFor(() -> name.getText().length() > 0);
        // Drains whatever start-up opened, so that next(type) sees only the activity the tap
        // starts.
        started();
        tap(page.findViewById(entry));
        return next(type);
    }

    /** A tap, and what it posts. */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the activity it starts is
        // recorded before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All rows of a paged method, page by page of 10 as the app asks. */
    static JsonArray all(String query) throws Exception {
        JsonArray rows = new JsonArray();
        JsonObject data;
        int page = 1;
        do {
            // page++ sends the current page and then increments it, so the loop test compares the
            // next page number with page_count; with page_count 3 it asks for pages 1, 2 and 3 and
            // stops at 4. A page_count of 0 still costs one request.
            data = ask(query + me() + "&page_size=10&page=" + page++).getAsJsonObject("data");
            rows.addAll(data.getAsJsonArray("list"));
        } while (page <= data.get("page_count").getAsInt());
        return rows;
    }

    /**
     * Reads a field of one JSON row as a string; it fails if the key is absent or the value is
     * JSON null.
     */
    static String s(JsonElement row, String key) {
        return row.getAsJsonObject().get(key).getAsString();
    }

    static Fragment tab(ViewPager pager, int i) {
        // Switching the pager makes the adapter build that tab's fragment, and the wait below
        // lasts until its view exists so callers can search it for the list.
        pager.setCurrentItem(i);
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Waits for a list to show n rows, then the text of its rows. */
    static String rows(ListView list, int n) {
        // Waits on the adapter's row count rather than on the children, because a ListView creates
        // children only after layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        // An exact 480 by 20000 measure gives every row room, so layout creates a child view for
        // each row and getChildCount matches the adapter count instead of the visible part only.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's text is followed by one extra newline, and the expected builders below
            // mirror this by ending every row with a blank line.
            out.append(text(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** The pull-up at a list's end: the layout hands it to its callback. */
    static void pullUp(Object screen) {
        ((RefreshLoadMoreLayout.CallBack) screen).onLoadMore();
    }

    // ---- points ----

    private static String points(JsonArray rows) {
        StringBuilder out = new StringBuilder();
        for (JsonElement r : rows) {
            // An integralType of "1" is shown as a deduction: a row with integral 50 is expected
            // as "-50", and any other type as "+50".
            out.append(s(r, "des")).append('\n').append(s(r, "create_time")).append('\n')
                    .append(s(r, "integralType").equals("1") ? "-" : "+").append(s(r, "integral")).append("\n\n");
        }
        return out.toString();
    }

    @Test
    public void pointsShowTheTotalAndEachTabPagedFromTheServer() throws Exception {
        MyIntegralActivity screen = fromMine(R.id.fragment_mine_integral_tv, MyIntegralActivity.class);
        // The total shown at the top must equal the "h0" field of the user info, read from the
        // server with the same credentials.
        assertEquals(s(ask("dsc.user.info.get" + me()).get("data"), "h0"), ((TextView) screen.findViewById(R.id.activity_myintegral_total_tv)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.activity_myintegral_vp);
        // Tab index and server status differ: tab 0 uses status 0, tab 1 uses status 2 and tab 2
        // uses status 1.
        String[] status = {"0", "2", "1"};
        for (int i = 0; i < 3; i++) {
            JsonArray expected = all("dsc.user.integral.get&status=" + status[i]);
            Fragment tab = tab(pager, i);
            ListView list = tab.getView().findViewById(R.id.listView);
            // When a tab holds more than one page, the first 10 rows must appear before the
            // pull-up, and the wait that follows expects the count to reach the full size.
            if (expected.size() > 10) {
                rows(list, 10);
                pullUp(tab);
            }
            assertEquals(points(expected), rows(list, expected.size()));
        }
        // Makes sure the paging branch above ran at least once, on the first tab.
        assertTrue(all("dsc.user.integral.get&status=0").size() > 10);
    }

    @Test
    public void aWebPageWhoseUrlHoldsIntegralOpensThePoints() throws Exception {
        signIn();
        DescribeActivity page = Robolectric.buildActivity(DescribeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DescribeActivity.class).putExtra("data", base() + "/article/3.html").putExtra("from", "")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Calls the client's onPageStarted directly with a URL containing act=integral, and the
        // page is expected to open the points screen instead of loading it.
        shadowOf(web).getWebViewClient().onPageStarted(web, base() + "/mobile/user.php?act=integral", null);
        MyIntegralActivity screen = next(MyIntegralActivity.class);
        ListView list = tab(screen.findViewById(R.id.activity_myintegral_vp), 0).getView().findViewById(R.id.listView);
        rows(list, 10);
    }

    @Test
    public void aStaleTokenOnThePointsOpensLogin() throws Exception {
        staleTokenOpensLogin(MyIntegralActivity.class);
    }

    // ---- coupons ----

    private static String coupons(Activity screen, JsonArray rows, String state) {
        StringBuilder out = new StringBuilder();
        for (JsonElement r : rows) {
            // Line order per coupon: currency sign, amount, threshold, name, the mutex label
            // chosen by is_mutex "1", the scope label chosen by is_mutex "3", the date range, then
            // the tab's state label.
            out.append(screen.getString(R.string.yuan)).append('\n').append(s(r, "cou_money")).append('\n')
                    .append("满").append(s(r, "cou_man")).append("可用\n").append(s(r, "cou_name")).append('\n')
                    .append(s(r, "is_mutex").equals("1") ? "互斥券" : "同享券").append('\n')
                    .append(s(r, "is_mutex").equals("3") ? "全场券" : "购物券").append('\n')
                    .append(DateUitls.getPhpDate(s(r, "cou_start_time"), "yyyy.MM.dd")).append('-')
                    .append(DateUitls.getPhpDate(s(r, "cou_end_time"), "yyyy.MM.dd")).append('\n')
                    .append(state).append("\n\n");
        }
        return out.toString();
    }

    @Test
    public void couponsShowTheThreeStatesPagedAndAnUnusedOneOpensItsGoods() throws Exception {
        MyCouponActivity screen = fromMine(R.id.fragment_mine_coupon_tv, MyCouponActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Tab 0's label comes from a string resource, while tabs 1 and 2 compare against literal
        // text.
        String[] states = {screen.getString(R.string.coupon_use_now), "已使用", "已过期"};
        for (int i = 0; i < 3; i++) {
            // Unlike the points tabs, coupon tab i maps directly to server status i.
            JsonArray expected = all("dsc.user.coupont.get&status=" + i);
            // Each state must have at least one coupon, so the no-data view below is always
            // expected to be hidden.
            assertFalse(expected.size() == 0);
            Fragment tab = tab(pager, i);
            ListView list = tab.getView().findViewById(R.id.listView);
            if (expected.size() > 10) {
                rows(list, 10);
                pullUp(tab);
            }
            assertEquals(coupons(screen, expected, states[i]), rows(list, expected.size()));
            assertEquals(View.GONE, tab.getView().findViewById(R.id.common_listview_nodata_ll).getVisibility());
        }
        ListView unused = tab(pager, 0).getView().findViewById(R.id.listView);
        // Lays the unused list out at its current count so that getChildAt(0) exists before the
        // click.
        rows(unused, unused.getAdapter().getCount());
        unused.getChildAt(0).performClick();
        Intent goods = started();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // The goods list is opened with the first unused coupon's cou_id in its "from" extra.
        assertEquals(s(all("dsc.user.coupont.get&status=0").get(0), "cou_id"), goods.getStringExtra("from"));
    }

    @Test
    public void aCouponClaimedInTheMarketShowsFirstUnderUnused() throws Exception {
        signIn();
        boolean held = false;
        for (int status = 0; status < 3; status++) {
            // Scans all three states to tell whether coupon 2 is already held in any of them.
            for (JsonElement c : all("dsc.user.coupont.get&status=" + status)) {
                held |= s(c, "cou_id").equals("2");
            }
        }
        JsonObject claim = ask("dsc.goods.coupont.get" + me() + "&cou_id=2");
        // The claim only has to succeed (code 0) when the coupon was not already held.
        assertTrue(claim.toString(), held || claim.get("code").getAsInt() == 0);
        MyCouponActivity screen = fromMine(R.id.fragment_mine_coupon_tv, MyCouponActivity.class);
        ListView list = tab(screen.findViewById(R.id.viewPager), 0).getView().findViewById(R.id.listView);
        // rows(list, 10) needs the unused tab's first page to be full, and splitting on the blank
        // line keeps the first row's block.
        String first = rows(list, 10).split("\n\n")[0];
        assertTrue(first, held || first.contains("家电券"));
        // Index 3 of the block is the coupon name line, after the currency sign, the amount and
        // the threshold, and it must match the server's first unused coupon.
        assertEquals(s(all("dsc.user.coupont.get&status=0").get(0), "cou_name"), first.split("\n")[3]);
    }

    @Test
    public void usedAndExpiredCouponsIgnoreATap() throws Exception {
        MyCouponActivity screen = fromMine(R.id.fragment_mine_coupon_tv, MyCouponActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        for (int i = 1; i < 3; i++) {
            ListView list = tab(pager, i).getView().findViewById(R.id.listView);
            // Waits for a non-zero count first because rows needs the exact count it should wait
            // for.
            waitFor(() -> list.getAdapter().getCount() > 0);
            rows(list, list.getAdapter().getCount());
            list.getChildAt(0).performClick();
            // A tap on a used or expired row must start nothing, so started() returns null.
            assertEquals(null, started());
        }
    }

    @Test
    public void aStaleTokenOnTheCouponsOpensLogin() throws Exception {
        staleTokenOpensLogin(MyCouponActivity.class);
    }

    /** Signed in with a token the server no longer knows, the screen sends the user to login. */
    static void staleTokenOpensLogin(Class<? extends Activity> screen) throws Exception {
        signIn();
        // Replaces the token saved by signIn with one the server does not accept, keeping the rest
        // of the signed-in prefs.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "stale");
        Robolectric.buildActivity(screen).setup().visible();
        // Fails unless building the screen leads to the login activity.
        next(LoginActivity.class);
    }

    // ---- prizes ----

    @Test
    public void prizesShowBothTabsPagedFromTheServer() throws Exception {
        MyPrizaActivity screen = fromMine(R.id.fragment_mine_prize_tv, MyPrizaActivity.class);
        assertEquals("我的奖品", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ListView list = screen.findViewById(R.id.listView);
        JsonArray prizes = all("dsc.activity.myprize.get");
        assertTrue(prizes.size() > 10);
        rows(list, 10);
        pullUp(screen);
        String shown = rows(list, prizes.size());
        StringBuilder expected = new StringBuilder();
        for (JsonElement p : prizes) {
            expected.append(s(p, "goods_name")).append('\n');
            // An empty address_info shows the choose-address prompt; otherwise the prefix text is
            // followed by the address.
            expected.append(s(p, "address_info").isEmpty() ? screen.getString(R.string.choose_address) : "收货地址：" + s(p, "address_info")).append('\n');
            // Logistics takes precedence: the order link is expected only when there is no
            // shipping_url and order_id is neither empty nor "0".
            if (!s(p, "shipping_url").isEmpty()) {
                expected.append(screen.getString(R.string.view_logistics)).append('\n');
            } else if (!s(p, "order_id").isEmpty() && !s(p, "order_id").equals("0")) {
                expected.append(screen.getString(R.string.view_order)).append('\n');
            }
            expected.append('\n');
        }
        assertEquals(expected.toString(), shown);

        // The seckill tab reuses the same ListView, which is now refilled with the second server
        // method's rows.
        tap(screen.findViewById(R.id.activity_mypriza_seckilling_ll));
        JsonArray seckill = all("dsc.activity.mysecprize.get");
        rows(list, seckill.size());
        // Server times are compared in seconds, so the clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < seckill.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(View.GONE, row.findViewById(R.id.item_priza_substance_v).getVisibility());
            String end = s(seckill.get(i), "end_time");
            // A row counts as running only when it has an end time and the current time lies
            // strictly between begin_time and end_time.
            boolean running = !end.isEmpty() && Long.parseLong(s(seckill.get(i), "begin_time")) < now && now < Long.parseLong(end);
            // For a row that has an end time but is not running, the expected text is the empty
            // string, which every row contains, so only the hidden-view check above applies to it.
            assertTrue(text(row), text(row).contains(running ? "距结束还剩" : end.isEmpty() ? "已结束" : ""));
        }
    }

    @Test
    public void aPrizesAddressIsPickedFromTheAddressBookAndKeptByTheServer() throws Exception {
        MyPrizaActivity screen = fromMine(R.id.fragment_mine_prize_tv, MyPrizaActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        rows(list, 10);
        int free = 0;
        // Finds the first of the laid-out rows whose address picker is visible.
        while (list.getChildAt(free).findViewById(R.id.item_priza_substance_selectaddress_tv).getVisibility() != View.VISIBLE) {
            free++;
        }
        // The lambdas below need an effectively final copy of the index.
        int row = free;
        String id = s(all("dsc.activity.myprize.get").get(row), "id");
        list.getChildAt(row).findViewById(R.id.item_priza_substance_selectaddress_tv).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(id, pick.getStringExtra("id"));
        // A "from" of 2 marks the address book as opened for a prize, unlike the 1 used from the
        // profile in MineTest.
        assertEquals(2, pick.getIntExtra("from", 0));
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, pick).setup().visible().get();
        ListView addresses = book.findViewById(R.id.activity_address_lv);
        // The wait covers only the server's first page of addresses, with page size 10.
        rows(addresses, ask("dsc.user.address.list.get" + me() + "&page_size=10&page=1").getAsJsonObject("data").getAsJsonArray("list").size());
        addresses.getChildAt(0).findViewById(R.id.item_address_cb).performClick();
        waitFor(book::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        // Hands the address book's result back to the prize screen by hand, since the two
        // activities are built separately.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        JsonObject prize = all("dsc.activity.myprize.get").get(row).getAsJsonObject();
        assertFalse(s(prize, "address_info").isEmpty());
        // The row index is kept across the update, so this relies on the server list keeping its
        // order after the address is saved.
        waitFor(() -> text(list.getChildAt(row)).contains("收货地址：" + s(prize, "address_info")));
    }

    @Test
    public void aPrizeFollowsItsLogisticsPageOrItsOrder() throws Exception {
        MyPrizaActivity screen = fromMine(R.id.fragment_mine_prize_tv, MyPrizaActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        rows(list, 10);
        JsonArray prizes = all("dsc.activity.myprize.get");
        boolean logistics = false, order = false;
        for (int i = 0; i < 10; i++) {
            // Each of the first 10 rows may show a logistics link, an order link, or neither.
            View link = list.getChildAt(i).findViewById(R.id.item_priza_substance_logistics_tv);
            if (link.getVisibility() == View.VISIBLE) {
                link.performClick();
                Intent page = started();
                assertEquals(DescribeActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(s(prizes.get(i), "shipping_url"), page.getStringExtra("data"));
                assertEquals("物流信息", page.getStringExtra("from"));
                logistics = true;
            }
            link = list.getChildAt(i).findViewById(R.id.item_priza_substance_order_tv);
            if (link.getVisibility() == View.VISIBLE) {
                link.performClick();
                Intent page = started();
                assertEquals(new ComponentName(screen, OrderDetailActivity.class), page.getComponent());
                assertEquals(s(prizes.get(i), "order_id"), page.getStringExtra("id"));
                order = true;
            }
        }
        // Both kinds of link must appear among the first 10 prizes for both paths to be tested.
        assertTrue(logistics && order);
    }

    @Test
    public void aStaleTokenOnThePrizesOpensLogin() throws Exception {
        staleTokenOpensLogin(MyPrizaActivity.class);
    }

    // ---- HeadSelectActivity ----

    @Test
    public void headSelectOpensFromItsManifestEntryAndEachButtonClosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadSelectActivity.class);
        assertEquals(HeadSelectActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        for (int id : new int[]{R.id.activity_head_photograph_tv, R.id.activity_head_camara_tv, R.id.activity_head_cancel_tv, R.id.activity_head_ll}) {
            // A fresh activity is built for each id, because every tap is expected to finish the
            // one before it.
            HeadSelectActivity sheet = Robolectric.buildActivity(HeadSelectActivity.class, intent).setup().visible().get();
            tap(sheet.findViewById(id));
            assertTrue(sheet.isFinishing());
        }
    }
}
