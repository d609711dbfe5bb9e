/*
 * Robolectric tests of the goods list reached from a cart offer. Every test but the unknown-offer
 * one calls open() first, which walks from the cart tab to the list screen and keeps the screen in
 * screen and its offer id in actId. Checks compare the names shown on screen, read by
 * names(AbsListView), with the names that the ask query for the same offer, sort field and order
 * returns, read by names(String, String); both sides use one newline-joined form. page() reads
 * actId, so the query helpers work only after open(). pages() drives a refresh layout with the
 * synthetic drags built by pull().
 */
package com.veltanix.youde.app.mvp.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.shoppingcart.ui.activity.SpellOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The goods list of one cart offer, opened by "add more goods". */
public class SpellOrderListTest extends ServerTest {

    /**
     * Activity under test; set by open() or directly by the unknown-offer test, and read by every
     * helper that looks up views.
     */
    private SpellOrderListActivity screen;
    /**
     * Offer id read from the screen's own intent, so page() asks about the offer the screen shows;
     * it is null until open() runs.
     */
    private String actId;

    // ---- jobs ----

    @Test
    public void listsTheOffersGoodsAndATapOpensOne() throws Exception {
        open();
        AbsListView list = screen.findViewById(R.id.activity_goodslist_lv);
        // Goods id descending is the order open() waited for, so the two name lists must match row
        // for row.
        assertEquals(names("goods_id", "desc"), names(list));
        // The row is built anew from the adapter rather than taken from the screen, so the tap
        // exercises the click wiring the adapter puts on each row.
        list.getAdapter().getView(0, null, list).performClick();
        GoodsActivity goods = next(GoodsActivity.class);
        // The goods handed on in the "data" extra must be the first goods of the same query.
        assertEquals(first("goods_id", "desc"), ((GoodsBean) goods.getIntent().getSerializableExtra("data")).getGoods_id());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sortTabsReorderTheListAsTheServerSorts() throws Exception {
        open();
        // Each call taps a tab and blocks until the list equals the answer for that sort; a second
        // tap on the price tab is expected to flip descending to ascending.
        String sales = sortBy(R.id.activity_goodslist_sales_tv, "sales_volume", "desc");
        String desc = sortBy(R.id.activity_goodslist_price_ll, "shop_price", "desc");
        String asc = sortBy(R.id.activity_goodslist_price_ll, "shop_price", "asc");
        sortBy(R.id.activity_goodslist_time_tv, "goods_id", "desc");
        // If two sorts returned the same names, the waits above would pass without the tab
        // changing anything, so the three answers must differ.
        assertTrue(!sales.equals(desc) && !desc.equals(asc));
    }

    @Test
    public void styleBoxSwitchesToTheGridWithTheSameGoods() throws Exception {
        open();
        // One tap on the style box moves from the list layout to the grid layout.
        screen.findViewById(R.id.activity_goodslist_style_cb).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_goodslist_gridview_refreshlayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_goodslist_listview_refreshlayout).getVisibility());
        assertEquals(names("goods_id", "desc"), names(screen.findViewById(R.id.activity_goodslist_gv)));
    }

    @Test
    public void pullRefreshesAndLoadMoreAtTheLastPageSaysSoAndBothSpinnersStop() throws Exception {
        open();
        // The grid is shown first so that pages() pulls the grid's layout and not the hidden
        // list's.
        screen.findViewById(R.id.activity_goodslist_style_cb).performClick();
        pages(R.id.activity_goodslist_gridview_refreshlayout, R.id.activity_goodslist_gv);
    }

    @Test
    public void theListStyleThatOpensFirstPagesAsTheGridDoes() throws Exception {
        open();
        pages(R.id.activity_goodslist_listview_refreshlayout, R.id.activity_goodslist_lv);
    }

    // ---- error paths ----

    @Test
    public void anOfferTheServerDoesNotKnowShowsTheEmptyView() throws Exception {
        signIn();
        // Built straight from an intent with offer id "999", skipping the cart; only the empty
        // view is checked.
        screen = Robolectric.buildActivity(SpellOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpellOrderListActivity.class).putExtra("id", "999")).setup().visible().get();
        waitFor(() -> screen.findViewById(R.id.activity_goodslist_nodata_v).getVisibility() == View.VISIBLE);
    }

    // ---- helpers ----

    /** Opens the cart tab, taps the first offer's "add more goods" link and waits for the goods. */
    private void open() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 3)).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        ListView cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.fragment_shoppingcart_goods_lv);
        // Cart rows are awaited before the scan below reads them.
        waitFor(() -> cart.getAdapter() != null && cart.getAdapter().getCount() > 0);
        started();
        // Scans from row 0 for the first row whose item_cart_top_v header is visible, the row that
        // holds an offer's go link; each getView call builds a fresh row.
        int i = 0;
        while (cart.getAdapter().getView(i, null, cart).findViewById(R.id.item_cart_top_v).getVisibility() != View.VISIBLE) {
            i++;
        }
        cart.getAdapter().getView(i, null, cart).findViewById(R.id.cart_itemtop_go_tv).performClick();
        screen = next(SpellOrderListActivity.class);
        actId = screen.getIntent().getStringExtra("id");
        String names = names("goods_id", "desc");
        // The wait ends only when the list shows page 1 of goods id descending for this offer, the
        // starting order every test relies on.
        waitFor(() -> names.equals(names(screen.findViewById(R.id.activity_goodslist_lv))));
    }

    /** Taps a sort tab and waits for the list in the server's order for it; returns the names. */
    private String sortBy(int tab, String sort, String order) throws Exception {
        screen.findViewById(tab).performClick();
        String names = names(sort, order);
        waitFor(() -> names.equals(names(screen.findViewById(R.id.activity_goodslist_lv))));
        return names;
    }

    private JsonObject page(String sort, String order) throws Exception {
        // Always page 1 with 10 per page, with me() appended; only the "data" object is kept.
        return ask("dsc.cart.collectbills.get&id=" + actId + "&sort=" + sort + "&order=" + order + "&page=1&page_size=10" + me()).getAsJsonObject("data");
    }

    private String names(String sort, String order) throws Exception {
        // Each name is followed by '\n'; goods "A" then "B" give "A\nB\n", the same shape
        // names(AbsListView) builds.
        StringBuilder names = new StringBuilder();
        for (JsonElement g : page(sort, order).getAsJsonArray("list")) {
            names.append(g.getAsJsonObject().get("goods_name").getAsString()).append('\n');
        }
        return names.toString();
    }

    private String first(String sort, String order) throws Exception {
        return page(sort, order).getAsJsonArray("list").get(0).getAsJsonObject().get("goods_id").getAsString();
    }

    private static String names(AbsListView list) {
        StringBuilder names = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // A missing adapter counts as no rows and gives an empty string.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.append(((TextView) adapter.getView(i, null, list).findViewById(R.id.item_goods_name_tv)).getText()).append('\n');
        }
        return names.toString();
    }

    /** A pull down reloads the goods; a pull up at the end of the last page says so. */
    private void pages(int layoutId, int listId) throws Exception {
        RefreshLoadMoreLayout layout = screen.findViewById(layoutId);
        // The drag coordinates depend on the layout's height, so the layout must be laid out
        // first.
        waitFor(() -> layout.getHeight() > 0);
        // A downward drag from y 10 to 1500 must start a refresh that is still running right after
        // the touch sequence.
        pull(layout, 10, 1500);
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing());
        AbsListView list = screen.findViewById(listId);
        assertEquals(names("goods_id", "desc"), names(list));
        // Selecting the last row and waiting until the list cannot scroll further down puts it at
        // its end, where an upward drag asks for more.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        // Upward drag from 10 above the bottom to y 10; with no further page, the screen is
        // expected to toast the last-item literal.
        pull(layout, layout.getHeight() - 10, 10);
        assertEquals("已经是最后一条", ShadowToast.getTextOfLatestToast());
    }

    private static void pull(View layout, int from, int to) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 74; i++) {
            // 74 evenly spaced moves; the product is taken before the division, so the last move
            // lands exactly on to. For from 10 and to 1500, move 1 is 10 + 1490 / 74 = 30 and move
            // 74 is 1500.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 74, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
