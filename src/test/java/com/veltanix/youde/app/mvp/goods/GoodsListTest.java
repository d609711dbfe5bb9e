/*
 * Drives the goods screens end to end under Robolectric against a running server: each test builds
 * real activities, taps and drags their views, then checks what they show against what the server
 * replies to the same query. The helpers at the top work as a chain: serverIds fetches the
 * expected goods ids for a query, shownIds reads the ids a list screen holds in its current style,
 * and waitForIds polls until the two agree. A screen started for a result is opened by hand from
 * the intent that was started, and its result is fed back with answer. Sign-in, coupon claims and
 * the "search" preference carry state between calls, so the claim tests each use a different
 * coupon id.
 */
package com.veltanix.youde.app.mvp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.RequstGoodsListBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.CouponMarketActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.DeliverywayActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.FilterActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.order.model.entity.LogisticsBean;


import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Goods list, filter, search, coupon market and delivery way. */
@Config(qualifiers = "h2000dp")
public class GoodsListTest extends ServerTest {

    /** A tap, and the main looper run until the app is idle again. */
    static void click(View view) {
        // performClick returns false when the view has no click listener, so this assertion
        // catches a tap on a view that does nothing.
        assertTrue(view.performClick());
        // Running the main looper lets work posted by the click, such as starting a screen or
        // updating a list, finish before the caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The goods ids the server lists for the query (after "dsc.goods.list.get&"), page 1 of 10. */
    private static List<String> serverIds(String query) throws Exception {
        List<String> ids = new ArrayList<>();
        // Page, page size and warehouse are fixed, so only the first page of ten is expected; for
        // example, "cat_id=1&sort_by=goods_id&sort_order=desc" becomes
        // "dsc.goods.list.get&page=1&page_size=10&warehouse_id=805&cat_id=1&sort_by=goods_id&sort_order=desc".
        JsonObject reply = ask("dsc.goods.list.get&page=1&page_size=10&warehouse_id=805&" + query);
        // Ids are read from data.list in reply order, and callers compare lists, so the server's
        // order is part of what each test checks.
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("list")) {
            ids.add(e.getAsJsonObject().get("goods_id").getAsString());
        }
        return ids;
    }

