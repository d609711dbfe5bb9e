/*
 * Builds LaunchActivity and MainActivity under Robolectric and checks the launch hand-off and the
 * home tab. The home tab checks cover the sections the server fills, pull-to-refresh, ad cells,
 * the failed-request toast and the search entries. openHome opens tab 0 and waits until a TextView
 * reading 精选活动 exists inside the home RecyclerView. find and section then let a test reach a
 * section either by its text or by a view inside it.
 */
package com.veltanix.youde.app.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.goods.ui.activity.CouponMarketActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LaunchActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.main.ui.adapter.HomeAdapter;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The launch and the home tab, against the stand-in server. */
@Config(qualifiers = "h2000dp")
public class MainScreenTest extends ServerTest {
    private MainActivity main;
    private RecyclerView home;

    @Before
    public void setUp() {
        // The static city is cleared so a city left by another test class does not change what the
        // home tab requests or shows.
        StaticValue.cityName = "";
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        home = main.findViewById(R.id.recyclerView);
        // The 精选活动 label only appears once the home answer is bound, so waiting for it means the
        // sections are filled.
        waitFor(() -> find(home, "精选活动") != null);
    }

    private static View find(View root, String text) {
        // The search is depth-first in child order and returns the first TextView whose text
        // equals the argument exactly, or null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the home list that holds the view. */
    private static View section(View view) {
        // The view must sit inside the home RecyclerView. The loop climbs until the parent is that
        // RecyclerView, so the result is the list row, the view whose height tells whether a
        // section is collapsed.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String startedName() {
        return started().getComponent().getClassName();
    }

    @Test
    public void launchOpensHomeTabAfterASecond() {
        // LaunchActivity is expected to open MainActivity after about a second. The wall-clock gap
        // from the build to next returning must be at least 900 ms, a little under a second.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long start = System.currentTimeMillis();
        MainActivity opened = next(MainActivity.class);
        assertTrue(System.currentTimeMillis() - start >= 900);
        assertEquals(0, ((ViewPager) opened.findViewById(R.id.activity_main_vp)).getCurrentItem());
        // The launch screen finishes itself, so back from the main screen does not return to it.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void homeShowsTheServersSections() {
        openHome();
        String shown = text(home);
        // announcement, flash sale, puzzle, bar, four-ad grids and recommended goods
        for (String part : new String[]{"新用户注册即送优惠券", "距结束还剩", "精选活动", "优惠专区", "品牌推荐", "分类精选", "生鲜"}) {
            assertTrue(part, shown.contains(part));
        }
        // sections that collapse while the data is missing open again once it has come
        assertTrue(section(main.findViewById(R.id.home_seckilling_lv)).getHeight() > 0);
        assertTrue(section(main.findViewById(R.id.home_puzzle_left_iv)).getHeight() > 0);
        // every recommended goods is laid out, not just the grid's first row
        GridView goods = main.findViewById(R.id.home_recommend_gv);
        assertTrue(goods.getCount() > 2);
        // getCount is the number of goods and getChildCount the number of laid-out cells. They are
        // equal only when no cell was left unlaid, which the h2000dp height allows.
        assertEquals(goods.getCount(), goods.getChildCount());
    }

    @Test
    public void pullToRefreshReloadsTheHomePage() {
        openHome();
        View puzzle = section(main.findViewById(R.id.home_puzzle_left_iv));
        ((HomeAdapter) home.getAdapter()).setPuzzleBean(null);
        waitFor(() -> puzzle.getHeight() == 0);
        RefreshLoadMoreLayout layout = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The drag goes from y 10 down to 1500 in 20 px steps on one timestamp, far enough past
        // any refresh threshold for the layout to start refreshing on release.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1500; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing() && puzzle.getHeight() > 0);
    }

    @Test
    public void adsOpenWhatTheirTypeNames() {
        openHome();
        String[][] entries = {{"生鲜", GoodsListActivity.class.getName()}, {"美厨", GoodsListActivity.class.getName()},
                {"拼团", SpellListActivity.class.getName()}, {"领券", CouponMarketActivity.class.getName()},
                {"搜索", SearchActivity.class.getName()}};
        for (String[] entry : entries) {
            ((View) find(home, entry[0]).getParent()).performClick();
            // The label is the message, so a failure names which ad opened the wrong screen.
            assertEquals(entry[0], entry[1], startedName());
        }
    }

    @Test
    public void aFailedRequestIsToldToTheUser() throws Exception {
        int closed;
        // Binding port 0 takes a free port, and closing the socket frees it again, so requests to
        // that port find nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String domain = System.getProperty("api.domain");
        System.setProperty("api.domain", "http://127.0.0.1:" + closed + "/");
        try {
            // onCreate is run again after the property changes, which the test relies on for the
            // new domain to take effect before MainActivity sends its first request.
            RuntimeEnvironment.getApplication().onCreate();
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.domain", domain);
        }
    }

    @Test
    public void searchOpensTheSearchScreen() {
        openHome();
        main.findViewById(R.id.fragment_home_search_ll).performClick();
        assertEquals(SearchActivity.class.getName(), startedName());
        // The looper is idled between the two taps, as the locate tests do to let a click debounce
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_home_search_iv).performClick();
        assertEquals(SearchActivity.class.getName(), startedName());
    }
}
