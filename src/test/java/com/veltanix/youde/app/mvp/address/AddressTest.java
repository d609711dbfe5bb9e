/*
 * Drives the address screens through Robolectric as a signed-in user would, and checks each screen
 * against the JSON that ask returns for the same account. Tests reach the book in one of three
 * ways: from the profile screen through openBook, from the order confirm screen, or by building it
 * with a "from" extra. The book field holds whichever list activity is open, and row and position
 * read from it. Region picking goes through walk, which taps one row per level and waits until the
 * next level's names match the server's region list. Tests that save an address delete it again
 * through ask as their last step.
 */
package com.veltanix.youde.app.mvp.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddreassEditActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyInfoActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The address book, its edit screen and the region picker. */
public class AddressTest extends ServerTest {

    /**
     * Set by openBook, by next(...) or by buildActivity in each test; row and position read the
     * list from it, so it must be assigned before either helper is called.
     */
    private AddressListActivity book;
    /**
     * Province, city and district names, in that order, from the last region walk; newAddress and
     * the region test fill it, and assertions compare it against both the area text and the saved
     * address.
     */
    private String[] picked;

    // ---- jobs ----

    @Test
    public void addressBookFromTheProfileListsTheServersAddressesWithTheDefaultBox() throws Exception {
        openBook();
        // Row i is compared with list element i, so the test relies on the adapter keeping the
        // server's order.
        JsonArray list = addresses();
        ListView rows = book.findViewById(R.id.activity_address_lv);
        for (int i = 0; i < list.size(); i++) {
            JsonObject a = list.get(i).getAsJsonObject();
            View row = row(i);
            // The name line is "姓名：" followed by consignee, a space and mobile; for example,
            // consignee A with mobile 137 gives "姓名：A 137".
            assertEquals("姓名：" + str(a, "consignee") + " " + str(a, "mobile"), ((TextView) row.findViewById(R.id.item_address_name_tv)).getText().toString());
            assertEquals("地址：" + str(a, "province_name") + str(a, "city_name") + str(a, "district_name") + str(a, "address"),
                    ((TextView) row.findViewById(R.id.item_address_info_tv)).getText().toString());
            // When the book is opened from the profile (from = 1, which openBook asserts), the
            // pick box is hidden and the default box is shown; the confirm-screen test checks the
            // reverse.
            assertEquals(View.GONE, row.findViewById(R.id.item_address_cb).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_address_default_cb).getVisibility());
            // The checked state is read from the "ischeck" key, while the default test below reads
            // "is_defalut"; both keys are used exactly as the server names them.
            assertEquals(a.get("ischeck").getAsInt() == 1, ((CheckBox) row.findViewById(R.id.item_address_default_cb)).isChecked());
        }
        // The loop passes trivially on an empty list, so this check makes sure at least two rows
        // were actually compared.
        assertTrue(rows.getAdapter().getCount() >= 2);
    }

    @Test
    public void defaultBoxMakesThatAddressTheOnlyDefault() throws Exception {
        openBook();
        JsonArray list = addresses();
        // Chooses a row that is not yet the default. If the first address has is_defalut 1, index
        // 1 is used; otherwise index 0 is used.
        int i = list.get(0).getAsJsonObject().get("is_defalut").getAsInt() == 1 ? 1 : 0;
        String id = str(list.get(i).getAsJsonObject(), "address_id");
        row(i).findViewById(R.id.item_address_default_cb).performClick();
        // position(id) is looked up again inside the condition, so the wait still finds the tapped
        // address if the list is reloaded in another order.
        waitFor(() -> ((CheckBox) row(position(id)).findViewById(R.id.item_address_default_cb)).isChecked());
        int defaults = 0;
        // Refetches the list; each address must be the default exactly when its id is the tapped
        // one, and the running sum must end at one.
        for (JsonElement a : addresses()) {
            defaults += a.getAsJsonObject().get("is_defalut").getAsInt();
            assertEquals(str(a.getAsJsonObject(), "address_id").equals(id), a.getAsJsonObject().get("is_defalut").getAsInt() == 1);
        }
        assertEquals(1, defaults);
    }

    @Test
    public void editAndAddOpenTheEditScreenAndBackCloses() throws Exception {
        openBook();
        JsonObject first = addresses().get(0).getAsJsonObject();
        row(0).findViewById(R.id.item_address_edit_tv).performClick();
        AddreassEditActivity edit = next(AddreassEditActivity.class);
        assertEquals(str(first, "consignee"), text(edit, R.id.activity_address_edit_name_et));
        // The area line is province, city and district joined with no separator.
        assertEquals(str(first, "province_name") + str(first, "city_name") + str(first, "district_name"), text(edit, R.id.activity_address_edit_area_tv));
        // The book is tapped again next, and that tap would not be taken without settling first.
        settle();
        book.findViewById(R.id.activity_address_add_tv).performClick();
        AddreassEditActivity add = next(AddreassEditActivity.class);
        assertEquals("", text(add, R.id.activity_address_edit_name_et));
        settle();
        book.findViewById(R.id.back).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void deleteRemovesTheAddressFromTheServerAndTheList() throws Exception {
        // Adds a row of its own so the delete tap leaves the account's other addresses untouched.
        String id = insert("删除测试", "13700000001");
        openBook();
        // openBook has already waited for the list to match the server, so this count is the full
        // list.
        int count = book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount();
        row(position(id)).findViewById(R.id.item_address_delete_tv).performClick();
        // Waits for exactly one row fewer; after that the id must be absent from the server's
        // list, where indexOf gives -1.
        waitFor(() -> book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount() == count - 1);
        assertEquals(-1, indexOf(addresses(), id));
    }

    @Test
    public void fromTheConfirmScreenATapPicksThatAddress() throws Exception {
        signIn();
        // The request reaches ConfirmOrderActivity through its "data" extra; the confirm screen's
        // address arrow is what opens the book here.
        RequestCommitOrderBean request = new RequestCommitOrderBean();
        request.setRec_type("0");
        request.setRec_id("1");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("data", request)).setup().visible().get();
        started();
        confirm.findViewById(R.id.activity_confirm_order_enter_iv).performClick();
        book = next(AddressListActivity.class);
        // The count is compared with a fresh server list on each check, so the wait ends only once
        // every address is shown.
        waitFor(() -> book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount() == addresses().size());
        JsonObject second = addresses().get(1).getAsJsonObject();
        View row = row(1);
        // When opened from the confirm screen, the book shows the pick box and hides the default
        // box.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_address_cb).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_address_default_cb).getVisibility());
        row.findViewById(R.id.item_address_cb).performClick();
        // The pick tap finishes the book at once with RESULT_OK and the chosen AddressBean under
        // "data"; row 1 must therefore return the server's second address id.
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals(str(second, "address_id"), ((AddressBean) shadowOf(book).getResultIntent().getSerializableExtra("data")).getAddress_id());
    }

    @Test
    public void forAPrizeATapSetsItsDeliveryAddressOnTheServer() throws Exception {
        signIn();
        // With from = 2 and a prize id, a tap sends that row as the delivery address, and the book
        // finishes only after the answer, so the test waits on isFinishing.
        book = Robolectric.buildActivity(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra("id", "1").putExtra("from", 2)).setup().visible().get();
        waitFor(() -> book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount() == addresses().size());
        row(0).findViewById(R.id.item_address_cb).performClick();
        waitFor(book::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAddressWithItsRegionIsSavedToTheServer() throws Exception {
        openBook();
        // nanoTime modulo 10000 gives a name such as "新增1234", which keeps it apart from names
        // left by other runs; indexOfName then finds the saved row by it.
        String name = "新增" + System.nanoTime() % 10000;
        AddreassEditActivity edit = newAddress(name, "13600000000");
        // Before saving, the area line must already show the three names picked in newAddress.
        assertEquals(picked[0] + picked[1] + picked[2], text(edit, R.id.activity_address_edit_area_tv));
        edit.findViewById(R.id.activity_address_edit_save_tv).performClick();
        waitFor(edit::isFinishing);
        JsonObject saved = addresses().get(indexOfName(addresses(), name)).getAsJsonObject();
        assertEquals(picked[0] + picked[1] + picked[2], str(saved, "province_name") + str(saved, "city_name") + str(saved, "district_name"));
        assertEquals("13600000000", str(saved, "mobile"));
        // Deletes the new address so the book does not grow from run to run.
        ask("dsc.user.address.del.get&address_id=" + str(saved, "address_id") + me());
    }

    @Test
    public void editedAddressIsSavedToTheServerAndShowsOnTheNextOpen() throws Exception {
        String id = insert("修改前", "13700000002");
        AddreassEditActivity edit = edit(id);
        type(edit, R.id.activity_address_edit_name_et, "修改后");
        edit.findViewById(R.id.activity_address_edit_save_tv).performClick();
        waitFor(edit::isFinishing);
        // Checks the server first, then reopens the book to see the change on screen as well.
        assertEquals("修改后", str(addresses().get(indexOf(addresses(), id)).getAsJsonObject(), "consignee"));
        // openBook taps the profile row, and without settling that tap would not be taken.
        settle();
        openBook();
        assertEquals("姓名：修改后 13700000002", ((TextView) row(position(id)).findViewById(R.id.item_address_name_tv)).getText().toString());
        ask("dsc.user.address.del.get&address_id=" + id + me());
    }

    @Test
    public void regionPickerRepicksProvinceAndCityAndReturnsTheNewChoice() throws Exception {
        String id = insert("重选地区", "13700000003");
        AddreassEditActivity edit = edit(id);
        JsonObject a = addresses().get(indexOf(addresses(), id)).getAsJsonObject();
        // For an existing address, the area arrow opens the picker already at the district level
        // of that address's city.
        edit.findViewById(R.id.activity_address_edit_area_iv).performClick();
        AddressInfoActivity picker = next(AddressInfoActivity.class);
        ListView list = picker.findViewById(R.id.listView);
        // it opens on the districts of the address's city, the current one ticked in red
        waitFor(() -> names(list).equals(regions(str(a, "city"))));
        // Exactly one row, the address's district_name, must show the tick and the red text; every
        // other row must show neither.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            boolean current = ((TextView) row.findViewById(R.id.item_address_info_name_tv)).getText().toString().equals(str(a, "district_name"));
            assertEquals(current, row.findViewById(R.id.item_address_info_tick_iv).getVisibility() == View.VISIBLE);
            assertEquals(current, ((TextView) row.findViewById(R.id.item_address_info_name_tv)).getCurrentTextColor() == picker.getResources().getColor(R.color.red));
        }
        // Tapping the city header clears its label to "请选择" and lists the cities of the address's
        // province.
        picker.findViewById(R.id.activity_address_info_city_ll).performClick();
        assertEquals("请选择", text(picker, R.id.activity_address_info_city_tv));
        waitFor(() -> names(list).equals(regions(str(a, "province"))));
        settle();
        // Tapping the province header hides the city header and lists the top-level regions, which
        // have parent "1".
        picker.findViewById(R.id.activity_address_info_province_ll).performClick();
        assertEquals(View.GONE, picker.findViewById(R.id.activity_address_info_city_ll).getVisibility());
        waitFor(() -> names(list).equals(regions("1")));
        settle();
        // Picks the second province, then the first city and first district under it.
        picked = walk(picker, 1, 0, 0);
        // Passes the picker's result code and intent into edit's onActivityResult, matched through
        // the intent that edit started for a result.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(picked[0] + picked[1] + picked[2], text(edit, R.id.activity_address_edit_area_tv));
        edit.findViewById(R.id.activity_address_edit_save_tv).performClick();
        waitFor(edit::isFinishing);
        JsonObject saved = addresses().get(indexOf(addresses(), id)).getAsJsonObject();
        assertEquals(picked[0] + picked[1] + picked[2], str(saved, "province_name") + str(saved, "city_name") + str(saved, "district_name"));
        ask("dsc.user.address.del.get&address_id=" + id + me());
    }

    // ---- input checks and error paths ----

    @Test
    public void anEmptyFieldIsRefusedOnScreenAndNothingIsSent() throws Exception {
        openBook();
        int count = addresses().size();
        AddreassEditActivity edit = newAddress("", "13600000000");
        edit.findViewById(R.id.activity_address_edit_save_tv).performClick();
        // The toast is checked without waiting, so the refusal must happen on screen before any
        // request; the unchanged server count confirms that nothing was sent.
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(count, addresses().size());
    }

    @Test
    public void aMobileTheServerRefusesShowsItsMessageAndSavesNothing() throws Exception {
        openBook();
        int count = addresses().size();
        AddreassEditActivity edit = newAddress("错号", "12345");
        edit.findViewById(R.id.activity_address_edit_save_tv).performClick();
        // Here the refusal comes from the server's answer, so the test waits for its message
        // instead of reading it at once.
        waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals(count, addresses().size());
    }

    @Test
    public void aPrizeTheServerDoesNotKnowKeepsTheBookOpen() throws Exception {
        signIn();
        // A prize id of "999" is one the server answers with an error, so the book must stay open
        // after the toast.
        book = Robolectric.buildActivity(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra("id", "999").putExtra("from", 2)).setup().visible().get();
        waitFor(() -> book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount() > 0);
        row(0).findViewById(R.id.item_address_cb).performClick();
        waitFor(() -> "中奖记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(book.isFinishing());
    }

    @Test
    public void signedOutTheBookOpensLogin() {
        book = Robolectric.buildActivity(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra("from", 1)).setup().visible().get();
        // A one-element array lets the lambda hand the started intent back to the test.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Signed out, the list never fills.
        assertEquals(0, book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount());
    }

    // ---- helpers ----

    /** Runs what the last tap posted (ButterKnife takes taps again only after that). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens the address book from the profile screen, as the user does. */
    private void openBook() throws Exception {
        signIn();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().visible().get();
        info.findViewById(R.id.activity_myinfo_address_rl).performClick();
        book = next(AddressListActivity.class);
        // The profile row must pass from = 1; the tests above depend on that mode's row layout.
        assertEquals(1, book.getIntent().getIntExtra("from", 0));
        // The count is read once, so each wait check compares against the same server answer.
        int count = addresses().size();
        waitFor(() -> book.<ListView>findViewById(R.id.activity_address_lv).getAdapter().getCount() == count);
    }

    /** Opens the add screen from the book and fills it, with the first province, city and district; their names go to picked. */
    private AddreassEditActivity newAddress(String name, String mobile) throws Exception {
        book.findViewById(R.id.activity_address_add_tv).performClick();
        AddreassEditActivity edit = next(AddreassEditActivity.class);
        type(edit, R.id.activity_address_edit_name_et, name);
        type(edit, R.id.activity_address_edit_iphone_et, mobile);
        type(edit, R.id.activity_address_edit_detail_et, "人民路1号");
        // Always picks the first province, the first city and the first district.
        picked = pickRegion(edit, 0, 0, 0);
        return edit;
    }

    /** Picks the region rows at these positions (province, city, district) from the edit screen; returns their names. */
    private String[] pickRegion(AddreassEditActivity edit, int province, int city, int district) throws Exception {
        // Settles the add tap so that the area tap is taken.
        settle();
        edit.findViewById(R.id.activity_address_edit_area_iv).performClick();
        AddressInfoActivity picker = next(AddressInfoActivity.class);
        ListView list = picker.findViewById(R.id.listView);
        // walk expects a province list, so it waits for the top-level regions under parent "1"
        // first.
        waitFor(() -> names(list).equals(regions("1")));
        String[] names = walk(picker, province, city, district);
        // Delivers the picker's result to edit, as the region test does.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return names;
    }

    /** Taps province, city and district in a picker that lists provinces; returns the names. */
    private static String[] walk(AddressInfoActivity picker, int... positions) {
        ListView list = picker.findViewById(R.id.listView);
        String[] names = new String[3];
        // Name and region_id are read before the click because the click replaces the list with
        // the next level; positions must have at least three entries.
        for (int level = 0; level < 3; level++) {
            View row = list.getAdapter().getView(positions[level], null, list);
            names[level] = ((TextView) row.findViewById(R.id.item_address_info_name_tv)).getText().toString();
            String id = ((RegionBean) list.getAdapter().getItem(positions[level])).getRegion_id();
            row.performClick();
            // There is no next level after the district; that tap finishes the picker instead.
            if (level < 2) {
                waitFor(() -> names(list).equals(regions(id)));
            }
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return names;
    }

    private View row(int i) {
        ListView list = book.findViewById(R.id.activity_address_lv);
        // getView is called without a convertView, so it builds a new row with the adapter's
        // listeners; clicks on it act as taps even though the row is not on screen.
        return list.getAdapter().getView(i, null, list);
    }

    private int position(String addressId) {
        ListView list = book.findViewById(R.id.activity_address_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AddressBean) list.getAdapter().getItem(i)).getAddress_id().equals(addressId)) {
                return i;
            }
        }
        // Returns -1 when no row has that id.
        return -1;
    }

    private static JsonArray addresses() {
        try {
            // Reads only page 1 with up to 15 rows. Checked exceptions are rethrown as
            // AssertionError so wait lambdas can call this helper.
            return ask("dsc.user.address.list.get&page=1&page_size=15" + me()).getAsJsonObject("data").getAsJsonArray("list");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the book and taps edit on that address. */
    private AddreassEditActivity edit(String addressId) throws Exception {
        openBook();
        row(position(addressId)).findViewById(R.id.item_address_edit_tv).performClick();
        return next(AddreassEditActivity.class);
    }

    /** Signs in and adds an address only this test uses, in Beijing; returns its id. */
    private static String insert(String name, String mobile) throws Exception {
        signIn();
        // Name and street are URL-encoded; the mobile number and the region ids go into the query
        // as they are.
        ask("dsc.user.address.insert.post&consignee=" + URLEncoder.encode(name, "UTF-8") + "&mobile=" + mobile
                + "&address=" + URLEncoder.encode("测试路1号", "UTF-8") + "&province=2&city=52&district=500" + me());
        JsonArray list = addresses();
        // The address is found by name because the insert's reply is not read.
        return str(list.get(indexOfName(list, name)).getAsJsonObject(), "address_id");
    }

    private static int indexOf(JsonArray list, String addressId) {
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), "address_id").equals(addressId)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfName(JsonArray list, String name) {
        int found = -1;
        for (int i = 0; i < list.size(); i++) {
            // Keeps overwriting found, so it returns the last row with that name, or -1 when there
            // is none.
            found = str(list.get(i).getAsJsonObject(), "consignee").equals(name) ? i : found;
        }
        return found;
    }

    /** The names of the regions under a parent, one per line, as the server lists them. */
    private static String regions(String parentId) {
        try {
            StringBuilder names = new StringBuilder();
            // A page size of 99 fetches the level in one request; joining the names with '\n'
            // gives the same form as names(), so the two compare directly.
            for (JsonElement r : ask("dsc.region.list.get&parent_id=" + parentId + "&page_size=99&page=1").getAsJsonObject("data").getAsJsonArray("list")) {
                names.append(str(r.getAsJsonObject(), "region_name")).append('\n');
            }
            return names.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        // A picker that has no adapter yet yields "" instead of throwing, so waits can poll it
        // early.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_address_info_name_tv)).getText()).append('\n');
        }
        return names.toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String str(JsonObject o, String key) {
        // A missing key or a JSON null gives "".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
