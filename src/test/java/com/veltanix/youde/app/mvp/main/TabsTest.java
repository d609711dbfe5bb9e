/*
 * Opens MainActivity on tab 1, 2 or 4 and checks the category, promotion and mine tabs against
 * what the server answers. openTab picks a tab through the id extra and returns that tab's
 * fragment view. Expected values come from ask on the same server methods the tabs call. SCREENS
 * maps each actionType to the list screen a promotion row must open, and both promotion tests look
 * the expected class up there.
 */
package com.veltanix.youde.app.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.ui.activity.CyclePurchaseListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiftBagListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.PresaleListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.ReduceListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingListActivity;
import com.veltanix.youde.app.mvp.activities.ui.adapter.ActionRecycleAdapter;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The category, activity and mine tabs of the main screen. */
public class TabsTest extends ServerTest {

    /** The routing table of activityEnter for the types the server lists. */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keys are the actionType strings exactly as the server sends them. A type the server
        // lists but this map lacks makes SCREENS.get return null, and the promotion tests then
        // fail with a NullPointerException.
        SCREENS.put("cycel", CyclePurchaseListActivity.class);
        SCREENS.put("package", GiftBagListActivity.class);
        SCREENS.put("seckill", SeckillingListActivity.class);
        SCREENS.put("dbqb", IndianaJonesListActivity.class);
        SCREENS.put("activity", FullGiveawayListActivity.class);
        SCREENS.put("team", SpellListActivity.class);
        SCREENS.put("presale", PresaleListActivity.class);
        SCREENS.put("auctiondown", ReduceListActivity.class);
    }

    private MainActivity main;

    /** Opens the main screen on a tab as the app does, returns that tab's page. */
    private View openTab(int tab) {
        // An explicit intent to MainActivity with the tab index as id matches how the app opens
        // the main screen on a given tab.
        Application app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("id", tab))
                .setup().visible().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // Fragment.getView is null until the fragment has built its views, so this relies on
        // getItem handing back the fragment the pager is already showing.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** What the stand-in server answers for a method. */
    private View categoryTab(JsonArray categories) {
        // Opens the category tab and waits until the adapter is set and there is one row per
        // category the server listed, then returns the whole page.
        View page = openTab(1);
        ListView list = page.findViewById(R.id.fragment_category_lv);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == categories.size());
        return page;
    }

    // ---- jobs ----

    @Test
    public void categoryTabShowsTheServersCategoriesAndTheFirstOnesSubCategories() throws Exception {
        // The expected text is each cat_name followed by a newline, in server order, matching the
        // form compared against text(list).
        JsonArray categories = ask("dsc.category.list.get").getAsJsonArray("data");
        View page = categoryTab(categories);
        ListView list = page.findViewById(R.id.fragment_category_lv);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            names.append(categories.get(i).getAsJsonObject().get("cat_name").getAsString()).append('\n');
        }
        assertEquals(names.toString(), text(list));
        // Before any tap, the grid holds the sub-categories of the first category, index 0.
        assertEquals(subNames(categories, 0), text(page.findViewById(R.id.fragment_category_gv)));
    }

    @Test
    public void categoryCellOpensTheGoodsListOfItsCategory() throws Exception {
        JsonArray categories = ask("dsc.category.list.get").getAsJsonArray("data");
        GridView grid = categoryTab(categories).findViewById(R.id.fragment_category_gv);
        // The tap goes to child 1, so at least two cells must exist first.
        waitFor(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        GoodsListActivity goods = next(GoodsListActivity.class);
        // Cell 1 of the first category's grid is the second entry of that category's list. Its
        // cat_id must arrive as the id extra.
        String catId = categories.get(0).getAsJsonObject().getAsJsonArray("list").get(1).getAsJsonObject().get("cat_id").getAsString();
        assertEquals(catId, goods.getIntent().getStringExtra("id"));
    }

    @Test
    public void categorySearchOpensSearch() {
        openTab(1).findViewById(R.id.search_title_keyword_tv).performClick();
        next(SearchActivity.class);
    }

    @Test
    public void activityTabListsThePromotionsAndATapOpensItsScreen() throws Exception {
        JsonArray promotions = ask("dsc.activity.list.get").getAsJsonArray("data");
        RecyclerView rows = openTab(2).findViewById(R.id.recyclerView);
        // The first row's holder must exist too, since the tap goes to its image.
        waitFor(() -> rows.getAdapter().getItemCount() == promotions.size() && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_action_iv).performClick();
        // SCREENS holds Class<?>, so asSubclass narrows it to an Activity class for next. It
        // throws ClassCastException if the mapped class is not an Activity.
        next(SCREENS.get(promotions.get(0).getAsJsonObject().get("actionType").getAsString()).asSubclass(Activity.class));
    }

    @Test
    public void mineTabSignedOutOpensLoginAndClosesTheMainScreen() {
        // No signIn is called here, and the mine tab is expected to send the user to login with
        // from main_mine and finish the main screen.
        openTab(4);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("main_mine", login.getIntent().getStringExtra("from"));
        assertTrue(main.isFinishing());
    }

    // ---- rules and branches ----

    @Test
    public void switchingCategoryRestylesTheRowsAndRefillsTheGrid() throws Exception {
        JsonArray categories = ask("dsc.category.list.get").getAsJsonArray("data");
        View page = categoryTab(categories);
        ListView list = page.findViewById(R.id.fragment_category_lv);
        int last = categories.size() - 1;
        // Passing last as both position and id taps the final category, so its grid must refill
        // with that category's list.
        list.performItemClick(list.getChildAt(last), last, last);
        waitFor(() -> subNames(categories, last).equals(text(page.findViewById(R.id.fragment_category_gv))));
        // Converts 14 dp to pixels for this display. Only the selected row's name is expected to
        // have exactly that size.
        float px14 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, main.getResources().getDisplayMetrics());
        for (int i = 0; i <= last; i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.item_onelevel_tv);
            boolean selected = i == last;
            // Per row, the selected one (i == last) shows its line, black text and 14 dp, while
            // every other row hides the line and uses gray text at another size.
            assertEquals(selected ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_onelevel_line_v).getVisibility());
            assertEquals(main.getResources().getColor(selected ? R.color.textcolor_black : R.color.textcolor_gray), name.getCurrentTextColor());
            assertEquals(selected, name.getTextSize() == px14);
        }
    }

    @Test
    public void eachPromotionTypeTheServerListsOpensItsScreen() throws Exception {
        JsonArray promotions = ask("dsc.activity.list.get").getAsJsonArray("data");
        RecyclerView rows = openTab(2).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == promotions.size());
        for (int i = 0; i < promotions.size(); i++) {
            int position = i;
            // RecyclerView only binds holders for rows on screen, so each row is scrolled into
            // view and its holder awaited before the tap.
            rows.scrollToPosition(position);
            waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
            rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_action_iv).performClick();
            String type = promotions.get(i).getAsJsonObject().get("actionType").getAsString();
            // The actionType is the message, so a failure names the type that routed wrong.
            assertEquals(type, SCREENS.get(type).getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void promotionTypesBeyondTheServersListRouteByTheirOwnRules() {
        RecyclerView rows = openTab(2).findViewById(R.id.recyclerView);
        ActionRecycleAdapter adapter = (ActionRecycleAdapter) rows.getAdapter();
        started(); // drop what the tab's start may have opened

        // newtype is in no rule here, and a bean of that type with a url is expected to open
        // DescribeActivity with the url as data and an empty from.
        adapter.activityEnter(bean("newtype", "7", "http://127.0.0.1/article/1.html"));
        Intent describe = started();
        assertEquals(DescribeActivity.class.getName(), describe.getComponent().getClassName());
        assertEquals("http://127.0.0.1/article/1.html", describe.getStringExtra("data"));
        assertEquals("", describe.getStringExtra("from"));

        // location opens no screen at all.
        adapter.activityEnter(bean("location", "7", ""));
        assertNull(started());

        // brand opens GoodsListActivity, passing the bean's id as id and the type itself as type.
        adapter.activityEnter(bean("brand", "7", ""));
        Intent list = started();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("7", list.getStringExtra("id"));
        assertEquals("brand", list.getStringExtra("type"));

        // goods opens the goods page with a GoodsBean whose goods_id is the bean's id.
        adapter.activityEnter(bean("goods", "7", ""));
        Intent goods = started();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("7", ((GoodsBean) goods.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void mineTabSignedInStaysAndShowsTheUser() throws Exception {
        signIn();
        // The id and token that signIn left in SPUtils are read so the same user's info can be
        // asked of the server for comparison.
        String id = SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "").toString();
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
        TextView name = openTab(4).findViewById(R.id.fragment_mine_username_tv);
        waitFor(() -> name.getText().length() > 0);
        JsonObject info = ask("dsc.user.info.get&user_id=" + id + "&token=" + token).getAsJsonObject("data");
        assertEquals(info.get("nick_name").getAsString(), name.getText().toString());
        assertFalse(main.isFinishing());
        // Every intent the tab started is drained until started returns null, and none may target
        // LoginActivity.
        for (Intent next; (next = started()) != null; ) {
            assertFalse(String.valueOf(next), next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        }
    }

    private static String subNames(JsonArray categories, int index) {
        StringBuilder names = new StringBuilder();
        // Builds the expected grid text for category index: each sub-category's cat_name followed
        // by a newline.
        for (JsonElement sub : categories.get(index).getAsJsonObject().getAsJsonArray("list")) {
            names.append(sub.getAsJsonObject().get("cat_name").getAsString()).append('\n');
        }
        return names.toString();
    }

    private static ActivityBean bean(String type, String id, String url) {
        ActivityBean bean = new ActivityBean();
        bean.setActionType(type);
        bean.setId(id);
        bean.setUrl(url);
        return bean;
    }
}