    /** The goods ids the list screen shows, in its current style. */
    private static List<String> shownIds(GoodsListActivity list) {
        // The style check box picks which of the two views is live: checked means the grid,
        // unchecked the list.
        boolean grid = ((CheckBox) list.findViewById(R.id.activity_goodslist_style_cb)).isChecked();
        AbsListView view = list.findViewById(grid ? R.id.activity_goodslist_gv : R.id.activity_goodslist_lv);
        List<String> ids = new ArrayList<>();
        // Reading the adapter instead of the child views also counts rows that are scrolled off
        // screen.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            ids.add(((GoodsBean) view.getAdapter().getItem(i)).getGoods_id());
        }
        return ids;
    }

    private static void waitForIds(GoodsListActivity list, List<String> ids) {
        // List.equals compares size and order, so this keeps waiting while the screen shows a
        // stale, partly loaded or differently sorted list.
        waitFor(() -> ids.equals(shownIds(list)));
    }

    /** A finger drag over the view from y to y. */
    static void drag(View view, int from, int to) {
        // Down, move and up events all share one timestamp; only their y positions change.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // The finger moves in 5 px steps toward the target and stops short of it, with the up
        // event landing on the target. For example, drag(v, 1000, 400) moves through 1000, 995, …
        // 405 and lifts at 400 (an upward drag, used here to load more), while drag(v, 10, 1500)
        // pulls down, which is used to refresh.
        for (int y = from; from < to ? y < to : y > to; y += from < to ? 5 : -5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The shown text view under root whose text is exactly the text, or null. */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the string, ignoring case, so the loop
        // below keeps only a text view whose whole text is equal.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** Opens the home tab and taps the entry with that label. */
    private static void tapHome(String label) {
        // A new MainActivity is built on each call, with extra id 0 selecting the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        View home = main.findViewById(R.id.recyclerView);
        // The home feed loads from the server, so the label is awaited first; the tap then goes to
        // the label's parent, the container that takes the click.
        waitFor(() -> find(home, label) != null);
        ((View) find(home, label).getParent()).performClick();
    }

    /** The goods list of the home page's category ad "生鲜", loaded. */
    private static GoodsListActivity freshList() throws Exception {
        tapHome("生鲜");
        GoodsListActivity list = next(GoodsListActivity.class);
        // cat_id=1 and newest-first by goods_id are what the list is expected to load first when
        // it is opened from this ad.
        waitForIds(list, serverIds("cat_id=1&sort_by=goods_id&sort_order=desc"));
        return list;
    }

    /** The search screen in home mode, opened from the home page's search bar. */
    private static SearchActivity homeSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        // Waiting for one known home section ensures the page has loaded before the search bar is
        // tapped.
        waitFor(() -> find(main.findViewById(R.id.recyclerView), "精选活动") != null);
        click(main.findViewById(R.id.fragment_home_search_ll));
        return next(SearchActivity.class);
    }

    /**
     * The keyword is typed exactly as given, so any trimming or blank check seen in the tests is
     * done by the search screen.
     */
    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_title_keyword_et)).setText(keyword);
        click(search.findViewById(R.id.search_title_search_tv));
    }

    /** Hands the result of the screen the activity started for a result back to it. */
    private static void answer(Activity from, Activity screen) {
        // receiveResult matches the result to the pending request by this intent, so it has to be
        // the same intent the screen was opened with.
        Intent request = screen.getIntent();
        // The screen must already be finishing, meaning it has set its result code and data.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Used for screens that a test opens directly, either from a started intent or from one
        // built in the test.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    // ---- jobs ----

    @Test
    public void categoryAndBrandAdsOpenTheirGoodsInTheServersOrder() throws Exception {
        GoodsListActivity list = freshList();
        ListView rows = list.findViewById(R.id.activity_goodslist_lv);
        GoodsBean first = (GoodsBean) rows.getAdapter().getItem(0);
        String row = text(rows.getChildAt(0));
        // The first row must show the bean's name, stock, sales and price; the assertion message
        // names the part that is missing.
        for (String part : new String[]{first.getGoods_name(), "库存：" + first.getRegion_number(), "销量：" + first.getSales_volume(), first.getWarehouse_price()}) {
            assertTrue(part, row.contains(part));
        }
        tapHome("美厨");
        // A brand ad opens a fresh list filtered by brand_id=2 instead of a category.
        waitForIds(next(GoodsListActivity.class), serverIds("brand_id=2&sort_by=goods_id&sort_order=desc"));
    }

    @Test
    public void sortsShowTheServersOrderAndPriceFlips() throws Exception {
        GoodsListActivity list = freshList();
        // Each sort tap must reload page 1 in exactly the server's order for that sort key.
        click(list.findViewById(R.id.activity_goodslist_sales_tv));
        waitForIds(list, serverIds("cat_id=1&sort_by=sales_volume&sort_order=desc"));
        click(list.findViewById(R.id.activity_goodslist_price_ll));
        waitForIds(list, serverIds("cat_id=1&sort_by=shop_price&sort_order=desc"));
        // A second tap on price flips the order from descending to ascending.
        click(list.findViewById(R.id.activity_goodslist_price_ll));
        List<String> asc = serverIds("cat_id=1&sort_by=shop_price&sort_order=asc");
        waitForIds(list, asc);
        List<String> reversed = new ArrayList<>(serverIds("cat_id=1&sort_by=shop_price&sort_order=desc"));
        java.util.Collections.reverse(reversed);
        // Comparing ascending with reversed descending shows that the flip gives the same page in
        // the opposite order.
        assertEquals(reversed, asc);
        click(list.findViewById(R.id.activity_goodslist_time_tv));
        waitForIds(list, serverIds("cat_id=1&sort_by=goods_id&sort_order=desc"));
    }

    @Test
    public void aCouponsGoodsPageByLoadMoreAndRefreshInListAndGridStyle() throws Exception {
        // Taking the coupon and opening the coupon list both use the user_id and token that
        // sign-in saves in the preferences.
        signIn();
        // the storewide coupon that only this test takes (a second take is refused)
        ask("dsc.goods.coupont.get&cou_id=15&user_id=" + SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "")
                + "&token=" + SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // The first tab's fragment holds the coupon rows.
        ListView couponRows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listView);
        waitFor(() -> find(couponRows, "全场通用券") != null);
        View row = find(couponRows, "全场通用券");
        // The matched text view sits inside a row; the loop climbs to the ListView's direct child
        // so the click goes to the row itself.
        while (row.getParent() != couponRows) {
            row = (View) row.getParent();
        }
        row.performClick();
        GoodsListActivity list = next(GoodsListActivity.class);
        // The coupon id reaches the list as the string extra "from".
        assertEquals("15", list.getIntent().getStringExtra("from"));
        List<String> first = serverIds("cou_id=15&sort_by=goods_id&sort_order=desc");
        waitForIds(list, first);
        JsonObject second = ask("dsc.goods.list.get&page=2&page_size=10&cou_id=15&sort_by=goods_id&sort_order=desc").getAsJsonObject("data");
        // With exactly two pages, one load-more gives the whole list and a second one has to
        // report the end.
        assertEquals(2, second.get("page_count").getAsInt());
        List<String> all = new ArrayList<>(first);
        for (JsonElement e : second.getAsJsonArray("list")) {
            all.add(e.getAsJsonObject().get("goods_id").getAsString());
        }
        View listLayout = list.findViewById(R.id.activity_goodslist_listview_refreshlayout);
        // An upward drag on the list's refresh layout loads page 2 and appends it after page 1.
        drag(listLayout, 1000, 400);
        waitForIds(list, all);
        ListView rows = list.findViewById(R.id.activity_goodslist_lv);
        rows.setSelection(all.size() - 1);
        // Scrolling to the last row and waiting until no further downward scroll is possible makes
        // the next drag happen at the bottom of the list.
        waitFor(() -> !rows.canScrollVertically(1));
        drag(listLayout, 1000, 400);
        // Past the last page, the drag only shows this toast and leaves the rows as they are.
        assertEquals("已经是最后一条", ShadowToast.getTextOfLatestToast());
        // grid style keeps the rows; its pull-down loads page 1 again
        click(list.findViewById(R.id.activity_goodslist_style_cb));
        // Switching to grid style shows the same rows, both pages, without reloading.
        assertEquals(all, shownIds(list));
        GridView grid = list.findViewById(R.id.activity_goodslist_gv);
        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        // A downward drag on the grid's refresh layout refreshes, which replaces both pages with
        // page 1 alone.
        drag(list.findViewById(R.id.activity_goodslist_gridview_refreshlayout), 10, 1500);
        waitForIds(list, first);
    }

    @Test
    public void aRowOpensTheGoodsAndItsCartIconTheSpecScreen() throws Exception {
        GoodsListActivity list = freshList();
        View row = ((ListView) list.findViewById(R.id.activity_goodslist_lv)).getChildAt(0);
        String id = shownIds(list).get(0);
        // Tapping a row starts the goods screen with the row's bean under "data" and type 0.
        row.performClick();
        Intent goods = started();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(id, ((GoodsBean) goods.getSerializableExtra("data")).getGoods_id());
        assertEquals(0, goods.getIntExtra("type", -1));
        // The cart icon inside the same row starts the specification screen with from=1 and the
        // same bean.
        row.findViewById(R.id.item_goods_cart_tv).performClick();
        Intent spec = started();
        assertEquals(GoodsSpecificationActivity.class.getName(), spec.getComponent().getClassName());
        assertEquals(1, spec.getIntExtra("from", -1));
        assertEquals(id, ((GoodsBean) spec.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void theKeywordChangedFromTheListReplacesTheList() throws Exception {
        GoodsListActivity list = freshList();
        // Tapping the keyword title on the list starts the search screen for a result.
        click(list.findViewById(R.id.search_title_keyword_tv));
        SearchActivity search = open(SearchActivity.class, started());
        search(search, "苹果");
        answer(list, search);
        // The new keyword is added to the list's existing category filter, and it is URL-encoded
        // so the query matches what the screen sends.
        waitForIds(list, serverIds("cat_id=1&keyword=" + URLEncoder.encode("苹果", "UTF-8") + "&sort_by=goods_id&sort_order=desc"));
        // Exactly one goods item matches, so the whole result fits on page 1.
        assertEquals(1, shownIds(list).size());
    }

    @Test
    public void filterNarrowsByBrandsAndPriceAndResetClearsIt() throws Exception {
        GoodsListActivity list = freshList();
        // On the list screen this title view must be visible; tapping it opens the filter screen
        // for a result.
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_title_search_tv).getVisibility());
        click(list.findViewById(R.id.search_title_search_tv));
        FilterActivity filter = open(FilterActivity.class, started());
        GridView brands = filter.findViewById(R.id.activity_filter_gv);
        JsonArray server = ask("dsc.brand.list.get").getAsJsonArray("data");
        // Waits until the grid shows one cell per brand the server lists.
        waitFor(() -> brands.getChildCount() == server.size());
        for (int i = 0; i < server.size(); i++) {
            assertEquals(server.get(i).getAsJsonObject().get("brand_name").getAsString() + "\n", text(brands.getChildAt(i)));
        }
        // reset undoes a choice; then brand 1 and a price range
        click(brands.getChildAt(1).findViewById(R.id.textView));
        ((EditText) filter.findViewById(R.id.activity_filter_min_et)).setText("1");
        click(filter.findViewById(R.id.activity_filter_reset_tv));
        // Reset clears the typed minimum price; the brand chosen before it is then replaced by
        // brand 0.
        assertEquals("", ((EditText) filter.findViewById(R.id.activity_filter_min_et)).getText().toString());
        click(brands.getChildAt(0).findViewById(R.id.textView));
        ((EditText) filter.findViewById(R.id.activity_filter_min_et)).setText("30");
        ((EditText) filter.findViewById(R.id.activity_filter_max_et)).setText("100");
        click(filter.findViewById(R.id.activity_filter_confirm_tv));
        // The chosen filter comes back as one request bean under "data", carrying the first
        // brand's id.
        RequstGoodsListBean chosen = (RequstGoodsListBean) shadowOf(filter).getResultIntent().getSerializableExtra("data");
        assertEquals(server.get(0).getAsJsonObject().get("brand_id").getAsString(), chosen.getBrand_id());
        answer(list, filter);
        List<String> narrowed = serverIds("cat_id=1&brand_id=" + chosen.getBrand_id() + "&min_price=30&max_price=100&sort_by=goods_id&sort_order=desc");
        // The filtered page must be non-empty and shorter than the unfiltered one, so the filter
        // has a visible effect.
        assertTrue(narrowed.size() > 0 && narrowed.size() < serverIds("cat_id=1&sort_by=goods_id&sort_order=desc").size());
        waitForIds(list, narrowed);
    }

    @Test
    public void homeSearchOpensTheKeywordsGoodsAndKeepsItOnceAsATag() throws Exception {
        SearchActivity search = homeSearch();
        // The spaces around the keyword are trimmed before the list is opened and before the
        // keyword is kept.
        search(search, " 坚果 ");
        GoodsListActivity list = next(GoodsListActivity.class);
        assertEquals("坚果", list.getIntent().getStringExtra("data"));
        waitForIds(list, serverIds("keyword=" + URLEncoder.encode("坚果", "UTF-8") + "&sort_by=goods_id&sort_order=desc"));
        // Search history is stored as one string of comma-terminated keywords under "search".
        assertEquals("坚果,", SPUtils.get(RuntimeEnvironment.getApplication(), "search", ""));
        // the tag is shown next time; the same keyword is not kept twice; a tag searches again
        search = homeSearch();
        assertEquals("坚果\n", text(search.findViewById(R.id.activity_search_tag)));
        search(search, "坚果");
        started();
        // Searching the same keyword again leaves the stored history unchanged.
        assertEquals("坚果,", SPUtils.get(RuntimeEnvironment.getApplication(), "search", ""));
        search = homeSearch();
        ((ViewGroup) search.findViewById(R.id.activity_search_tag)).getChildAt(0).performClick();
        assertEquals("坚果", next(GoodsListActivity.class).getIntent().getStringExtra("data"));
        // Tapping a tag finishes the search screen as it opens the list.
        assertTrue(search.isFinishing());
    }

    @Test
    public void clearEmptiesTheTagsOnScreenAndInThePrefs() {
        // Seeding the preference directly makes the search screen show these two tags in stored
        // order.
        SPUtils.put(RuntimeEnvironment.getApplication(), "search", "苹果,T恤,");
        SearchActivity search = homeSearch();
        ViewGroup tags = search.findViewById(R.id.activity_search_tag);
        assertEquals("苹果\nT恤\n", text(tags));
        click(search.findViewById(R.id.activity_search_delete_iv));
        // Clearing removes the tag views and also empties the stored history.
        assertEquals(0, tags.getChildCount());
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "search", ""));
        // a keyword searched after clearing is the only one kept
        search(search, "鞋");
        assertEquals("鞋,", SPUtils.get(RuntimeEnvironment.getApplication(), "search", ""));
    }

    @Test
    public void couponMarketShowsBothTabsAndAClaimShowsUnderMyCoupons() throws Exception {
        signIn();
        tapHome("领券");
        CouponMarketActivity market = next(CouponMarketActivity.class);
        assertEquals("好券集市", ((TextView) market.findViewById(R.id.title)).getText().toString());
        ListView rows = market.findViewById(R.id.listView);
        // Status "1" is the first tab's list and "2" the task tab's, both read as the signed-in
        // user's first page of ten.
        JsonArray well = marketList("1");
        // getChildAt reaches every row only because the class config gives a 2000dp-tall screen,
        // so a page of rows is laid out at once.
        waitFor(() -> rows.getChildCount() == well.size());
        assertCoupons(rows, well);
        click(market.findViewById(R.id.activity_coupon_market_task_tv));
        JsonArray task = marketList("2");
        // Row count alone may still match the old tab, so the first task coupon's name is also
        // awaited.
        waitFor(() -> rows.getChildCount() == task.size() && find(rows, task.get(0).getAsJsonObject().get("cou_name").getAsString()) != null);
        assertCoupons(rows, task);
        // paged: past the last page the list says so
        drag(market.findViewById(R.id.refreshLayout), 1000, 400);
        // An upward drag on the market's refresh layout finds no next page and shows the end
        // toast.
        assertEquals("已经是最后一条", ShadowToast.getTextOfLatestToast());
        // claim the task coupon nobody else claims; it closes the market and shows under my coupons
        int index = indexOf(task, "13");
        // Coupon 13 must not be received yet, so the claim below is the one that marks it.
        assertEquals(0, task.get(index).getAsJsonObject().get("cou_is_receive").getAsInt());
        rows.getChildAt(index).performClick();
        // A successful claim finishes the market, and the server then reports the coupon as
        // received.
        waitFor(market::isFinishing);
        assertEquals(1, marketList("2").get(index).getAsJsonObject().get("cou_is_receive").getAsInt());
        MyCouponActivity mine = open(MyCouponActivity.class, new Intent());
        ViewPager pager = mine.findViewById(R.id.viewPager);
        View unused = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> find(unused, "签到任务券") != null);
    }

    @Test
    public void couponMarketClaimChecksSoldOutAndClaimedSignedOutOpensLogin() throws Exception {
        signIn();
        CouponMarketActivity market = open(CouponMarketActivity.class, new Intent().putExtra("type", 1));
        ListView rows = market.findViewById(R.id.listView);
        JsonArray well = marketList("1");
        waitFor(() -> rows.getChildCount() == well.size());
        // Coupon 12 is sold out and coupon 1 is already received; both taps only show a toast and
        // keep the market open.
        rows.getChildAt(indexOf(well, "12")).performClick();
        assertEquals("该优惠券已被抢光", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(indexOf(well, "1")).performClick();
        assertEquals("该优惠券已被领取", ShadowToast.getTextOfLatestToast());
        assertFalse(market.isFinishing());
        // signed out, the server refuses with code 2: login opens and the market closes (a task coupon no test takes)
        click(market.findViewById(R.id.activity_coupon_market_task_tv));
        JsonArray task = marketList("2");
        waitFor(() -> find(rows, "分享任务券") != null && rows.getChildCount() == task.size());
        // Replacing the stored token makes the next claim fail on the server, which is what sends
        // the app to login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        rows.getChildAt(indexOf(task, "14")).performClick();
        assertEquals(LoginActivity.class.getName(), next(LoginActivity.class).getClass().getName());
        assertTrue(market.isFinishing());
    }

    @Test
    public void deliveryWayListsTheWaysAndReturnsTheOneTapped() {
        LogisticsBean post = logistics("1", "顺丰速运");
        LogisticsBean express = logistics("2", "中通快递");
        // The "object" extra is the current choice, so its row starts checked and the other row
        // unchecked.
        DeliverywayActivity way = open(DeliverywayActivity.class, new Intent().putExtra("data", new ArrayList<>(Arrays.asList(post, express))).putExtra("object", express));
        ListView rows = way.findViewById(R.id.activity_deliveryway_lv);
        assertEquals("顺丰速运\n中通快递\n", text(rows));
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.item_deliveryway_cb)).isChecked());
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.item_deliveryway_cb)).isChecked());
        // Tapping a row returns that row's bean with RESULT_OK and finishes the screen.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(way).getResultCode());
        assertEquals("1", ((LogisticsBean) shadowOf(way).getResultIntent().getSerializableExtra("data")).getShipping_id());
        assertTrue(way.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void aKeywordWithNoGoodsShowsTheEmptyView() {
        SearchActivity search = homeSearch();
        search(search, "没有这种商品");
        GoodsListActivity list = next(GoodsListActivity.class);
        // With no matches, the empty view becomes visible and the adapter holds no rows.
        waitFor(() -> list.findViewById(R.id.activity_goodslist_nodata_v).getVisibility() == View.VISIBLE);
        assertEquals(0, shownIds(list).size());
    }

    @Test
    public void aBlankKeywordDoesNothing() {
        SearchActivity search = homeSearch();
        search(search, "   ");
        // A keyword that is only spaces starts no screen, keeps the search screen open and stores
        // nothing.
        assertNull(started());
        assertFalse(search.isFinishing());
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "search", ""));
    }

    @Test
    public void filterCancelReturnsNothing() {
        FilterActivity filter = open(FilterActivity.class, new Intent());
        click(filter.findViewById(R.id.activity_filter_cancel_iv));
        assertTrue(filter.isFinishing());
        // The cancel icon finishes the filter screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
    }

    private static JsonArray marketList(String status) throws Exception {
        // User and token are read from the preferences on each call, so the list reflects whoever
        // is signed in at that moment.
        String user = SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "").toString();
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
        return ask("dsc.goods.coupont.all&status=" + status + "&user_id=" + user + "&token=" + token + "&page_size=10&page=1")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    private static int indexOf(JsonArray coupons, String couId) {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getAsJsonObject().get("cou_id").getAsString().equals(couId)) {
                return i;
            }
        }
        // Throwing instead of returning -1 makes a missing coupon fail the test with its id rather
        // than fail later on a bad index.
        throw new AssertionError("no coupon " + couId);
    }

    /** Each row shows its coupon's money, threshold, dates, name and state. */
    private static void assertCoupons(ListView rows, JsonArray coupons) {
        for (int i = 0; i < coupons.size(); i++) {
            JsonObject c = coupons.get(i).getAsJsonObject();
            // Sold out takes precedence over received: enable_ling 0 gives "已抢光" whatever
            // cou_is_receive is; otherwise cou_is_receive 1 gives "已领取", and any other value gives
            // "立即领取".
            String state = c.get("enable_ling").getAsInt() == 0 ? "已抢光" : c.get("cou_is_receive").getAsInt() == 1 ? "已领取" : "立即领取";
            String row = text(rows.getChildAt(i));
            for (String part : new String[]{c.get("cou_money").getAsString(), "满" + c.get("cou_man").getAsString() + "可用",
                    c.get("cou_start_time").getAsString() + "至" + c.get("cou_end_time").getAsString(), c.get("cou_name").getAsString(), state}) {
                // Each part only needs to appear somewhere in the row's text, so layout and order
                // within the row are not checked.
                assertTrue(row + " lacks " + part, row.contains(part));
            }
        }
    }

    private static LogisticsBean logistics(String id, String name) {
        // Only the id and name are set, which is all the delivery way screen is checked for.
        LogisticsBean bean = new LogisticsBean();
        bean.setShipping_id(id);
        bean.setShipping_name(name);
        return bean;
    }
}
