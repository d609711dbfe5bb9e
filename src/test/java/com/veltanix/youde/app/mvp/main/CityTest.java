/*
 * Checks the city the home tab shows, the LocationActivity picker with its hot grid, letter bar
 * and search, and the province, city and warehouse ids the server returns into StaticValue. The
 * location.city system property sets the city the app detects; with none set the app falls back to
 * Tianjin. StaticValue fields are static and shared by every test, so reset restores the Tianjin
 * ids before each one and clear drops the property after each. homeCity stores the main screen in
 * main so that a picked city can be handed back to it.
 */
package com.veltanix.youde.app.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.main.ui.activity.LocationActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14, 15, 22-26: the home city, the city picker and its search, and the ids the server gives. */
public class CityTest extends ServerTest {
    /**
     * Set by homeCity; pickedCityGoesHomeWithServerIds delivers the picker's result to this
     * screen.
     */
    private MainActivity main;

    @Before
    public void reset() {
        // Clearing before the test as well as after keeps a property left by a failed run from
        // changing the detected city.
        System.clearProperty("location.city");
        StaticValue.cityName = "";
        // These defaults are the Tianjin ids 2/52/805 that the fallback and unknown-city tests
        // expect to stay unchanged.
        StaticValue.cityId = "52";
        StaticValue.provinceId = "2";
        StaticValue.warehouseId = "805";
    }

    @After
    public void clear() {
        System.clearProperty("location.city");
    }

    private TextView homeCity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        return main.findViewById(R.id.fragment_home_address_tv);
    }

    /** Taps the home tab's city label and brings up the picker with its lists loaded. */
    private LocationActivity picker() {
        homeCity().performClick();
        LocationActivity picker = next(LocationActivity.class);
        waitFor(() -> list(picker, R.id.activity_location_city_lv).getAdapter().getCount() == 10
                && list(picker, R.id.activity_location_hot_gv).getAdapter().getCount() == 7);
        return picker;
    }

    private static AbsListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private void assertIds(String province, String city, String warehouse) {
        // Joining the three ids with slashes makes one comparison whose failure message shows all
        // of them, e.g. "2/52/805".
        assertEquals(province + "/" + city + "/" + warehouse, StaticValue.provinceId + "/" + StaticValue.cityId + "/" + StaticValue.warehouseId);
    }

    @Test
    public void noLocationFallsBackToTianjin() {
        TextView label = homeCity();
        waitFor(() -> "天津市".equals(label.getText().toString()));
        // The label falls back to Tianjin but cityName stays empty, as nothing was located.
        assertEquals("", StaticValue.cityName);
        assertIds("2", "52", "805");
    }

    @Test
    public void locationSettingGivesCityAndServerIds() {
        System.setProperty("location.city", "上海市");
        TextView label = homeCity();
        // warehouseId is the value waited on because it changes from 805 only once the server
        // reply arrives; the other fields are then checked.
        waitFor(() -> "806".equals(StaticValue.warehouseId));
        assertEquals("上海市", label.getText().toString());
        assertEquals("上海市", StaticValue.cityName);
        assertIds("4", "54", "806");
    }

    @Test
    public void pickerListsHotCitiesAndLettersAndBarJumps() {
        LocationActivity picker = picker();
        assertEquals("天津市", ((TextView) picker.findViewById(R.id.activity_location_city_tv)).getText().toString());
        GridView hot = picker.findViewById(R.id.activity_location_hot_gv);
        assertEquals("北京市\n天津市\n上海市\n广州市\n深圳市\n杭州市\n成都市\n", text(hot));
        ListView cities = picker.findViewById(R.id.activity_location_city_lv);
        assertEquals("B\n北京市\nC\n成都市\n", text(cities));
        View bar = picker.findViewById(R.id.activity_location_letter_sbv);
        long now = SystemClock.uptimeMillis();
        // y lies at the middle of band 18 (counting from 0) of 27 equal bands on the bar, the band
        // marked here as S.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0)); // S
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S", ((TextView) picker.findViewById(R.id.activity_location_overlay_tv)).getText().toString());
        assertEquals("S\n上海市\n深圳市\n", text(cities));
        // Position 5 is the sixth hot city, 杭州市, and choosing it sets the picker's result to that
        // name.
        hot.performItemClick(hot.getChildAt(5), 5, 5);
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void searchRefusesEmptyKeywordAndFindsCity() {
        LocationActivity picker = picker();
        View search = picker.findViewById(R.id.search_title_search_tv);
        EditText keyword = picker.findViewById(R.id.search_title_keyword_et);
        ListView results = picker.findViewById(R.id.activity_location_search_lv);
        View empty = picker.findViewById(R.id.activity_location_empty_ll);
        // An empty keyword only raises the toast; the results list stays hidden.
        search.performClick();
        assertEquals("请输入要搜索的关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, results.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce lets the next tap through
        keyword.setText("火星");
        search.performClick();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        picker.onBackPressed(); // leaves search mode first
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // One back press only leaves search mode, so the picker does not finish.
        assertFalse(picker.isFinishing());
        keyword.setText("杭");
        search.performClick();
        // Search results are grouped under a letter header, here H over 杭州市.
        waitFor(() -> "H\n杭州市\n".equals(text(results)));
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void pickedCityGoesHomeWithServerIds() {
        LocationActivity picker = picker();
        ListView cities = picker.findViewById(R.id.activity_location_city_lv);
        // The click goes to the name view inside the row showing 成都市, not to the list item itself.
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView name = cities.getChildAt(i).findViewById(R.id.tv_item_city_listview_name);
            if ("成都市".equals(name.getText().toString())) {
                name.performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("成都市", shadowOf(picker).getResultIntent().getStringExtra("data"));
        assertEquals("成都市", StaticValue.cityName);
        assertTrue(picker.isFinishing());
        // the system hands the closed picker's result back to the main screen
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The ids change only after the server answers for the picked city, so the test waits for
        // warehouse 808 before checking the rest.
        waitFor(() -> "808".equals(StaticValue.warehouseId));
        assertEquals("成都市", ((TextView) main.findViewById(R.id.fragment_home_address_tv)).getText().toString());
        assertIds("8", "61", "808");
    }

    @Test
    public void unknownCityShowsServerMessageAndKeepsIds() {
        // For a city the server does not know, its message is shown as a toast and the Tianjin ids
        // stay unchanged.
        System.setProperty("location.city", "火星市");
        homeCity();
        waitFor(() -> "未找到该城市".equals(ShadowToast.getTextOfLatestToast()));
        assertIds("2", "52", "805");
    }
}
