/*
 * Drives the goods detail screen and the screens it starts (spec chooser, region picker, coupon
 * list, login, cart tab and customer-service page) through Robolectric, and checks them against
 * what ask returns for the same goods and account. open(name) reaches the page the way a user
 * does: it searches in GoodsListActivity, taps the first row, then builds GoodsActivity from the
 * intent that tap started. The controller and goods fields keep that activity for page, shown and
 * onPage. Every other screen is built from a started() intent, and its result is handed back with
 * receiveResult. Browse history is read and written through AppDatabase on a separate thread.
 */
package com.veltanix.youde.app.mvp.goods;

import static com.veltanix.youde.app.mvp.goods.GoodsListTest.click;
import static com.veltanix.youde.app.mvp.goods.GoodsListTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.app.AppDatabase;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCollectActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail, specs, cart, buy now, favourite, coupons and reviews. */
public class GoodsDetailTest extends ServerTest {
    /**
     * Kept so that tests can recreate, pause or resume the same detail activity.
     */
    private ActivityController<GoodsActivity> controller;
    private GoodsActivity goods;

    @Before
    public void setUp() throws Exception {
        // Set before each test; the detail page's address line is expected to show this value
        // until a region is picked.
        StaticValue.cityName = "北京市";
    }

    private static String pref(String key) {
        // Passes "" as the default and returns the stored value as text.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    /** Searches the goods by name as the search screen does, taps its row and brings the detail page up. */
    private void open(String name) {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("data", name)).setup().visible().get();
        ListView rows = list.findViewById(R.id.activity_goodslist_lv);
        // Waits for the first search row to be laid out, because getChildAt sees only laid-out
        // rows.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        open(started());
    }

    private void open(Intent intent) {
        assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(GoodsActivity.class, intent).setup().visible();
        goods = controller.get();
        // The second wait, on the freight text, makes sure the first page's fragment view exists
        // before tests read it.
        waitFor(() -> ((ViewPager) goods.findViewById(R.id.activity_goods_vp)).getAdapter() != null);
        waitFor(() -> page(0).findViewById(R.id.fragment_goods_freight_tv) != null);
    }

    private View page(int index) {
        ViewPager pager = goods.findViewById(R.id.activity_goods_vp);
        // Returns the view of the fragment the adapter gives for that index; it is null until that
        // view exists, and the waits on page(1) != null rely on this.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private String shown(int id) {
        return ((TextView) goods.findViewById(id)).getText().toString();
    }

    private String onPage(int id) {
        return ((TextView) page(0).findViewById(id)).getText().toString();
    }

    /** The spec screen the app started, brought up. */
    private static GoodsSpecificationActivity specScreen(int from) {
        Intent intent = started();
        assertEquals(GoodsSpecificationActivity.class.getName(), intent.getComponent().getClassName());
        // Tests pass the entry they used: 2 from the detail page's spec row, 1 from add-to-cart
        // and 0 from buy-now.
        assertEquals(from, intent.getIntExtra("from", -1));
        return Robolectric.buildActivity(GoodsSpecificationActivity.class, intent).setup().visible().get();
    }

    /** Taps the value of the spec row in the spec screen. */
    private static void pick(GoodsSpecificationActivity spec, int row, String label) {
        ViewGroup tags = ((ListView) spec.findViewById(R.id.dialog_specification_lv)).getChildAt(row).findViewById(R.id.view_specification_tag);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(label)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        // Fails at once when the value is absent, instead of leaving the spec unchanged.
        throw new AssertionError("no value " + label);
    }

    private static String specText(GoodsSpecificationActivity spec, int id) {
        return ((TextView) spec.findViewById(id)).getText().toString();
    }

