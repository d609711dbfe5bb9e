/*
 * Lists the user's team buys for one status in a paged ListView. getInstance stores the title in a
 * field and in the arguments, and initData maps it to a status, builds the row adapter and asks
 * the presenter for the first page. The presenter answers through load, which replaces the rows on
 * page 1, appends them otherwise and then advances page from the reply. loadData and loadMore send
 * the same request with the current page, and hideLoading stops both spinners of the base layout.
 */
package com.veltanix.youde.app.mvp.spell.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.component.DaggerSpellComponent;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellProgressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user's team buys. mTitle picks the status sent to the server, so it must be set
 * through getInstance before initData runs.
 */
public class SpellFragment extends ListBaseFragment<SpellPresenter> implements SpellContact.View {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.common_listview_nodata_ll)
    View vNodata;
    @BindView(R.id.common_listview_nodata_tv)
    TextView tvNodata;

    private String mTitle;
    /**
     * Backing list of the adapter; load changes it in place, so the adapter keeps the same
     * reference.
     */
    private List<MySpellBean> spellBeans = new ArrayList<>();
    private QuickTypeAdapter<MySpellBean> adapter;
    /**
     * Status sent with every request; it is fixed once in initData.
     */
    private int status = 0;

    public static SpellFragment getInstance(String title) {
        SpellFragment sf = new SpellFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        // The title is also kept in the arguments, so a fragment that the system recreates, whose
        // mTitle field starts null, can recover it in initData.
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData, loadData and loadMore all call.
        DaggerSpellComponent.builder()
                .appComponent(appComponent)
                .spellModule(new SpellModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.common_listview, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Resets paging so the first request asks for page 1 and load treats its reply as a fresh
        // list.
        page = 1;
        vTitle.setVisibility(View.GONE);
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // "正在拼团" sends status 0, "成功拼团" 1 and any other title 2.
        if (mTitle.equals("正在拼团")) {
            status = 0;
        } else if (mTitle.equals("成功拼团")) {
            status = 1;
        } else {
            status = 2;
        }
        // Each row shows the goods thumbnail, a status image, the name, the team size, the team
        // price with points and the original price; tapping a row opens that team's progress.
        adapter = new QuickTypeAdapter<MySpellBean>(getActivity(), spellBeans, R.layout.item_myspell) {
            @Override
            public void bindData4View(ViewHolder holder, final MySpellBean data, int type, int position) {
                GlideArms.with(getActivity()).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_myspell_icon_iv));
                GlideArms.with(getActivity()).load(data.getStatus_thumb()).into((ImageView) holder.getView(R.id.item_myspell_status_iv));
                holder.setText(R.id.item_myspell_name_tv, data.getGoods_name());
                holder.setText(R.id.item_myspell_peoplenum_tv, data.getLimit_num() + "人团");
                // For a team price of 99 and 10 points this shows ¥99+10积分.
                holder.setText(R.id.item_myspell_teamprice_tv, "¥" + data.getTeam_price() + "+" + data.getTeam_integral() + "积分");
                TextView tvOriginal = holder.getView(R.id.item_myspell_originalprice_tv);
                tvOriginal.setText("¥" + data.getWarehouse_price() + "+" + data.getShop_integral() + "积分");
                // Strike-through marks the original price as replaced by the team price.
                tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The listener is set again on every bind, so a recycled row always opens the team
                // of the data it currently shows.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpellProgressActivity.startActivity(getActivity(), data.getTeam_id());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        tvNodata.setText("亲，还没有拼团哦~！");
        // Requests the first page; the reply arrives through load.
        mPresenter.mySpellList(status, page_size, page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both spinners are stopped because the same callback ends either a refresh or a
        // load-more.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void loadData() {
        // Sends the current page value; load then uses page to decide whether the reply replaces
        // or extends the rows.
        mPresenter.mySpellList(status, page_size, page);
    }

    @Override
    public void loadMore() {
        // Same request as loadData; the previous load has already moved page to the next one.
        mPresenter.mySpellList(status, page_size, page);
    }

    @Override
    public void load(Object arg) {
        // A first-page response replaces the rows; a later page is appended.
        if (page == 1) {
            spellBeans.clear();
        }
        // A null reply adds nothing but still refreshes the adapter; on page 1 the rows were
        // already cleared, so the list shows empty.
        if (arg != null) {
            ListBean<MySpellBean> listBean = (ListBean<MySpellBean>) arg;
            if (page == 1) {
                // The no-data view depends only on the first page: it is shown when that page has
                // no rows and hidden otherwise, and later pages leave it alone.
                vNodata.setVisibility(listBean.getList() != null && listBean.getList().size() > 0 ? View.GONE : View.VISIBLE);
            }
            if (listBean.getList() != null) {
                spellBeans.addAll(listBean.getList());
            }
            // The next page comes from the page echoed in the reply, e.g. a reply for page 2 sets
            // page to 3 whatever was requested.
            page = listBean.getFilter().getPage() + 1;
            total_page = listBean.getPage_count();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
