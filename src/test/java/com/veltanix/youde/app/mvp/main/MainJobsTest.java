/*
 * Drives MainActivity under Robolectric against the server that ServerTest sets up, and checks the
 * main screen's jobs. These are the start-up permission request, the two-press back exit, the
 * announcement ticker, the flash-sale and recommended-goods rows, and the city picker's
 * locate-again flow. Each test opens its own activity through open or home, which wait until the
 * home grid, the flash-sale list and the category list have rows. Expected values come from
 * homeData, so the assertions follow whatever the server answers. The location tests set the
 * system property location.city before locating and expect that city back, so reset and clear wipe
 * it around each test together with StaticValue.cityName.
 */
package com.veltanix.youde.app.mvp.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingItemListActivity;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.LocationActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Main screen jobs: permissions, back key, home rows, locate again. */
@Config(qualifiers = "h2000dp")
public class MainJobsTest extends ServerTest {
    /**
     * These are the permissions in the order MainActivity requests them at start.
     * assertArrayEquals also compares order, so reordering the request in the activity fails
     * mainScreenAsksForStorageLocationAndCamera.
     */
    private static final String[] MAIN_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    /**
     * These are the locate permissions in the order LocationActivity requests them. The same array
     * is passed back to onRequestPermissionsResult, so index i of a result array answers
     * LOCATE_PERMISSIONS[i].
     */
    private static final String[] LOCATE_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The controller is kept so the back test can pause and resume the very activity that open
     * built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * StaticValue.cityName is static, so a city located by one test would carry into the next.
     * locateAgainDeniedTellsTheUserAndKeepsTheCity expects it to still be "".
     */
    @Before
    public void reset() {
        System.clearProperty("location.city");
        StaticValue.cityName = "";
    }

    /**
     * System properties live for the whole JVM, so the city set by a location test is removed
     * again once that test ends.
     */
    @After
    public void clear() {
        System.clearProperty("location.city");
    }

    /**
     * Opens the main screen on the home tab and waits until the home page and the category tab
     * beside it are bound, so that no answer of this test lands in the next one.
     */
    private MainActivity open() {
        // The extra id 0 selects the home tab, the same extra TabsTest uses to pick a tab.
        // visible() attaches the window so the lists lay out children, which the child counts
        // below depend on.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible();
        main = controller.get();
        // It needs more than one child in the grid and the flash-sale list, and at least one in
        // the category list of the neighbouring page. This ensures the requests made at start have
        // been answered before a test acts.
        waitFor(() -> ((GridView) main.findViewById(R.id.home_recommend_gv)).getChildCount() > 1
                && ((ListView) main.findViewById(R.id.home_seckilling_lv)).getChildCount() > 1
                && ((ListView) main.findViewById(R.id.fragment_category_lv)).getChildCount() > 0);
        return main;
    }

    /** Opens the home tab with its rows bound. */
    private void home() {
        open();
        started(); // drop what the start opened
    }

    private static JsonObject homeData() throws Exception {
        // Tests call this before home() so the expected values and the screen both come from the
        // same dsc.index.list.get answer.
        return ask("dsc.index.list.get").getAsJsonObject("data");
    }

    private static String name(Intent intent) {
        // Intent.getComponent is null for an intent built without a target class, so this only
        // suits intents the app started with an explicit class.
        return intent.getComponent().getClassName();
    }

    // ---- jobs ----

    @Test
    public void mainScreenAsksForStorageLocationAndCamera() {
        // Robolectric grants no runtime permissions by default, so the activity has to ask. Its
        // request code is expected to be 6.
        ShadowActivity.PermissionsRequest asked = shadowOf(open()).getLastRequestedPermission();
        assertEquals(6, asked.requestCode);
        assertArrayEquals(MAIN_PERMISSIONS, asked.requestedPermissions);
    }