    /** How many of the goods (with that spec) the signed-in user's cart holds, by the server's cart list. */
    private static int inCart(String goodsId, String spec, String cartType) throws Exception {
        // Adds attr_number over every group's act_goods_list rows that match goods id, spec and
        // cart_type; for example, "102", "1022", "" counts only rows whose cart_type is empty.
        // Returns 0 when the reply has no "list".
        int n = 0;
        JsonObject data = ask("dsc.cart.list.get" + me()).getAsJsonObject("data");
        if (data.has("list")) {
            for (JsonElement group : data.getAsJsonArray("list")) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("act_goods_list")) {
                    JsonObject row = e.getAsJsonObject();
                    if (goodsId.equals(str(row, "goods_id")) && spec.equals(str(row, "spec")) && cartType.equals(str(row, "cart_type"))) {
                        n += row.get("attr_number").getAsInt();
                    }
                }
            }
        }
        return n;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int cartNum() throws Exception {
        return ask("dsc.cart.num.get" + me()).getAsJsonObject("data").get("num").getAsInt();
    }

    private static GoodsBean browsed(String goodsId) throws Exception {
        GoodsBean[] row = new GoodsBean[1];
        // Runs the DAO query on a new thread and joins it, so the row is ready on return; the
        // one-element array carries the row out of the lambda.
        Thread read = new Thread(() -> row[0] = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).goodsBeanDao().query(goodsId));
        read.start();
        read.join();
        return row[0];
    }

    private static String usernames(ListView rows) {
        StringBuilder names = new StringBuilder();
        // Reads only the laid-out children, which is what the user sees, not the whole adapter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(((TextView) rows.getChildAt(i).findViewById(R.id.item_evaluate_username_tv)).getText()).append('\n');
        }
        return names.toString();
    }

    private static ViewPager pagerIn(View view) {
        // Searches depth-first and returns the first ViewPager in the tree, or null when there is
        // none.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void detailShowsTheGoodsAndItsTabsAndRecordsTheVisitOnce() throws Exception {
        signIn();
        open("运动速干T恤");
        JsonObject g = ask("dsc.goods.info.get&warehouse_id=805&goods_id=503").getAsJsonObject("data");
        // The price appearing marks that the goods data has loaded.
        waitFor(() -> "79.00".equals(onPage(R.id.common_money_tv)));
        assertEquals(g.get("goods_name").getAsString(), onPage(R.id.fragment_goods_name_tv));
        assertEquals(g.get("shop_integral").getAsString(), onPage(R.id.common_money_integral_tv));
        // Stock is shown as "库存：" followed by region_number read as an integer.
        assertEquals("库存：" + g.get("region_number").getAsInt(), onPage(R.id.fragment_goods_stock_tv));
        assertEquals("销量：" + g.get("sales_volume").getAsString(), onPage(R.id.fragment_goods_sales_tv));
        assertEquals("单笔限购：2", onPage(R.id.fragment_goods_limit_tv));
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.fragment_goods_limit_tv).getVisibility());
        // The spec line is the chosen value, "、", then the quantity; on load it shows the first
        // value and 1.
        assertEquals("蓝色、1", onPage(R.id.fragment_goods_specifications_tv));
        assertEquals("北京市", onPage(R.id.fragment_goods_address_tv));
        assertEquals("免运费", onPage(R.id.fragment_goods_freight_tv));
        ViewPager gallery = pagerIn(page(0).findViewById(R.id.fragment_goods_icon_banner));
        // The banner's inner pager must have one page for each goods_gallery entry.
        assertEquals(g.getAsJsonArray("goods_gallery").size(), gallery.getAdapter().getCount());
        // the details tab shows the HTML, its attributes tab the attributes
        ((ViewPager) goods.findViewById(R.id.activity_goods_vp)).setCurrentItem(1);
        waitFor(() -> page(1) != null);
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.fragment_goodsdetail_webview).getVisibility());
        click(page(1).findViewById(R.id.fragment_goodsdetial_attr_tv));
        assertEquals("面料\n涤纶\n", text(page(1).findViewById(R.id.fragemnt_goodsdetails_specification_lv)));
        // the visit is recorded; a second visit dates the same row again
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The visit row is written asynchronously, so the test polls until it exists.
        waitFor(() -> {
            try {
                return browsed("503") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        GoodsBean row = browsed("503");
        assertEquals(today, row.getBrowse_time());
        // Backdates the stored row so that the second visit must visibly redate it.
        row.setBrowse_time("2000-01-01");
        Thread write = new Thread(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).goodsBeanDao().update(row));
        write.start();
        write.join();
        assertEquals("2000-01-01", browsed("503").getBrowse_time());
        open("运动速干T恤");
        waitFor(() -> {
            try {
                return today.equals(browsed("503").getBrowse_time());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // An unchanged browse_id shows that the second visit updated the existing row instead of
        // adding a new one.
        assertEquals(row.getBrowse_id(), browsed("503").getBrowse_id());
    }

    @Test
    public void aTurnedGoodsPageShowsItsGoodsAgain() {
        open("电热水壶");
        // recreate builds a new activity instance, so goods is fetched from the controller again.
        controller.recreate();
        goods = controller.get();
        waitFor(() -> shown(R.id.fragment_goods_name_tv).contains("电热水壶"));
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void dragsMoveBetweenTheGoodsAndItsDetails() {
        open("电热水壶");
        ViewPager pager = goods.findViewById(R.id.activity_goods_vp);
        ScrollView top = page(0).findViewById(R.id.fragment_goods_scrollView);
        top.scrollTo(0, top.getChildAt(0).getHeight());
        // from the foot of the page ("pull up for details"), not from a row that takes the touch
        drag(top, top.getHeight() - 5, top.getHeight() - 60);
        // The upward drag at the foot must have turned the pager to the details page.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> page(1) != null);
        // details: empty HTML shows the no-data view; a drag down inside the page scrolls, at its top it goes back
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.fragemnt_goodsdetails_nodata_ll).getVisibility());
        ScrollView details = page(1).findViewById(R.id.fragment_goodsdetail_scrollview);
        // Runs pending layout so the details page has height before it is scrolled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        details.scrollTo(0, details.getChildAt(0).getHeight());
        // Guards the next step: a drag that stays on page 1 proves something only if the page is
        // scrolled.
        assertTrue(details.getScrollY() > 20);
        drag(details, 100, 115);
        assertEquals(1, pager.getCurrentItem());
        details.scrollTo(0, 0);
        // At the top of the details, a downward drag of 30 must return to the goods page.
        drag(details, 100, 130);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void fullGiveawayGoodsHideBuy() {
        GoodsBean bean = new GoodsBean();
        bean.setGoods_id("202");
        // With "type" 1 the buy bar must be hidden while add-to-cart stays visible.
        open(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("data", bean).putExtra("type", 1));
        waitFor(() -> "无线吸尘器".equals(onPage(R.id.fragment_goods_name_tv)));
        assertEquals(View.GONE, goods.findViewById(R.id.activity_goods_buy_ll).getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.activity_goods_addtocart_ll).getVisibility());
    }

    @Test
    public void favouriteShowsAndSetsTheServersStateAndTheListHoldsIt() throws Exception {
        signIn();
        open("苹果");
        CheckBox box = goods.findViewById(R.id.activity_goods_collect_cb);
        // A status of 1 means the goods is favourited; the box must mirror the server on load.
        int before = ask("dsc.collection.bygood.get&goods_id=101" + me()).getAsJsonObject("data").get("status").getAsInt();
        waitFor(() -> box.isChecked() == (before == 1));
        // Two taps flip the state and then restore it, so the account ends as it began.
        for (int tap = 0; tap < 2; tap++) {
            int was = ask("dsc.collection.bygood.get&goods_id=101" + me()).getAsJsonObject("data").get("status").getAsInt();
            // A new toast marks that the server has answered.
            int toasts = ShadowToast.shownToastCount();
            click(box);
            // the server's message is shown when its answer has come
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(was == 0, box.isChecked());
            assertEquals(1 - was, ask("dsc.collection.bygood.get&goods_id=101" + me()).getAsJsonObject("data").get("status").getAsInt());
            // Only after an add must the favourites list show the goods.
            if (was == 0) {
                MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().visible().get();
                waitFor(() -> text(mine.findViewById(R.id.activity_mycollect_elv)).contains("烟台红富士苹果 5斤装"));
            }
        }
    }

    @Test
    public void aUserWithNoFavouritesYetAddsOne() throws Exception {
        // A second account exercises the path for a user with no favourites yet.
        signIn("lily", "654321");
        open("苹果");
        CheckBox box = goods.findViewById(R.id.activity_goods_collect_cb);
        int toasts = ShadowToast.shownToastCount();
        click(box);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The answer must not be the generic request-failure text.
        assertNotEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ask("dsc.collection.bygood.get&goods_id=101" + me()).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void favouriteSignedOutOpensLogin() {
        open("苹果");
        CheckBox box = goods.findViewById(R.id.activity_goods_collect_cb);
        click(box);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Signed out, the tap opens login and the box stays unchecked.
        assertFalse(box.isChecked());
    }

    @Test
    public void cartBadgeShowsTheServersCountAndTheCartButtonOpensTheCartTab() throws Exception {
        signIn();
        int num = cartNum();
        open("空气净化器");
        // With an empty cart the badge text is not waited for, because the badge is hidden.
        waitFor(() -> (num + "").equals(shown(R.id.activity_goods_cartnum_tv)) || num == 0);
        assertEquals(num == 0 ? View.GONE : View.VISIBLE, goods.findViewById(R.id.activity_goods_cartnum_tv).getVisibility());
        click(goods.findViewById(R.id.activity_goods_cart_tv));
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The cart button opens MainActivity with id 3 and finishes the detail page.
        assertEquals(3, main.getIntExtra("id", -1));
        assertTrue(goods.isFinishing());
    }

    @Test
    public void customerServiceOpensTheServersChatPage() throws Exception {
        signIn();
        open("苹果");
        click(goods.findViewById(R.id.activity_goods_cs_tv));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started()) != null);
        Intent web = started[0];
        assertEquals(WebViewAcivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("data");
        // The URL must begin with the api.domain system property followed by the chat path, type
        // common and the goods id 101.
        assertTrue(url, url.startsWith(System.getProperty("api.domain") + "kefu.html?type=common&id=101&"));
        // Fetches the page over the network and checks it for the chat title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("在线客服"));
        }
        // Also brings the web activity up with that intent.
        Robolectric.buildActivity(WebViewAcivity.class, web).setup();
    }

    @Test
    public void customerServiceSignedOutOpensLogin() {
        open("苹果");
        click(goods.findViewById(R.id.activity_goods_cs_tv));
        waitFor(() -> {
            Intent next = started();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void specsQuantityLimitsAndTheChoiceComeBackToTheDetailPage() {
        open("运动速干T恤");
        waitFor(() -> "79.00".equals(onPage(R.id.common_money_tv)));
        click(page(0).findViewById(R.id.fragment_goods_specifications_enter_ll));
        GoodsSpecificationActivity spec = specScreen(2);
        // The spec list reads as the attribute name followed by its values, one per line.
        assertEquals("颜色\n蓝色\n红色\n", text(spec.findViewById(R.id.dialog_specification_lv)));
        // red: its own price and a stock of one
        pick(spec, 0, "红色");
        waitFor(() -> "89.00".equals(specText(spec, R.id.common_money_tv)));
        assertEquals("库存：1", specText(spec, R.id.dialog_specification_stock_tv));
        // At stock 1 a further increase is refused and the quantity stays at 1.
        click(spec.findViewById(R.id.dialog_specification_inscrease_tv));
        assertEquals("已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals("1", specText(spec, R.id.dialog_specification_num_tv));
        // blue: stock 50, but two at most in one order
        pick(spec, 0, "蓝色");
        waitFor(() -> "79.00".equals(specText(spec, R.id.common_money_tv)));
        // Blue goes from 1 to 2, and the second increase hits the order limit of 2.
        click(spec.findViewById(R.id.dialog_specification_inscrease_tv));
        click(spec.findViewById(R.id.dialog_specification_inscrease_tv));
        assertEquals("已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals("2", specText(spec, R.id.dialog_specification_num_tv));
        // From 2 down to 1, the second decrease is refused at the lower limit; one increase then
        // brings the quantity back to 2.
        click(spec.findViewById(R.id.dialog_specification_decrease_iv));
        click(spec.findViewById(R.id.dialog_specification_decrease_iv));
        assertEquals("已达下限", ShadowToast.getTextOfLatestToast());
        click(spec.findViewById(R.id.dialog_specification_inscrease_tv));
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        assertTrue(spec.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(spec).getResultCode());
        // The spec screen was built from the started intent, so its own intent serves as the
        // request that is answered.
        shadowOf(goods).receiveResult(spec.getIntent(), Activity.RESULT_OK, shadowOf(spec).getResultIntent());
        assertEquals("蓝色、2", onPage(R.id.fragment_goods_specifications_tv));
        assertEquals("79.00", onPage(R.id.common_money_tv));
        // After a choice, the stock line is rewritten as "库存:" with an ASCII colon, unlike the
        // full-width form shown on load.
        assertEquals("库存:50", onPage(R.id.fragment_goods_stock_tv));
    }

    @Test
    public void addToCartFromTheDetailPageStoresTheSpecAndNumberAndTheBadgeGrows() throws Exception {
        signIn();
        // Counts goods 102 with spec 1022 in the plain cart (cart_type "") before the add.
        int before = inCart("102", "1022", "");
        int num = cartNum();
        open("每日坚果");
        // Waits for the badge to settle before the tap so the count below starts from num.
        waitFor(() -> goods.findViewById(R.id.activity_goods_cartnum_tv).getVisibility() == (num == 0 ? View.GONE : View.VISIBLE));
        click(goods.findViewById(R.id.activity_goods_addtocart_ll));
        GoodsSpecificationActivity spec = specScreen(1);
        pick(spec, 0, "盐焗");
        waitFor(() -> "94.00".equals(specText(spec, R.id.common_money_tv)));
        // One increase makes the quantity 2, so the cart must grow by 2.
        click(spec.findViewById(R.id.dialog_specification_inscrease_tv));
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        waitFor(spec::isFinishing);
        assertEquals(before + 2, inCart("102", "1022", ""));
        // The test relies on the page reading the cart count again when it resumes.
        controller.pause().resume();
        waitFor(() -> (num + 2 + "").equals(shown(R.id.activity_goods_cartnum_tv)));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void quickAddFromAListRowAndTheHomeRecommendationsFillsTheCart() throws Exception {
        signIn();
        int before = inCart("504", "", "");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("data", "蔬菜")).setup().visible().get();
        ListView rows = list.findViewById(R.id.activity_goodslist_lv);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.item_goods_cart_tv).performClick();
        GoodsSpecificationActivity spec = specScreen(1);
        // Confirming with the defaults adds one item.
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        waitFor(spec::isFinishing);
        assertEquals(before + 1, inCart("504", "", ""));
        // home page: the recommended goods' cart icon
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 0)).setup().visible().get();
        waitFor(() -> main.findViewById(R.id.home_recommend_gv) != null && ((GridView) main.findViewById(R.id.home_recommend_gv)).getChildCount() > 0);
        GridView recommend = main.findViewById(R.id.home_recommend_gv);
        // The goods id is read from the adapter, so the test does not depend on which goods are
        // recommended.
        String id = ((GoodsBean) recommend.getAdapter().getItem(0)).getGoods_id();
        int home = inCart(id, "", "");
        recommend.getChildAt(0).findViewById(R.id.item_goods_cart_tv).performClick();
        spec = specScreen(1);
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        waitFor(spec::isFinishing);
        assertEquals(home + 1, inCart(id, "", ""));
    }

    @Test
    public void buyNowOpensTheConfirmScreenWithWhatTheServerAnswered() throws Exception {
        signIn();
        open("苹果");
        click(goods.findViewById(R.id.activity_goods_buy_ll));
        GoodsSpecificationActivity spec = specScreen(0);
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        waitFor(spec::isFinishing);
        Intent confirm = started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // Buy-now passes rec_type "2" to the confirm screen.
        assertEquals("2", ((RequestCommitOrderBean) confirm.getSerializableExtra("data")).getRec_type());
        // the buy-now row is not in the cart; the order flow reads it
        assertEquals(0, inCart("101", "1011", "2"));
        JsonArray flow = ask("dsc.user.cart.flow&rec_type=2&rec_id=&address_id=" + me()).getAsJsonObject("data").getAsJsonArray("goods_list");
        // The order flow for rec_type 2 must list exactly this one goods.
        assertEquals(1, flow.size());
        assertTrue(str(flow.get(0).getAsJsonObject(), "goods_name").contains("苹果"));
    }

    // ---- rules and error paths ----

    @Test
    public void goodsNotSoldAloneOrOutOfStockAreRefused() {
        open("环保购物袋");
        click(goods.findViewById(R.id.activity_goods_addtocart_ll));
        // Both buttons are refused with the same message for goods that cannot be sold alone.
        assertEquals("该商品不能单独销售", ShadowToast.getTextOfLatestToast());
        click(goods.findViewById(R.id.activity_goods_buy_ll));
        assertEquals("该商品不能单独销售", ShadowToast.getTextOfLatestToast());
        open("电热水壶");
        click(goods.findViewById(R.id.activity_goods_addtocart_ll));
        assertEquals("该商品库存不足", ShadowToast.getTextOfLatestToast());
        // None of the refused taps may start a screen.
        assertNull(started());
    }

    @Test
    public void addToCartSignedOutOpensLogin() {
        open("空气净化器");
        click(goods.findViewById(R.id.activity_goods_addtocart_ll));
        GoodsSpecificationActivity spec = specScreen(1);
        click(spec.findViewById(R.id.dialog_specification_confirm_tv));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Signed out, confirming starts login and also closes the spec screen.
        assertTrue(spec.isFinishing());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        GoodsBean bean = new GoodsBean();
        bean.setGoods_id("999");
        // Built directly with goods id 999, without a search.
        Robolectric.buildActivity(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("data", bean)).setup();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the picker to list the region and taps its row. */
    private static void tapRegion(AddressInfoActivity picker, String name) {
        ListView list = picker.findViewById(R.id.listView);
        View[] row = new View[1];
        waitFor(() -> {
            // Rebuilds every row on each poll until the named region is listed; when the wait
            // ends, row[0] is that row, and clicking it runs the adapter's listener.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                row[0] = list.getAdapter().getView(i, null, list);
                if (name.equals(((TextView) row[0].findViewById(R.id.item_address_info_name_tv)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        click(row[0]);
    }

    @Test
    public void theChosenShipToRegionShowsWithItsFreight() {
        open("苹果");
        waitFor(() -> "免运费".equals(onPage(R.id.fragment_goods_freight_tv)));
        // Each entry gives province, city, district and the freight text expected for them.
        String[][] regions = {{"上海", "上海市", "浦东新区", "¥10.00"}, {"四川", "成都市", "锦江区", "不在配送范围"}};
        for (String[] r : regions) {
            click(page(0).findViewById(R.id.fragment_goods_address_enter_ll));
            Intent intent = started();
            AddressInfoActivity picker = Robolectric.buildActivity(AddressInfoActivity.class, intent).setup().visible().get();
            // the second time it opens on the chosen city's districts: once they show, the user taps the province header
            // (the first time the provinces show already; a reload of them could land after the next tap)
            waitFor(() -> picker.<ListView>findViewById(R.id.listView).getAdapter().getCount() > 0);
            // A province label other than "请选择" means the picker opened on a lower level, so the
            // province header is tapped first.
            if (!"请选择".equals(picker.<TextView>findViewById(R.id.activity_address_info_province_tv).getText().toString())) {
                click(picker.findViewById(R.id.activity_address_info_province_ll));
            }
            for (int level = 0; level < 3; level++) {
                tapRegion(picker, r[level]);
            }
            assertTrue(picker.isFinishing());
            // Hands the picker's result back to the detail page, matched by the intent it started.
            shadowOf(goods).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals(r[0] + r[1] + r[2], onPage(R.id.fragment_goods_address_tv));
            // The freight is refetched for the new region, so the test waits for it.
            waitFor(() -> r[3].equals(onPage(R.id.fragment_goods_freight_tv)));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void goodsCouponsAreListedAndClaimedOnceByTheServer() throws Exception {
        signIn();
        open("苹果");
        JsonArray coupons = ask("dsc.goods.coupont.list&goods_id=101" + me()).getAsJsonArray("data");
        // The label counts the server's coupons; for example, three coupons give "优惠券(3)".
        waitFor(() -> ("优惠券(" + coupons.size() + ")").equals(onPage(R.id.fragment_goods_coupon_tv)));
        click(page(0).findViewById(R.id.fragment_goods_coupon_ll));
        Intent intent = started();
        assertEquals(CouponListActivity.class.getName(), intent.getComponent().getClassName());
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().visible().get();
        ListView rows = list.findViewById(R.id.activity_couponlist_lv);
        waitFor(() -> rows.getAdapter().getCount() == coupons.size());
        int claim = -1;
        for (int i = 0; i < coupons.size(); i++) {
            JsonObject c = coupons.get(i).getAsJsonObject();
            // enable_ling 0 shows the sold-out text; otherwise cou_is_receive 1 shows claimed;
            // otherwise the row offers a claim.
            String state = c.get("enable_ling").getAsInt() == 0 ? "已抢光" : c.get("cou_is_receive").getAsInt() == 1 ? "已领取" : "立即领取";
            String row = text(rows.getAdapter().getView(i, null, rows));
            assertTrue(row, row.contains(c.get("cou_name").getAsString()) && row.contains(state));
            // Keeps the index of the coupon with cou_id "11", the last one if several match.
            claim = "11".equals(c.get("cou_id").getAsString()) ? i : claim;
        }
        // The test needs that coupon to be still unclaimed on the server.
        assertEquals(0, coupons.get(claim).getAsJsonObject().get("cou_is_receive").getAsInt());
        rows.setSelection(claim);
        int position = claim;
        // Waits until the row is on screen; its child index is its position minus the first
        // visible position.
        waitFor(() -> rows.getFirstVisiblePosition() <= position && position <= rows.getLastVisiblePosition());
        View row = rows.getChildAt(claim - rows.getFirstVisiblePosition());
        row.performClick();
        waitFor(list::isFinishing);
        // Reads the same index from a fresh list, so it relies on the server keeping the coupons
        // in the same order.
        assertEquals(1, ask("dsc.goods.coupont.list&goods_id=101" + me()).getAsJsonArray("data").get(claim).getAsJsonObject().get("cou_is_receive").getAsInt());
        // the row still offers it: a second claim is the server's to refuse
        row.performClick();
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void promotionInfoShowsTheDescribeDialog() {
        open("苹果");
        click(page(0).findViewById(R.id.fragment_goods_full_ll));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The promotion row opens a dialog that is showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void reviewsShowTheServersCountsAndEachRanksPage() throws Exception {
        open("运动速干T恤");
        ((ViewPager) goods.findViewById(R.id.activity_goods_vp)).setCurrentItem(2);
        waitFor(() -> page(2) != null);
        View tab = page(2);
        JsonObject num = ask("dsc.goods.comment.listnum.get&goods_id=503").getAsJsonObject("data");
        // Waits for the total, the sign that the counts have loaded.
        waitFor(() -> num.get("all_comment").getAsString().equals(((TextView) tab.findViewById(R.id.fragment_evaluate_all_num_tv)).getText().toString()));
        // ids and keys pair by index: high with good_comment, middle with in_comment, low with
        // rotten_comment, images with img_comment.
        int[] ids = {R.id.fragment_evaluate_high_num_tv, R.id.fragment_evaluate_middle_num_tv, R.id.fragment_evaluate_low_num_tv, R.id.fragment_evaluate_icon_num_tv};
        String[] keys = {"good_comment", "in_comment", "rotten_comment", "img_comment"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(num.get(keys[i]).getAsString(), ((TextView) tab.findViewById(ids[i])).getText().toString());
        }
        ListView rows = tab.findViewById(R.id.fragment_evaluate_lv);
        // Waiting for one row per evaluation assumes that all of them fit on the first page and on
        // screen.
        waitFor(() -> rows.getChildCount() == num.get("all_comment").getAsInt());
        // each tab's rows differ from the ones shown before it
        int[] tabs = {R.id.fragment_evaluate_high_ll, R.id.fragment_evaluate_middle_ll, R.id.fragment_evaluate_low_ll, R.id.fragment_evaluate_icon_ll, R.id.fragment_evaluate_all_ll};
        // ranks pair with tabs by index, ending on "all".
        String[] ranks = {"good", "in", "rotten", "img", "all"};
        for (int i = 0; i < tabs.length; i++) {
            click(tab.findViewById(tabs[i]));
            JsonArray list = ask("dsc.goods.comment.list.get&goods_id=503&rank=" + ranks[i] + "&page_size=10&page=1").getAsJsonObject("data").getAsJsonArray("list");
            StringBuilder names = new StringBuilder();
            for (JsonElement e : list) {
                names.append(e.getAsJsonObject().get("username").getAsString()).append('\n');
            }
            // Waits until the rows shown match the server's usernames in order, so stale rows from
            // the previous tab cannot pass.
            waitFor(() -> rows.getChildCount() == list.size() && names.toString().equals(usernames(rows)));
            for (int r = 0; r < list.size(); r++) {
                JsonObject review = list.get(r).getAsJsonObject();
                View row = rows.getChildAt(r);
                // A row's text holds the username, then a newline, then add_time.
                assertTrue(text(row).contains(review.get("username").getAsString() + "\n" + review.get("add_time").getAsString()));
                assertEquals(review.get("rank").getAsFloat(), ((android.widget.RatingBar) row.findViewById(R.id.item_evaluate_ratingBar)).getRating(), 0);
                // The reply block shows only when re_username is not empty.
                boolean reply = !review.get("re_username").getAsString().isEmpty();
                assertEquals(reply ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_evaluate_reply_ll).getVisibility());
                int images = review.has("comment_img") ? review.getAsJsonArray("comment_img").size() : 0;
                GridView grid = row.findViewById(R.id.item_evaluate_gv);
                // A visible grid must hold one cell per image; a hidden grid is allowed only when
                // there are no images.
                assertEquals(images, grid.getVisibility() == View.VISIBLE ? grid.getAdapter().getCount() : 0);
            }
        }
        // one page only: past it the list says so
        drag(tab.findViewById(R.id.refreshLayout), 400, 100);
        assertEquals("已经是最后一条", ShadowToast.getTextOfLatestToast());
    }
}
