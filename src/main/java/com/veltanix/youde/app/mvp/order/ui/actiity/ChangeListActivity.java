/*
 * Shows a paged list of return and exchange requests, one row per ChangeDetailsBean, with the
 * OrderPresenter supplied by a Dagger component. initData sets the title, builds an adapter over
 * beanList and asks the presenter for the current page. The presenter answers through load, which
 * replaces the list on page 1 or appends to it otherwise, then advances page and records
 * total_page. Rows can open a detail screen, delete a request and reload from page 1, or cancel or
 * activate a request through the presenter. page, page_size, total_page and refreshLoadMoreLayout
 * come from ListBaseActivity.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.ChangeDetailsBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeListActivity extends ListBaseActivity<OrderPresenter> implements OrderContact.View {


    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Backing list shared with the adapter; load changes it in place and notifies the adapter, so
     * replacing the reference would detach the adapter from later data.
     */
    private List<ChangeDetailsBean> beanList = new ArrayList<>();
    private QuickTypeAdapter<ChangeDetailsBean> adapter;
    @BindView(R.id.title)
    TextView tvTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // OrderModule receives this activity as the view; inject sets mPresenter, which initData
        // and every row listener rely on.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title text means "returns/exchanges".
        tvTitle.setText("退换货");
        vTitle.setVisibility(View.VISIBLE);
        adapter = new QuickTypeAdapter<ChangeDetailsBean>(getActivity(), beanList, R.layout.item_change) {
            @Override
            public void bindData4View(final ViewHolder holder, final ChangeDetailsBean data, int position, int itemViewType) {
                holder.setText(R.id.item_change_num_tv, "退换货流水号：" + data.getReturn_sn());
                holder.setText(R.id.item_change_time_tv, data.getApply_time());
                // An apply flag of "0" shows "待处理" (pending); any other value shows "已处理"
                // (processed).
                holder.setText(R.id.item_change_status_tv, data.getAgree_apply().equals("0") ? "待处理" : "已处理");
                holder.setText(R.id.item_order_goods_name_tv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getRefound());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());
                // Shown with an "x" prefix, so a return number of 3 reads "x3".
                holder.setText(R.id.item_order_goods_num_tv, "x" + data.getReturn_number());
                GlideArms.with(ChangeListActivity.this.getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_order_goods_icon_iv));
                // A cancel code of 1 wins: the button reads "取消" (cancel) even when
                // activation_type is also 1. Otherwise an activation_type of 1 shows "激活"
                // (activate), and any other value hides the button.
                if (data.getRefound_cancel_code() == 1) {
                    holder.setVisibility(R.id.item_change_cancel_tv, View.VISIBLE);
                    holder.setText(R.id.item_change_cancel_tv, "取消");
                } else {
                    if (data.getActivation_type() == 1) {
                        holder.setVisibility(R.id.item_change_cancel_tv, View.VISIBLE);
                        holder.setText(R.id.item_change_cancel_tv, "激活");
                    } else {
                        holder.setVisibility(R.id.item_change_cancel_tv, View.GONE);
                    }
                }
                // The delete button shows only when return_status is exactly "4".
                holder.setVisibility(R.id.item_change_delete_tv, data.getReturn_status().equals("4") ? View.VISIBLE : View.GONE);

                // Listeners are set again on every bind so each one captures the current row's
                // data, not the data of a recycled row.
                holder.setLis(R.id.item_change_detail_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeDetailActivity.startActvity(ChangeListActivity.this.getActivity(), data.getOrder_id(), data.getRet_id());
                    }
                });
                holder.setLis(R.id.item_change_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.refoundDelete(data.getRet_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object data) {
                                // Resetting page to 1 makes load clear beanList, so the deleted
                                // row disappears instead of the first page being appended again.
                                page = 1;
                                mPresenter.getChangeList(page, page_size);
                            }
                        });
                    }
                });
                holder.setLis(R.id.item_change_cancel_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is chosen from the button's current text, which the bind
                        // above set from the row's flags. For example, a cancel code of 0 with
                        // activation_type 1 gives "激活", which calls postmarketingActive.
                        String text = ((TextView) holder.getView(R.id.item_change_cancel_tv)).getText().toString();
                        if (text.equals("激活")) {
                            mPresenter.postmarketingActive(data.getRet_id());
                        } else {
                            mPresenter.postmarketingCancel(data.getRet_id());
                        }
                    }
                });

            }
        };
        listView.setAdapter(adapter);
        // Requests whatever page the base class starts with; the result arrives in load.
        mPresenter.getChangeList(page, page_size);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped whichever one was running, so a single call ends a refresh
        // or a load-more.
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
        // Requests the current page value without resetting it here.
        mPresenter.getChangeList(page, page_size);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object data) {
        // A null result leaves the list, page and total_page unchanged.
        if (data != null) {
            ListBean bean = (ListBean) data;
            // On page 1 the rows replace the existing list; on later pages they are appended. An
            // empty or null list still triggers a notify.
            if (page == 1) {
                beanList.clear();
            }
            if (bean.getList() != null && bean.getList().size() > 0) {
                beanList.addAll(bean.getList());
            }
            adapter.notifyDataSetChanged();
            // The next page comes from the page the server reports in its filter. For example, a
            // reported page of 2 sets page to 3 for the next loadMore.
            page = bean.getFilter().getPage() + 1;
            total_page = bean.getPage_count();
        }
    }

    @Override
    public void loadMore() {
        // Uses the page value that load advanced after the previous response.
        mPresenter.getChangeList(page, page_size);
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back view is bound to this method, and it closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    public static void startActvity(Activity activity, String id) {
        // Passes id under the extra key "id".
        Intent intent = new Intent(activity, ChangeListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
