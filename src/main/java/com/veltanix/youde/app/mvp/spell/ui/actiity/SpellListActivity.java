/*
 * Shows a paged list from the presenter's activitySpellList call, with a banner image above it.
 * Each row shows the goods image, name, team and shop prices, and counts. ListBaseActivity
 * supplies page, page_size, total_page and refreshLoadMoreLayout. initData requests the first
 * page, and loadData and loadMore request whatever page is current. The presenter passes each
 * response to load, which clears the rows when page is 1, appends the new rows and moves page
 * forward. hideLoading stops both the refresh and load-more indicators. Tapping a row's go button
 * opens GoodsActivity for that row's item.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.component.DaggerSpellComponent;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import java.util.ArrayList;
import java.util.List;

public class SpellListActivity extends ListBaseActivity<SpellPresenter> implements SpellContact.View {


    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.common_listview_banner_iv)
    ImageView imageView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * The adapter reads spellBeans directly, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private QuickTypeAdapter<SpellDetialsBean> adapter;
    /**
     * This list is shared with the adapter. load changes it in place rather than replacing it, so
     * the adapter's reference stays valid.
     */
    private List<SpellDetialsBean> spellBeans = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpellComponent.builder().appComponent(appComponent).spellModule(new SpellModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("拼团");
        // Both the banner and the header are made visible. The banner image itself is loaded in
        // load, from the response.
        imageView.setVisibility(View.VISIBLE);
        vTitle.setVisibility(View.VISIBLE);
        adapter = new QuickTypeAdapter<SpellDetialsBean>(getActivity(), spellBeans, R.layout.item_spell) {
            @Override
            public void bindData4View(ViewHolder holder, final SpellDetialsBean data, int pos, int type) {
                GlideArms.with(getActivity()).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_spell_icon_iv));
                holder.setText(R.id.item_spell_name_tv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getTeam_price());
                holder.setText(R.id.common_money_integral_tv, data.getTeam_score());
                ((TextView) holder.getView(R.id.item_spell_piece_tv)).setText(Html.fromHtml("已拼<font color='#c8aa5a'>" + data.getNumber() + "</font>件"));
                ((TextView) holder.getView(R.id.item_spell_proplenum_tv)).setText(Html.fromHtml("<font color='#c8aa5a'>" + data.getTeam_num() + "</font>人团"));
                // The original shop price and points go in a struck-through field. For shop_price
                // "99" and shop_integral "10", it shows "¥99+10" followed by the points suffix.
                TextView textView = (TextView) holder.getView(R.id.common_money_original_tv);
                textView.setVisibility(View.VISIBLE);
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setText("¥"+data.getShop_price()+"+"+data.getShop_integral()+"积分");
                holder.setLis(R.id.item_spell_go_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped row's whole bean to the goods screen.
                        GoodsActivity.startActivity(getActivity(), data, 6);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // Both numbers are sent as strings: page_size 10 and page 1 become "10" and "1".
        mPresenter.activitySpellList(page_size + "", page + "");
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Lets the presenter start other screens from this activity.
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped, because the same callback ends either a refresh or a
        // load-more.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void load(Object data) {
        ListBean listBean = (ListBean) data;
        // When page is 1, the old rows are cleared first, so a refresh replaces the list and later
        // pages append to it.
        if (page == 1)
            spellBeans.clear();
        if (listBean != null) {
            if (listBean.getList() != null)
                spellBeans.addAll(listBean.getList());
            // The next page comes from the page number in the response, not a local counter. A
            // response for page 2 sets page to 3, which the next loadMore requests.
            page = listBean.getFilter().getPage() + 1;
            total_page = listBean.getPage_count();
            // The banner is reloaded on every page response.
            GlideArms.with(getActivity()).load(listBean.getOther().getBanner()).placeholder(R.drawable.ic_spell_default_banner).into(imageView);
        }
        // This runs even when listBean is null, so a cleared first page is redrawn empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // loadData and loadMore send the same request. Which page is fetched depends on the
        // current value of page, which load updates.
        mPresenter.activitySpellList(page_size + "", page + "");
    }

    @Override
    public void loadMore() {
        mPresenter.activitySpellList(page_size + "", page + "");

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
