/*
 * Lists the user's prizes in two tabs, physical goods (pageType 0) and seckill wins (pageType 1),
 * in one ListView backed by prizaBeans. Each tab sends its own paged request, getMyPriza or
 * getMyPrizaSeckill, with page and page_size from ListBaseActivity. load receives each result,
 * replacing the rows when page is 1 and appending otherwise, then advances page. The adapter reads
 * pageType on every bind, so a tab switch clears the rows before fetching. Picking an address for
 * a prize comes back through onActivityResult and reloads page 1 of the active tab.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressListActivity;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPrizaActivity extends ListBaseActivity<MyPresenter> implements MyContract.View {
    /**
     * The adapter's backing list is changed only in place (clear and addAll) and never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<PrizaBean> prizaBeans = new ArrayList<>();
    private QuickTypeAdapter<PrizaBean> adapter;
    private List<CountDownTimer> countDownTimers = new ArrayList<>();
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.activity_mypriza_substance_tv)
    TextView tvSubstance;
    @BindView(R.id.activity_mypriza_seckilling_tv)
    TextView tvSeckilling;
    @BindView(R.id.activity_mypriza_substance_v)
    View vSubstance;
    @BindView(R.id.activity_mypriza_seckilling_v)
    View vSeckilling;
    @BindView(R.id.title)
    TextView tvTitle;
    // 0: physical prizes tab, 1: seckill prizes tab
    private int pageType = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mypriza;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的奖品");
        // One item layout holds both a physical block and a seckill block, and each bind shows one
        // block and hides the other according to pageType at that moment.
        adapter = new QuickTypeAdapter<PrizaBean>(getActivity(), prizaBeans, R.layout.item_priza) {
            @Override
            public void bindData4View(ViewHolder holder, final PrizaBean data, int position, int layoutId) {
                if (pageType == 0) {
                    // Falls back to ic_default_head if the thumbnail cannot be loaded.
                    GlideArms.with(getActivity()).load(data.getGoods_thumb()).error(R.drawable.ic_default_head).into((ImageView) holder.getView(R.id.item_priza_substance_goodicon_iv));
                    holder.setText(R.id.item_priza_substance_goodname_tv, data.getGoods_name());
                    holder.setVisibility(R.id.item_priza_substance_v, View.VISIBLE);
                    holder.setVisibility(R.id.item_priza_seckilling_v, View.GONE);
                    // With an address, the row shows it and hides the select-address button.
                    // Without one, the button is shown instead so the user can pick an address.
                    if (!TextUtils.isEmpty(data.getAddress_info())) {
                        holder.setText(R.id.item_priza_substance_address_tv, data.getAddress_info());
                        holder.setVisibility(R.id.item_priza_substance_address_tv, View.VISIBLE);
                        holder.setVisibility(R.id.item_priza_substance_selectaddress_tv, View.GONE);
                        holder.setText(R.id.item_priza_substance_address_tv, "收货地址：" + data.getAddress_info());
                    } else {
                        holder.setVisibility(R.id.item_priza_substance_address_tv, View.GONE);
                        holder.setVisibility(R.id.item_priza_substance_selectaddress_tv, View.VISIBLE);
                    }
                    // The logistics row follows a three-way rule. A shipping URL shows the
                    // logistics link. Failing that, an order id that is non-empty and not "0"
                    // shows the order link. Otherwise the whole row is hidden, so an empty
                    // shipping_url with order_id "0" hides it.
                    if (!TextUtils.isEmpty(data.getShipping_url())) {
                        holder.setVisibility(R.id.item_priza_substance_logistics_ll, View.VISIBLE);
                        holder.setVisibility(R.id.item_priza_substance_logistics_tv, View.VISIBLE);
                        holder.setVisibility(R.id.item_priza_substance_order_tv, View.GONE);
                    } else if (!TextUtils.isEmpty(data.getOrder_id()) && !data.getOrder_id().equals("0")) {
                        holder.setVisibility(R.id.item_priza_substance_logistics_ll, View.VISIBLE);
                        holder.setVisibility(R.id.item_priza_substance_logistics_tv, View.GONE);
                        holder.setVisibility(R.id.item_priza_substance_order_tv, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.item_priza_substance_logistics_ll, View.GONE);
                        holder.setVisibility(R.id.item_priza_substance_logistics_tv, View.GONE);
                        holder.setVisibility(R.id.item_priza_substance_order_tv, View.GONE);
                    }
                    // Each listener captures this row's data, so a click acts on the prize shown
                    // in that row.
                    holder.setLis(R.id.item_priza_substance_selectaddress_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts the address list with the prize id and from=2 under request
                            // code 1, which onActivityResult checks. Nothing starts if the id is
                            // empty.
                            Intent intent = new Intent(getActivity(), AddressListActivity.class);
                            intent.putExtra("id", data.getId());
                            intent.putExtra("from", 2);
                            if (!TextUtils.isEmpty(data.getId()))
                                startActivityForResult(intent, 1);
                        }
                    });
                    holder.setLis(R.id.item_priza_substance_logistics_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DescribeActivity.startActivity(getActivity(), data.getShipping_url(), "物流信息");
                        }
                    });
                    // The order link passes this row's order id, which the rule above only shows
                    // when it is non-empty and not "0".
                    holder.setLis(R.id.item_priza_substance_order_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderDetailActivity.startActivity(getActivity(), data.getOrder_id());
                        }
                    });
                } else {
                    GlideArms.with(getActivity()).load(data.getThumb()).error(R.drawable.ic_action_default).into((ImageView) holder.getView(R.id.item_priza_seckilling_iv));
                    holder.setVisibility(R.id.item_priza_substance_v, View.GONE);
                    holder.setVisibility(R.id.item_priza_seckilling_v, View.VISIBLE);
                    GlideArms.with(getActivity()).load(data.getThumb()).error(R.drawable.ic_action_default).into((ImageView) holder.getView(R.id.item_priza_seckilling_iv));
                    TimerView timerView = (TimerView) holder.getView(R.id.item_priza_seckilling_time_v);
                    // With either time empty, the timer gets a span that ended 10 ms ago: start
                    // now-12, end now-10.
                    if (TextUtils.isEmpty(data.getBegin_time()) || TextUtils.isEmpty(data.getEnd_time())) {
                        timerView.setTime(System.currentTimeMillis() - 12, System.currentTimeMillis() - 10);
                    } else {
                        // Both times are multiplied by 1000, so a value of "120" becomes 120000. A
                        // non-numeric string makes Long.parseLong throw NumberFormatException
                        // while the row is bound.
                        timerView.setTime(Long.parseLong(data.getBegin_time()) * 1000, Long.parseLong(data.getEnd_time()) * 1000);
                    }
                }
            }
        };
        listView.setAdapter(adapter);
        // First fetch for whichever tab pageType selects, with page and page_size sent as strings.
        if (pageType == 0) {
            mPresenter.getMyPriza(page + "", page_size + "");
        } else {
            mPresenter.getMyPrizaSeckill(page + "", page_size + "");
        }
    }

    @Override
    public void load(Object object) {
        // Page 1 marks a fresh load (first fetch, tab switch or address change), so old rows are
        // dropped; any later page appends.
        if (page == 1) {
            prizaBeans.clear();
        }
        // object must be a ListBean, or this cast throws ClassCastException.
        ListBean<PrizaBean> listBean = (ListBean) object;
        // The next request asks for the page after the one the reply reports, so a reply for page
        // 2 sets page to 3. page_count is kept in total_page.
        page = listBean.getFilter().getPage() + 1;
        total_page = listBean.getPage_count();
        prizaBeans.addAll(listBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh and the load-more indicators, whichever one was running.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker opened from a row. On success the active tab
        // reloads from page 1, so load replaces the rows and the new address shows.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            page = 1;
            if (pageType == 0) {
                mPresenter.getMyPriza(page + "", page_size + "");
            } else {
                mPresenter.getMyPrizaSeckill(page + "", page_size + "");
            }
        }
    }

    @OnClick({R.id.back, R.id.activity_mypriza_substance_ll, R.id.activity_mypriza_seckilling_ll})
    public void OnClick(View view) {
        // Handles the back button and the two tab headers. Each tab branch resets page to 1 and
        // restyles the headers.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The rows are cleared and the adapter is refreshed before the fetch, so no seckill
            // rows are drawn with the physical layout while the request is pending.
            case R.id.activity_mypriza_substance_ll:
                pageType = 0;
                page = 1;
                vSubstance.setVisibility(View.VISIBLE);
                vSeckilling.setVisibility(View.GONE);
                tvSubstance.setTextColor(getResources().getColor(R.color.textcolor_black));
                tvSeckilling.setTextColor(getResources().getColor(R.color.textcolor_gray));
                prizaBeans.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getMyPriza(page + "", page_size + "");
                break;
            // Mirrors the physical branch with clearing done before restyling; the end state is
            // the same.
            case R.id.activity_mypriza_seckilling_ll:
                pageType = 1;
                page = 1;
                prizaBeans.clear();
                adapter.notifyDataSetChanged();
                vSubstance.setVisibility(View.GONE);
                vSeckilling.setVisibility(View.VISIBLE);
                tvSubstance.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvSeckilling.setTextColor(getResources().getColor(R.color.textcolor_black));

                mPresenter.getMyPrizaSeckill(page + "", page_size + "");
                break;
        }
    }

    /**
     * Fetches the current page for the active tab, and load decides from page whether to replace
     * or append.
     */
    @Override
    public void loadData() {
        if (pageType == 0) {
            mPresenter.getMyPriza(page + "", page_size + "");
        } else {
            mPresenter.getMyPrizaSeckill(page + "", page_size + "");
        }
    }

    @Override
    public void loadMore() {
        // Same request as loadData, and after each load page already points to the next page.
        if (pageType == 0) {
            mPresenter.getMyPriza(page + "", page_size + "");
        } else {
            mPresenter.getMyPrizaSeckill(page + "", page_size + "");
        }
    }
}
