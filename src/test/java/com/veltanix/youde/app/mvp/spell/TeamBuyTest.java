/*
 * Robolectric tests of the team-buy screens, run on a configuration 2000dp tall. Each test reads
 * the expected values from ask queries, then checks that the screens show or pass on the same
 * values. Tests reach the goods page through teamPage() and read the order request through
 * confirmed(). rows() and row() let a test wait for a list and then read a laid-out row by its
 * adapter position; the tall configuration leaves room for more laid-out rows. Several checks use
 * goods "102" and warehouse 805 as fixed inputs to team().
 */
package com.veltanix.youde.app.mvp.spell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.ServerTest;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.MySpellActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellMemberActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Team buy. */
@Config(qualifiers = "h2000dp")
public class TeamBuyTest extends ServerTest {

    /**
     * Waits until the adapter holds exactly n items and, when n is above zero, at least one row is
     * laid out; for n 0, min(n, 1) is 0, so an empty list with no children also passes.
     */
    private static void rows(AdapterView<?> list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n && list.getChildCount() >= Math.min(n, 1));
    }

    private static View row(AdapterView<?> list, int position) {
        // Child views are indexed from the first visible position, so with first visible 2,
        // position 3 is child 1; a row that is not laid out gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The team-buy list, then the goods page of its row. */
    private static GoodsActivity teamPage(int position) {
        // Opens the list without an intent extra and expects exactly two team buys in it.
        SpellListActivity list = Robolectric.buildActivity(SpellListActivity.class).setup().visible().get();
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, 2);
        row(rows, position).findViewById(R.id.item_spell_go_tv).performClick();
        GoodsActivity goods = next(GoodsActivity.class);
        // Returns only once the goods page's ViewPager has an adapter, so callers can then look up
        // its fragment views.
        waitFor(() -> ((ViewPager) goods.findViewById(R.id.activity_goods_vp)).getAdapter() != null);
        return goods;
    }

    private static RequestCommitOrderBean confirmed() {
        // A one-element array lets the waiting lambda keep the intent it saw, since a captured
        // local must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started()) != null);
        // The started intent must target the confirm-order screen, and its "data" extra carries
        // the order request that the tests inspect.
        assertEquals(ConfirmOrderActivity.class.getName(), started[0].getComponent().getClassName());
        return (RequestCommitOrderBean) started[0].getSerializableExtra("data");
    }

    /** What the server answers about the team buy of a goods. */
    private static JsonObject team(String goodsId) throws Exception {
        // The warehouse id 805 is fixed; the result is the "team" object inside "data".
        return ask("dsc.activity.team_goods_detail.get&warehouse_id=805&goods_id=" + goodsId).getAsJsonObject("data").getAsJsonObject("team");
    }

    @Test
    public void teamListShowsTheTeamBuysAndTheGoodsPageItsOpenTeams() throws Exception {
        // The expected rows come from page 1 with 10 per page, and the list's item count is then
        // compared with that size.
        JsonArray teams = ask("dsc.activity.team.list&page_size=10&page=1").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject first = teams.get(0).getAsJsonObject();
        SpellListActivity list = Robolectric.buildActivity(SpellListActivity.class).setup().visible().get();
        AdapterView<?> rows = list.findViewById(R.id.listView);
        rows(rows, teams.size());
        String text = text(row(rows, 0));
        // The row text doubles as the failure message; the row must hold the goods name, plus
        // team_num and number, each wrapped in its literal text.
        assertTrue(text, text.contains(first.get("goods_name").getAsString()) && text.contains(first.get("team_num").getAsString() + "人团")
                && text.contains("已拼" + first.get("number").getAsString() + "件"));
        row(rows, 0).findViewById(R.id.item_spell_go_tv).performClick();
        GoodsActivity goods = next(GoodsActivity.class);
        JsonObject team = team(first.get("goods_id").getAsString());
        // The spell fragment's list is absent until its view exists, so the wait comes before the
        // lookup.
        waitFor(() -> goods.findViewById(R.id.fragment_spell_goods_list_lv) != null);
        AdapterView<?> log = goods.findViewById(R.id.fragment_spell_goods_list_lv);
        rows(log, team.getAsJsonArray("team_log").size());
        // The first team_log entry is compared with row 0 of the open teams on its user name and
        // its surplus count.
        JsonObject leader = team.getAsJsonArray("team_log").get(0).getAsJsonObject();
        assertTrue(text(row(log, 0)).contains(leader.get("user_name").getAsString()));
        assertTrue(text(row(log, 0)).contains("还差" + leader.get("surplus").getAsString() + "人"));
        // The spell price text is R.string.original_price formatted with team_price and team_score
        // from the same answer.
        assertEquals(goods.getString(R.string.original_price, team.get("team_price").getAsString(), team.get("team_score").getAsString()),
                shown(goods, R.id.activity_goods_spellprice_tv));

        goods.findViewById(R.id.common_spell_rule_lookrule_tv).performClick();
        // The rules link must start the describe screen with the rules literal in "from" and the
        // answer's article_url in "data".
        Intent rules = started();
        assertEquals(DescribeActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("拼团规则说明", rules.getStringExtra("from"));
        assertEquals(team.get("article_url").getAsString(), rules.getStringExtra("data"));
    }

    @Test
    public void joinATeamFromItsProgressPageBuysWithTheTeam() throws Exception {
        signIn();
        GoodsActivity goods = teamPage(0);
        AdapterView<?> log = goods.findViewById(R.id.fragment_spell_goods_list_lv);
        waitFor(() -> log.getChildCount() > 0);
        row(log, 0).findViewById(R.id.item_goods_spell_join_tv).performClick();
        SpellProgressActivity progress = next(SpellProgressActivity.class);
        String teamId = progress.getIntent().getStringExtra("id");
        // Progress query for the team id that the tapped row put in the intent, with an empty
        // user_id.
        JsonObject data = ask("dsc.activity.team_progress.get&team_id=" + teamId + "&user_id=").getAsJsonObject("data");
        // Joining another user's team shows the join literal on this button; the my-team test
        // expects the invite literal instead.
        assertEquals("我要参团", shown(progress, R.id.activity_spell_progress_invite_tv));
        waitFor(() -> shown(progress, R.id.activity_spell_progress_only_tv).equals("只差" + data.get("num").getAsString() + "位小伙伴参与"));
        assertEquals(data.getAsJsonObject("goods").get("team_num").getAsString() + "人团", shown(progress, R.id.activity_spell_progress_peoplenum_tv));

        progress.findViewById(R.id.activity_spell_progress_invite_tv).performClick();
        GoodsSpecificationActivity spec = next(GoodsSpecificationActivity.class);
        spec.findViewById(R.id.dialog_specification_confirm_tv).performClick();
        RequestCommitOrderBean order = confirmed();
        // The order carries t_id, the team-buy id of goods 102; team_id, the joined team from the
        // progress intent; and rec_type "2".
        assertEquals(team("102").get("id").getAsString(), order.getT_id());
        assertEquals(teamId, order.getTeam_id());
        assertEquals("2", order.getRec_type());
    }

    @Test
    public void openANewTeamBuysAtTheTeamPriceWithoutATeam() throws Exception {
        signIn();
        GoodsActivity goods = teamPage(0);
        goods.findViewById(R.id.activity_goods_buy_ll).performClick();
        GoodsSpecificationActivity spec = next(GoodsSpecificationActivity.class);
        // Buying from the goods page shows the team price of goods 102 in the spec dialog.
        assertEquals(team("102").get("team_price").getAsString(), shown(spec, R.id.common_money_tv));
        spec.findViewById(R.id.dialog_specification_confirm_tv).performClick();
        RequestCommitOrderBean order = confirmed();
        assertEquals(team("102").get("id").getAsString(), order.getT_id());
        // A new team keeps the team-buy id but has a null team_id, which separates it from joining
        // one.
        assertNull(order.getTeam_id());
    }

    @Test
    public void membersPageListsEveryMemberOfTheTeam() throws Exception {
        // Team 3's members are read without signing in, and the progress screen is built directly
        // with id "3" and from 0.
        JsonArray members = ask("dsc.activity.team_member.get&team_id=3").getAsJsonArray("data");
        SpellProgressActivity progress = Robolectric.buildActivity(SpellProgressActivity.class,
                new Intent().putExtra("id", "3").putExtra("from", 0)).setup().visible().get();
        progress.findViewById(R.id.activity_spell_progress_membermore_iv).performClick();
        SpellMemberActivity page = next(SpellMemberActivity.class);
        AdapterView<?> rows = page.findViewById(R.id.listView);
        rows(rows, members.size());
        for (int i = 0; i < members.size(); i++) {
            // Each member's user name must appear somewhere in the text of the list; the order is
            // not checked.
            assertTrue(text(rows).contains(members.get(i).getAsJsonObject().get("user_name").getAsString()));
        }
    }

    @Test
    public void myTeamBuysShowTheUsersTeamsPerStateAndOpenTheProgressToInvite() throws Exception {
        signIn();
        String me = me();
        MySpellActivity mine = Robolectric.buildActivity(MySpellActivity.class).setup().visible().get();
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // Tabs 0 to 2 are matched with status 0 to 2 of the my-team query; each answer must be
        // non-empty so that the row check has something to compare.
        for (int tab = 0; tab < 3; tab++) {
            JsonArray teams = ask("dsc.activity.myteam.get" + me + "&status=" + tab + "&page_size=10&page=1").getAsJsonObject("data").getAsJsonArray("list");
            assertTrue(teams.size() > 0);
            pager.setCurrentItem(tab);
            // A fixed copy of tab for the lambda, since the loop variable changes and cannot be
            // captured.
            int current = tab;
            // The fragment's view may be missing right after the page switch, so the wait comes
            // before findViewById.
            waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(current).getView() != null);
            AdapterView<?> rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.listView);
            rows(rows, teams.size());
            JsonObject first = teams.get(0).getAsJsonObject();
            assertTrue(text(row(rows, 0)).contains(first.get("goods_name").getAsString()));
            // My-team rows show limit_num with the team-size suffix, where the team list uses
            // team_num.
            assertTrue(text(row(rows, 0)).contains(first.get("limit_num").getAsString() + "人团"));
        }
        // Returns to tab 0, whose first team is then opened.
        pager.setCurrentItem(0);
        AdapterView<?> open = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listView);
        waitFor(() -> open.getChildCount() > 0);
        row(open, 0).performClick();
        SpellProgressActivity progress = next(SpellProgressActivity.class);
        // On the user's own team this button shows the invite literal rather than the join
        // literal.
        assertEquals("邀请好友参团", shown(progress, R.id.activity_spell_progress_invite_tv));
        JsonObject data = ask("dsc.activity.team_progress.get&team_id=" + progress.getIntent().getStringExtra("id") + "&user_id=").getAsJsonObject("data");
        // The goods name on the progress screen must match the progress query for the team that
        // its intent names.
        waitFor(() -> shown(progress, R.id.activity_spell_progress_goodname_tv).equals(data.getAsJsonObject("goods").get("goods_name").getAsString()));
    }

    // ---- rules ----

    @Test
    public void aTeamBuyNotOnGreysItsPriceAndIgnoresTheBuyTap() throws Exception {
        signIn();
        JsonObject closed = null;
        // Walks the whole first page and keeps the last entry whose is_team is "0"; later entries
        // with other values leave it unchanged.
        for (JsonElement e : ask("dsc.activity.team.list&page_size=10&page=1").getAsJsonObject("data").getAsJsonArray("list")) {
            closed = e.getAsJsonObject().get("is_team").getAsString().equals("0") ? e.getAsJsonObject() : closed;
        }
        // Row 1 of the list must be that closed team buy.
        GoodsActivity goods = teamPage(1);
        assertEquals(closed.get("goods_id").getAsString(), ((com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean) goods.getIntent().getSerializableExtra("data")).getGoods_id());
        // A closed team buy's spell price is drawn in textcolor_gray.
        assertEquals(goods.getResources().getColor(R.color.textcolor_gray), ((TextView) goods.findViewById(R.id.activity_goods_spellprice_tv)).getCurrentTextColor());
        goods.findViewById(R.id.activity_goods_buy_ll).performClick();
        // The buy tap must start no screen.
        assertNull(started());
    }
}