    /**
     * This runs three back presses. The first shows the 双击退出 toast. A pause and resume in between
     * disarms it, so the second only prompts again. The third, right after, calls System.exit(0),
     * which the installed security manager turns into a SecurityException.
     */
    @Test
    public void backOncePromptsASecondPressExitsAndAResumeDisarms() {
        open();
        // The previous manager is restored in finally. Otherwise the refusing manager would stay
        // installed for every later test in the JVM.
        SecurityManager previous = System.getSecurityManager();
        // The anonymous class can only write through an effectively final holder. -1 means no exit
        // was tried, since 0 is the status the last press must produce.
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            // The empty override lets every other check pass, including the setSecurityManager
            // call in finally that puts the previous manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing stops the exit, so the JVM keeps running. The exception comes back out
                // of dispatchKeyEvent to the catch below.
                throw new SecurityException("exit refused by the test");
            }
        });
        try {
            pressBack();
            assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
            controller.pause().resume();
            pressBack(); // the resume disarmed it: a prompt again, no exit
            // Two toasts, one per press that only prompted, show the second press did not count as
            // the double press.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(-1, exit[0]);
            try {
                pressBack();
                fail("the app did not end");
            } catch (SecurityException e) {
                assertEquals(0, exit[0]);
            }
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private void pressBack() {
        // A whole press, down then up, is sent as a real key would arrive, so the test holds
        // whichever of the two events the activity reacts to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tickerTitlesRotateAndOpenTheirArticleAndMoreOpensThePage() throws Exception {
        JsonObject notes = homeData().getAsJsonObject("announcementList");
        JsonArray list = notes.getAsJsonArray("list");
        home();
        TextView title = main.findViewById(R.id.home_announcement_title_tv);
        // Only the first two titles are checked. Between them the main looper is advanced by 3000
        // ms, so for i = 0 the label reads list[0] and after the wait it reads list[1].
        for (int i = 0; i < 2; i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            assertEquals(item.get("title").getAsString(), title.getText().toString());
            title.performClick();
            Intent article = started(); // the article, and no second screen with it
            assertEquals(AnnouncementActivity.class.getName(), name(article));
            assertEquals(item.get("article_id").getAsString(), article.getStringExtra("id"));
            assertNull(started());
            // Moving the looper clock on 3 seconds lets the ticker rotate to the next title before
            // the next round asserts it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        main.findViewById(R.id.home_announcement_more_tv).performClick();
        Intent page = started();
        assertEquals(DescribeActivity.class.getName(), name(page));
        // More opens DescribeActivity with the list's url as data and 公告 as from.
        assertEquals(notes.get("url").getAsString(), page.getStringExtra("data"));
        assertEquals("公告", page.getStringExtra("from"));
    }

    @Test
    public void flashSaleRowOpensItsSale() throws Exception {
        JsonArray sales = homeData().getAsJsonArray("seckillingList");
        home();
        ListView rows = main.findViewById(R.id.home_seckilling_lv);
        // A ListView only creates children for rows that fit on screen. The class's h2000dp
        // qualifier makes the screen tall enough for the child count to match every sale.
        assertEquals(sales.size(), rows.getChildCount());
        // Tapping the second row, not the first, catches a tap that ignores its position.
        rows.getChildAt(1).performClick();
        Intent sale = started();
        assertEquals(SeckillingItemListActivity.class.getName(), name(sale));
        assertEquals(sales.get(1).getAsJsonObject().get("id").getAsString(), sale.getStringExtra("id"));
    }

    @Test
    public void recommendedGoodsCellOpensItsGoodsPage() throws Exception {
        JsonArray goods = homeData().getAsJsonObject("recommendGoodsList").getAsJsonArray("goodsList");
        home();
        GridView grid = main.findViewById(R.id.home_recommend_gv);
        // Cell 2 must open goods[2], found by comparing goods_id through the GoodsBean passed as
        // data.
        grid.getChildAt(2).performClick();
        Intent page = started();
        assertEquals(GoodsActivity.class.getName(), name(page));
        assertEquals(goods.get(2).getAsJsonObject().get("goods_id").getAsString(), ((GoodsBean) page.getSerializableExtra("data")).getGoods_id());
    }

    @Test
    public void recommendedGoodsCartIconOpensTheSpecScreenWithTheGoods() throws Exception {
        JsonObject one = homeData().getAsJsonObject("recommendGoodsList").getAsJsonArray("goodsList").get(3).getAsJsonObject();
        home();
        GridView grid = main.findViewById(R.id.home_recommend_gv);
        // The cart icon inside the cell, not the cell itself, is expected to start
        // GoodsSpecificationActivity for a result with request code 3.
        grid.getChildAt(3).findViewById(R.id.item_goods_cart_tv).performClick();
        ShadowActivity.IntentForResult spec = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoodsSpecificationActivity.class.getName(), name(spec.intent));
        assertEquals(3, spec.requestCode);
        assertEquals(one.get("goods_id").getAsString(), ((GoodsBean) spec.intent.getSerializableExtra("data")).getGoods_id());
        // The spec screen is built from the captured intent, so it shows exactly the GoodsBean the
        // home row passed.
        GoodsSpecificationActivity screen = Robolectric.buildActivity(GoodsSpecificationActivity.class, spec.intent).setup().get();
        assertEquals(one.get("warehouse_price").getAsString(), ((TextView) screen.findViewById(R.id.common_money_tv)).getText().toString());
        assertEquals(one.get("shop_integral").getAsString(), ((TextView) screen.findViewById(R.id.common_money_integral_tv)).getText().toString());
        // the home's goods carry their stock, so "+" raises the number
        assertEquals("库存：" + one.get("region_number").getAsInt(), ((TextView) screen.findViewById(R.id.dialog_specification_stock_tv)).getText().toString());
        screen.findViewById(R.id.dialog_specification_inscrease_tv).performClick();
        // One tap on + must give 2, so the count starts at 1.
        assertEquals("2", ((TextView) screen.findViewById(R.id.dialog_specification_num_tv)).getText().toString());
    }

    /** Taps the home tab's city label and brings up the city picker. */
    private LocationActivity picker() {
        // The home label must read 天津市 before the tap. The denied and failed-fix tests later
        // expect that same city to be kept.
        TextView label = open().findViewById(R.id.fragment_home_address_tv);
        waitFor(() -> "天津市".equals(label.getText().toString()));
        label.performClick();
        return next(LocationActivity.class);
    }

    private static TextView currentCity(LocationActivity picker) {
        return picker.findViewById(R.id.activity_location_city_tv);
    }

    @Test
    public void locateAgainAsksAndOnGrantShowsTheLocatedCity() {
        LocationActivity picker = picker();
        // The property is set before the tap so the fix that follows the grant reads 上海市.
        System.setProperty("location.city", "上海市");
        picker.findViewById(R.id.activity_location_again_tv).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(732, asked.requestCode);
        assertArrayEquals(LOCATE_PERMISSIONS, asked.requestedPermissions);
        // A new int[] is all zeros, and PERMISSION_GRANTED is 0, so this array grants all four
        // permissions.
        int[] granted = new int[LOCATE_PERMISSIONS.length];
        // Robolectric does not answer a permission request by itself. The test calls the callback
        // with the same request code 732 the picker used.
        picker.onRequestPermissionsResult(732, LOCATE_PERMISSIONS, granted);
        waitFor(() -> "上海市".equals(currentCity(picker).getText().toString()));
        assertEquals("上海市", StaticValue.cityName);
    }

    // ---- rules and branches ----

    @Test
    public void mainScreenAsksNothingWhenAllIsGranted() {
        // Granting before the activity starts means its permission check finds everything granted,
        // so no request is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MAIN_PERMISSIONS);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void locateAgainDeniedTellsTheUserAndKeepsTheCity() {
        LocationActivity picker = picker();
        System.setProperty("location.city", "上海市");
        picker.findViewById(R.id.activity_location_again_tv).performClick();
        int[] answer = new int[LOCATE_PERMISSIONS.length];
        // Only index 1, ACCESS_COARSE_LOCATION, is denied. One denial is enough for the toast and
        // for keeping the city.
        answer[1] = PackageManager.PERMISSION_DENIED;
        picker.onRequestPermissionsResult(732, LOCATE_PERMISSIONS, answer);
        // Idling runs the work the result handler posted, so the toast and label are final before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限被禁用，请到设置里打开", ShadowToast.getTextOfLatestToast());
        assertEquals("天津市", currentCity(picker).getText().toString());
        assertEquals("", StaticValue.cityName);
    }

    @Test
    public void locateAgainWithPermissionLocatesAtOnceAndAFailedFixKeepsTheCity() {
        // With the permissions already granted, the tap locates at once without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATE_PERMISSIONS);
        LocationActivity picker = picker();
        picker.findViewById(R.id.activity_location_again_tv).performClick();
        assertNull(shadowOf(picker).getLastRequestedPermission());
        // reset cleared location.city, so this first fix fails and the label keeps 天津市.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天津市", currentCity(picker).getText().toString());
        // The city is only set now, so the second tap's fix succeeds and shows 成都市.
        System.setProperty("location.city", "成都市");
        shadowOf(Looper.getMainLooper()).idle(); // let the click debounce pass
        picker.findViewById(R.id.activity_location_again_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成都市", currentCity(picker).getText().toString());
        // A successful locate updates the label but leaves the picker open.
        assertFalse(picker.isFinishing());
    }
}
