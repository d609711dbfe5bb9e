/*
 * Checks the mine page's browsing history, kept in the local Room database, and its favourites,
 * kept on the server. goodsPage opens a goods page as the app does, which records the visit. db
 * runs Room reads off the main thread, and all, fromMine, rows, tap and pullUp come from
 * MineListsTest. The expected text of both lists is built by grouping rows by day in first-seen
 * order and compared with shown, which reads the ExpandableListView row by row. The favourite edit
 * test sets the removed favourite again at its end so the other tests find the server list as
 * before.
 */
package com.veltanix.youde.app.mvp.mine;

import static com.veltanix.youde.app.mvp.mine.MineListsTest.all;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.fromMine;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.pullUp;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.rows;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.s;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.staleTokenOpensLogin;
import static com.veltanix.youde.app.mvp.mine.MineListsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.frame.library.utils.DateUitls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.app.AppDatabase;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyBrowseActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCollectActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine page's browsing history and favourites. */
public class MineGoodsTest extends ServerTest {

    /** Opens the goods page of a goods as the app does. */
    private static GoodsActivity goodsPage(String id) {
        // Only goods_id is set, and type 0 goes with it, so the goods page loads everything else
        // itself.
        GoodsBean bean = new GoodsBean();
        bean.setGoods_id(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("data", bean).putExtra("type", 0);
        return Robolectric.buildActivity(GoodsActivity.class, intent).setup().visible().get();
    }

    /** What the local database holds, read off the main thread as Room asks. */
    private static <T> T db(Callable<T> query) {
        try {
            // Room refuses queries on the main thread, so the query runs on a new single-thread
            // executor. get blocks until it ends, and any failure becomes an AssertionError that
            // fails the test.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<GoodsBean> history() {
        return db(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).goodsBeanDao().getAllBrownseBean());
    }

    private static int favouriteCount() {
        try {
            // Counts every favourite across all pages that all gathers, so it can be polled with
            // waitFor after an edit.
            return all("dsc.user.collection.list").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The rows of an expandable list: a group's header, then each goods' name, price and points. */
    private static String shown(ExpandableListView list, int rowCount) {
        // rows from MineListsTest is asked for rowCount rows before the children are read, so the
        // text covers the whole list.
        rows(list, rowCount);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.expandable_time_tv);
            // Only group rows carry the time label, so its presence marks a day header. The else
            // branch reads a goods row's name, price and points.
            if (header != null) {
                out.append(header.getText()).append('\n');
            } else {
                out.append(((TextView) row.findViewById(R.id.expandable_child_name_tv)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.common_money_tv)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.common_money_integral_tv)).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** The child row of the goods with that name. */
    private static View row(ExpandableListView list, String name) {
        // The whole adapter count is asked for, so a goods further down is laid out before the
        // search.
        rows(list, list.getAdapter().getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView goods = list.getChildAt(i).findViewById(R.id.expandable_child_name_tv);
            if (goods != null && goods.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    // ---- browsing history ----

    private static String history(List<GoodsBean> rows) {
        // A LinkedHashMap keeps days in first-seen order. For rows A and B of day d1 and C of day
        // d2, the result is "d1\nA…\nB…\nd2\nC…\n".
        Map<String, StringBuilder> days = new LinkedHashMap<>();
        for (GoodsBean g : rows) {
            days.computeIfAbsent(g.getBrowse_time(), k -> new StringBuilder(k + "\n"))
                    .append(g.getGoods_name()).append(' ').append(g.getWarehouse_price()).append(' ').append(g.getShop_integral()).append('\n');
        }
        return String.join("", days.values());
    }

    @Test
    public void goodsOpenedOnTheGoodsPageShowInTheHistoryByDayAndOpenAgain() throws Exception {
        signIn();
        for (String id : new String[]{"101", "302"}) {
            goodsPage(id);
            // Each visit is awaited in the database by goods id before the next page opens, so
            // both rows are stored.
            waitFor(() -> db(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).goodsBeanDao().query(id)) != null);
        }
        List<GoodsBean> stored = history();
        MyBrowseActivity screen = fromMine(R.id.fragment_mine_browse_tv, MyBrowseActivity.class);
        ExpandableListView list = screen.findViewById(R.id.activity_mycollect_elv);
        TextView record = screen.findViewById(R.id.activity_mycollect_record_tv);
        waitFor(() -> record.getText().toString().equals("浏览记录共" + stored.size() + "条"));
        // The line count of the expected text minus the goods count gives the number of day
        // headers. With 2 goods on one day that is 3 − 2 = 1.
        int days = history(stored).split("\n").length - stored.size();
        assertEquals(history(stored), shown(list, stored.size() + days));
        // The goods were just opened, so the first header is today's date in yyyy-MM-dd.
        assertEquals(DateUitls.getCurrentTime("yyyy-MM-dd"), ((TextView) list.getChildAt(0).findViewById(R.id.expandable_time_tv)).getText().toString());
        // History rows hide the shopping icon.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.expandable_child_shopping_iv).getVisibility());

        String name = null;
        for (GoodsBean g : stored) {
            // This looks up the name stored for goods 302, since the row is found by its name.
            name = g.getGoods_id().equals("302") ? g.getGoods_name() : name;
        }
        row(list, name).performClick();
        Intent again = started();
        assertEquals(GoodsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("302", ((GoodsBean) again.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void clearEmptiesTheHistoryAndASecondClearAfterMoreBrowsingWorksToo() throws Exception {
        signIn();
        goodsPage("201");
        waitFor(() -> !history().isEmpty());
        MyBrowseActivity screen = fromMine(R.id.fragment_mine_browse_tv, MyBrowseActivity.class);
        TextView record = screen.findViewById(R.id.activity_mycollect_record_tv);
        waitFor(() -> !record.getText().toString().isEmpty());
        // On the history screen the right-hand title button reads 清空.
        assertEquals("清空", ((TextView) screen.findViewById(R.id.right)).getText().toString());
        tap(screen.findViewById(R.id.right));
        waitFor(() -> record.getText().toString().equals("浏览记录共0条"));
        assertTrue(history().isEmpty());
        assertEquals(0, ((ExpandableListView) screen.findViewById(R.id.activity_mycollect_elv)).getExpandableListAdapter().getGroupCount());
        tap(screen.findViewById(R.id.right)); // a second tap on the same screen runs a task of its own
        assertEquals("浏览记录共0条", record.getText().toString());

        // After a clear, a new visit and a freshly opened screen must show exactly one record, and
        // clearing that screen empties the database again.
        goodsPage("202");
        waitFor(() -> history().size() == 1);
        MyBrowseActivity again = fromMine(R.id.fragment_mine_browse_tv, MyBrowseActivity.class);
        TextView one = again.findViewById(R.id.activity_mycollect_record_tv);
        waitFor(() -> one.getText().toString().equals("浏览记录共1条"));
        tap(again.findViewById(R.id.right));
        waitFor(() -> one.getText().toString().equals("浏览记录共0条"));
        assertTrue(history().isEmpty());
    }

    // ---- favourites ----

    private static String favourites(JsonArray rows) {
        Map<String, StringBuilder> days = new LinkedHashMap<>();
        for (JsonElement r : rows) {
            // Rows are grouped by the raw add_time string, and each header is that value turned
            // into yyyy-MM-dd by getPhpDate.
            days.computeIfAbsent(s(r, "add_time"), k -> new StringBuilder(DateUitls.getPhpDate(k, "yyyy-MM-dd") + "\n"))
                    .append(s(r, "goods_name")).append(' ').append(s(r, "shop_price")).append(' ').append(s(r, "shop_integral")).append('\n');
        }
        return String.join("", days.values());
    }

    private static int groups(JsonArray rows) {
        // Header count, found as with history: lines of the expected text minus the rows.
        return favourites(rows).split("\n").length - rows.size();
    }

    @Test
    public void favouritesShowTheServersListGroupedByDayAndPaged() throws Exception {
        MyCollectActivity screen = fromMine(R.id.fragment_mine_collect_tv, MyCollectActivity.class);
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ExpandableListView list = screen.findViewById(R.id.activity_mycollect_elv);
        JsonArray all = all("dsc.user.collection.list");
        // More than ten favourites are needed so the first screen shows one page of 10 and a
        // pull-up has more to load.
        assertTrue(all.size() > 10);
        // First page: 10 goods rows plus the headers of their days.
        assertEquals(favourites(firstPage(all)), shown(list, 10 + groups(firstPage(all))));
        pullUp(screen);
        assertEquals(favourites(all), shown(list, all.size() + groups(all)));
    }

    @Test
    public void editRemovesAFavouriteAndTheGoodsPageThenShowsItUnset() throws Exception {
        signIn();
        JsonElement first = all("dsc.user.collection.list").get(0);
        String id = s(first, "goods_id");
        CheckBox box = goodsPage(id).findViewById(R.id.activity_goods_collect_cb);
        // The checkbox only turns on once the goods page has found the goods among the favourites.
        waitFor(box::isChecked);

        MyCollectActivity screen = fromMine(R.id.fragment_mine_collect_tv, MyCollectActivity.class);
        ExpandableListView list = screen.findViewById(R.id.activity_mycollect_elv);
        JsonArray before = all("dsc.user.collection.list");
        // Lays out the first page so row can find the goods to remove.
        shown(list, Math.min(10, before.size()) + groups(firstPage(before)));
        tap(screen.findViewById(R.id.right));
        // The first tap switches to edit mode, and the button then reads 完成.
        assertEquals("完成", ((TextView) screen.findViewById(R.id.right)).getText().toString());
        String name = s(first, "goods_name");
        // In edit mode, the icon on the goods row is expected to remove it from the favourites,
        // which shows as the server count dropping by one.
        row(list, name).findViewById(R.id.expandable_child_shopping_iv).performClick();
        waitFor(() -> favouriteCount() == before.size() - 1);
        waitFor(() -> !text(list).contains(name));
        for (JsonElement r : all("dsc.user.collection.list")) {
            assertFalse(s(r, "goods_id").equals(id));
        }

        GoodsActivity page = goodsPage(id);
        CheckBox unset = page.findViewById(R.id.activity_goods_collect_cb);
        // A condition that only turns true at the deadline makes waitFor wait 1.5 s, so the page
        // has had time to load its favourite state before the checkbox is checked.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(unset.isChecked());
        tap(unset); // collected again, as the other tests find it
        waitFor(() -> favouriteCount() == before.size());
        assertTrue(unset.isChecked());
    }

    private static JsonArray firstPage(JsonArray all) {
        JsonArray first = new JsonArray();
        // Copies at most the first 10 rows, the size of one page.
        for (int i = 0; i < Math.min(10, all.size()); i++) {
            first.add(all.get(i));
        }
        return first;
    }

    @Test
    public void offShelfAndGiftFavouritesShowWhyTheyDoNotOpen() throws Exception {
        MyCollectActivity screen = fromMine(R.id.fragment_mine_collect_tv, MyCollectActivity.class);
        ExpandableListView list = screen.findViewById(R.id.activity_mycollect_elv);
        JsonArray all = all("dsc.user.collection.list");
        shown(list, Math.min(10, all.size()) + groups(firstPage(all)));
        boolean offShelf = false, gift = false;
        for (int i = 0; i < Math.min(10, all.size()); i++) {
            JsonElement r = all.get(i);
            View row = row(list, s(r, "goods_name"));
            int status = r.getAsJsonObject().get("status").getAsInt();
            // type 0 marks a valid favourite: its invalid mark is hidden and its shopping icon
            // shown, and the reverse for any other type.
            boolean valid = r.getAsJsonObject().get("type").getAsInt() == 0;
            assertEquals(valid ? View.GONE : View.VISIBLE, row.findViewById(R.id.expandable_child_invalid_ll).getVisibility());
            assertEquals(valid ? View.VISIBLE : View.GONE, row.findViewById(R.id.expandable_child_shopping_iv).getVisibility());
            // A nonzero status must block opening. Status 1 toasts 已下架 and any other value
            // 此商品为赠品禁止购买, and neither starts a screen.
            if (status != 0) {
                row.performClick();
                assertEquals(status == 1 ? "已下架" : "此商品为赠品禁止购买", ShadowToast.getTextOfLatestToast());
                assertEquals(null, started());
                offShelf |= status == 1;
                gift |= status != 1;
            }
        }
        // The first page must hold at least one off-shelf and one gift favourite, so both toasts
        // are really exercised.
        assertTrue(offShelf && gift);
    }

    @Test
    public void aStaleTokenOnTheFavouritesOpensLogin() throws Exception {
        // The shared MineListsTest check is run against the favourites screen.
        staleTokenOpensLogin(MyCollectActivity.class);
    }
}
