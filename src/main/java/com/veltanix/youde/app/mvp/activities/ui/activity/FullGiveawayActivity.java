/*
 * Shows one promotion, picked by the "id" extra, as a paged list of goods. Above the list sits a
 * header with the promotion's banner, its name, its date range and a list of its gift rules.
 * initData builds the header and both adapters, then asks the presenter for the current page. The
 * presenter answers through load, which fills the header only for page 1, adds goods and moves the
 * page counter on. loadData and loadMore send the same request with the current page, and
 * hideLoading stops both the refresh and the load-more indicators.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class FullGiveawayActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_full_giveaway_goods_lv)
    ListView lvGoods;
    /**
     * Header views are found by hand in the inflated header, since they sit outside the activity's
     * own layout and are not bound.
     */
    ImageView ivBanner;
    TextView tvAction;
    TextView tvTime;
    ListView lvAction;
    View vHeaderView;
    private QuickTypeAdapter<GoodsBean> adapter;
    private QuickTypeAdapter<FullGiveawayListBean.GroupBean> actionAdapter;
    /**
     * The list given to actionAdapter; it is cleared and refilled in place, never replaced.
     */
    private List<FullGiveawayListBean.GroupBean> adBeans = new ArrayList<>();
    /**
     * The list given to the goods adapter; a page 1 result replaces its contents and later pages
     * append to it.
     */
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    private String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fullgiveaway;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("满减送");
        // Inflated with no parent, then added as a ListView header below.
        vHeaderView = getLayoutInflater().inflate(R.layout.fullgiveaway_head, null);
        ivBanner = (ImageView) vHeaderView.findViewById(R.id.fullgiveaway_head_banner_iv);
        tvAction = (TextView) vHeaderView.findViewById(R.id.fullgiveaway_head_action_tv);
        tvTime = (TextView) vHeaderView.findViewById(R.id.fullgiveaway_head_time_tv);
        lvAction = (ListView) vHeaderView.findViewById(R.id.fullgiveaway_head_action_lv);
        actionAdapter = new QuickTypeAdapter<FullGiveawayListBean.GroupBean>(getActivity(), adBeans, R.layout.item_givaway_way) {
            @Override
            public void bindData4View(ViewHolder holder, final FullGiveawayListBean.GroupBean data, int position, int viewType) {
                TextView tv = holder.getView(R.id.item_giveaway_way_tv);
                tv.setText(Html.fromHtml(data.getAct_type_text()));
                if (!TextUtils.isEmpty(data.getGift_url())) {
                    holder.setVisibility(R.id.item_giveaway_way_detail_tv, View.VISIBLE);
                    // Rows are reused, so a row without a gift URL must also hide the detail label
                    // and drop any listener left from an earlier item.
                    holder.getParentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the gift URL in DescribeActivity under a label other than the
                            // login-gated one, so the URL loads directly.
                            DescribeActivity.startActivity(getActivity(), data.getGift_url(), "赠品");
                        }
                    });
                } else {
                    holder.setVisibility(R.id.item_giveaway_way_detail_tv, View.GONE);
                    holder.getParentView().setOnClickListener(null);
                }
            }
        };
        lvAction.setAdapter(actionAdapter);
        // Added before setAdapter, which ListView requires on older Android versions.
        lvGoods.addHeaderView(vHeaderView);
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeans, R.layout.item_depreciate) {
            @Override
            public void bindData4View(ViewHolder holder, final GoodsBean data, int position, int viewType) {
                GlideArms.with(getActivity()).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_depreciate_icon_iv));
                holder.setText(R.id.item_depreciate_name_iv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                // Literal prefixes label the sales and stock counts.
                holder.setText(R.id.item_depreciate_sales_tv, "销量:" + data.getSales_volume());
                holder.setText(R.id.item_depreciate_sock_tv, "库存:" + data.getRegion_number());
                holder.setLis(R.id.item_depreciate_go_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsActivity.startActivity(getActivity(), data, 1);
                    }
                });
            }
        };
        lvGoods.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        // page and page_size are inherited from ListBaseActivity, so this first request asks for
        // whatever page that class starts at.
        mPresenter.getFullGiveawayDetail(id, page, page_size);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because this one method ends refresh and load-more requests
        // alike.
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
    public void load(Object data) {
        // Clearing before the null check means a null first-page result still empties the goods
        // list, and the notify at the end draws that.
        if (page == 1) {
            goodsBeans.clear();
        }
        if (null != data) {
            // The presenter must deliver a ListBean here; any other type throws
            // ClassCastException.
            ListBean bean = (ListBean) data;
            // The header and gift rules are refreshed only from the first page's result.
            if (page == 1) {
                FullGiveawayListBean activity = bean.getOther().getActivity();
                GlideArms.with(getActivity()).load(activity.getAct_thumb()).placeholder(R.drawable.ic_action_default).into(ivBanner);
                tvAction.setText(activity.getAct_name());
                tvTime.setText("活动时间:" + activity.getBegin_time() + "至" + activity.getEnd_time());
                adBeans.clear();
                adBeans.addAll(activity.getGroup());
                actionAdapter.notifyDataSetChanged();
            }
            if (null != bean.getList() && bean.getList().size() > 0) {
                goodsBeans.addAll(bean.getList());
            }
            // The next page comes from the response's filter page, not from a local increment: a
            // response with filter page 3 sets page to 4. total_page records the page count.
            page = bean.getFilter().getPage() + 1;
            total_page = bean.getPage_count();
        }
        // Runs even for a null result, so a cleared list is still drawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Same request as loadMore; which page is fetched depends only on the page field at the
        // time of the call.
        mPresenter.getFullGiveawayDetail(id, page, page_size);
    }

    @Override
    public void loadMore() {
        mPresenter.getFullGiveawayDetail(id, page, page_size);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
