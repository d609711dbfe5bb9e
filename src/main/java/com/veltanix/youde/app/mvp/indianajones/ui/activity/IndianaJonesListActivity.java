/*
 * Shows a grid of list entries under a banner image and pages through them with the presenter.
 * initData builds the grid adapter and requests the current page; loadData and loadMore request
 * the current page again. The presenter calls load with each successful response, which fills or
 * extends the shared goodsBeans list and moves page forward. hideLoading ends both the refresh and
 * load-more states when a request finishes. Tapping an entry's join button sends a user with no
 * stored user_id to login, and other users to a web view for that entry.
 */
package com.veltanix.youde.app.mvp.indianajones.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.indianajones.contract.IndianaJonesContract;
import com.veltanix.youde.app.mvp.indianajones.di.component.DaggerIndianaJonesComponent;
import com.veltanix.youde.app.mvp.indianajones.di.module.IndianaJonesModule;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;
import com.veltanix.youde.app.mvp.indianajones.presenter.IndianaJonesPresenter;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class IndianaJonesListActivity extends ListBaseActivity<IndianaJonesPresenter> implements  IndianaJonesContract.View{


    @BindView(R.id.common_gridview_banner_iv)
    ImageView imageView;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.title)
    TextView tvTitle;

    private QuickTypeAdapter<IndianaJonesBean> adapter;
    /**
     * Backing list the adapter renders. load changes it in place and then notifies the adapter, so
     * it must stay the same instance the adapter was built with.
     */
    private List<IndianaJonesBean> goodsBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initData uses to make the first request.
        DaggerIndianaJonesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .indianaJonesModule(new IndianaJonesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("夺宝奇兵");

        imageView.setImageResource(R.drawable.ic_indianajones_banner);
        // Each cell shows the name, the participant count and the integral value in the money
        // text, with its three extra money labels hidden, plus the thumbnail with a placeholder
        // while it loads.
        adapter = new QuickTypeAdapter<IndianaJonesBean>(getActivity(),goodsBeans, R.layout.item_presale) {
            @Override
            public void bindData4View(ViewHolder holder, IndianaJonesBean data, int position, int viewType) {
                holder.setText(R.id.item_presale_name_tv,data.getName());
                holder.setText(R.id.item_presale_peoplenum_tv,data.getPeople_num()+"人");
                holder.setText(R.id.common_money_tv,data.getIntegral());
                holder.setVisibility(R.id.common_money_integral_tv,View.GONE);
                holder.setVisibility(R.id.common_money_lable_tv,View.GONE);
                holder.setVisibility(R.id.common_money_add_label,View.GONE);
                GlideArms.with(IndianaJonesListActivity.this.getActivity()).load(data.getThumb()).placeholder(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_presale_icon_iv));

                holder.setText(R.id.item_presale_reservation_tv,"立即参与");
                holder.setText(R.id.item_presale_state_tv,"已参与");
                /**
                 *  立即参与
                 */
                holder.setLis(R.id.item_presale_reservation_tv,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SPUtils returns the default empty string when no user_id is stored. That
                        // counts as logged out and routes to login instead of the entry's web
                        // view.
                        if(TextUtils.isEmpty(SPUtils.get(IndianaJonesListActivity.this.getActivity(),"user_id","").toString())){

                            LoginActivity.startActivity(IndianaJonesListActivity.this.getActivity(),"夺宝奇兵");
                        }else {
                            WebViewAcivity.startActivity(IndianaJonesListActivity.this.getActivity(),data.getId(),"夺宝奇兵");
                        }

                    }
                });
            }
        };
        gridView.setAdapter(adapter);

        mPresenter.getIndianaJonesList(page + "",page_size + "");
    }

    @Override
    public void load(Object data) {

        if(data != null){

            // The presenter only calls load with the data of a code 0 response, typed as a
            // ListBean of IndianaJonesBean.
            ListBean<IndianaJonesBean> listBean = (ListBean<IndianaJonesBean>)data;
            GlideArms.with(getActivity()).load(listBean.getOther().getBanner()).placeholder(R.drawable.ic_indianajones_banner).into(imageView);

            // page is 1 for the first page, so a first-page result replaces the list and any later
            // page is appended to it.
            if(page == 1){

                goodsBeans.clear();

            }
            goodsBeans.addAll(listBean.getList());

            // The next page comes from the server's reported page, not a local counter. If the
            // response says page 2, page becomes 3 and the next loadMore requests "3".
            page = listBean.getFilter().getPage() + 1;
            total_page = listBean.getPage_count();
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        // Stops both indicators because one presenter call serves both refresh and load-more.
        // doFinally calls this after success, error or disposal.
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
        // The presenter uses this as the context for its error toast.
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_gridview;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:

                finish();
        }
    }

    @Override
    public void loadData() {

        // Requests the current page as strings; within this class, page is moved forward only by
        // load.
        mPresenter.getIndianaJonesList(page + "",page_size + "");
    }

    @Override
    public void loadMore() {

        mPresenter.getIndianaJonesList(page + "",page_size + "");
    }



}
