/*
 * Shows a paged list of price-reduction items under a banner. initData sets up the list adapter
 * and requests the current page from the presenter. load takes the reply, adds its items, advances
 * page and total_page, and loads the banner image from the reply. Paging state and
 * refreshLoadMoreLayout come from ListBaseActivity, whose loadData and loadMore both request the
 * page held in page. Each row's go button opens the goods screen for that row, and the back view
 * finishes the activity.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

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
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class ReduceListActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    private List<ReduceDetialsBean> beanList = new ArrayList<>();
    private QuickTypeAdapter<ReduceDetialsBean> adapter;
    @BindView(R.id.common_listview_banner_iv)
    ImageView imageView;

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
        return R.layout.common_listview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("降价拍");
        // The banner is shown at once with a local image, which load later replaces with the one
        // from the reply.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_reduce_banner);
        adapter = new QuickTypeAdapter<ReduceDetialsBean>(getActivity(), beanList, R.layout.item_depreciate) {
            @Override
            public void bindData4View(ViewHolder holder, final ReduceDetialsBean data, int parentPosition, int itemViewType) {
                // The placeholder shows while the thumbnail loads; the cast requires
                // item_depreciate_icon_iv to be an ImageView.
                GlideArms.with(getActivity()).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_depreciate_icon_iv));
                holder.setVisibility(R.id.item_depreciate_currentprice_label_tv, View.VISIBLE);
                holder.setText(R.id.item_depreciate_name_iv, data.getAct_name());
                // Concatenating with an empty string turns the numeric price and score into text
                // for the money views.
                holder.setText(R.id.common_money_tv, data.getCurrent_price() + "");
                holder.setText(R.id.common_money_integral_tv, data.getCurrent_score() + "");
                TextView textView = (TextView) holder.getView(R.id.item_depreciate_sock_tv);
                holder.setText(R.id.item_depreciate_sales_tv, "降价幅度：");
                holder.setText(R.id.item_depreciate_sock_tv, getResources().getString(R.string.reduce_range));
                // Replaces the text set just above with reduce_range filled, in order, by
                // getAmplitude_time, getAmplitude and getAmplitude_score, each converted to a
                // string.
                textView.setText(String.format(getResources().getString(R.string.reduce_range), data.getAmplitude_time() + "", data.getAmplitude() + "", data.getAmplitude_score() + ""));
                // Only the go button is clickable, and a new listener per bind keeps recycled rows
                // pointing at their current item; 3 is passed to GoodsActivity unchanged.
                holder.setLis(R.id.item_depreciate_go_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.startActivity(getActivity(), data, 3);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        mPresenter.getReduceList(page + "", page_size + "");
    }

    @Override
    public void load(Object object) {
        // The cast comes before the null check, so a null reply still reaches the page-1 clear and
        // the final notify.
        ListBean<ReduceDetialsBean> bean = (ListBean<ReduceDetialsBean>) object;
        // A first-page reply replaces the rows, while any later page is appended to them.
        if (page == 1)
            beanList.clear();
        if (bean != null) {
            if(bean.getList() != null){
                beanList.addAll(bean.getList());
            }
            // The next page follows the page echoed in the reply: a reply for page 1 makes the
            // next request ask for 2.
            page = bean.getFilter().getPage() + 1;
            total_page = bean.getPage_count();
            // The banner is reloaded from the reply's other data on every page, showing the spell
            // default image while it loads.
            GlideArms.with(getActivity()).load(bean.getOther().getBanner()).placeholder(R.drawable.ic_spell_default_banner).into(imageView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Presenter-driven navigation actually starts the given intent on this screen.
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.back)
    public void onClick(View view){
        if(view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void loadData() {
        // Both hooks ask for the page as last advanced by load, so a refresh only restarts from 1
        // if the base class resets page first.
        mPresenter.getReduceList(page + "", page_size + "");
    }

    @Override
    public void loadMore() {
        mPresenter.getReduceList(page + "", page_size + "");
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
