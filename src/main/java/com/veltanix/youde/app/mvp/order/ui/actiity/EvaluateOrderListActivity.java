/*
 * Lists the goods of one order that can still be evaluated and opens the evaluation screen for a
 * chosen item. The order id comes from the intent extra "id", and startActivity refuses to launch
 * without one. Each time the activity resumes it asks the injected presenter for that order's
 * list. The presenter answers through load, which refills the shared list and updates the adapter,
 * or closes the screen when it gets null.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EvaluateOrderListActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {

    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;

    /**
     * Backing list shared with the adapter; load mutates it in place so the adapter sees the new
     * rows after notifyDataSetChanged.
     */
    private List<EvaluateOrderBean> beans = new ArrayList<>();
    private QuickTypeAdapter<EvaluateOrderBean> adapter;

    private String order_id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with a module wrapping this view and injects mPresenter,
        // which onResume relies on.
        DaggerOrderComponent.builder().appComponent(appComponent).orderModule(new OrderModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The common list layout's title, pull-to-refresh and load-more are all turned off, so the
        // only reload path is onResume.
        vTitle.setVisibility(View.GONE);
        refreshLayout.setCanRefresh(false);
        refreshLayout.setCanLoadMore(false);

        adapter = new QuickTypeAdapter<EvaluateOrderBean>(getActivity(), beans, R.layout.item_evaluate_order) {
            @Override
            public void bindData4View(ViewHolder holder, final EvaluateOrderBean data, int position, int layoutId) {
                GlideArms.with(EvaluateOrderListActivity.this.getActivity())
                        .load(data.getGoods_thumb())
                        .placeholder(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_evaluate_order_icon_iv));
                holder.setText(R.id.item_evaluate_order_name_tv, data.getGoods_name());
                holder.setText(R.id.item_evaluate_order_specs_tv, data.getGoods_attr());
                // Only the count text of a row opens the evaluation screen; the rest of the row
                // has no click handler here.
                holder.setLis(R.id.item_evaluate_order_num_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes the order id into the row's bean, which is the same object held
                        // in beans, before it is passed to the next screen.
                        data.setOrder_id(EvaluateOrderListActivity.this.order_id);
                        OrderEvaluateActivity.startActivity(EvaluateOrderListActivity.this.getActivity(), data);
                    }
                });
            }
        };

        listView.setAdapter(adapter);
        // Read after the adapter is set up; the presenter call in onResume uses this value.
        order_id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the evaluation screen fetches the list again
        // and drops items that no longer apply.
        mPresenter.evaluateOrderList(order_id);
    }

    /**
     * The view callbacks below are empty, so presenter requests to show progress, messages, launch
     * or close have no effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object data) {
        // Cleared before the null check, so a null reply also empties the list before the activity
        // finishes.
        beans.clear();
        if(data != null) {
            // Unchecked cast: the presenter must pass a collection of EvaluateOrderBean; an empty
            // collection leaves an empty list on screen rather than finishing.
            beans.addAll((Collection<? extends EvaluateOrderBean>) data);
            adapter.notifyDataSetChanged();
        }else{
            ArmsUtils.makeText(getActivity(), "暂无商品可评价");
            finish();
        }

    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, EvaluateOrderListActivity.class);
        intent.putExtra("id", id);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows a toast instead
        // of starting the activity.
        if (!TextUtils.isEmpty(id))
            context.startActivity(intent);
        else
            ArmsUtils.makeText(context, "信息异常");
    }

}
